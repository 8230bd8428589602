/*
 * Binds a payment picker under a LinearLayout root: a toolbar, two RecyclerViews, several section
 * layouts, an ads image, two texts and a card view kept as a plain View. inflate casts the
 * detached root and passes it to the private constructor. The constructor assigns each field by
 * calling findViewById on the root, in field order.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.R;

/** Binding of fragment_select_payment (the payment picker). */
public final class FragmentSelectPaymentBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ElmedexToolbar toolbarSelectPayment;
  public final LinearLayout layoutSelectPaymentOtherTitle;
  public final TextView textviewSelectPaymentOtherPaymentTitle;
  public final RecyclerView recyclerviewSelectPaymentUser;
  public final RecyclerView recyclerviewSelectPaymentOther;
  public final LinearLayout layoutRlpPaymentSection;
  public final LinearLayout layoutRlpChangePaymentSection;
  public final ConstraintLayout layoutEditRlp;
  public final ConstraintLayout layoutRlpCreditCard;
  public final ConstraintLayout layoutRlpWallet;
  public final ImageView imgPaymentAds;
  public final TextView textviewSelectPaymentOtherRlp;
  /**
   * Typed as plain View, so any view class with this id fits, and callers get only View methods
   * without a cast.
   */
  public final View cardSelectPaymentOther;

  private FragmentSelectPaymentBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById's generic result is cast to each field's type at assignment, so an id bound to
    // a different class throws ClassCastException. An absent id is not checked here and leaves its
    // field null.
    toolbarSelectPayment = rootView.findViewById(R.id.toolbar_select_payment);
    layoutSelectPaymentOtherTitle = rootView.findViewById(R.id.layout_select_payment_other_title);
    textviewSelectPaymentOtherPaymentTitle = rootView.findViewById(R.id.textview_select_payment_other_payment_title);
    recyclerviewSelectPaymentUser = rootView.findViewById(R.id.recyclerview_select_payment_user);
    recyclerviewSelectPaymentOther = rootView.findViewById(R.id.recyclerview_select_payment_other);
    layoutRlpPaymentSection = rootView.findViewById(R.id.layout_rlp_payment_section);
    layoutRlpChangePaymentSection = rootView.findViewById(R.id.layout_rlp_change_payment_section);
    layoutEditRlp = rootView.findViewById(R.id.layout_edit_rlp);
    layoutRlpCreditCard = rootView.findViewById(R.id.layout_rlp_credit_card);
    layoutRlpWallet = rootView.findViewById(R.id.layout_rlp_wallet);
    imgPaymentAds = rootView.findViewById(R.id.img_payment_ads);
    textviewSelectPaymentOtherRlp = rootView.findViewById(R.id.textview_select_payment_other_rlp);
    cardSelectPaymentOther = rootView.findViewById(R.id.card_select_payment_other);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSelectPaymentBinding inflate(LayoutInflater inflater) {
    // The cast throws ClassCastException unless the layout's root is a LinearLayout. Because the
    // parent is null, the root gets no parent-derived layout params.
    return new FragmentSelectPaymentBinding((LinearLayout) inflater.inflate(R.layout.fragment_select_payment, null, false));
  }
}
