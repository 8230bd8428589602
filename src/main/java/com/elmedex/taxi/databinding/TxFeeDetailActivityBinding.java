/*
 * Binds the tx_fee_detail_activity layout by checking, in fixed order, that eight child IDs exist:
 * one ImageView, five LmTextViews and two LinearLayouts. Only the LinearLayout root is kept, and
 * getRoot returns it. inflate creates the view tree unattached and feeds it to bind, which throws
 * a NullPointerException naming the first absent child.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tx_fee_detail_activity layout.
 */
public final class TxFeeDetailActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Callers get only the root, so the checked children must be reached through it, for example
   * with findViewById.
   */
  public TxFeeDetailActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxFeeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_fee_detail_activity, null, false));
  }

  @NonNull
  public static TxFeeDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches the root's descendants and breaks out on null. For example, if
    // tx_detail_meter_fare is absent, id still equals R.id.tx_detail_meter_fare at the throw, and
    // the three later lookups never run.
    missingId: {
      id = R.id.tx_close_icon;
      ImageView txCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (txCloseIcon == null) {
        break missingId;
      }

      id = R.id.tx_detail_booking_fee;
      LmTextView txDetailBookingFee = ViewBindings.findChildViewById(rootView, id);
      if (txDetailBookingFee == null) {
        break missingId;
      }

      id = R.id.tx_detail_discount;
      LmTextView txDetailDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txDetailDiscount == null) {
        break missingId;
      }

      id = R.id.tx_detail_discount_layout;
      LinearLayout txDetailDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (txDetailDiscountLayout == null) {
        break missingId;
      }

      id = R.id.tx_detail_meter_fare;
      LmTextView txDetailMeterFare = ViewBindings.findChildViewById(rootView, id);
      if (txDetailMeterFare == null) {
        break missingId;
      }

      id = R.id.tx_detail_toll_fee;
      LmTextView txDetailTollFee = ViewBindings.findChildViewById(rootView, id);
      if (txDetailTollFee == null) {
        break missingId;
      }

      id = R.id.tx_detail_toll_fee_layout;
      LinearLayout txDetailTollFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (txDetailTollFeeLayout == null) {
        break missingId;
      }

      id = R.id.tx_detail_total_fee;
      LmTextView txDetailTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (txDetailTotalFee == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after every child is found and fails with ClassCastException
      // for any other root type.
      return new TxFeeDetailActivityBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
