/*
 * Binds the quote cell tx_sm_cell_tx_quote. bind walks twelve child ids in a fixed order and
 * throws a NullPointerException naming the first one not found. Most are only checked, but the
 * price policy and confirm FrameLayouts are kept as fields next to the LinearLayout root. The root
 * is cast only at the end, after every child check has passed, and inflate feeds a new parentless
 * tree through the same path.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmCellTxQuoteBinding implements ViewBinding {
  /**
   * Holds the tx_qt_price_policy child found during bind; it is never null on a binding that bind
   * created.
   */
  public final FrameLayout pricePolicyLayout;

  /**
   * Holds the tx_sm_confirm child, found and null-checked by bind in the same way.
   */
  public final FrameLayout confirmLayout;

  public final LinearLayout rootLayout;

  public TxSmCellTxQuoteBinding(LinearLayout rootView, FrameLayout pricePolicyLayout, FrameLayout
      confirmLayout) {
    // The public constructor does no checks of its own; only bind validates the views passed here.
    this.rootLayout = rootView;
    this.pricePolicyLayout = pricePolicyLayout;
    this.confirmLayout = confirmLayout;
  }

  public static TxSmCellTxQuoteBinding bind(View rootView) {
    // Checks run top to bottom, so when several views are missing the message names the earliest
    // one, starting with this anim image.
    if (ViewBindings.findChildViewById(rootView, R.id.imageview_higher_fair_anim) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.imageview_higher_fair_anim));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.imageview_higher_fair_booking_fee) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.imageview_higher_fair_booking_fee));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_qt_booking_fee_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_qt_booking_fee_text));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_qt_discount_fee_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_qt_discount_fee_text));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_qt_discount_layout) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_qt_discount_layout));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_qt_distance_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_qt_distance_text));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_qt_estimated_fare_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_qt_estimated_fare_text));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_qt_estimated_time_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_qt_estimated_time_text));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_qt_meter_fare_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_qt_meter_fare_text));
    }

    // Assigning the generic lookup result to FrameLayout inserts a cast, so a view with this id of
    // another type throws ClassCastException rather than the NullPointerException below.
    FrameLayout pricePolicyLayout = ViewBindings.findChildViewById(rootView, R.id.tx_qt_price_policy);
    if (pricePolicyLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_qt_price_policy));
    }

    // tx_qt_summary is checked between the two kept views but is not stored.
    if (ViewBindings.findChildViewById(rootView, R.id.tx_qt_summary) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_qt_summary));
    }

    FrameLayout confirmLayout = ViewBindings.findChildViewById(rootView, R.id.tx_sm_confirm);
    if (confirmLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_confirm));
    }

    // Casting here means a root that is not a LinearLayout is detected only after all twelve child
    // ids were found.
    return new TxSmCellTxQuoteBinding((LinearLayout) rootView, pricePolicyLayout, confirmLayout);
  }

  public static TxSmCellTxQuoteBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.tx_sm_cell_tx_quote, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
