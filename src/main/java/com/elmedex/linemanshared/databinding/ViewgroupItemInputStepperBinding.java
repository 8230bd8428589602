/*
 * Looks up the decrease image, the increase image and the value text of an item quantity stepper,
 * and keeps them with the ConstraintLayout root. bind checks the three ids in order and throws
 * with the name of the first absent one. inflate builds a stepper with no parent and passes it to
 * bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupItemInputStepperBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView multipleDecreaseIcon;

    public final ImageView multipleIncreaseIcon;

    /**
     * Holds the view found under tv_item_input_stepper and is non-null once bind returns.
     */
    public final TextView multipleValueText;

    public ViewgroupItemInputStepperBinding(
            ConstraintLayout constraintLayout,
            ImageView multipleDecreaseIcon,
            ImageView multipleIncreaseIcon,
            TextView multipleValueText) {
        this.rootView = constraintLayout;
        this.multipleDecreaseIcon = multipleDecreaseIcon;
        this.multipleIncreaseIcon = multipleIncreaseIcon;
        this.multipleValueText = multipleValueText;
    }

    public static ViewgroupItemInputStepperBinding bind(View view) {
        // If the decrease image is missing, nothing else is searched and the error names
        // ivItemInputStepperDecrease.
        int i = R.id.ivItemInputStepperDecrease;
        ImageView multipleDecreaseIcon = (ImageView) ViewBindings.findChildViewById(view, i);
        if (multipleDecreaseIcon != null) {
            i = R.id.ivItemInputStepperIncrease;
            ImageView multipleIncreaseIcon = (ImageView) ViewBindings.findChildViewById(view, i);
            if (multipleIncreaseIcon != null) {
                i = R.id.tv_item_input_stepper;
                TextView multipleValueText = (TextView) ViewBindings.findChildViewById(view, i);
                // The ConstraintLayout cast below runs only after all three children are found, so
                // a wrong root type raises ClassCastException only when no child is missing.
                if (multipleValueText != null) {
                    // multipleDecreaseIcon and multipleIncreaseIcon are both ImageView, so swapping these arguments would compile. multipleDecreaseIcon
                    // would then hold the increase image and multipleIncreaseIcon the decrease image.
                    return new ViewgroupItemInputStepperBinding((ConstraintLayout) view, multipleDecreaseIcon, multipleIncreaseIcon, multipleValueText);
                }
            }
        }
        // i holds the id set just before the failing lookup. For example, with both images present
        // but no value text, i is tv_item_input_stepper.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupItemInputStepperBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the caller attaches getRoot() itself.
        return bind(layoutInflater.inflate(R.layout.viewgroup_item_input_stepper, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
