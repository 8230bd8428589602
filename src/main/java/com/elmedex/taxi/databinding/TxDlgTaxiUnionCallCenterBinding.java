/*
 * Wraps the tx_dlg_taxi_union_call_center dialog layout in a typed holder. inflate builds the view
 * tree with no parent and hands it to bind. bind checks that six required child views exist and
 * that the root is a FrameLayout, then builds the binding. The binding keeps only the root,
 * exposed as both rootView and rootLayout, and getRoot returns it. A missing child makes bind
 * throw a NullPointerException naming that view's resource entry.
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
 * Binding for the tx_dlg_taxi_union_call_center layout.
 */
public final class TxDlgTaxiUnionCallCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * bind passes the same FrameLayout for both arguments, so a binding it creates has rootView and
   * rootLayout pointing at one object.
   */
  public TxDlgTaxiUnionCallCenterBinding(@NonNull FrameLayout rootView,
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
  public static TxDlgTaxiUnionCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the layout's own root, detached, so
    // the caller must add getRoot() to a container itself. The root XML's layout params are not
    // applied without a parent.
    return bind(inflater.inflate(R.layout.tx_dlg_taxi_union_call_center, null, false));
  }

  @NonNull
  public static TxDlgTaxiUnionCallCenterBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a check breaks out of the labeled block it
    // still holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.frmBody;
      LinearLayout frmBody = ViewBindings.findChildViewById(rootView, id);
      if (frmBody == null) {
        break missingId;
      }

      // The cast sits after the frmBody check, so a layout missing frmBody reports that ID before
      // a non-FrameLayout root could raise ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tx_dlg_call_center_button_no;
      LmButton txDlgCallCenterButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (txDlgCallCenterButtonNo == null) {
        break missingId;
      }

      id = R.id.tx_dlg_call_center_button_yes;
      LmButton txDlgCallCenterButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (txDlgCallCenterButtonYes == null) {
        break missingId;
      }

      id = R.id.tx_dlg_call_center_sub_summary;
      LmTextView txDlgCallCenterSubSummary = ViewBindings.findChildViewById(rootView, id);
      if (txDlgCallCenterSubSummary == null) {
        break missingId;
      }

      id = R.id.tx_dlg_call_center_summary;
      LmTextView txDlgCallCenterSummary = ViewBindings.findChildViewById(rootView, id);
      if (txDlgCallCenterSummary == null) {
        break missingId;
      }

      id = R.id.tx_dlg_call_center_title;
      LmTextView txDlgCallCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txDlgCallCenterTitle == null) {
        break missingId;
      }

      return new TxDlgTaxiUnionCallCenterBinding(root, root);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
