/*
 * Checks a payment-method content layout, rooted at a ConstraintLayout, for eleven required
 * children: an edit button, two CheckableConstraintLayout options under button_method_cash and
 * button_method_rlp, four images, a guidance label, two nested ConstraintLayouts and a cash text.
 * bind walks them in a fixed order and wraps the root once all are found; the binding exposes only
 * rootView.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.elmedex.taxi.payment.widget.CheckableConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TxPaymentMethodContentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public TxPaymentMethodContentBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflated with no parent, the ConstraintLayout root carries no LayoutParams from its XML until
   * it is added to one.
   */
  public static TxPaymentMethodContentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_payment_method_content, null, false));
  }

  public static TxPaymentMethodContentBinding bind(View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup both finds and casts: a view with the right id but the wrong class raises
      // ClassCastException at that line, while an absent one jumps to the throw with id naming it.
      id = R.id.button_edit_rlp;
      AppCompatButton buttonEditRlp = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonEditRlp == null) {
        break missingId;
      }

      id = R.id.button_method_cash;
      // Both method options share the CheckableConstraintLayout type, which comes from this app's
      // payment widget package rather than the platform.
      CheckableConstraintLayout buttonMethodCash = (CheckableConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonMethodCash == null) {
        break missingId;
      }

      id = R.id.button_method_rlp;
      CheckableConstraintLayout buttonMethodRlp = (CheckableConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonMethodRlp == null) {
        break missingId;
      }

      id = R.id.image_cash;
      ImageView imageCash = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageCash == null) {
        break missingId;
      }

      id = R.id.image_guidance;
      ImageView imageGuidance = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageGuidance == null) {
        break missingId;
      }

      id = R.id.image_rlp_logo;
      ImageView imageRlpLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageRlpLogo == null) {
        break missingId;
      }

      id = R.id.image_rlp_type;
      ImageView imageRlpType = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageRlpType == null) {
        break missingId;
      }

      id = R.id.label_guidance;
      LmTextView labelGuidance = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelGuidance == null) {
        break missingId;
      }

      id = R.id.layout_guidance;
      ConstraintLayout layoutGuidance = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutGuidance == null) {
        break missingId;
      }

      id = R.id.layout_payment_method;
      ConstraintLayout layoutPaymentMethod = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethod == null) {
        break missingId;
      }

      // text_cash is checked last of the eleven, so if it and image_cash, checked fourth, are both
      // absent, the message names image_cash.
      id = R.id.text_cash;
      LmTextView textCash = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textCash == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root happens only after all eleven lookups succeed.
      return new TxPaymentMethodContentBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
