package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/**
 * decreaseTouch and increaseTouch are typed as plain View, so any view class at those ids
 * satisfies bind. The buttons and quantity must match their casts.
 */
public final class ViewgroupElmedexFoodStepperBinding implements ViewBinding {
    public final ImageView decreaseButton;
    public final ImageView increaseButton;
    public final View decreaseTouch;
    public final View increaseTouch;
    public final ConstraintLayout root;
    public final TextView quantity;

    /**
     * Arguments run buttons, then quantity, then touch views, with decrease before increase in
     * both pairs. Swapping either same-typed pair still compiles but exchanges the two fields.
     */
    public ViewgroupElmedexFoodStepperBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, View view, View view2) {
        this.root = constraintLayout;
        this.decreaseButton = imageView;
        this.increaseButton = imageView2;
        this.quantity = textView;
        this.decreaseTouch = view;
        this.increaseTouch = view2;
    }

    /**
     * Five children are required. i tracks the one being looked up so the exception names the
     * first absent id. The root cast comes only after all five are found.
     */
    public static ViewgroupElmedexFoodStepperBinding bind(View view) {
        int i = R.id.ivCartInputStepperDecrease;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivCartInputStepperDecrease);
        if (imageView != null) {
            i = R.id.ivCartInputStepperIncrease;
            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivCartInputStepperIncrease);
            if (imageView2 != null) {
                i = R.id.tvCartInputStepper;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCartInputStepper);
                if (textView != null) {
                    i = R.id.viewCartInputStepperDecrease;
                    View decreaseTouchView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewCartInputStepperDecrease);
                    if (decreaseTouchView != null) {
                        i = R.id.viewCartInputStepperIncrease;
                        View increaseTouchView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewCartInputStepperIncrease);
                        if (increaseTouchView != null) {
                            return new ViewgroupElmedexFoodStepperBinding((ConstraintLayout) view, imageView, imageView2, textView, decreaseTouchView, increaseTouchView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexFoodStepperBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the caller must attach getRoot().
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_food_stepper, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
