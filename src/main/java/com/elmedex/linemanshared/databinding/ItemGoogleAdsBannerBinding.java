/*
 * Binds a layout with a ConstraintLayout root to a single FrameLayout container and exposes it as
 * adsView. bind either builds the binding or throws an exception naming the container's id.
 * inflate builds a detached tree and delegates to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemGoogleAdsBannerBinding implements ViewBinding {
    public final FrameLayout adsView;
    public final ConstraintLayout root;

    public ItemGoogleAdsBannerBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.adsView = frameLayout;
    }

    public static ItemGoogleAdsBannerBinding bind(View view) {
        // Only one child is required, so the id is used directly in the error message and no
        // tracking variable is kept.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.google_ads_view);
        if (frameLayout != null) {
            return new ItemGoogleAdsBannerBinding((ConstraintLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.google_ads_view)));
    }

    public static ItemGoogleAdsBannerBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_google_ads_banner, null, false));
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.root;
    }
}
