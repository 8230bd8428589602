/*
 * Binds the view_cart_counter_fab layout, whose root must be a FrameLayout. bind casts the root up
 * front and then requires three children in order, keeping the cart image and the badge text. It
 * passes the same root to the constructor twice, so root and rootLayout refer to one object.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCartCounterFabBinding implements ViewBinding {
    public final ImageView cartIcon;

    public final TextView badgeText;

    public final FrameLayout root;

    /**
     * Always the same instance as root when built through bind, because bind passes
     * rootFrameLayout for both parameters.
     */
    public final FrameLayout rootLayout;

    public ViewCartCounterFabBinding(FrameLayout root, FrameLayout rootFrameLayout, ImageView ivCart, TextView tvBadge) {
        this.root = root;
        this.rootLayout = rootFrameLayout;
        this.cartIcon = ivCart;
        this.badgeText = tvBadge;
    }

    public static ViewCartCounterFabBinding bind(View rootView) {
        // The cast happens before any lookup, so a root of the wrong type throws
        // ClassCastException even if child IDs are also missing.
        FrameLayout rootFrameLayout = (FrameLayout) rootView;
        int id = R.id.ivCart;
        ImageView ivCart = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCart != null) {
            id = R.id.rlCartBadge;
            // rlCartBadge must exist for bind to return, but only ivCart and tvBadge are handed to
            // the constructor.
            RelativeLayout rlCartBadge = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCartBadge != null) {
                id = R.id.tvBadge;
                TextView tvBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBadge != null) {
                    return new ViewCartCounterFabBinding(rootFrameLayout, rootFrameLayout, ivCart, tvBadge);
                }
            }
        }
        // For example, with rlCartBadge missing, id holds R.id.rlCartBadge and the message names
        // that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ViewCartCounterFabBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_cart_counter_fab, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
