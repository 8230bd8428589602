/*
 * Binds the not-enough-RLP dialog layout, whose root is a ConstraintLayout, to its price and title
 * texts. bind finds the price view first, then the title, and throws a NullPointerException naming
 * the first id missing. inflate produces a detached tree and hands it to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDialogRlpNotEnoughBinding implements ViewBinding {
  /**
   * Looked up under tvDialogRlpNotEnoughPrice; both fields share the ElmeDexText type.
   */
  public final ElmeDexText tvDialogRlpNotEnoughPrice;

  public final ElmeDexText tvDialogRlpNotEnoughTitle;

  public final ConstraintLayout rootView;

  public LayoutDialogRlpNotEnoughBinding(ConstraintLayout rootView,
      ElmeDexText tvDialogRlpNotEnoughPrice, ElmeDexText tvDialogRlpNotEnoughTitle) {
    this.rootView = rootView;
    this.tvDialogRlpNotEnoughPrice = tvDialogRlpNotEnoughPrice;
    this.tvDialogRlpNotEnoughTitle = tvDialogRlpNotEnoughTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Both lookups must succeed before any binding is built, so callers never receive a half-filled
   * instance.
   */
  public static LayoutDialogRlpNotEnoughBinding bind(View rootView) {
    int id;
    missingId: {
      // Price is checked first; for example, with both texts absent, the error names
      // tvDialogRlpNotEnoughPrice.
      id = R.id.tvDialogRlpNotEnoughPrice;
      ElmeDexText tvDialogRlpNotEnoughPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRlpNotEnoughPrice == null) {
        break missingId;
      }

      id = R.id.tvDialogRlpNotEnoughTitle;
      ElmeDexText tvDialogRlpNotEnoughTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRlpNotEnoughTitle == null) {
        break missingId;
      }

      // Both arguments are ElmeDexText, so swapping them would compile and put the price view in
      // the title field.
      return new LayoutDialogRlpNotEnoughBinding((ConstraintLayout) rootView,
          tvDialogRlpNotEnoughPrice, tvDialogRlpNotEnoughTitle);
    }
    // The id at this point is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutDialogRlpNotEnoughBinding inflate(LayoutInflater inflater) {
    // With no parent given, the returned root is unattached and has no LayoutParams from a parent
    // yet.
    return bind(inflater.inflate(R.layout.layout_dialog_rlp_not_enough, null, false));
  }
}
