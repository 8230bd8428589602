/*
 * Gives typed access to the views of an ongoing multiple-pickup order collection item, so callers
 * avoid repeated id lookups. inflate builds the item layout with no parent and hands the result to
 * bind. bind looks up each required child id in a fixed order, throws on the first one it cannot
 * find, and otherwise passes the views it keeps to the constructor. The binding only holds
 * references: the views stay in the hierarchy under root, which getRoot returns for the caller to
 * attach. Every field is final and set once, so an instance always points at the one hierarchy it
 * was bound to.
 */
package com.linecorp.linemanth.android.feature.multiplepickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexIconButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;

/**
 * Implementing ViewBinding lets code that works on the interface accept this binding, though
 * through the interface only getRoot is reachable.
 */
public final class ItemOngoingMultiplePickupOrderCollectionBinding implements ViewBinding {

    /**
     * Top-level view of the item. bind casts its argument to FrameLayout, so a layout with another
     * root type fails with ClassCastException even after every id check has passed.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ElmeDexIconButton closeButton;

    @NonNull
    public final MaterialCardView bannerRootCard;

    @NonNull
    public final ImageView collectionImage;

    @NonNull
    public final ConstraintLayout findingRiderLayout;

    @NonNull
    public final LottieAnimationView loadSpinner;

    /**
     * The list is only found and stored here; nothing in this class sets an adapter or layout
     * manager on it, so that is left to the caller.
     */
    @NonNull
    public final RecyclerView collectionList;

    @NonNull
    public final ElmeDexText collectionTitle;

    /**
     * Arguments are matched by position, and several share a type (four ElmeDexText, two View).
     * Swapping two of them still compiles but wires the wrong view, so bind must pass them in
     * exactly this order.
     */
    public ItemOngoingMultiplePickupOrderCollectionBinding(
            @NonNull FrameLayout root,
            @NonNull ElmeDexIconButton closeButton,
            @NonNull ElmeDexText collectionListButton,
            @NonNull MaterialCardView bannerRootCard,
            @NonNull View countdownDividerBottom,
            @NonNull View countdownDividerTop,
            @NonNull ImageView collectionImage,
            @NonNull CardView countdownTimerCard,
            @NonNull ConstraintLayout findingRiderLayout,
            @NonNull LottieAnimationView loadSpinner,
            @NonNull RecyclerView collectionList,
            @NonNull ElmeDexText countdownMinuteText,
            @NonNull ElmeDexText countdownSecondText,
            @NonNull ElmeDexText collectionTitle
    ) {
        this.root = root;
        this.closeButton = closeButton;
        this.collectionListButton = collectionListButton;
        this.bannerRootCard = bannerRootCard;
        this.countdownDividerBottom = countdownDividerBottom;
        this.countdownDividerTop = countdownDividerTop;
        this.collectionImage = collectionImage;
        this.countdownTimerCard = countdownTimerCard;
        this.findingRiderLayout = findingRiderLayout;
        this.loadSpinner = loadSpinner;
        this.collectionList = collectionList;
        this.countdownMinuteText = countdownMinuteText;
        this.countdownSecondText = countdownSecondText;
        this.collectionTitle = collectionTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same instance given to the constructor, so changes made through it show in
        // the bound hierarchy.
        return root;
    }

    @NonNull
    public static ItemOngoingMultiplePickupOrderCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false yields a detached hierarchy whose root layout_
        // attributes are not applied to any parent, so the caller must add getRoot to a container
        // itself.
        return bind(inflater.inflate(R.layout.item_ongoing_multiple_pickup_order_collection, null, false));
    }

    @NonNull
    public static ItemOngoingMultiplePickupOrderCollectionBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after an early break it still holds the id of the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block. The block can only end by such a
        // break or by the return, so the code after it runs only for a missing view.
        missingId:
        {
            // Lookup order fixes which id the error names. If btnCloseMultiplePickupCollection is
            // found but btnMPCollectionList is not, id stays R.id.btnMPCollectionList and the
            // message reports it, even if later views are also missing.
            id = R.id.btnCloseMultiplePickupCollection;
            ElmeDexIconButton closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;

            id = R.id.btnMPCollectionList;
            ElmeDexText collectionListButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (collectionListButton == null) break missingId;

            id = R.id.cvMultiplePickupBannerRoot;
            MaterialCardView bannerRootCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bannerRootCard == null) break missingId;

            id = R.id.imvCountdownTimerDividerBottom;
            View countdownDividerBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countdownDividerBottom == null) break missingId;

            id = R.id.imvCountdownTimerDividerTop;
            View countdownDividerTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countdownDividerTop == null) break missingId;

            id = R.id.imvMPCollectionImage;
            ImageView collectionImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (collectionImage == null) break missingId;

            id = R.id.layoutCountdownTimer;
            CardView countdownTimerCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countdownTimerCard == null) break missingId;

            id = R.id.layoutCountdownTimerMinute;
            CardView cvCountdownTimerMinute = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvCountdownTimerMinute == null) break missingId;

            id = R.id.layoutCountdownTimerSecond;
            CardView cvCountdownTimerSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvCountdownTimerSecond == null) break missingId;

            id = R.id.layoutDelimiterTime;
            LinearLayout layoutDelimiterTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutDelimiterTime == null) break missingId;

            id = R.id.layoutFindingRider;
            ConstraintLayout findingRiderLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (findingRiderLayout == null) break missingId;

            id = R.id.lottieLMLoadSpinner;
            LottieAnimationView loadSpinner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadSpinner == null) break missingId;

            id = R.id.rcvMPCollectionList;
            RecyclerView collectionList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (collectionList == null) break missingId;

            id = R.id.tvCountdownTimerMinuteText;
            ElmeDexText countdownMinuteText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countdownMinuteText == null) break missingId;

            id = R.id.tvCountdownTimerSecondText;
            ElmeDexText countdownSecondText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countdownSecondText == null) break missingId;

            id = R.id.tvCountdownTimerTitle;
            ElmeDexText tvCountdownTimerTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownTimerTitle == null) break missingId;

            id = R.id.tvMPCollectionTitle;
            ElmeDexText collectionTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (collectionTitle == null) break missingId;

            id = R.id.tvMPFindingRiderText;
            ElmeDexText tvMpFindingRiderText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMpFindingRiderText == null) break missingId;

            // Reached only when every lookup above returned a view, so no null is ever passed to
            // the @NonNull parameters; the root cast also happens only here.
            return new ItemOngoingMultiplePickupOrderCollectionBinding((FrameLayout) rootView,
                    closeButton, collectionListButton, bannerRootCard, countdownDividerBottom,
                    countdownDividerTop, collectionImage, countdownTimerCard, findingRiderLayout, loadSpinner,
                    collectionList, countdownMinuteText, countdownSecondText, collectionTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps bind's @NonNull promise: a caller either
        // gets a fully wired binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * These final fields are declared after the methods but are still assigned in the constructor;
     * the compiler rejects the class unless each is set exactly once there.
     */
    @NonNull public final View countdownDividerBottom;
    @NonNull public final View countdownDividerTop;
    @NonNull public final ElmeDexText collectionListButton;
    @NonNull public final CardView countdownTimerCard;
    @NonNull public final ElmeDexText countdownMinuteText;
    @NonNull public final ElmeDexText countdownSecondText;
}
