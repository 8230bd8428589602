/*
 * Binds the other-RLP payment row. It exposes the root LinearLayout, the row's label text and a
 * divider. bind requires four children in order: right icon, RLP image, label text and a view with
 * the plain id "view". When one is missing it throws a NullPointerException naming that id.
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

public final class ItemSelectPaymentOtherRlpBinding implements ViewBinding {
  /**
   * Holds the view found under R.id.view, the last lookup in bind.
   */
  public final View divider;

  /**
   * Holds the TextView found under textview_select_payment_other_rlp.
   */
  public final TextView otherRlpText;

  public final LinearLayout rootView;

  /**
   * The parameters run root, text, divider, which differs from the field declaration order; bind
   * passes them in this order.
   */
  public ItemSelectPaymentOtherRlpBinding(LinearLayout rootView, TextView otherRlpText,
      View divider) {
    this.rootView = rootView;
    this.otherRlpText = otherRlpText;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSelectPaymentOtherRlpBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves id on the missing view; for example, with the right icon absent,
    // id stays imageview_select_payment_icon_right and no later lookup runs.
    missingId: {
      id = R.id.imageview_select_payment_icon_right;
      ImageView imageviewSelectPaymentIconRight = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSelectPaymentIconRight == null) {
        break missingId;
      }

      id = R.id.imageview_select_payment_other_rlp;
      ImageView imageviewSelectPaymentOtherRlp = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSelectPaymentOtherRlp == null) {
        break missingId;
      }

      id = R.id.textview_select_payment_other_rlp;
      TextView textviewSelectPaymentOtherRlp = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectPaymentOtherRlp == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemSelectPaymentOtherRlpBinding((LinearLayout) rootView,
          textviewSelectPaymentOtherRlp, view);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSelectPaymentOtherRlpBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_select_payment_other_rlp, null, false));
  }
}
