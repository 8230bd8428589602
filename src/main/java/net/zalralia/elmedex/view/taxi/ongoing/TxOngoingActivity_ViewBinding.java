/*
 * Binds the ongoing-trip activity's views to its fields and sends clicks on seven views to its
 * single onClick handler. The constructor looks up each view by id in the source view.
 * Display-only views use optional lookups, so a field stays null when the layout lacks that id.
 * Clickable views use required lookups, which throw when the id is missing. Each clickable view is
 * also kept in a private field here, so that unbind can remove its listener. unbind may run only
 * once per binding and clears both the activity's fields and those listeners.
 */
package net.zalralia.elmedex.view.taxi.ongoing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.taxi.trip.widget.TripMenuPanelView;

public final class TxOngoingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and a null value here means
   * the bindings are already cleared.
   */
  private TxOngoingActivity target;

  /**
   * This field and the six that follow hold the clickable views only so unbind can detach their
   * listeners, since some of those views have no matching activity field.
   */
  private View speechBubbleView;

  private View messageBtnView;

  private View callDriverBtnView;

  private View moreOptionsBtnView;

  private View backButtonView;

  private View reportButtonView;

  private View focusLocationView;

  public TxOngoingActivity_ViewBinding(TxOngoingActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup returns null instead of failing when the id is absent, so activity code
    // has to tolerate a null for every field assigned this way.
    target.titleText = Utils.findOptionalViewAsType(source, R.id.toolbar_title_textView, "field 'titleText'", LmTextView.class);
    target.driverPhoto = Utils.findOptionalViewAsType(source, R.id.tx_tr_driver_photo, "field 'driverPhoto'", ImageView.class);
    target.taxiColor = Utils.findOptionalViewAsType(source, R.id.tx_tr_taxi_color, "field 'taxiColor'", ImageView.class);
    target.driverName = Utils.findOptionalViewAsType(source, R.id.tx_tr_driver_name, "field 'driverName'", LmTextView.class);
    target.licensePlateNumber = Utils.findOptionalViewAsType(source, R.id.tx_tr_license_no, "field 'licensePlateNumber'", LmTextView.class);
    target.rateScore = Utils.findOptionalViewAsType(source, R.id.tx_tr_rate_score, "field 'rateScore'", LmTextView.class);
    target.tripIdText = Utils.findOptionalViewAsType(source, R.id.tx_tr_tripid, "field 'tripIdText'", LmTextView.class);
    // A required lookup throws if the layout has no such id, and the quoted description names the
    // member in that error; the cast on the next line throws if the view is not an LmTextView.
    view = Utils.findRequiredView(source, R.id.tx_tr_speech_bubble, "method 'onClick'");
    target.speechBubble = Utils.castView(view, R.id.tx_tr_speech_bubble, "field 'speechBubble'", LmTextView.class);
    speechBubbleView = view;
    // The debouncing listener drops rapid repeat taps; every click passes the clicked view to
    // target.onClick, which must tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The message text is optional, while the message button bound after it is required and
    // clickable.
    target.messageText = Utils.findOptionalViewAsType(source, R.id.tx_tr_message_text, "field 'messageText'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.tx_tr_line_chat_button, "method 'onClick'");
    target.messageBtn = Utils.castView(view, R.id.tx_tr_line_chat_button, "field 'messageBtn'", RelativeLayout.class);
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_tr_call_driver_button, "method 'onClick'");
    target.callDriverBtn = Utils.castView(view, R.id.tx_tr_call_driver_button, "field 'callDriverBtn'", LmTextView.class);
    callDriverBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_tr_option_menu_button, "method 'onClick'");
    target.moreOptionsBtn = Utils.castView(view, R.id.tx_tr_option_menu_button, "field 'moreOptionsBtn'", ImageView.class);
    moreOptionsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The message views and their clone copies are all optional lookups, so a layout variant may
    // omit any of them.
    target.driverMessageLayout = Utils.findOptionalViewAsType(source, R.id.tx_tr_message_layout, "field 'driverMessageLayout'", RelativeLayout.class);
    target.driverMessageTitle = Utils.findOptionalViewAsType(source, R.id.tx_tr_message_title, "field 'driverMessageTitle'", LmTextView.class);
    target.driverMessageTime = Utils.findOptionalViewAsType(source, R.id.tx_tr_message_time, "field 'driverMessageTime'", LmTextView.class);
    target.driverMessage = Utils.findOptionalViewAsType(source, R.id.tx_tr_message, "field 'driverMessage'", LmTextView.class);
    target.driverMessageLayoutClone = Utils.findOptionalViewAsType(source, R.id.tx_tr_message_layout_clone, "field 'driverMessageLayoutClone'", RelativeLayout.class);
    target.driverMessageTitleClone = Utils.findOptionalViewAsType(source, R.id.tx_tr_message_title_clone, "field 'driverMessageTitleClone'", LmTextView.class);
    target.driverMessageTimeClone = Utils.findOptionalViewAsType(source, R.id.tx_tr_message_time_clone, "field 'driverMessageTimeClone'", LmTextView.class);
    target.driverMessageClone = Utils.findOptionalViewAsType(source, R.id.tx_tr_message_clone, "field 'driverMessageClone'", LmTextView.class);
    target.driverMessageBadge = Utils.findOptionalViewAsType(source, R.id.tx_tr_message_badge, "field 'driverMessageBadge'", LmTextView.class);
    target.reportLayout = Utils.findOptionalViewAsType(source, R.id.tx_tr_report_layout, "field 'reportLayout'", FrameLayout.class);
    target.menuPanelView = Utils.findOptionalViewAsType(source, R.id.tx_tr_top_menu_panel, "field 'menuPanelView'", TripMenuPanelView.class);
    target.policeAlertToast = Utils.findOptionalViewAsType(source, R.id.tx_tr_police_alert, "field 'policeAlertToast'", LinearLayout.class);
    target.etaMessageLayout = Utils.findOptionalViewAsType(source, R.id.tx_tr_estimate_arrival_message, "field 'etaMessageLayout'", LinearLayout.class);
    target.etaMessageTextView = Utils.findOptionalViewAsType(source, R.id.tx_tr_estimate_arrival_textview, "field 'etaMessageTextView'", TextView.class);
    target.etaMessageIcon = Utils.findOptionalViewAsType(source, R.id.tx_tr_estimate_arrival_icon, "field 'etaMessageIcon'", ImageView.class);
    // The back, report and focus-location views are only wired for clicks; they have no activity
    // field, so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.toolbar_back_image, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_tr_report_button, "method 'onClick'");
    reportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_focus_location_img, "method 'onClick'");
    focusLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copy the target to a local first so this.target can be cleared before the fields are nulled.
    TxOngoingActivity target = this.target;
    // Calling unbind a second time fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping references to the views after
    // teardown.
    target.titleText = null;
    target.driverPhoto = null;
    target.taxiColor = null;
    target.driverName = null;
    target.licensePlateNumber = null;
    target.rateScore = null;
    target.tripIdText = null;
    target.speechBubble = null;
    target.messageText = null;
    target.messageBtn = null;
    target.callDriverBtn = null;
    target.moreOptionsBtn = null;
    target.driverMessageLayout = null;
    target.driverMessageTitle = null;
    target.driverMessageTime = null;
    target.driverMessage = null;
    target.driverMessageLayoutClone = null;
    target.driverMessageTitleClone = null;
    target.driverMessageTimeClone = null;
    target.driverMessageClone = null;
    target.driverMessageBadge = null;
    target.reportLayout = null;
    target.menuPanelView = null;
    target.policeAlertToast = null;
    target.etaMessageLayout = null;
    target.etaMessageTextView = null;
    target.etaMessageIcon = null;

    // Each anonymous listener holds the activity, so clearing the listeners removes that link from
    // the views as well.
    speechBubbleView.setOnClickListener(null);
    speechBubbleView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    callDriverBtnView.setOnClickListener(null);
    callDriverBtnView = null;
    moreOptionsBtnView.setOnClickListener(null);
    moreOptionsBtnView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;
    focusLocationView.setOnClickListener(null);
    focusLocationView = null;
  }
}
