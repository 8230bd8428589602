/*
 * Binds the help-center view group. inflate creates the layout detached and passes it to bind.
 * bind casts the root to ConstraintLayout and requires one child, infoBubbleHelpCenter, before
 * wrapping both.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexInfoBubble;

import androidx.viewbinding.ViewBinding;

public final class ViewgroupElmedexQrPromptpayHelpCenterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ElmeDexInfoBubble infoBubbleHelpCenter;

    public ViewgroupElmedexQrPromptpayHelpCenterBinding(ConstraintLayout constraintLayout, ElmeDexInfoBubble elmeDexInfoBubble) {
        this.root = constraintLayout;
        this.infoBubbleHelpCenter = elmeDexInfoBubble;
    }

    public static ViewgroupElmedexQrPromptpayHelpCenterBinding bind(View view) {
        // The cast comes before the lookup, so a root of another type fails with
        // ClassCastException even when the bubble exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        ElmeDexInfoBubble elmeDexInfoBubble = (ElmeDexInfoBubble) ViewBindings.findChildViewById(view, R.id.infoBubbleHelpCenter);
        if (elmeDexInfoBubble != null) {
            return new ViewgroupElmedexQrPromptpayHelpCenterBinding(constraintLayout, elmeDexInfoBubble);
        }
        // Only one view can be missing here, so the id is named directly instead of being tracked
        // in a variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.infoBubbleHelpCenter)));
    }

    public static ViewgroupElmedexQrPromptpayHelpCenterBinding inflate(LayoutInflater layoutInflater) {
        // The inflated root has no parent, so the caller must attach getRoot() to a container.
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_qr_promptpay_help_center, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
