/*
 * Binds the tx_dlg_trip_cancel layout, whose root must be a RelativeLayout. inflate creates an
 * unattached view tree, and bind checks that btnNo, btnSubmit and frmBody are present before
 * wrapping the root. Only the root is kept, and getRoot returns it. A missing child ends in a
 * NullPointerException carrying the absent view's resource name.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tx_dlg_trip_cancel layout.
 */
public final class TxDlgTripCancelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public TxDlgTripCancelBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxDlgTripCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_dlg_trip_cancel, null, false));
  }

  @NonNull
  public static TxDlgTripCancelBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order btnNo, btnSubmit, frmBody, and the first absent view stops the
    // rest, so only one missing ID is reported even when several are gone.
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

      // The RelativeLayout cast happens only after all three children are found, and it throws
      // ClassCastException if the inflated root is another type.
      return new TxDlgTripCancelBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
