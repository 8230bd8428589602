/*
 * Binds the tx_dlg_cancel_reason dialog layout: a root FrameLayout, a positive button and a
 * RecyclerView that holds the cancel reasons. inflate creates the layout with no parent, and bind
 * checks three child ids before building the binding. If a check fails, bind throws an exception
 * that names the id. The body field ends up holding the root view, not the view found under
 * frmBody.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;

import androidx.viewbinding.ViewBinding;

public final class TxDlgCancelReasonBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final LmButton positiveButton;

  @NonNull
  public final RecyclerView cancelReasonRecyclerView;

  public TxDlgCancelReasonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout body,
      @NonNull LmButton positiveButton, @NonNull RecyclerView cancelReasonRecyclerView) {
    this.root = rootView;
    this.body = body;
    this.positiveButton = positiveButton;
    this.cancelReasonRecyclerView = cancelReasonRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TxDlgCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view is detached, so the caller must attach getRoot() to a container.
    return bind(inflater.inflate(R.layout.tx_dlg_cancel_reason, null, false));
  }

  @NonNull
  public static TxDlgCancelReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The child with the frmBody id must exist and must be a LinearLayout, or the cast fails. It
      // serves only as a presence check. The body field is filled from the root cast to
      // FrameLayout on the next step, so body and root are one view.
      id = R.id.frmBody;
      LinearLayout body = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      FrameLayout frmBody = (FrameLayout) rootView;

      id = R.id.positive_button;
      LmButton positiveButton = (LmButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tx_cancel_reason_recycler_view;
      // The RecyclerView is returned bare. The caller must set its layout manager and adapter
      // before any reason rows appear.
      RecyclerView cancelReasonRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here as well as above. A root of another type would
      // already have failed at the earlier cast.
      return new TxDlgCancelReasonBinding((FrameLayout) rootView, frmBody, positiveButton,
          cancelReasonRecyclerView);
    }
    // Reached only through a break, with id set to the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
