/*
 * Wraps a message cell rooted at a RelativeLayout, requiring a tx_message text view and a
 * separator view, and keeps only the separator as a field next to the root.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxMessageCellBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final View txMessageSeparator;

  public TxMessageCellBinding(RelativeLayout rootView,
      View txMessageSeparator) {
    this.rootView = rootView;
    this.txMessageSeparator = txMessageSeparator;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TxMessageCellBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_message_cell, null, false));
  }

  public static TxMessageCellBinding bind(View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      // tx_message is checked first, so if both views are missing the exception names tx_message.
      id = R.id.tx_message;
      LmTextView txMessage = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txMessage == null) {
        break missingId;
      }

      id = R.id.tx_message_separator;
      // The separator is kept as a plain View with no cast, so any view class under that id
      // passes.
      View txMessageSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txMessageSeparator == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last; a root of a different class throws ClassCastException.
      return new TxMessageCellBinding((RelativeLayout) rootView, txMessageSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
