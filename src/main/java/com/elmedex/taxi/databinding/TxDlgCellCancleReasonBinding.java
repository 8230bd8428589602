/*
 * Binds one row of the cancel-reason list. The row is a FrameLayout root holding an
 * AppCompatRadioButton and an LmTextView for the reason. inflate creates a detached row and passes
 * it to bind. bind checks the two children and returns a binding in which container and root are
 * the same view, or throws an exception naming the first id it could not find.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.appsflyer.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxDlgCellCancleReasonBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatRadioButton radio;

  @NonNull
  public final LmTextView reasonText;

  public TxDlgCellCancleReasonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatRadioButton radio,
      @NonNull LmTextView reasonText) {
    this.root = rootView;
    this.container = container;
    this.radio = radio;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TxDlgCellCancleReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout id is read from the fully qualified R class. The radio id below comes from the R
    // class imported at the top, so the two lookups may use different R classes.
    return bind(inflater.inflate(com.linecorp.linemanth.R.layout.tx_dlg_cell_cancle_reason, null, false));
  }

  @NonNull
  public static TxDlgCellCancleReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a row whose root is not a FrameLayout fails with
      // ClassCastException first.
      FrameLayout container = (FrameLayout) rootView;

      // findChildViewById matches this int against the ids of the root's children. If the layout
      // gives the radio button a different id value, this returns null and bind throws.
      id = R.id.radio;
      AppCompatRadioButton radio = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The reason text is looked up with the fully qualified R class, the same one used for the
      // layout.
      id = com.linecorp.linemanth.R.id.txt;
      LmTextView reasonText = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      return new TxDlgCellCancleReasonBinding((FrameLayout) rootView, container, radio, reasonText);
    }
    // The message gives the full resource name of the id held in id, which is the radio id or the
    // txt id, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
