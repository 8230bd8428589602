/*
 * Binds the check box layout: a FrameLayout root holding a MotionLayout container, the text, and
 * an ImageFilterView for the box. bind requires layoutContainer, tvText and viewCheckBox in that
 * order and stores all three. inflate builds an unattached tree and calls bind.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsViewgroupCheckBoxBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final MotionLayout layoutContainer;

    public final LineManText tvText;

    public final ImageFilterView viewCheckBox;

    public LmdsViewgroupCheckBoxBinding(FrameLayout rootLayout, MotionLayout layoutContainer,
            LineManText tvText, ImageFilterView viewCheckBox) {
        this.rootLayout = rootLayout;
        this.layoutContainer = layoutContainer;
        this.tvText = tvText;
        this.viewCheckBox = viewCheckBox;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * A missing child breaks out of missingId with id set to that child's ID. Example: if
     * layoutContainer is found and tvText is absent, the error names tvText and viewCheckBox is
     * never searched. A child found under an expected ID but of another class throws
     * ClassCastException at its cast.
     */
    public static LmdsViewgroupCheckBoxBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layoutContainer;
            MotionLayout layoutContainer = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer != null) {
                id = R.id.tvText;
                LineManText tvText = (LineManText) ViewBindings.findChildViewById(rootView, id);
                if (tvText != null) {
                    id = R.id.viewCheckBox;
                    ImageFilterView viewCheckBox = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
                    if (viewCheckBox != null) {
                        // The FrameLayout cast of the root runs only after the three children are
                        // found, so a wrong root type is reported only when the layout is
                        // otherwise complete.
                        return new LmdsViewgroupCheckBoxBinding((FrameLayout) rootView, layoutContainer, tvText,
                                viewCheckBox);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The null parent and false attachToRoot leave the root detached for the caller to add to a
     * container.
     */
    public static LmdsViewgroupCheckBoxBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lmds_viewgroup_check_box, null, false);
        return bind(root);
    }
}
