/*
 * Wraps an inflated order-tracking layout so callers reach its eleven child views through typed
 * final fields instead of repeated ID lookups. bind walks a fixed ID array and collects each view
 * in that order. It fails fast on the first missing one, then hands the array to the private
 * constructor, which casts each slot to its field type. The last slot is bound again as a nested
 * ads-banner binding. inflate only builds a detached view tree and delegates to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView;
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingContactView;
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingInfoView;
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingOverlayView;

/** Binding of layout fragment_order_tracking: the map, the order's panel (info, contact, refresh), overlay, rating, banner. */
public final class FragmentOrderTrackingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of any other
     * type throws ClassCastException.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final MaterialButton buttonOrderTrackingActionButton;
    @NonNull public final FrameLayout framelayoutOrderTrackingMap;
    @NonNull public final ImageView imageviewOrderTrackingCurrentLocation;
    @NonNull public final LinearLayout layoutOrderTrackingContent;
    @NonNull public final ElmedexOrderRatingView linemanorderratingviewOrderTrackingRating;
    @NonNull public final OrderTrackingContactView ordertrackingcontactviewFoodOrderTracking;
    @NonNull public final OrderTrackingInfoView ordertrackinginfoviewFoodOrderTracking;
    @NonNull public final OrderTrackingOverlayView ordertrackingoverlayviewOrderTracking;
    @NonNull public final ElmedexToolbar toolbarOrderTracking;
    /**
     * Nested binding built over the view at index 10 of the ID array, so the banner's children are
     * reached through this object's own fields.
     */
    @NonNull public final ViewgroupAdsBannerBinding viewFoodOrderTrackingAdsBanner;
    @NonNull public final View viewOrderTrackingForCalcPadding;

    /**
     * Slot i of v must hold the view found for ids[i] in bind, and indexes 0 to 9 map to the
     * fields in the same order. Reordering either the ID array or these casts silently mis-assigns
     * views or throws ClassCastException.
     */
    private FragmentOrderTrackingBinding(ConstraintLayout rootView, View[] v, ViewgroupAdsBannerBinding adsBanner) {
        this.rootView = rootView;
        this.buttonOrderTrackingActionButton = (MaterialButton) v[0];
        this.framelayoutOrderTrackingMap = (FrameLayout) v[1];
        this.imageviewOrderTrackingCurrentLocation = (ImageView) v[2];
        this.layoutOrderTrackingContent = (LinearLayout) v[3];
        this.linemanorderratingviewOrderTrackingRating = (ElmedexOrderRatingView) v[4];
        this.ordertrackingcontactviewFoodOrderTracking = (OrderTrackingContactView) v[5];
        this.ordertrackinginfoviewFoodOrderTracking = (OrderTrackingInfoView) v[6];
        this.ordertrackingoverlayviewOrderTracking = (OrderTrackingOverlayView) v[7];
        this.toolbarOrderTracking = (ElmedexToolbar) v[8];
        this.viewOrderTrackingForCalcPadding = v[9];
        this.viewFoodOrderTrackingAdsBanner = adsBanner;
    }

    /**
     * Covariant return: callers get a ConstraintLayout without casting, while code using the
     * ViewBinding interface still sees a View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false leaves the root unattached; the caller must add
        // getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.fragment_order_tracking, null, false));
    }

    @NonNull
    public static FragmentOrderTrackingBinding bind(@NonNull View rootView) {
        // The order here fixes the index each view lands at, which the constructor and the
        // ads-banner call both rely on.
        int[] ids = {R.id.button_order_tracking_action_button, R.id.framelayout_order_tracking_map,
            R.id.imageview_order_tracking_current_location, R.id.layout_order_tracking_content,
            R.id.linemanorderratingview_order_tracking_rating, R.id.ordertrackingcontactview_food_order_tracking,
            R.id.ordertrackinginfoview_food_order_tracking, R.id.ordertrackingoverlayview_order_tracking,
            R.id.toolbar_order_tracking, R.id.view_order_tracking_for_calc_padding, R.id.view_food_order_tracking_ads_banner};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first absent ID, so only one missing view is reported even when
                // several are; getResourceName turns the numeric ID into its resource name for the
                // message.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[10] is the ads-banner container, and its own bind checks that container's
        // children, so it may throw as well.
        return new FragmentOrderTrackingBinding((ConstraintLayout) rootView, views, ViewgroupAdsBannerBinding.bind(views[10]));
    }
}
