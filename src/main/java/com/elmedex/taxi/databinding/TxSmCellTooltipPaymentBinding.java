/*
 * Binds tx_sm_cell_tooltip_payment, which requires no child views: bind only rejects null and
 * casts the root to LinearLayout, and the payment cell binding uses it to check its included
 * tooltip view.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmCellTooltipPaymentBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public TxSmCellTooltipPaymentBinding(LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  public static TxSmCellTooltipPaymentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails here with ClassCastException.
    return new TxSmCellTooltipPaymentBinding((LinearLayout) rootView);
  }

  public static TxSmCellTooltipPaymentBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.tx_sm_cell_tooltip_payment, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
