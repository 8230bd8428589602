/*
 * Binds the restaurant page, whose root is a MotionLayout, together with five included sections
 * that each get a small nested binding over their own root view. bind casts the root, and the
 * constructor resolves the sections first and then the remaining views, all through required, so
 * the first missing id ends construction with an exception. The nested bindings search for their
 * children only under the section view handed to them. The top-level fields are searched across
 * the whole MotionLayout tree.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCartButton;
import com.elmedex.fmc.food.common.presentation.view.MinBasketProgressBar;
import com.linecorp.linemanth.R;

/**
 * Binding for fragment_restaurant_detail (the restaurant page); its included sections are the
 * nested bindings. A missing view throws NullPointerException naming its id.
 */
public final class FragmentRestaurantDetailBinding implements ViewBinding {

    /**
     * It is package-private and static so the nested bindings' constructors can share it without
     * an outer instance. The cast is unchecked: T is erased, so a view of the wrong type is not
     * caught here but fails with ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T required(View root, int id) {
        // View.findViewById also matches root itself, so an id placed on the root view resolves
        // too.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }


    public static final class LayoutCouponBinding implements ViewBinding {
        public final LinearLayout root;
        public final RecyclerView rcvCoupon;

        /**
         * The section root must be a LinearLayout, and the cast happens before the child lookup.
         */
        LayoutCouponBinding(View view) {
            this.root = (LinearLayout) view;
            this.rcvCoupon = required(view, R.id.rcvCoupon);
        }

        @Override
        public LinearLayout getRoot() {
            return root;
        }
    }

    public static final class LayoutPhotoMenuBinding implements ViewBinding {
        public final LinearLayout root;
        public final RecyclerView rcvPhotoMenu;

        LayoutPhotoMenuBinding(View view) {
            this.root = (LinearLayout) view;
            this.rcvPhotoMenu = required(view, R.id.rcvPhotoMenu);
        }

        @Override
        public LinearLayout getRoot() {
            return root;
        }
    }

    /**
     * Both children are required. The progress bar is looked up before the promotion-info layout,
     * so when both are missing the error names minBasketProgressBar.
     */
    public static final class LayoutMinimumBasketPromotionBinding implements ViewBinding {
        public final LinearLayout root;
        public final MinBasketProgressBar minBasketProgressBar;
        public final LinearLayout layoutPromotionInfo;

        LayoutMinimumBasketPromotionBinding(View view) {
            this.root = (LinearLayout) view;
            this.minBasketProgressBar = required(view, R.id.minBasketProgressBar);
            this.layoutPromotionInfo = required(view, R.id.layoutPromotionInfo);
        }

        @Override
        public LinearLayout getRoot() {
            return root;
        }
    }

    /**
     * Only the section's root is exposed; none of its children are bound.
     */
    public static final class LayoutDeliveryMinimumBasketBonusBannerBinding implements ViewBinding {
        public final LinearLayout root;

        LayoutDeliveryMinimumBasketBonusBannerBinding(View view) {
            this.root = (LinearLayout) view;
        }

        @Override
        public LinearLayout getRoot() {
            return root;
        }
    }

    /**
     * Same pattern for a FrameLayout root: the cast is the only check made.
     */
    public static final class ViewSkeletonBinding implements ViewBinding {
        public final FrameLayout root;

        ViewSkeletonBinding(View view) {
            this.root = (FrameLayout) view;
        }

        @Override
        public FrameLayout getRoot() {
            return root;
        }
    }

    /**
     * motionContainer is the only reference kept to the root and is what getRoot() returns.
     */
    public final MotionLayout motionContainer;
    public final LayoutCouponBinding layoutCoupon;
    public final LayoutPhotoMenuBinding layoutPhotoMenu;
    public final LayoutMinimumBasketPromotionBinding layoutMinimumBasketPromotion;
    public final LayoutDeliveryMinimumBasketBonusBannerBinding layoutDeliveryMinimumBasketBonusBanner;
    public final ViewSkeletonBinding viewSkeleton;
    public final LinearLayout headerContainer;
    public final ImageView imgHeaderCover;
    public final TextView tvRestaurantName;
    public final TextView tvRatingInfo;
    public final TextView tvDeliveryInfo;
    public final TextView tvDeliveryFee;
    public final TextView tvDistanceInfo;
    public final TextView tvOperatingHours;
    public final TextView tvBadges;
    public final TextView tvReviewSummary;
    public final TextView tvReviewBanner;
    public final TextView tvPromotionBanner;
    public final ImageView imgToolbarNavigation;
    public final ImageView imgToolbarShare;
    public final ImageView imgToolbarFavorite;
    public final ImageView menuTabIconSearch;
    public final ImageView menuTabIconMenuGroup;
    public final RecyclerView rcvMenu;
    public final LinearLayout bottomContainer;
    public final TextView elmedexNotice;
    public final LinearLayout llGroupBasket;
    public final TextView tvGroupBasketTitle;
    public final TextView tvGroupBasketNotice;
    public final View viewMinBasketSpace;
    public final Button btnGroupCart;
    public final ElmeDexCartButton btnCart;
    public final View viewBottomShadow;
    public final ImageView skeletonBack;

    /**
     * Sections are resolved before the other views. Within each section, the outer required runs
     * before the nested constructor, so a missing section is reported by its own id before any of
     * its children are looked up.
     */
    private FragmentRestaurantDetailBinding(MotionLayout root) {
        this.motionContainer = root;
        // For example, if layoutCoupon exists but has no rcvCoupon child, the required call inside
        // LayoutCouponBinding throws with rcvCoupon's name, and nothing after this line runs.
        this.layoutCoupon = new LayoutCouponBinding(required(root, R.id.layoutCoupon));
        this.layoutPhotoMenu = new LayoutPhotoMenuBinding(required(root, R.id.layoutPhotoMenu));
        this.layoutMinimumBasketPromotion = new LayoutMinimumBasketPromotionBinding(required(root, R.id.layoutMinimumBasketPromotion));
        this.layoutDeliveryMinimumBasketBonusBanner = new LayoutDeliveryMinimumBasketBonusBannerBinding(required(root, R.id.layoutDeliveryMinimumBasketBonusBanner));
        this.viewSkeleton = new ViewSkeletonBinding(required(root, R.id.viewSkeleton));
        // The remaining views are looked up from the MotionLayout itself, so they may sit at any
        // depth, including inside the sections above.
        this.headerContainer = required(root, R.id.headerContainer);
        this.imgHeaderCover = required(root, R.id.imgHeaderCover);
        this.tvRestaurantName = required(root, R.id.tvRestaurantName);
        this.tvRatingInfo = required(root, R.id.tvRatingInfo);
        this.tvDeliveryInfo = required(root, R.id.tvDeliveryInfo);
        this.tvDeliveryFee = required(root, R.id.tvDeliveryFee);
        this.tvDistanceInfo = required(root, R.id.tvDistanceInfo);
        this.tvOperatingHours = required(root, R.id.tvOperatingHours);
        this.tvBadges = required(root, R.id.tvBadges);
        this.tvReviewSummary = required(root, R.id.tvReviewSummary);
        this.tvReviewBanner = required(root, R.id.tvReviewBanner);
        this.tvPromotionBanner = required(root, R.id.tvPromotionBanner);
        this.imgToolbarNavigation = required(root, R.id.imgToolbarNavigation);
        this.imgToolbarShare = required(root, R.id.imgToolbarShare);
        this.imgToolbarFavorite = required(root, R.id.imgToolbarFavorite);
        this.menuTabIconSearch = required(root, R.id.menuTabIconSearch);
        this.menuTabIconMenuGroup = required(root, R.id.menuTabIconMenuGroup);
        this.rcvMenu = required(root, R.id.rcvMenu);
        this.bottomContainer = required(root, R.id.bottomContainer);
        this.elmedexNotice = required(root, R.id.elmedexNotice);
        this.llGroupBasket = required(root, R.id.llGroupBasket);
        this.tvGroupBasketTitle = required(root, R.id.tvGroupBasketTitle);
        this.tvGroupBasketNotice = required(root, R.id.tvGroupBasketNotice);
        this.viewMinBasketSpace = required(root, R.id.viewMinBasketSpace);
        this.btnGroupCart = required(root, R.id.btnGroupCart);
        this.btnCart = required(root, R.id.btnCart);
        this.viewBottomShadow = required(root, R.id.viewBottomShadow);
        this.skeletonBack = required(root, R.id.skeletonBack);
    }

    public static FragmentRestaurantDetailBinding bind(View view) {
        // A root that is not a MotionLayout fails here with ClassCastException, before any child
        // lookup.
        return new FragmentRestaurantDetailBinding((MotionLayout) view);
    }

    /** Inflated with no parent and not attached, so the caller must attach getRoot() itself. */
    public static FragmentRestaurantDetailBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_restaurant_detail, null, false));
    }

    /**
     * Typed as MotionLayout so callers get that type without a cast.
     */
    @Override
    public MotionLayout getRoot() {
        return motionContainer;
    }
}
