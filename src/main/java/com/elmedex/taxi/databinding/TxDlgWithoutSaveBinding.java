/*
 * Binds the tx_dlg_without_save dialog layout. inflate builds the tree without a parent and passes
 * it to bind, which requires btnNo, btnSubmit, frmBody and tx_dlg_title to exist under a
 * FrameLayout root. The resulting binding holds just that root, once as rootView and once as
 * rootLayout. The first missing child aborts bind with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tx_dlg_without_save layout.
 */
public final class TxDlgWithoutSaveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * bind supplies the same FrameLayout for both arguments.
   */
  public TxDlgWithoutSaveBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxDlgWithoutSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_dlg_without_save, null, false));
  }

  @NonNull
  public static TxDlgWithoutSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNo;
      LmButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      LmButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.frmBody;
      LinearLayout frmBody = ViewBindings.findChildViewById(rootView, id);
      if (frmBody == null) {
        break missingId;
      }

      // The root is cast between the frmBody and tx_dlg_title checks. A wrong root type therefore
      // raises ClassCastException only when the first three children exist, and before the title
      // is looked up.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tx_dlg_title;
      LmTextView txDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (txDlgTitle == null) {
        break missingId;
      }

      return new TxDlgWithoutSaveBinding(root, root);
    }
    // This is reached only through a break, where id holds the last ID assigned, the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
