/*
 * Binds the toggle layout: a FrameLayout root over a ConstraintLayout container, a CardView
 * shadow, and two ImageFilterViews for background and thumb. bind looks up the four children in
 * order (layoutContainer, viewThumbShadow, viewToggleBackground, viewToggleThumb), stops at the
 * first one missing, and stores all four. inflate builds a detached tree and delegates to bind.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupToggleBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final ConstraintLayout layoutContainer;

    public final CardView viewThumbShadow;

    public final ImageFilterView viewToggleBackground;

    public final ImageFilterView viewToggleThumb;

    public LmdsV3ViewgroupToggleBinding(FrameLayout rootLayout, ConstraintLayout layoutContainer,
            CardView viewThumbShadow, ImageFilterView viewToggleBackground,
            ImageFilterView viewToggleThumb) {
        this.rootLayout = rootLayout;
        this.layoutContainer = layoutContainer;
        this.viewThumbShadow = viewThumbShadow;
        this.viewToggleBackground = viewToggleBackground;
        this.viewToggleThumb = viewToggleThumb;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Each cast is applied to the lookup result before the null check. A view with the right ID
     * but a different class therefore throws ClassCastException, not the missing-view
     * NullPointerException. A null result casts without error and falls through to the break.
     */
    public static LmdsV3ViewgroupToggleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layoutContainer;
            ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer != null) {
                id = R.id.viewThumbShadow;
                CardView viewThumbShadow = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (viewThumbShadow != null) {
                    id = R.id.viewToggleBackground;
                    ImageFilterView viewToggleBackground = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
                    if (viewToggleBackground != null) {
                        id = R.id.viewToggleThumb;
                        ImageFilterView viewToggleThumb = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
                        if (viewToggleThumb != null) {
                            // The root cast comes last, so a root that is not a FrameLayout throws
                            // ClassCastException only after all four children are found.
                            return new LmdsV3ViewgroupToggleBinding((FrameLayout) rootView, layoutContainer,
                                    viewThumbShadow, viewToggleBackground, viewToggleThumb);
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if viewToggleBackground is missing, id is R.id.viewToggleBackground here, and
        // viewToggleThumb is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LmdsV3ViewgroupToggleBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lmds_v3_viewgroup_toggle, null, false);
        return bind(root);
    }
}
