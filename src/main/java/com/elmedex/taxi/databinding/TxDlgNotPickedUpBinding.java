/*
 * Binds the tx_dlg_not_picked_up dialog layout. The dialog has No and Submit buttons, a body, a
 * title, a summary and a sub-summary. inflate produces a detached view for bind. bind checks six
 * child ids in order and returns a binding that keeps only root and body, or throws an exception
 * naming the first id it could not find. body is filled from the root itself, so both fields refer
 * to one FrameLayout.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxDlgNotPickedUpBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout body;

  public TxDlgNotPickedUpBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout body) {
    this.root = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TxDlgNotPickedUpBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view has no parent, so the caller must add getRoot() to a window or container.
    return bind(inflater.inflate(R.layout.tx_dlg_not_picked_up, null, false));
  }

  @NonNull
  public static TxDlgNotPickedUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two buttons are checked first. A layout missing both of them reports btnNo, because
      // the check stops at the first failure.
      id = R.id.btnNo;
      LmButton btnNo = (LmButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      LmButton btnSubmit = (LmButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The frmBody child must exist and be a LinearLayout for bind to succeed. The body field is
      // set from the root on the next step rather than from this view.
      id = R.id.frmBody;
      LinearLayout body = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      FrameLayout frmBody = (FrameLayout) rootView;

      id = R.id.tx_dlg_sub_summary;
      // The summary, sub-summary and title views are required but not kept in the binding. Callers
      // find them on getRoot().
      LmTextView txDlgSubSummary = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txDlgSubSummary == null) {
        break missingId;
      }

      id = R.id.tx_dlg_summary;
      LmTextView txDlgSummary = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txDlgSummary == null) {
        break missingId;
      }

      id = R.id.tx_dlg_title;
      LmTextView txDlgTitle = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txDlgTitle == null) {
        break missingId;
      }

      // The root is passed as root, and the same view, as frmBody, is passed as body.
      return new TxDlgNotPickedUpBinding((FrameLayout) rootView, frmBody);
    }
    // Only reached through a break. id holds the failing id, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
