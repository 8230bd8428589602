/*
 * Binds the trip screen content, a LinearLayout that holds the map, driver details, arrival
 * estimate, message and report controls, and a top menu panel. bind looks up every required child
 * in a fixed order, stops at the first missing one, and only then builds the binding from the
 * views it keeps. Several views are required but not stored. TxTrActivityBinding reaches this
 * class by calling bind on its layoutContent view.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.taxi.trip.widget.TripMenuPanelView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for tx_tr_content
 */
public final class TxTrContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound to R.id.map_focus_location_img, the one id here without the tx_tr_ prefix; field names
   * drop that prefix, so match fields to the layout by the ids in bind.
   */
  @NonNull
  public final ImageView mapFocusLocationImage;

  /**
   * Held as a plain View, so any view type under tx_tr_button_separator passes the lookup.
   */
  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final LmTextView callDriverButton;

  @NonNull
  public final LmTextView driverName;

  @NonNull
  public final ImageView driverPhoto;

  @NonNull
  public final ImageView estimateArrivalIcon;

  @NonNull
  public final LinearLayout estimateArrivalMessage;

  /**
   * A plain TextView, unlike the LmTextView fields; if the layout uses an incompatible type, bind
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextView estimateArrivalTextView;

  /**
   * Bound to R.id.tx_tr_license_no.
   */
  @NonNull
  public final LmTextView licenseNo;

  @NonNull
  public final RelativeLayout lineChatButton;

  /**
   * Bound to R.id.tx_tr_map.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final LmTextView messageText;

  @NonNull
  public final LinearLayout policeAlert;

  @NonNull
  public final LmTextView rateScore;

  @NonNull
  public final LmTextView reportButton;

  @NonNull
  public final FrameLayout reportLayout;

  @NonNull
  public final LmTextView speechBubble;

  @NonNull
  public final ImageView taxiColor;

  /**
   * Cast to the custom panel class, so the layout must use that class under tx_tr_top_menu_panel.
   */
  @NonNull
  public final TripMenuPanelView topMenuPanel;

  @NonNull
  public final View topMenuPanelBackground;

  /**
   * Bound to R.id.tx_tr_tripid.
   */
  @NonNull
  public final LmTextView tripId;

  /**
   * Stores each argument as given with no null checks, since the NonNull annotations are not
   * enforced here. The non-null guarantee comes from bind, which passes the arguments by position,
   * so reordering the parameters needs a matching change in the call at the end of bind.
   */
  public TxTrContentBinding(@NonNull LinearLayout root, @NonNull ImageView mapFocusLocationImage,
      @NonNull View buttonSeparator, @NonNull LmTextView callDriverButton,
      @NonNull LmTextView driverName, @NonNull ImageView driverPhoto,
      @NonNull ImageView estimateArrivalIcon, @NonNull LinearLayout estimateArrivalMessage,
      @NonNull TextView estimateArrivalTextView, @NonNull LmTextView licenseNo,
      @NonNull RelativeLayout lineChatButton, @NonNull FrameLayout map,
      @NonNull LmTextView messageText, @NonNull LinearLayout policeAlert,
      @NonNull LmTextView rateScore, @NonNull LmTextView reportButton,
      @NonNull FrameLayout reportLayout, @NonNull LmTextView speechBubble,
      @NonNull ImageView taxiColor, @NonNull TripMenuPanelView topMenuPanel,
      @NonNull View topMenuPanelBackground, @NonNull LmTextView tripId) {
    this.root = root;
    this.mapFocusLocationImage = mapFocusLocationImage;
    this.buttonSeparator = buttonSeparator;
    this.callDriverButton = callDriverButton;
    this.driverName = driverName;
    this.driverPhoto = driverPhoto;
    this.estimateArrivalIcon = estimateArrivalIcon;
    this.estimateArrivalMessage = estimateArrivalMessage;
    this.estimateArrivalTextView = estimateArrivalTextView;
    this.licenseNo = licenseNo;
    this.lineChatButton = lineChatButton;
    this.map = map;
    this.messageText = messageText;
    this.policeAlert = policeAlert;
    this.rateScore = rateScore;
    this.reportButton = reportButton;
    this.reportLayout = reportLayout;
    this.speechBubble = speechBubble;
    this.taxiColor = taxiColor;
    this.topMenuPanel = topMenuPanel;
    this.topMenuPanelBackground = topMenuPanelBackground;
    this.tripId = tripId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TxTrContentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_tr_content, null, false));
  }

  @NonNull
  public static TxTrContentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so a break names the first one missing. If
    // tx_tr_driver_photo is absent, every lookup up to tx_tr_driver_name passes, id is left at
    // R.id.tx_tr_driver_photo, and the views after it, such as tx_tr_tripid, are never searched.
    missingId: {
      id = R.id.map_focus_location_img;
      ImageView mapFocusLocationImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.map_focus_location_img);
      if (mapFocusLocationImage == null) {
        break missingId;
      }

      id = R.id.tx_tr_bottom_layout;
      // This view must exist but is not kept. The same holds below for the call center, call
      // police, cancel trip, message badge, message report container, report text and share trip
      // views.
      ConstraintLayout txTrBottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_bottom_layout);
      if (txTrBottomLayout == null) {
        break missingId;
      }

      id = R.id.tx_tr_button_separator;
      View buttonSeparator = ViewBindings.findChildViewById(rootView, R.id.tx_tr_button_separator);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.tx_tr_call_center_button;
      LinearLayout txTrCallCenterButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_call_center_button);
      if (txTrCallCenterButton == null) {
        break missingId;
      }

      id = R.id.tx_tr_call_driver_button;
      LmTextView callDriverButton = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_call_driver_button);
      if (callDriverButton == null) {
        break missingId;
      }

      id = R.id.tx_tr_call_police_button;
      LinearLayout txTrCallPoliceButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_call_police_button);
      if (txTrCallPoliceButton == null) {
        break missingId;
      }

      id = R.id.tx_tr_cancel_trip_button;
      LinearLayout txTrCancelTripButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_cancel_trip_button);
      if (txTrCancelTripButton == null) {
        break missingId;
      }

      id = R.id.tx_tr_driver_name;
      LmTextView driverName = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_driver_name);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.tx_tr_driver_photo;
      ImageView driverPhoto = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_driver_photo);
      if (driverPhoto == null) {
        break missingId;
      }

      id = R.id.tx_tr_estimate_arrival_icon;
      ImageView estimateArrivalIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_estimate_arrival_icon);
      if (estimateArrivalIcon == null) {
        break missingId;
      }

      id = R.id.tx_tr_estimate_arrival_message;
      LinearLayout estimateArrivalMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_estimate_arrival_message);
      if (estimateArrivalMessage == null) {
        break missingId;
      }

      id = R.id.tx_tr_estimate_arrival_textview;
      // A view of an incompatible type under this id throws ClassCastException here instead of a
      // missing-view error.
      TextView estimateArrivalTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_estimate_arrival_textview);
      if (estimateArrivalTextView == null) {
        break missingId;
      }

      id = R.id.tx_tr_license_no;
      LmTextView licenseNo = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_license_no);
      if (licenseNo == null) {
        break missingId;
      }

      id = R.id.tx_tr_line_chat_button;
      RelativeLayout lineChatButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_line_chat_button);
      if (lineChatButton == null) {
        break missingId;
      }

      id = R.id.tx_tr_map;
      FrameLayout map = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_map);
      if (map == null) {
        break missingId;
      }

      id = R.id.tx_tr_message_badge;
      LmTextView txTrMessageBadge = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_message_badge);
      if (txTrMessageBadge == null) {
        break missingId;
      }

      id = R.id.tx_tr_message_report_container;
      RelativeLayout txTrMessageReportContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_message_report_container);
      if (txTrMessageReportContainer == null) {
        break missingId;
      }

      id = R.id.tx_tr_message_text;
      LmTextView messageText = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_message_text);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tx_tr_police_alert;
      LinearLayout policeAlert = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_police_alert);
      if (policeAlert == null) {
        break missingId;
      }

      id = R.id.tx_tr_rate_score;
      LmTextView rateScore = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_rate_score);
      if (rateScore == null) {
        break missingId;
      }

      id = R.id.tx_tr_report_button;
      LmTextView reportButton = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_report_button);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.tx_tr_report_layout;
      FrameLayout reportLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_report_layout);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.tx_tr_report_text;
      LmTextView txTrReportText = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_report_text);
      if (txTrReportText == null) {
        break missingId;
      }

      id = R.id.tx_tr_share_trip_button;
      LinearLayout txTrShareTripButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_share_trip_button);
      if (txTrShareTripButton == null) {
        break missingId;
      }

      id = R.id.tx_tr_speech_bubble;
      LmTextView speechBubble = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_speech_bubble);
      if (speechBubble == null) {
        break missingId;
      }

      id = R.id.tx_tr_taxi_color;
      ImageView taxiColor = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_taxi_color);
      if (taxiColor == null) {
        break missingId;
      }

      id = R.id.tx_tr_top_menu_panel;
      // The custom panel type is cast here, so a layout change to another class fails at this
      // step.
      TripMenuPanelView topMenuPanel = (TripMenuPanelView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_top_menu_panel);
      if (topMenuPanel == null) {
        break missingId;
      }

      id = R.id.tx_tr_top_menu_panel_background;
      // No cast, so only presence is required.
      View topMenuPanelBackground = ViewBindings.findChildViewById(rootView, R.id.tx_tr_top_menu_panel_background);
      if (topMenuPanelBackground == null) {
        break missingId;
      }

      id = R.id.tx_tr_tripid;
      LmTextView tripId = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_tripid);
      if (tripId == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and a layout root that is not a
      // LinearLayout makes the cast throw ClassCastException.
      return new TxTrContentBinding((LinearLayout) rootView, mapFocusLocationImage,
          buttonSeparator, callDriverButton, driverName, driverPhoto, estimateArrivalIcon,
          estimateArrivalMessage, estimateArrivalTextView, licenseNo, lineChatButton, map,
          messageText, policeAlert, rateScore, reportButton, reportLayout, speechBubble, taxiColor,
          topMenuPanel, topMenuPanelBackground, tripId);
    }
    // Reached only after a break. getResourceName gives the name in package:type/entry form, which
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
