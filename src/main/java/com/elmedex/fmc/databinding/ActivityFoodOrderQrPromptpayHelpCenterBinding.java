/*
 * Gives typed access to a FrameLayout-rooted layout that must hold a fragment container. inflate
 * creates the tree without a parent and hands it to bind. bind looks the container up, stores it
 * with the root, and throws a NullPointerException naming the ID when it is not found.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityFoodOrderQrPromptpayHelpCenterBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout rootLayout;

    public ActivityFoodOrderQrPromptpayHelpCenterBinding(FrameLayout frameLayout, FragmentContainerView fragmentContainerView) {
        this.rootLayout = frameLayout;
        this.fragmentContainer = fragmentContainerView;
    }

    public static ActivityFoodOrderQrPromptpayHelpCenterBinding bind(View view) {
        // The lookup ID is fragmentContainerQRPromptPayHenCenter, spelled as it is. The ID and the
        // field name must match the layout's ID, not each other.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragmentContainerQRPromptPayHenCenter);
        if (fragmentContainerView != null) {
            // The root is cast without a check, so a layout whose root is not a FrameLayout fails
            // here with a ClassCastException rather than the missing-view message.
            return new ActivityFoodOrderQrPromptpayHelpCenterBinding((FrameLayout) view, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragmentContainerQRPromptPayHenCenter)));
    }

    public static ActivityFoodOrderQrPromptpayHelpCenterBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_food_order_qr_promptpay_help_center, null, false));
    }

    @Override // bindings.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
