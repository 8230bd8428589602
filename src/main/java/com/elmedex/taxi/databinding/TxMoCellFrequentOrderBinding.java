/*
 * Confirms a frequent-order cell, rooted at a FrameLayout, has its single LmTextView child, and
 * wraps the root without exposing that text view.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxMoCellFrequentOrderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public TxMoCellFrequentOrderBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TxMoCellFrequentOrderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_mo_cell_frequent_order, null, false));
  }

  public static TxMoCellFrequentOrderBinding bind(View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      // With a single lookup, any missing-view error from this bind always names
      // tx_frequent_order_text; a child of a class other than LmTextView throws ClassCastException
      // instead.
      id = R.id.tx_frequent_order_text;
      LmTextView txFrequentOrderText = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txFrequentOrderText == null) {
        break missingId;
      }

      // The FrameLayout cast only runs once the child is found.
      return new TxMoCellFrequentOrderBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
