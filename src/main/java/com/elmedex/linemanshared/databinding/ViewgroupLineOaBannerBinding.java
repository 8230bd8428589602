/*
 * Checks that a banner card holds its container, two images and its text, then wraps only the
 * card. bind runs the four lookups in order and throws with the first missing id. inflate creates
 * a card with no parent and passes it to bind. No child view is stored, so callers reach the
 * children through getRoot().
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupLineOaBannerBinding implements ViewBinding {

    public final MaterialCardView rootView;

    public ViewgroupLineOaBannerBinding(MaterialCardView materialCardView) {
        this.rootView = materialCardView;
    }

    /**
     * Each step assigns i before its lookup, so the thrown message always names the id that
     * failed.
     */
    public static ViewgroupLineOaBannerBinding bind(View view) {
        int i = R.id.containerLineOABanner;
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.imgLineOABannerIcon;
            if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.imgLineOABannerIconNextChevron;
                if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                    // The cast comes after three lookups, so a root that is not a MaterialCardView
                    // is caught by ClassCastException only once the container and both images are
                    // found.
                    MaterialCardView materialCardView = (MaterialCardView) view;
                    i = R.id.tvLineOABannerText;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        return new ViewgroupLineOaBannerBinding(materialCardView);
                    }
                }
            }
        }
        // For example, a card that lacks only tvLineOABannerText passes three checks, and the
        // message carries that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupLineOaBannerBinding inflate(LayoutInflater layoutInflater) {
        // The card is returned unattached, so the caller adds getRoot() to a container.
        return bind(layoutInflater.inflate(R.layout.viewgroup_line_oa_banner, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
