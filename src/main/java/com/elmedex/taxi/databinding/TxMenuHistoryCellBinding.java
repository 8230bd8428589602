/*
 * Confirms that a history cell layout, rooted at a LinearLayout, contains four LmTextView children
 * before wrapping it; the returned binding exposes only rootView and getRoot().
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxMenuHistoryCellBinding implements ViewBinding {
  public final LinearLayout rootView;

  public TxMenuHistoryCellBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout_ attributes are not turned into LayoutParams.
   */
  public static TxMenuHistoryCellBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_menu_history_cell, null, false));
  }

  public static TxMenuHistoryCellBinding bind(View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    // Lookups run destination, pick-up, price, then time; the first null ends the block and the
    // throw names that id, so this order decides which id is reported when several are missing.
    missingId: {
      id = R.id.tx_history_destination_addr;
      LmTextView txHistoryDestinationAddr = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txHistoryDestinationAddr == null) {
        break missingId;
      }

      id = R.id.tx_history_pick_up_addr;
      LmTextView txHistoryPickUpAddr = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txHistoryPickUpAddr == null) {
        break missingId;
      }

      id = R.id.tx_history_price;
      LmTextView txHistoryPrice = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txHistoryPrice == null) {
        break missingId;
      }

      id = R.id.tx_history_time;
      LmTextView txHistoryTime = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txHistoryTime == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four checks pass, so a root of another
      // class fails with ClassCastException rather than the missing-view message.
      return new TxMenuHistoryCellBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
