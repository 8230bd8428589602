/*
 * Binds a payment-method detail screen whose root is a MotionLayout: toolbar, card name, default
 * label, card number text, two images, a default-payment toggle, terms text and a delete button.
 * inflate casts the detached root and hands it to the private constructor. The constructor fills
 * every field with findViewById on that root; there is no separate bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.input.ElmeDexToggle;

/** Binding of fragment_payment_detail (one payment method: default toggle, delete). */
public final class FragmentPaymentDetailBinding implements ViewBinding {
  private final MotionLayout rootView;
  /**
   * This is the same object as rootView: the container is the layout's root, so it is assigned
   * directly instead of being searched for.
   */
  public final MotionLayout layoutPaymentDetailContainer;
  public final ElmedexToolbar toolbarPaymentDetail;
  public final TextView textViewPaymentCardName;
  public final TextView textViewPaymentCardDefault;
  public final TextView textViewPaymentCardNumber4;
  public final ImageView imageViewPaymentCardRlp;
  public final ImageView imageViewPaymentCardType;
  public final ElmeDexToggle tgbDefaultPayment;
  public final TextView textViewTermAndCondition;
  public final MaterialButton buttonDeletePaymentCard;

  private FragmentPaymentDetailBinding(MotionLayout rootView) {
    this.rootView = rootView;
    layoutPaymentDetailContainer = rootView;
    // findViewById searches the root and all its descendants, and its generic result is cast at
    // each assignment. Unlike the bind methods of the other bindings, these lookups do not throw
    // when an id is absent; the field is left null.
    toolbarPaymentDetail = rootView.findViewById(R.id.toolbar_payment_detail);
    textViewPaymentCardName = rootView.findViewById(R.id.text_view_payment_card_name);
    textViewPaymentCardDefault = rootView.findViewById(R.id.text_view_payment_card_default);
    textViewPaymentCardNumber4 = rootView.findViewById(R.id.text_view_payment_card_number4);
    imageViewPaymentCardRlp = rootView.findViewById(R.id.image_view_payment_card_rlp);
    imageViewPaymentCardType = rootView.findViewById(R.id.image_view_payment_card_type);
    tgbDefaultPayment = rootView.findViewById(R.id.tgb_default_payment);
    textViewTermAndCondition = rootView.findViewById(R.id.text_view_term_and_condition);
    buttonDeletePaymentCard = rootView.findViewById(R.id.button_delete_payment_card);
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentDetailBinding inflate(LayoutInflater inflater) {
    // The cast requires the layout's root to be a MotionLayout. Because the parent is null, the
    // root gets no parent-derived layout params.
    return new FragmentPaymentDetailBinding((MotionLayout) inflater.inflate(R.layout.fragment_payment_detail, null, false));
  }
}
