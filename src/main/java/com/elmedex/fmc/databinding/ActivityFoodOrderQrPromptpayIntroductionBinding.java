/*
 * Binds a layout whose root is a ConstraintLayout and which must contain a fragment container with
 * the plain ID fragmentContainer. inflate inflates the layout detached from any parent and calls
 * bind. bind keeps the container and root, or throws if the container is absent.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityFoodOrderQrPromptpayIntroductionBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout rootLayout;

    public ActivityFoodOrderQrPromptpayIntroductionBinding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView) {
        this.rootLayout = constraintLayout;
        this.fragmentContainer = fragmentContainerView;
    }

    public static ActivityFoodOrderQrPromptpayIntroductionBinding bind(View view) {
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragmentContainer);
        if (fragmentContainerView != null) {
            // Reached only after the container is found. The unchecked cast then requires the root
            // to be a ConstraintLayout, or a ClassCastException is thrown.
            return new ActivityFoodOrderQrPromptpayIntroductionBinding((ConstraintLayout) view, fragmentContainerView);
        }
        // The message carries the full resource name that getResourceName returns for the ID,
        // which identifies exactly which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragmentContainer)));
    }

    public static ActivityFoodOrderQrPromptpayIntroductionBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_food_order_qr_promptpay_introduction, null, false));
    }

    @Override // bindings.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
