/*
 * Holds references to the views of the tx_detail_fee layout: the meter fare, the booking, toll and
 * discount rows with their containers, the trip total fare and time, and the payment-method area
 * with its card brand, nickname and cash label. inflate creates the layout with no parent and
 * hands it to bind. bind checks seventeen child ids in a fixed order and returns a binding only
 * when every one is present, otherwise it throws an exception naming the first absent id. Two of
 * the checked views get no field, and the root fills both root and either.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxDetailFeeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView cardBrand;

  @NonNull
  public final LmTextView cardNickname;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final LinearLayout cardInfoLayout;

  @NonNull
  public final Space layoutSpace;

  @NonNull
  public final LmTextView paymentTypeCash;

  @NonNull
  public final LmTextView bookingFee;

  @NonNull
  public final LinearLayout bookingFeeLayout;

  @NonNull
  public final LmTextView discount;

  @NonNull
  public final LinearLayout discountLayout;

  /**
   * Refers to the same view as root, because bind passes its root cast to LinearLayout for both
   * parameters.
   */
  @NonNull
  public final LinearLayout either;

  @NonNull
  public final LmTextView meterFare;

  @NonNull
  public final LmTextView tollFee;

  @NonNull
  public final LinearLayout tollFeeLayout;

  @NonNull
  public final LmTextView totalTripFare;

  @NonNull
  public final LmTextView totalTripTime;

  public TxDetailFeeBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBrand,
      @NonNull LmTextView cardNickname, @NonNull LinearLayout paymentMethodLayout,
      @NonNull LinearLayout cardInfoLayout,
      @NonNull Space layoutSpace, @NonNull LmTextView paymentTypeCash, @NonNull LmTextView bookingFee,
      @NonNull LinearLayout bookingFeeLayout, @NonNull LmTextView discount,
      @NonNull LinearLayout discountLayout, @NonNull LinearLayout either,
      @NonNull LmTextView meterFare, @NonNull LmTextView tollFee,
      @NonNull LinearLayout tollFeeLayout, @NonNull LmTextView totalTripFare,
      @NonNull LmTextView totalTripTime) {
    this.root = rootView;
    this.cardBrand = cardBrand;
    this.cardNickname = cardNickname;
    this.paymentMethodLayout = paymentMethodLayout;
    this.cardInfoLayout = cardInfoLayout;
    this.layoutSpace = layoutSpace;
    this.paymentTypeCash = paymentTypeCash;
    this.bookingFee = bookingFee;
    this.bookingFeeLayout = bookingFeeLayout;
    this.discount = discount;
    this.discountLayout = discountLayout;
    this.either = either;
    this.meterFare = meterFare;
    this.tollFee = tollFee;
    this.tollFeeLayout = tollFeeLayout;
    this.totalTripFare = totalTripFare;
    this.totalTripTime = totalTripTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TxDetailFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // The view returned here has no parent. The caller must attach getRoot() to a container.
    return bind(inflater.inflate(R.layout.tx_detail_fee, null, false));
  }

  @NonNull
  public static TxDetailFeeBinding bind(@NonNull View rootView) {
    int id;
    // A failed check jumps straight to the throw, with id still set to the id that failed. Because
    // the checks run top to bottom, the reported id is the earliest one missing. For example, if
    // both the booking fee and the toll fee views are absent, the message names
    // tx_detail_booking_fee.
    missingId: {
      id = R.id.imageview_taxi_history_rlp_card_brand;
      ImageView cardBrand = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardBrand == null) {
        break missingId;
      }

      id = R.id.imageview_taxi_history_rlp_card_nickname;
      LmTextView cardNickname = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardNickname == null) {
        break missingId;
      }

      // bind requires this icon to exist, but the constructor takes no argument for it, so the
      // binding has no field for it. Code that needs it must look it up on getRoot().
      id = R.id.imageview_taxi_history_rlp_icon;
      ImageView imageviewTaxiHistoryRlpIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageviewTaxiHistoryRlpIcon == null) {
        break missingId;
      }

      id = R.id.layout_taxi_history_payment_method_rlp;
      LinearLayout paymentMethodLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.layout_taxi_history_rlp_card_info;
      LinearLayout cardInfoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayout == null) {
        break missingId;
      }

      id = R.id.space_taxi_history_rlp_layout;
      Space layoutSpace = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutSpace == null) {
        break missingId;
      }

      // Like the icon above, this paid-by label must be present for bind to succeed, but it is not
      // stored in the binding.
      id = R.id.textview_taxi_history_paid_by;
      LmTextView textviewTaxiHistoryPaidBy = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewTaxiHistoryPaidBy == null) {
        break missingId;
      }

      id = R.id.textview_taxi_history_payment_type_cash;
      LmTextView paymentTypeCash = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeCash == null) {
        break missingId;
      }

      id = R.id.tx_detail_booking_fee;
      LmTextView bookingFee = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookingFee == null) {
        break missingId;
      }

      id = R.id.tx_detail_booking_fee_layout;
      LinearLayout bookingFeeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bookingFeeLayout == null) {
        break missingId;
      }

      id = R.id.tx_detail_discount;
      LmTextView discount = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tx_detail_discount_layout;
      LinearLayout discountLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      // The root is cast only after the first twelve lookups pass. So a root that is not a
      // LinearLayout produces the missing-view exception if an earlier child is absent, and
      // ClassCastException only if all of those children are present. This one value fills both
      // root and either.
      LinearLayout either = (LinearLayout) rootView;

      id = R.id.tx_detail_meter_fare;
      LmTextView meterFare = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (meterFare == null) {
        break missingId;
      }

      id = R.id.tx_detail_toll_fee;
      LmTextView tollFee = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tollFee == null) {
        break missingId;
      }

      id = R.id.tx_detail_toll_fee_layout;
      LinearLayout tollFeeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tollFeeLayout == null) {
        break missingId;
      }

      id = R.id.tx_detail_total_trip_fare;
      LmTextView totalTripFare = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalTripFare == null) {
        break missingId;
      }

      id = R.id.tx_detail_total_trip_time;
      LmTextView totalTripTime = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalTripTime == null) {
        break missingId;
      }

      // The arguments map to the seventeen constructor parameters by position. Several neighbours
      // share a type, such as bookingFee and discount as LmTextView, or bookingFeeLayout and
      // discountLayout as LinearLayout. Swapping two of these would still compile but bind the
      // wrong view to a field.
      return new TxDetailFeeBinding(either, cardBrand, cardNickname, paymentMethodLayout,
          cardInfoLayout, layoutSpace, paymentTypeCash, bookingFee, bookingFeeLayout, discount,
          discountLayout, either, meterFare, tollFee, tollFeeLayout, totalTripFare, totalTripTime);
    }
    // Builds the exception message from the resource name of the id that failed, in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
