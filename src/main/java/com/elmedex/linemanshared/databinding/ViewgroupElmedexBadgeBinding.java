/*
 * Verifies the four child views a badge card needs and wraps the card with its mask child, the
 * only child it keeps. bind runs the checks in a fixed order and throws with the name of the first
 * missing id. inflate builds the card with no parent and hands it to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupElmedexBadgeBinding implements ViewBinding {

    public final MaterialCardView rootView;

    public final View maskviewElmedexBadge;

    public ViewgroupElmedexBadgeBinding(MaterialCardView materialCardView, View maskviewElmedexBadge) {
        this.rootView = materialCardView;
        this.maskviewElmedexBadge = maskviewElmedexBadge;
    }

    public static ViewgroupElmedexBadgeBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException even when every child is present.
        MaterialCardView materialCardView = (MaterialCardView) view;
        int i = R.id.imageview_elmedex_badge;
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.linearlayout_elmedex_badge;
            if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.maskview_elmedex_badge;
                // Kept as a plain View, so callers need their own cast for any type-specific
                // method on the mask.
                View maskviewElmedexBadge = ViewBindings.findChildViewById(view, i);
                if (maskviewElmedexBadge != null) {
                    i = R.id.textview_elmedex_badge;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        return new ViewgroupElmedexBadgeBinding(materialCardView, maskviewElmedexBadge);
                    }
                }
            }
        }
        // i holds the id of the lookup that returned null, which is the first missing view in
        // check order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexBadgeBinding inflate(LayoutInflater layoutInflater) {
        // The result is not attached to any parent, so the caller adds getRoot() where it is
        // needed.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_badge, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
