/*
 * Wraps the views of the skeleton_ongoing layout, including a nested binding for the
 * multiple-pickup carousel skeleton it contains. inflate builds the layout with no parent and
 * passes it to bind. bind checks each required child id in order and throws on the first missing
 * one. For the included carousel, it first finds the container view and then delegates to that
 * layout's own bind. The result keeps the nested binding, the background view and the shimmer
 * container alongside the root.
 */
package com.linecorp.linemanth.android.feature.ongoing.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.feature.multiplepickup.databinding.ItemOngoingMultiplePickupCollectionSkeletonBinding;

import androidx.viewbinding.ViewBinding;

public final class SkeletonOngoingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A nested binding rather than a view, built in bind from the view found under
     * layoutMultiplePickupCarouselSkeleton.
     */
    @NonNull
    public final ItemOngoingMultiplePickupCollectionSkeletonBinding multiplePickupCarouselSkeleton;

    @NonNull
    public final View backgroundLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    public SkeletonOngoingBinding(
            @NonNull ConstraintLayout root,
            @NonNull ItemOngoingMultiplePickupCollectionSkeletonBinding multiplePickupCarouselSkeleton,
            @NonNull View backgroundLayout,
            @NonNull ShimmerFrameLayout shimmerContainer
    ) {
        this.root = root;
        this.multiplePickupCarouselSkeleton = multiplePickupCarouselSkeleton;
        this.backgroundLayout = backgroundLayout;
        this.shimmerContainer = shimmerContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SkeletonOngoingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root is detached and the caller
        // attaches getRoot.
        return bind(inflater.inflate(R.layout.skeleton_ongoing, null, false));
    }

    @NonNull
    public static SkeletonOngoingBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so a break leaves it naming the view not found.
        int id;
        missingId:
        {
            id = R.id.btnOngoingClose;
            MaterialCardView ongoingCloseButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ongoingCloseButton == null) break missingId;

            id = R.id.layoutMultiplePickupCarouselSkeleton;
            View multiplePickupCarouselSkeleton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (multiplePickupCarouselSkeleton == null) break missingId;
            // The nested bind runs only after its container is found. Whatever it throws leaves
            // this method directly, bypassing the missing-view message below.
            ItemOngoingMultiplePickupCollectionSkeletonBinding multiplePickupCarouselSkeletonBinding =
                    ItemOngoingMultiplePickupCollectionSkeletonBinding.bind(multiplePickupCarouselSkeleton);

            id = R.id.layoutOngoingBackground;
            View backgroundLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) break missingId;

            id = R.id.layoutOngoingBottomButton;
            LinearLayoutCompat bottomButtonLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLayout == null) break missingId;

            id = R.id.layoutOngoingDetailSkeleton;
            LinearLayoutCompat detailSkeletonLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (detailSkeletonLayout == null) break missingId;

            id = R.id.layoutOngoingTopBar;
            ConstraintLayout topBarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topBarLayout == null) break missingId;

            id = R.id.shimmerBaseOngoingContainer;
            // Stored as shimmerContainer. The local name differs from the field, so only the
            // constructor argument position links them.
            ShimmerFrameLayout shimmerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) break missingId;

            // Reached only when all seven lookups succeed and the nested bind returns; the root
            // cast to ConstraintLayout happens here.
            return new SkeletonOngoingBinding(
                    (ConstraintLayout) rootView, multiplePickupCarouselSkeletonBinding,
                    backgroundLayout, shimmerLayout
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull result true; the message uses the package:type/entry name
        // from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
