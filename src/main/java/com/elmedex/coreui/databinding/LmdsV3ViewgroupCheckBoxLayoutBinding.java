/*
 * Wraps the inflated check-box layout, whose root is a FrameLayout, and keeps only that root.
 * inflate builds the view tree and hands it to bind. bind confirms that the container, text and
 * check-box views exist before it wraps the root, and getRoot returns it.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LmdsV3ViewgroupCheckBoxLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public LmdsV3ViewgroupCheckBoxLayoutBinding(
            @NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LmdsV3ViewgroupCheckBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns a tree with no parent, so
        // the caller must add getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_check_box_layout, null, false));
    }

    @NonNull
    public static LmdsV3ViewgroupCheckBoxLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the lookup that failed, so the code after the block can name
        // it; for example, a missing tvText yields the message for R.id.tvText. The views found
        // here are not stored, so these checks only decide whether construction happens.
        missingId: {
            id = R.id.layoutContainer;
            MotionLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.tvText;
            ElmeDexText tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.viewCheckBox;
            ImageFilterView viewCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckBox == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a FrameLayout.
            return new LmdsV3ViewgroupCheckBoxLayoutBinding((FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
