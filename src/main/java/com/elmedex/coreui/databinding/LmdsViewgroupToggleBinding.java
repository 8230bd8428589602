/*
 * Binds the toggle layout: a frame root holding a motion-layout container, an image-filter
 * background and a thumb view. inflate creates it without a parent and passes it to bind, which
 * resolves those three children in order and throws naming the first missing one. getRoot returns
 * the frame.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsViewgroupToggleBinding implements ViewBinding {
    public final ImageFilterView background;
    public final MotionLayout container;
    /**
     * Plain View type: bind applies no cast to it, so any widget carrying the viewToggleThumb id
     * is accepted.
     */
    public final View thumb;
    public final FrameLayout rootLayout;

    public LmdsViewgroupToggleBinding(FrameLayout frameLayout, MotionLayout motionLayout, ImageFilterView imageFilterView, View view) {
        this.rootLayout = frameLayout;
        this.container = motionLayout;
        this.background = imageFilterView;
        this.thumb = view;
    }

    public static LmdsViewgroupToggleBinding bind(View view) {
        // If the root is not a view group, every lookup returns null and the error names
        // layoutContainer, the first id checked.
        int i = R.id.layoutContainer;
        MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(view, R.id.layoutContainer);
        if (motionLayout != null) {
            i = R.id.viewToggleBackground;
            ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.viewToggleBackground);
            if (imageFilterView != null) {
                i = R.id.viewToggleThumb;
                View thumb = ViewBindings.findChildViewById(view, R.id.viewToggleThumb);
                if (thumb != null) {
                    return new LmdsViewgroupToggleBinding((FrameLayout) view, motionLayout, imageFilterView, thumb);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LmdsViewgroupToggleBinding inflate(LayoutInflater layoutInflater) {
        // The returned binding's root is unattached; callers must add getRoot to a parent.
        return bind(layoutInflater.inflate(R.layout.lmds_viewgroup_toggle, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
