/*
 * Binds the other-credit-card payment row and exposes its root LinearLayout and divider. bind
 * walks four ids in a fixed order: logos image, card image, label text, then divider. It throws on
 * the first one missing, so a layout edit that drops or renames any of them fails at bind time
 * rather than later.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectPaymentOtherCreditCardBinding implements ViewBinding {
  /**
   * Set from the view with id view_select_payment_divider, the last id bind checks.
   */
  public final View divider;

  public final LinearLayout rootView;

  public ItemSelectPaymentOtherCreditCardBinding(LinearLayout rootView, View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSelectPaymentOtherCreditCardBinding bind(View rootView) {
    int id;
    // The lookup order only shapes the error message: if two of these ids are absent, the one
    // earlier in this sequence is the one reported.
    missingId: {
      id = R.id.imageview_select_payment_epayment_logos;
      ImageView imageviewSelectPaymentEpaymentLogos = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSelectPaymentEpaymentLogos == null) {
        break missingId;
      }

      id = R.id.imageview_select_payment_other_credit_card;
      ImageView imageviewSelectPaymentOtherCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSelectPaymentOtherCreditCard == null) {
        break missingId;
      }

      id = R.id.textview_select_payment_other_credit_card;
      TextView textviewSelectPaymentOtherCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectPaymentOtherCreditCard == null) {
        break missingId;
      }

      id = R.id.view_select_payment_divider;
      View viewSelectPaymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPaymentDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; the failure comes
      // only after all four child lookups have succeeded.
      return new ItemSelectPaymentOtherCreditCardBinding((LinearLayout) rootView,
          viewSelectPaymentDivider);
    }
    // Reached only through a break, so id here is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSelectPaymentOtherCreditCardBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller attaches it.
    return bind(inflater.inflate(R.layout.item_select_payment_other_credit_card, null, false));
  }
}
