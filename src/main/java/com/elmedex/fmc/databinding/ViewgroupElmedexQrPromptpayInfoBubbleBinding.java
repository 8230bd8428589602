/*
 * Checks the info-bubble layout. bind casts the root, then requires imgInfoBubble and tvInfoBubble
 * to exist, but keeps only the root, so callers get nothing from the binding beyond getRoot.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;

public final class ViewgroupElmedexQrPromptpayInfoBubbleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Takes only the root; the two children that bind verifies are not passed on.
     */
    public ViewgroupElmedexQrPromptpayInfoBubbleBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ViewgroupElmedexQrPromptpayInfoBubbleBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id of the view being looked up, reported if it is missing
        int id = R.id.imgInfoBubble;
        // Both children are checked for presence only. If imgInfoBubble is absent, id still holds
        // its value and tvInfoBubble is never looked up.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgInfoBubble)) != null) {
            id = R.id.tvInfoBubble;
            if (((ElmeDexText) ViewBindings.findChildViewById(view, R.id.tvInfoBubble)) != null) {
                return new ViewgroupElmedexQrPromptpayInfoBubbleBinding(constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewgroupElmedexQrPromptpayInfoBubbleBinding inflate(LayoutInflater layoutInflater) {
        // The root is inflated without a parent and is not attached anywhere; the caller adds it
        // to a container.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_qr_promptpay_info_bubble, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
