/*
 * Binds the swipe button layout, keeping a LinearLayout root, the swipe icon, the MotionLayout and
 * the text. bind checks five IDs in order: ivBg, ivSwipeIcon, ivTrailingIcon, motionLayout,
 * tvText. It requires all of them, but ivBg and ivTrailingIcon are only checked and not kept in
 * fields. inflate creates the tree with no parent and hands it to bind.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupSwipeButtonBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageButton ivSwipeIcon;

    public final MotionLayout motionLayout;

    public final ElmeDexText tvText;

    public LmdsV3ViewgroupSwipeButtonBinding(LinearLayout rootLayout, ImageButton ivSwipeIcon,
            MotionLayout motionLayout, ElmeDexText tvText) {
        this.rootLayout = rootLayout;
        this.ivSwipeIcon = ivSwipeIcon;
        this.motionLayout = motionLayout;
        this.tvText = tvText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static LmdsV3ViewgroupSwipeButtonBinding bind(View rootView) {
        int id;
        missingId: {
            // ivBg, and later ivTrailingIcon, must exist with their declared types even though the
            // binding discards them. Removing either from the layout makes bind throw.
            id = R.id.ivBg;
            ImageFilterView ivBg = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg != null) {
                id = R.id.ivSwipeIcon;
                ImageButton ivSwipeIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (ivSwipeIcon != null) {
                    id = R.id.ivTrailingIcon;
                    ImageView ivTrailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivTrailingIcon != null) {
                        id = R.id.motionLayout;
                        MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
                        if (motionLayout != null) {
                            id = R.id.tvText;
                            ElmeDexText tvText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                            if (tvText != null) {
                                // The LinearLayout cast runs only once all five children are
                                // found, so a mismatched root type surfaces as ClassCastException
                                // after the presence checks pass.
                                return new LmdsV3ViewgroupSwipeButtonBinding((LinearLayout) rootView, ivSwipeIcon,
                                        motionLayout, tvText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: with ivBg and ivSwipeIcon present but ivTrailingIcon missing, id still equals
        // R.id.ivTrailingIcon here, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LmdsV3ViewgroupSwipeButtonBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lmds_v3_viewgroup_swipe_button, null, false);
        return bind(root);
    }
}
