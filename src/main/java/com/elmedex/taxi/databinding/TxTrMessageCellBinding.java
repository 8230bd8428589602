/*
 * Binds a message list cell whose FrameLayout root is exposed both as root and as container. bind
 * checks for one required message text view and throws, naming it, when it is absent.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for tx_tr_message_cell
 */
public final class TxTrMessageCellBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  public TxTrMessageCellBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TxTrMessageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_tr_message_cell, null, false));
  }

  @NonNull
  public static TxTrMessageCellBinding bind(@NonNull View rootView) {
    // With only one required id there is no labeled block; the missing id goes straight into
    // getResourceName for the message.
    LmTextView txTrMessage = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tx_tr_message);
    if (txTrMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tx_tr_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike TxTrAppbarBinding, this cast comes after the missing-view check, so a missing view is
    // reported before a wrong root type.
    FrameLayout container = (FrameLayout) rootView;

    // root and container are the same object, so a change made through either field affects the
    // same view.
    return new TxTrMessageCellBinding(container, container);
  }
}
