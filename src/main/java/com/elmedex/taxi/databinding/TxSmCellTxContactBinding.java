/*
 * Binds the contact cell layout tx_sm_cell_tx_contact. bind casts the root to LinearLayout, then
 * checks four children in a fixed order, the blank, name and phone texts and then the fill layout,
 * and throws on the first absent one with its resource name. None of the children is stored; only
 * the root is exposed.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmCellTxContactBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public TxSmCellTxContactBinding(LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  public static TxSmCellTxContactBinding bind(View rootView) {
    // Casting before the checks means a wrong root type throws ClassCastException even if every
    // child is present.
    LinearLayout rootLayout = (LinearLayout) rootView;

    // Each check searches below the root by id; finding a view proves only that it exists, not its
    // type.
    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_blank_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_blank_text));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_name_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_name_text));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_phone_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_phone_text));
    }

    // Reordering these checks changes only which id is named when several are missing.
    if (ViewBindings.findChildViewById(rootView, R.id.tx_xm_contact_fill_layout) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_xm_contact_fill_layout));
    }

    return new TxSmCellTxContactBinding(rootLayout);
  }

  public static TxSmCellTxContactBinding inflate(LayoutInflater inflater) {
    // inflate is simply bind applied to a freshly inflated tree that has no parent.
    View view = inflater.inflate(R.layout.tx_sm_cell_tx_contact, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
