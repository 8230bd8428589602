/*
 * Binds an inflated layout whose root is a ConstraintLayout to final typed fields for a CardView
 * container, a title text, an image, a Lottie loop animation, a RecyclerView, a list text button
 * and a claim button. inflate creates the layout without a parent and hands the root to bind,
 * which resolves seven child ids in a fixed order and leaves the labelled block at the first null
 * result. The root is cast and the binding built only when all seven are found. Otherwise the last
 * id tried becomes a resource name in the NullPointerException message.
 */
package com.linecorp.linemanth.android.feature.multiplepickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFoodSummaryMultiplePickupUserClaimCollectionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ElmeDexText collectionListButton;

  public final ElmeDexButton userClaimButton;

  public final ImageView collectionImage;

  public final LottieAnimationView loopAnimation;

  public final RecyclerView collectionList;

  /**
   * Despite the name, this is a descendant CardView found by id, not the root; getRoot returns the
   * ConstraintLayout held in rootView.
   */
  public final CardView rootLayout;

  public final ElmeDexText titleText;

  public ItemFoodSummaryMultiplePickupUserClaimCollectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull ElmeDexText collectionListButton,
      @NonNull ElmeDexButton userClaimButton, @NonNull ImageView collectionImage,
      @NonNull LottieAnimationView loopAnimation, @NonNull RecyclerView collectionList,
      @NonNull CardView rootLayout, @NonNull ElmeDexText titleText) {
    this.rootView = rootView;
    this.collectionListButton = collectionListButton;
    this.userClaimButton = userClaimButton;
    this.collectionImage = collectionImage;
    this.loopAnimation = loopAnimation;
    this.collectionList = collectionList;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodSummaryMultiplePickupUserClaimCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The returned root is not attached to any parent, so the caller adds getRoot to its own
    // container.
    View root = inflater.inflate(R.layout.item_food_summary_multiple_pickup_user_claim_collection, null, false);
    return bind(root);
  }

  @NonNull
  public static ItemFoodSummaryMultiplePickupUserClaimCollectionBinding bind(
      @NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from any check skips the return below and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.btnMPCollectionList;
      ElmeDexText collectionListButton = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (collectionListButton == null) {
        break missingId;
      }

      id = R.id.btnMpUserClaim;
      ElmeDexButton userClaimButton = (ElmeDexButton) ViewBindings.findChildViewById(rootView, id);
      if (userClaimButton == null) {
        break missingId;
      }

      id = R.id.imvMPCollectionImage;
      ImageView collectionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.mpLoopAnim;
      LottieAnimationView loopAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loopAnimation == null) {
        break missingId;
      }

      id = R.id.rcvMPCollectionList;
      RecyclerView collectionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      id = R.id.rootLayoutUserClaimMultiplePickupCollection;
      CardView rootLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvMPCollectionTitle;
      ElmeDexText titleText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new ItemFoodSummaryMultiplePickupUserClaimCollectionBinding((ConstraintLayout) rootView,
          collectionListButton, userClaimButton, collectionImage, loopAnimation, collectionList,
          rootLayout, titleText);
    }
    // For example, if mpLoopAnim is absent, id still holds R.id.mpLoopAnim and the message names
    // it; the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
