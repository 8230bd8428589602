/*
 * Binds a quantity stepper layout of decrease and increase icons, a quantity text and two plain
 * views, decreaseTouch and increaseTouch. bind finds the five children in a fixed order and stops
 * at the first absent one, throwing with its id. Otherwise it passes all five, together with the
 * root cast to ConstraintLayout, to the constructor.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ViewgroupElmedexFoodStepperBinding implements ViewBinding {
    /**
     * decreaseButton is ivCartInputStepperDecrease and increaseButton is
     * ivCartInputStepperIncrease.
     */
    public final ImageView decreaseButton;
    public final ImageView increaseButton;
    /**
     * Typed as plain View because bind does no cast for viewCartInputStepperDecrease or
     * viewCartInputStepperIncrease, so a view of any class with those ids satisfies bind.
     */
    public final View decreaseTouch;
    public final View increaseTouch;
    public final ConstraintLayout root;
    /**
     * quantity is the TextView with id tvCartInputStepper.
     */
    public final TextView quantity;

    /**
     * Parameter order differs from field order, with quantity before the two View arguments; the
     * button pair and the touch pair are each same-typed, so swapped arguments compile but connect
     * the wrong views.
     */
    public ViewgroupElmedexFoodStepperBinding(ConstraintLayout constraintLayout, ImageView decreaseButton, ImageView increaseButton, TextView quantity, View decreaseTouch, View increaseTouch) {
        this.root = constraintLayout;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.quantity = quantity;
        this.decreaseTouch = decreaseTouch;
        this.increaseTouch = increaseTouch;
    }

    public static ViewgroupElmedexFoodStepperBinding bind(View view) {
        // i advances before each lookup; if the icons and the text exist but
        // viewCartInputStepperDecrease is missing, the throw reports viewCartInputStepperDecrease
        // and the increase view is never searched.
        int i = R.id.ivCartInputStepperDecrease;
        ImageView decreaseButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivCartInputStepperDecrease);
        if (decreaseButton != null) {
            i = R.id.ivCartInputStepperIncrease;
            ImageView increaseButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivCartInputStepperIncrease);
            if (increaseButton != null) {
                i = R.id.tvCartInputStepper;
                TextView quantity = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCartInputStepper);
                if (quantity != null) {
                    i = R.id.viewCartInputStepperDecrease;
                    View decreaseTouchView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewCartInputStepperDecrease);
                    if (decreaseTouchView != null) {
                        i = R.id.viewCartInputStepperIncrease;
                        View increaseTouchView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewCartInputStepperIncrease);
                        if (increaseTouchView != null) {
                            // The root is cast last, so a root of another type gives
                            // ClassCastException only after all five children are found.
                            return new ViewgroupElmedexFoodStepperBinding((ConstraintLayout) view, decreaseButton, increaseButton, quantity, decreaseTouchView, increaseTouchView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexFoodStepperBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_food_stepper, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
