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

    public final View decreaseView;

    public final View increaseView;

    public ViewgroupElmedexCartInputStepperBinding(
            ConstraintLayout constraintLayout,
            ImageView imageView,
            ImageView imageView2,
            TextView textView,
            View view,
            View view2) {
        this.rootView = constraintLayout;
        this.decreaseIcon = imageView;
        this.increaseIcon = imageView2;
        this.countText = textView;
        this.decreaseView = view;
        this.increaseView = view2;
    }

    /**
     * All five children are kept: decreaseIcon and increaseIcon the decrease and increase images, countText the count text, decreaseView
     * and increaseView the decrease and increase views.
     */
    public static ViewgroupElmedexCartInputStepperBinding bind(View view) {
        int i = R.id.ivCartInputStepperDecrease;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.ivCartInputStepperIncrease;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.tvCartInputStepper;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.viewCartInputStepperDecrease;
                    View find = ViewBindings.findChildViewById(view, i);
                    if (find != null) {
                        i = R.id.viewCartInputStepperIncrease;
                        View find2 = ViewBindings.findChildViewById(view, i);
                        if (find2 != null) {
                            // Two pairs share a type, ImageView and View. Argument order alone
                            // decides which field gets the decrease side and which the increase
                            // side.
                            return new ViewgroupElmedexCartInputStepperBinding((ConstraintLayout) view, imageView, imageView2, textView, find, find2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The root is inflated without a parent and returned unattached, so the caller places it.
     */
    public static ViewgroupElmedexCartInputStepperBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_cart_input_stepper, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
