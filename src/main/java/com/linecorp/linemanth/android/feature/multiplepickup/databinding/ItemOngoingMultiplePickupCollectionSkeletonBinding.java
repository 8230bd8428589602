/*
 * Binds an inflated skeleton layout whose root is a CardView, exposing a shimmer container, a
 * Lottie spinner, countdown minute and second texts and dividers, a collection title, an image
 * placeholder and three placeholder item views. inflate creates the layout without a parent and
 * passes its root to bind. bind checks seventeen child ids in a fixed order and keeps eleven of
 * them; the other six must exist but are dropped after the check. The first missing id ends in a
 * NullPointerException that names it, and the root is cast to CardView only after every lookup
 * passes.
 */
package com.linecorp.linemanth.android.feature.multiplepickup.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOngoingMultiplePickupCollectionSkeletonBinding implements ViewBinding {
  public final CardView rootView;

  public final View countdownTimerDividerBottom;

  public final View countdownTimerDividerTop;

  /**
   * Held as a plain View with no cast, so any view type that carries this id is accepted, unlike
   * the ImageView field in the other collection bindings.
   */
  public final View collectionImage;

  public final ShimmerFrameLayout shimmerLayout;

  public final LottieAnimationView loadSpinner;

  public final ElmeDexText countdownMinuteText;

  public final ElmeDexText countdownSecondText;

  public final ElmeDexText collectionTitle;

  /**
   * The three placeholder items are plain Views looked up in the order 1, 2, 3, so the first one
   * absent is the one reported.
   */
  public final View pickupItem1;

  public final View pickupItem2;

  public final View pickupItem3;

  /**
   * Stores the given views as they are; bind is the path that ensures none of them is null.
   */
  public ItemOngoingMultiplePickupCollectionSkeletonBinding(@NonNull CardView rootView,
      @NonNull View countdownTimerDividerBottom, @NonNull View countdownTimerDividerTop,
      @NonNull View collectionImage, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LottieAnimationView loadSpinner, @NonNull ElmeDexText countdownMinuteText,
      @NonNull ElmeDexText countdownSecondText, @NonNull ElmeDexText collectionTitle,
      @NonNull View pickupItem1, @NonNull View pickupItem2, @NonNull View pickupItem3) {
    this.rootView = rootView;
    this.countdownTimerDividerBottom = countdownTimerDividerBottom;
    this.countdownTimerDividerTop = countdownTimerDividerTop;
    this.collectionImage = collectionImage;
    this.shimmerLayout = shimmerLayout;
    this.loadSpinner = loadSpinner;
    this.countdownMinuteText = countdownMinuteText;
    this.countdownSecondText = countdownSecondText;
    this.collectionTitle = collectionTitle;
    this.pickupItem1 = pickupItem1;
    this.pickupItem2 = pickupItem2;
    this.pickupItem3 = pickupItem3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOngoingMultiplePickupCollectionSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_ongoing_multiple_pickup_collection_skeleton, null, false);
    return bind(root);
  }

  @NonNull
  public static ItemOngoingMultiplePickupCollectionSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each break leaves id holding the failing lookup's id, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.id.btnMPCollectionList;
      // The same id is cast to CardView here and to ElmeDexText in the other collection bindings.
      // It is only checked for presence and is not kept.
      CardView btnMPCollectionList = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnMPCollectionList == null) {
        break missingId;
      }

      // Both dividers are typed as plain View, so no cast can fail for them.
      id = R.id.imvCountdownTimerDividerBottom;
      View countdownTimerDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerDividerBottom == null) {
        break missingId;
      }

      id = R.id.imvCountdownTimerDividerTop;
      View countdownTimerDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerDividerTop == null) {
        break missingId;
      }

      id = R.id.imvMPCollectionImage;
      View collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      // This lookup and the next two CardView lookups only check that the countdown containers
      // exist; none of them is passed to the constructor.
      id = R.id.layoutCountdownTimer;
      CardView layoutCountdownTimer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdownTimer == null) {
        break missingId;
      }

      id = R.id.layoutCountdownTimerMinute;
      CardView layoutCountdownTimerMinute = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdownTimerMinute == null) {
        break missingId;
      }

      id = R.id.layoutCountdownTimerSecond;
      CardView layoutCountdownTimerSecond = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdownTimerSecond == null) {
        break missingId;
      }

      id = R.id.layoutMultiplePickupShimmerView;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The result is cast to LottieAnimationView, so a different view type at this id throws
      // ClassCastException instead of reaching the null check.
      id = R.id.lottieLMLoadSpinner;
      LottieAnimationView loadSpinner = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadSpinner == null) {
        break missingId;
      }

      id = R.id.tvCountdownTimerMinuteText;
      ElmeDexText countdownMinuteText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (countdownMinuteText == null) {
        break missingId;
      }

      id = R.id.tvCountdownTimerSecondText;
      ElmeDexText countdownSecondText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (countdownSecondText == null) {
        break missingId;
      }

      // A presence-only check, like tvMPFindingRiderText below: the found text is not stored, so
      // its content cannot be set through this binding.
      id = R.id.tvCountdownTimerTitle;
      ElmeDexText tvCountdownTimerTitle = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimerTitle == null) {
        break missingId;
      }

      id = R.id.tvMPCollectionTitle;
      ElmeDexText collectionTitle = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.tvMPFindingRiderText;
      ElmeDexText tvMPFindingRiderText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (tvMPFindingRiderText == null) {
        break missingId;
      }

      id = R.id.vMultiplePickupItem1;
      View pickupItem1 = ViewBindings.findChildViewById(rootView, id);
      if (pickupItem1 == null) {
        break missingId;
      }

      id = R.id.vMultiplePickupItem2;
      View pickupItem2 = ViewBindings.findChildViewById(rootView, id);
      if (pickupItem2 == null) {
        break missingId;
      }

      id = R.id.vMultiplePickupItem3;
      View pickupItem3 = ViewBindings.findChildViewById(rootView, id);
      if (pickupItem3 == null) {
        break missingId;
      }

      // Of the seventeen lookups, only the eleven passed here become fields; the CardView cast on
      // the root throws ClassCastException if the layout root has another type.
      return new ItemOngoingMultiplePickupCollectionSkeletonBinding((CardView) rootView,
          countdownTimerDividerBottom, countdownTimerDividerTop, collectionImage, shimmerLayout,
          loadSpinner, countdownMinuteText, countdownSecondText, collectionTitle, pickupItem1,
          pickupItem2, pickupItem3);
    }
    // For example, a layout missing both layoutCountdownTimerMinute and tvCountdownTimerTitle
    // reports only the minute container, since it is checked first and the block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
