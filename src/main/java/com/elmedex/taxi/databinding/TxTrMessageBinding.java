/*
 * Checks that a message view holds a title, a body and a time text inside a layout, plus a second
 * clone set of the same four views, and returns a binding that exposes only the root. There is no
 * inflate method, so callers must pass an already inflated view. The root is kept as a plain View,
 * so its type is never checked.
 */
package com.elmedex.taxi.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for tx_tr_message
 */
public final class TxTrMessageBinding implements ViewBinding {
  @NonNull
  public final View root;

  public TxTrMessageBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TxTrMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break names the first missing view; if only
      // tx_tr_message_title_clone is missing, seven lookups succeed and id holds that id.
      id = R.id.tx_tr_message;
      LmTextView txTrMessage = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_message);
      if (txTrMessage == null) {
        break missingId;
      }

      id = R.id.tx_tr_message_clone;
      LmTextView txTrMessageClone = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_message_clone);
      if (txTrMessageClone == null) {
        break missingId;
      }

      id = R.id.tx_tr_message_layout;
      RelativeLayout txTrMessageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_message_layout);
      if (txTrMessageLayout == null) {
        break missingId;
      }

      id = R.id.tx_tr_message_layout_clone;
      RelativeLayout txTrMessageLayoutClone = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tx_tr_message_layout_clone);
      if (txTrMessageLayoutClone == null) {
        break missingId;
      }

      id = R.id.tx_tr_message_time;
      LmTextView txTrMessageTime = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_message_time);
      if (txTrMessageTime == null) {
        break missingId;
      }

      id = R.id.tx_tr_message_time_clone;
      LmTextView txTrMessageTimeClone = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_message_time_clone);
      if (txTrMessageTimeClone == null) {
        break missingId;
      }

      id = R.id.tx_tr_message_title;
      LmTextView txTrMessageTitle = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_message_title);
      if (txTrMessageTitle == null) {
        break missingId;
      }

      id = R.id.tx_tr_message_title_clone;
      LmTextView txTrMessageTitleClone = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_tr_message_title_clone);
      if (txTrMessageTitleClone == null) {
        break missingId;
      }

      // None of the eight views is stored, so callers that need them must find them again under
      // getRoot().
      return new TxTrMessageBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
