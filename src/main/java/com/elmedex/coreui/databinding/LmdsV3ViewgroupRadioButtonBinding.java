/*
 * Binds the radio button layout: a FrameLayout root with a MotionLayout container, a LineManText
 * label and an ImageFilterView for the radio mark. inflate builds the tree, and bind looks up the
 * three children by id in order, wrapping them once all exist. The first missing child aborts bind
 * with a NullPointerException naming it.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LmdsV3ViewgroupRadioButtonBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Bound from the view with id layoutContainer.
     */
    @NonNull
    public final MotionLayout container;

    /**
     * Bound from tvText, and it must be a LineManText, a different text class from ElmeDexText.
     */
    @NonNull
    public final LineManText text;

    /**
     * Bound from the view with id viewRadioButton.
     */
    @NonNull
    public final ImageFilterView radioButton;

    public LmdsV3ViewgroupRadioButtonBinding(
            @NonNull FrameLayout rootView,
            @NonNull MotionLayout container,
            @NonNull LineManText text,
            @NonNull ImageFilterView radioButton) {
        this.rootView = rootView;
        this.container = container;
        this.text = text;
        this.radioButton = radioButton;
    }

    @NonNull
    public static LmdsV3ViewgroupRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_radio_button, null, false));
    }

    @NonNull
    public static LmdsV3ViewgroupRadioButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layoutContainer;
            MotionLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.tvText;
            // A tvText view of another class throws ClassCastException at this assignment instead
            // of yielding null.
            LineManText tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.viewRadioButton;
            ImageFilterView viewRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (viewRadioButton == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed; a root that is not a
            // FrameLayout throws ClassCastException here.
            return new LmdsV3ViewgroupRadioButtonBinding((FrameLayout) rootView, layoutContainer,
                    tvText, viewRadioButton);
        }
        // id holds whichever of the three lookups failed; for example, it is R.id.viewRadioButton
        // when only the radio image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
