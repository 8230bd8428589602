/*
 * Binds the help-center header, which holds one title text under a FrameLayout root. inflate
 * builds item_promptpay_help_center_header without a parent. bind then finds tvHeaderTitle, casts
 * the root and stores both, or throws a NullPointerException naming tvHeaderTitle when that child
 * is absent.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemPromptpayHelpCenterHeaderBinding implements ViewBinding {
    public final ElmeDexText headerTitleText;
    public final FrameLayout rootLayout;

    public ItemPromptpayHelpCenterHeaderBinding(FrameLayout rootLayout, ElmeDexText headerTitleText) {
        this.rootLayout = rootLayout;
        this.headerTitleText = headerTitleText;
    }

    @Override // w4.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemPromptpayHelpCenterHeaderBinding bind(View rootView) {
        // With only one lookup, the id stays in a local named after the resource and is reused for
        // the error message rather than reassigned.
        int tvHeaderTitle = R.id.tvHeaderTitle;
        ElmeDexText headerTitleText = (ElmeDexText) ViewBindings.findChildViewById(rootView, tvHeaderTitle);
        if (headerTitleText != null) {
            // The FrameLayout cast runs only after the title is found, so a wrong root type fails
            // here with ClassCastException.
            return new ItemPromptpayHelpCenterHeaderBinding((FrameLayout) rootView, headerTitleText);
        }
        String missingId = rootView.getResources().getResourceName(tvHeaderTitle);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemPromptpayHelpCenterHeaderBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_promptpay_help_center_header, null, false);
        return bind(view);
    }
}
