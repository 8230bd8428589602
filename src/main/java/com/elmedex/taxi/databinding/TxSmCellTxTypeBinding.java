/*
 * Binds tx_sm_cell_tx_type: bind casts the root to LinearLayout, requires the tx_sm_cell_info and
 * tx_sm_cell_type_text children in that order, and returns a binding holding only the root.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmCellTxTypeBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public TxSmCellTxTypeBinding(LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  public static TxSmCellTxTypeBinding bind(View rootView) {
    LinearLayout rootLayout = (LinearLayout) rootView;

    // Only presence is tested; the found view is dropped, so a view of an unexpected type under
    // this id goes unnoticed.
    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_info) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_info));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_type_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_type_text));
    }

    return new TxSmCellTxTypeBinding(rootLayout);
  }

  public static TxSmCellTxTypeBinding inflate(LayoutInflater inflater) {
    // The inflated tree has no parent, so the caller decides where to attach getRoot().
    View view = inflater.inflate(R.layout.tx_sm_cell_tx_type, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
