/*
 * Binds the tx_dlg_ongoing_driver_cancel dialog layout. The layout has a body, title, summary,
 * sub-summary and a submit control. inflate creates the view detached and hands it to bind. bind
 * checks five child ids in order and returns a binding with only root and body set, both to the
 * root FrameLayout, or throws an exception naming the first id it could not find.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxDlgOngoingDriverCancelBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout body;

  public TxDlgOngoingDriverCancelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout body) {
    this.root = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TxDlgOngoingDriverCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves attaching it to the caller.
    return bind(inflater.inflate(R.layout.tx_dlg_ongoing_driver_cancel, null, false));
  }

  @NonNull
  public static TxDlgOngoingDriverCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The frmBody child is required and must be a LinearLayout, but it serves only as a check.
      // The body field later receives the root cast to FrameLayout.
      id = R.id.frmBody;
      LinearLayout body = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      FrameLayout frmBody = (FrameLayout) rootView;

      id = R.id.tx_dlg_sub_summary;
      LmTextView txDlgSubSummary = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txDlgSubSummary == null) {
        break missingId;
      }

      // The submit control is expected to be an LmTextView, not a button. If the layout gives this
      // id to a view of another type, the cast here throws.
      id = R.id.tx_dlg_submit;
      LmTextView txDlgSubmit = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txDlgSubmit == null) {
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

      // frmBody is the root cast again, so root and body are the same object.
      return new TxDlgOngoingDriverCancelBinding((FrameLayout) rootView, frmBody);
    }
    // Names the first absent child, in package:type/name form, in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
