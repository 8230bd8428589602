/*
 * Binds the multiple pickup claim card that shows a title, a list text, an image, a looping Lottie
 * animation, a RecyclerView and a claim button. bind looks up seven children in a fixed order,
 * each lookup nested inside the previous success, and constructs the binding only after all are
 * found. Any miss falls through to a single throw that reports the id being looked up at that
 * moment. inflate loads the layout without a parent and delegates to bind.
 */
package com.linecorp.linemanth.android.feature.multiplepickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;

public final class ItemFoodSummaryMultiplePickupUserClaimDynamicListingBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ElmeDexText listText;

  public final ElmeDexButton userClaimButton;

  public final ImageView listImage;

  public final LottieAnimationView loopAnimation;

  public final RecyclerView recyclerView;

  /**
   * A CardView found by id inside the layout, distinct from rootView, which is the
   * ConstraintLayout passed to bind.
   */
  public final CardView rootLayout;

  public final ElmeDexText titleText;

  public ItemFoodSummaryMultiplePickupUserClaimDynamicListingBinding(
      ConstraintLayout constraintLayout, ElmeDexText listText, ElmeDexButton userClaimButton,
      ImageView listImage, LottieAnimationView loopAnimation, RecyclerView recyclerView,
      CardView rootLayout, ElmeDexText titleText) {
    this.rootView = constraintLayout;
    this.listText = listText;
    this.userClaimButton = userClaimButton;
    this.listImage = listImage;
    this.loopAnimation = loopAnimation;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }

  public static ItemFoodSummaryMultiplePickupUserClaimDynamicListingBinding bind(View view) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id = R.id.btnMPDynamicListingList;
    ElmeDexText listText = (ElmeDexText) ViewBindings.findChildViewById(view, id);
    if (listText != null) {
      id = R.id.btnMpUserClaim;
      ElmeDexButton userClaimButton = (ElmeDexButton) ViewBindings.findChildViewById(view, id);
      if (userClaimButton != null) {
        id = R.id.imvMPDynamicListingImage;
        ImageView listImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (listImage != null) {
          id = R.id.mpLoopAnim;
          LottieAnimationView loopAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
          if (loopAnimation != null) {
            id = R.id.rcvMPDynamicListingList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
              id = R.id.rootLayoutMultiplePickupUserClaimDynamicListing;
              CardView rootLayout = (CardView) ViewBindings.findChildViewById(view, id);
              if (rootLayout != null) {
                id = R.id.tvMPDynamicListingTitle;
                ElmeDexText titleText = (ElmeDexText) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                  // The root is cast to ConstraintLayout; the card found above is a child, not the
                  // root.
                  return new ItemFoodSummaryMultiplePickupUserClaimDynamicListingBinding((ConstraintLayout) view, listText, userClaimButton, listImage, loopAnimation, recyclerView, rootLayout, titleText);
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  public static ItemFoodSummaryMultiplePickupUserClaimDynamicListingBinding inflate(
      LayoutInflater layoutInflater) {
    // With a null parent the root gets no layout parameters from a container; the caller adds it
    // where needed.
    return bind(layoutInflater.inflate(R.layout.item_food_summary_multiple_pickup_user_claim_dynamic_listing, null, false));
  }
}
