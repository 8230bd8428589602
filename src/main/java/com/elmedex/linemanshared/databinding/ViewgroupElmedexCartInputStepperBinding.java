/*
 * Looks up the five children of a cart quantity stepper and holds them beside the ConstraintLayout
 * root, so callers can read and change them without searching again. bind checks the children in a
 * set order and throws with the name of the first absent id. inflate makes an instance with no
 * parent and passes it to bind. Every field is final and non-null once bind succeeds.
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

public final class ViewgroupElmedexCartInputStepperBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView decreaseIcon;

    public final ImageView increaseIcon;

    public final TextView countText;

    /**
     * Taken from viewCartInputStepperDecrease and kept apart from decreaseIcon, as a plain View
     * with no image-specific type.
     */
    public final View decreaseView;

    /**
     * Taken from viewCartInputStepperIncrease and kept apart from increaseIcon.
     */
    public final View increaseView;

    public ViewgroupElmedexCartInputStepperBinding(
            ConstraintLayout constraintLayout,
            ImageView decreaseIcon,
            ImageView increaseIcon,
            TextView countText,
            View decreaseView,
            View increaseView) {
        this.rootView = constraintLayout;
        this.decreaseIcon = decreaseIcon;
        this.increaseIcon = increaseIcon;
        this.countText = countText;
        this.decreaseView = decreaseView;
        this.increaseView = increaseView;
    }

    /**
     * All five children are kept: decreaseIcon and increaseIcon the decrease and increase images, countText the count text, decreaseView
     * and increaseView the decrease and increase views.
     */
    public static ViewgroupElmedexCartInputStepperBinding bind(View view) {
        // If the decrease image is missing, the chain stops at once, later ids are never searched
        // and i keeps this id for the error.
        int i = R.id.ivCartInputStepperDecrease;
        ImageView decreaseIcon = (ImageView) ViewBindings.findChildViewById(view, i);
        if (decreaseIcon != null) {
            i = R.id.ivCartInputStepperIncrease;
            ImageView increaseIcon = (ImageView) ViewBindings.findChildViewById(view, i);
            if (increaseIcon != null) {
                i = R.id.tvCartInputStepper;
                TextView countText = (TextView) ViewBindings.findChildViewById(view, i);
                if (countText != null) {
                    i = R.id.viewCartInputStepperDecrease;
                    View decreaseView = ViewBindings.findChildViewById(view, i);
                    if (decreaseView != null) {
                        i = R.id.viewCartInputStepperIncrease;
                        View increaseView = ViewBindings.findChildViewById(view, i);
                        if (increaseView != null) {
                            // decreaseIcon and increaseIcon share a type, and so do decreaseView
                            // and increaseView, so swapping either pair here would compile and
                            // cross the decrease and increase roles. The root cast runs only after
                            // all five children are found.
                            return new ViewgroupElmedexCartInputStepperBinding((ConstraintLayout) view, decreaseIcon, increaseIcon, countText, decreaseView, increaseView);
                        }
                    }
                }
            }
        }
        // i names the first id in check order whose lookup returned null. For example, if only
        // tvCartInputStepper is absent, the message carries that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexCartInputStepperBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the returned root is not attached anywhere.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_cart_input_stepper, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
