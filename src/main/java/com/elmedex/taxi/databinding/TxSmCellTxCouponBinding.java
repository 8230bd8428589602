/*
 * Binds the coupon cell layout tx_sm_cell_tx_coupon: bind casts the LinearLayout root, then
 * requires the right icon and the coupon text to be present, throwing a NullPointerException
 * naming the first missing one, and the binding holds only the root.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmCellTxCouponBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public TxSmCellTxCouponBinding(LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  public static TxSmCellTxCouponBinding bind(View rootView) {
    LinearLayout rootLayout = (LinearLayout) rootView;

    // If both children are missing, only the icon's id appears in the message because it is
    // checked first.
    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_coupon_right_icon) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_coupon_right_icon));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_coupon_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_coupon_text));
    }

    // The found child views are dropped, so callers get nothing but the root from this binding.
    return new TxSmCellTxCouponBinding(rootLayout);
  }

  public static TxSmCellTxCouponBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.tx_sm_cell_tx_coupon, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
