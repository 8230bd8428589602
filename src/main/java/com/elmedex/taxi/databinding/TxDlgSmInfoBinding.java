/*
 * Wraps the tx_dlg_sm_info dialog layout. The dialog shows an image, a title, a summary and a
 * submit button inside a FrameLayout root. inflate creates the view detached, and bind verifies
 * the four children in order. bind returns a binding that holds only the root, or throws an
 * exception naming the first id it could not find.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxDlgSmInfoBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  public TxDlgSmInfoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxDlgSmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The view has no parent after inflation, so attaching getRoot() is the caller's job.
    return bind(inflater.inflate(R.layout.tx_dlg_sm_info, null, false));
  }

  @NonNull
  public static TxDlgSmInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image, submit button, summary and title are only checked for presence and type. None
      // of them is stored, so callers find them on getRoot().
      id = R.id.tx_sm_dlg_image;
      ImageView txSmDlgImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txSmDlgImage == null) {
        break missingId;
      }

      id = R.id.tx_sm_dlg_submit;
      LmButton txSmDlgSubmit = (LmButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txSmDlgSubmit == null) {
        break missingId;
      }

      id = R.id.tx_sm_dlg_summary;
      LmTextView txSmDlgSummary = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txSmDlgSummary == null) {
        break missingId;
      }

      id = R.id.tx_sm_dlg_title;
      LmTextView txSmDlgTitle = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txSmDlgTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A non-FrameLayout root
      // therefore surfaces as ClassCastException only when every child is present.
      return new TxDlgSmInfoBinding((FrameLayout) rootView);
    }
    // Reached through a break, with id naming the earliest absent child. That id is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
