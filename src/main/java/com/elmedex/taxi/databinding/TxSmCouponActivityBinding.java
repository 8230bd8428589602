/*
 * Binds the tx_sm_coupon_activity layout. bind looks up four children in order, the reset and
 * close icons, the apply LinearLayout and the LmEditText, and throws a NullPointerException naming
 * the first one absent. It stores all four with the LinearLayout root. Unlike the cell bindings,
 * every checked view is exposed as a field, so callers can use them without further lookups.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;

import androidx.viewbinding.ViewBinding;

public final class TxSmCouponActivityBinding implements ViewBinding {
  /**
   * Bound from the ivTxCouponReset id.
   */
  public final ImageView resetIcon;

  public final ImageView closeIcon;

  public final LinearLayout couponApplyLayout;

  public final LmEditText couponEditText;

  public final LinearLayout rootLayout;

  /**
   * Fields are assigned as given; the constructor does not null-check, so only bind ensures they
   * are present.
   */
  public TxSmCouponActivityBinding(LinearLayout rootView, ImageView resetIcon, ImageView
      closeIcon, LinearLayout couponApplyLayout, LmEditText couponEditText) {
    this.rootLayout = rootView;
    this.resetIcon = resetIcon;
    this.closeIcon = closeIcon;
    this.couponApplyLayout = couponApplyLayout;
    this.couponEditText = couponEditText;
  }

  public static TxSmCouponActivityBinding bind(View rootView) {
    // Each typed assignment casts the lookup result, so an id that points at a view of another
    // type throws ClassCastException before the null check.
    ImageView resetIcon = ViewBindings.findChildViewById(rootView, R.id.ivTxCouponReset);
    if (resetIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.ivTxCouponReset));
    }

    ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.tx_close_icon);
    if (closeIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_close_icon));
    }

    LinearLayout couponApplyLayout = ViewBindings.findChildViewById(rootView, R.id.tx_coupon_apply);
    if (couponApplyLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_coupon_apply));
    }

    // The layout must declare LmEditText or a subclass under this id for the cast to pass.
    LmEditText couponEditText = ViewBindings.findChildViewById(rootView, R.id.tx_coupon_edit_text);
    if (couponEditText == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_coupon_edit_text));
    }

    // With all four children found, the root is cast last; a root that is not a LinearLayout still
    // fails here.
    return new TxSmCouponActivityBinding((LinearLayout) rootView, resetIcon, closeIcon,
        couponApplyLayout, couponEditText);
  }

  public static TxSmCouponActivityBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.tx_sm_coupon_activity, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
