/*
 * Binds a ConstraintLayout-rooted layout and keeps only the root. bind still requires a fragment
 * container under fragmentContainerQRPromptPayUploadSlip and throws if it is not found. Callers
 * must look that container up themselves because no field holds it.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityFoodOrderQrPromptpayUploadSlipBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ActivityFoodOrderQrPromptpayUploadSlipBinding(ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    public static ActivityFoodOrderQrPromptpayUploadSlipBinding bind(View view) {
        // The container's presence is the only condition for building the binding. The cast result
        // is compared with null and then discarded.
        if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragmentContainerQRPromptPayUploadSlip)) != null) {
            return new ActivityFoodOrderQrPromptpayUploadSlipBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragmentContainerQRPromptPayUploadSlip)));
    }

    public static ActivityFoodOrderQrPromptpayUploadSlipBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_food_order_qr_promptpay_upload_slip, null, false));
    }

    @Override // bindings.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
