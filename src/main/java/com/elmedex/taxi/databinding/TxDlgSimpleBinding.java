/*
 * Wraps the tx_dlg_simple dialog layout. The dialog has No and Submit buttons, a title and a
 * message on a ConstraintLayout root. bind confirms all four children exist and returns a binding
 * that exposes only the root, or throws an exception naming the first id it could not find.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxDlgSimpleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public TxDlgSimpleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxDlgSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.tx_dlg_simple, null, false));
  }

  @NonNull
  public static TxDlgSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The buttons, title and message are checked but not stored in the binding. Code that wires
      // clicks or sets text must look them up on getRoot().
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

      // The root must be a ConstraintLayout. This cast runs only after both buttons are found, so
      // a missing button is reported before a wrong root type.
      ConstraintLayout clBody = (ConstraintLayout) rootView;

      id = R.id.tx_simple_dlg_message;
      LmTextView txSimpleDlgMessage = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txSimpleDlgMessage == null) {
        break missingId;
      }

      id = R.id.tx_simple_dlg_title;
      LmTextView txSimpleDlgTitle = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txSimpleDlgTitle == null) {
        break missingId;
      }

      // clBody is the cast root, and the binding holds nothing else.
      return new TxDlgSimpleBinding(clBody);
    }
    // id still holds the id of the first child that was not found, and its full resource name
    // becomes the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
