package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView;
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingContactView;
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingInfoView;
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingOverlayView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to every view in fragment_order_tracking that bind looks up. The fields
 * are final, so they keep pointing at the views found at bind time even if the tree changes later.
 */
public final class FragmentOrderTrackingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final FrameLayout mapLayout;

    @NonNull
    public final ImageView currentLocationImage;

    @NonNull
    public final ElmedexOrderRatingView ratingView;

    @NonNull
    public final OrderTrackingContactView contactView;

    @NonNull
    public final OrderTrackingInfoView infoView;

    @NonNull
    public final OrderTrackingOverlayView overlayView;

    @NonNull
    public final ElmedexToolbar toolbar;

    @NonNull
    public final ViewgroupAdsBannerBinding adsBanner;

    @NonNull
    public final View calcPaddingView;

    public FragmentOrderTrackingBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton actionButton, @NonNull FrameLayout mapLayout,
            @NonNull ImageView currentLocationImage, @NonNull ElmedexOrderRatingView ratingView,
            @NonNull OrderTrackingContactView contactView,
            @NonNull OrderTrackingInfoView infoView, @NonNull OrderTrackingOverlayView overlayView,
            @NonNull ElmedexToolbar toolbar, @NonNull ViewgroupAdsBannerBinding adsBanner,
            @NonNull View calcPaddingView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.mapLayout = mapLayout;
        this.currentLocationImage = currentLocationImage;
        this.ratingView = ratingView;
        this.contactView = contactView;
        this.infoView = infoView;
        this.overlayView = overlayView;
        this.toolbar = toolbar;
        this.adsBanner = adsBanner;
        this.calcPaddingView = calcPaddingView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching. As a result, the root's layout_ attributes
     * get no LayoutParams from a parent, and the caller must attach getRoot() itself.
     */
    @NonNull
    public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_order_tracking, null, false));
    }

    /**
     * Looks views up in a fixed order and stops at the first one that is absent. id always holds
     * the ID tried last, so the exception names exactly that view. Reordering the checks changes
     * which ID is reported when several are missing.
     */
    @NonNull
    public static FragmentOrderTrackingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_order_tracking_action_button;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.framelayout_order_tracking_map;
                FrameLayout mapLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (mapLayout != null) {
                    id = R.id.imageview_order_tracking_current_location;
                    ImageView currentLocationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (currentLocationImage != null) {
                        id = R.id.linemanorderratingview_order_tracking_rating;
                        ElmedexOrderRatingView ratingView = (ElmedexOrderRatingView) ViewBindings.findChildViewById(rootView, id);
                        if (ratingView != null) {
                            id = R.id.ordertrackingcontactview_food_order_tracking;
                            OrderTrackingContactView contactView = (OrderTrackingContactView) ViewBindings.findChildViewById(rootView, id);
                            if (contactView != null) {
                                id = R.id.ordertrackinginfoview_food_order_tracking;
                                OrderTrackingInfoView infoView = (OrderTrackingInfoView) ViewBindings.findChildViewById(rootView, id);
                                if (infoView != null) {
                                    id = R.id.ordertrackingoverlayview_order_tracking;
                                    OrderTrackingOverlayView overlayView = (OrderTrackingOverlayView) ViewBindings.findChildViewById(rootView, id);
                                    if (overlayView != null) {
                                        id = R.id.toolbar_order_tracking;
                                        ElmedexToolbar toolbar = (ElmedexToolbar) ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            id = R.id.view_food_order_tracking_ads_banner;
                                            View _viewAdsBanner = ViewBindings.findChildViewById(rootView, id);
                                            if (_viewAdsBanner != null) {
                                                // The nested banner binding is built from the found
                                                // view before calcPaddingView is looked up, so any
                                                // failure inside it comes first.
                                                ViewgroupAdsBannerBinding adsBanner = ViewgroupAdsBannerBinding.bind(_viewAdsBanner);
                                                id = R.id.view_order_tracking_for_calc_padding;
                                                View calcPaddingView = ViewBindings.findChildViewById(rootView, id);
                                                if (calcPaddingView != null) {
                                                    // rootView must itself be a ConstraintLayout. Any
                                                    // other root type fails here with ClassCastException
                                                    // rather than with the missing-view message.
                                                    return new FragmentOrderTrackingBinding((ConstraintLayout) rootView, actionButton, mapLayout, currentLocationImage, ratingView, contactView, infoView, overlayView, toolbar, adsBanner, calcPaddingView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the full "package:type/name" form of the ID. It throws
        // Resources.NotFoundException if id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
);
    }
}
