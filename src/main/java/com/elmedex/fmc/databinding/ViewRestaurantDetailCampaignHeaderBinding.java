/*
 * Binds the campaign header of a restaurant detail view. inflate builds
 * view_restaurant_detail_campaign_header without a parent, and bind finds three ImageView children
 * and one plain view in a fixed order. All four, plus the root cast to ConstraintLayout, go into
 * final fields. The first missing id stops the search, and bind throws a NullPointerException
 * naming it.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewRestaurantDetailCampaignHeaderBinding implements ViewBinding {
    public final ImageView endIconImage;
    public final ImageView endInnerCornerImage;
    public final ConstraintLayout rootLayout;
    public final ImageView startCornerImage;
    public final View topStrokeView;

    public ViewRestaurantDetailCampaignHeaderBinding(ConstraintLayout rootLayout, ImageView endIconImage, ImageView endInnerCornerImage, ImageView startCornerImage, View topStrokeView) {
        this.rootLayout = rootLayout;
        this.endIconImage = endIconImage;
        this.endInnerCornerImage = endInnerCornerImage;
        this.startCornerImage = startCornerImage;
        this.topStrokeView = topStrokeView;
    }

    @Override // w4.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Lookups run end icon, end inner corner, start corner, then top stroke, and each is attempted
     * only if the one before it was found.
     */
    public static ViewRestaurantDetailCampaignHeaderBinding bind(View rootView) {
        // id of the view looked up last, reported if it is missing
        int id = R.id.endIconImageView;
        ImageView endIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (endIconImage != null) {
            id = R.id.endInnerCornerImageView;
            ImageView endInnerCornerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (endInnerCornerImage != null) {
                id = R.id.startCornerImageView;
                ImageView startCornerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (startCornerImage != null) {
                    id = R.id.topStrokeView;
                    // Taken without a cast, so any view type with this id satisfies the check.
                    View topStroke = ViewBindings.findChildViewById(rootView, id);
                    if (topStroke != null) {
                        // Arguments follow the lookup order with the root first, matching the
                        // constructor's parameters one to one.
                        return new ViewRestaurantDetailCampaignHeaderBinding((ConstraintLayout) rootView, endIconImage, endInnerCornerImage, startCornerImage, topStroke);
                    }
                }
            }
        }
        // id holds the failed lookup's resource. For example, it is R.id.startCornerImageView when
        // both end images were found but the start corner image was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewRestaurantDetailCampaignHeaderBinding inflate(LayoutInflater inflater) {
        // The tree is inflated detached, so the caller must attach getRoot to a parent.
        View view = inflater.inflate(R.layout.view_restaurant_detail_campaign_header, null, false);
        return bind(view);
    }
}
