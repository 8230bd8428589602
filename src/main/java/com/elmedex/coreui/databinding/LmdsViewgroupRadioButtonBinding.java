/*
 * Binds the radio button layout: a frame root holding a motion-layout container, a text view and
 * an image-filter view with the viewRadioButton id. inflate creates the layout without a parent
 * and passes it to bind, which checks container, text and radio view in that order and throws
 * naming the first missing one. getRoot returns the frame.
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

public final class LmdsViewgroupRadioButtonBinding implements ViewBinding {
    /**
     * Found by id anywhere under the root, not only among its direct children, since the lookup
     * searches each child's subtree.
     */
    public final MotionLayout container;
    public final ImageFilterView radioButton;
    public final LineManText text;
    public final FrameLayout rootLayout;

    public LmdsViewgroupRadioButtonBinding(FrameLayout frameLayout, MotionLayout motionLayout, LineManText elmeDexText, ImageFilterView imageFilterView) {
        this.rootLayout = frameLayout;
        this.container = motionLayout;
        this.text = elmeDexText;
        this.radioButton = imageFilterView;
    }

    public static LmdsViewgroupRadioButtonBinding bind(View view) {
        // If layoutContainer exists but is not a MotionLayout, the cast throws a class cast error
        // instead of the missing-view error.
        int i = R.id.layoutContainer;
        MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(view, R.id.layoutContainer);
        if (motionLayout != null) {
            i = R.id.tvText;
            LineManText elmeDexText = (LineManText) ViewBindings.findChildViewById(view, R.id.tvText);
            if (elmeDexText != null) {
                i = R.id.viewRadioButton;
                ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.viewRadioButton);
                if (imageFilterView != null) {
                    return new LmdsViewgroupRadioButtonBinding((FrameLayout) view, motionLayout, elmeDexText, imageFilterView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LmdsViewgroupRadioButtonBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root's layout parameters are not generated here; callers attach
        // getRoot themselves.
        return bind(layoutInflater.inflate(R.layout.lmds_viewgroup_radio_button, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
