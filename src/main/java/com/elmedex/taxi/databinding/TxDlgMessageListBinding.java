/*
 * Wraps the tx_dlg_message_list dialog layout. The binding exposes only its FrameLayout root. bind
 * still requires three children to be present: a positive button, a RecyclerView for the messages
 * and a title text. If one is absent it throws, and otherwise it returns a binding that holds the
 * root alone.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxDlgMessageListBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  public TxDlgMessageListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxDlgMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller attaches getRoot() where needed.
    return bind(inflater.inflate(R.layout.tx_dlg_message_list, null, false));
  }

  @NonNull
  public static TxDlgMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These three lookups act as presence and type checks. The views they find are not passed
      // on, so callers must call findViewById on getRoot() to reach them.
      id = R.id.positive_button;
      LmButton positiveButton = (LmButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tx_message_list_recycler_view;
      RecyclerView txMessageListRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txMessageListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tx_message_list_title;
      LmTextView txMessageListTitle = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txMessageListTitle == null) {
        break missingId;
      }

      // The constructor takes only the root. A root that is not a FrameLayout fails this cast only
      // after all three children have been found.
      return new TxDlgMessageListBinding((FrameLayout) rootView);
    }
    // Converts the id of the first absent child into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
