/*
 * Gives typed access to an inflated layout whose root is a FrameLayout and which must contain a
 * fragment container. inflate builds the view tree with no parent and passes it to bind. bind
 * finds the container under the root and keeps both views, or throws if the container is absent.
 * getRoot returns the FrameLayout.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityFoodOrderQrPromptpayBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout rootLayout;

    public ActivityFoodOrderQrPromptpayBinding(
            FrameLayout frameLayout,
            FragmentContainerView fragmentContainerView) {
        this.rootLayout = frameLayout;
        this.fragmentContainer = fragmentContainerView;
    }

    public static ActivityFoodOrderQrPromptpayBinding bind(View view) {
        // findChildViewById searches the root's descendants, so the container must sit below the
        // root. It is found under fragmentContainerQRPromptPay even though the field is named
        // fragmentContainer.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragmentContainerQRPromptPay);
        if (fragmentContainerView != null) {
            return new ActivityFoodOrderQrPromptpayBinding((FrameLayout) view, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragmentContainerQRPromptPay)));
    }

    public static ActivityFoodOrderQrPromptpayBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the new tree stays detached, and the root's
        // own layout_ attributes have no parent to apply against.
        return bind(layoutInflater.inflate(R.layout.activity_food_order_qr_promptpay, null, false));
    }

    @Override // bindings.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
