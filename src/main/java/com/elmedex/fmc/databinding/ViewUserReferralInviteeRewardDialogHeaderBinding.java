/*
 * Binds the header of an invitee reward dialog. inflate builds
 * view_user_referral_invitee_reward_dialog_header with no parent. bind then requires the child
 * imgUserReferralInviteeRewardHeader to exist before it wraps the root, cast to ConstraintLayout.
 * The image is only checked, and the binding exposes just the root.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewUserReferralInviteeRewardDialogHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ViewUserReferralInviteeRewardDialogHeaderBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override // w4.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ViewUserReferralInviteeRewardDialogHeaderBinding bind(View rootView) {
        int imgUserReferralInviteeRewardHeader = R.id.imgUserReferralInviteeRewardHeader;
        ImageView imgTop = (ImageView) ViewBindings.findChildViewById(rootView, imgUserReferralInviteeRewardHeader);
        // The found image is not kept; this check only decides between returning a binding and
        // throwing.
        if (imgTop != null) {
            return new ViewUserReferralInviteeRewardDialogHeaderBinding((ConstraintLayout) rootView);
        }
        // Reached only when the header image is absent; the message then carries that image's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(imgUserReferralInviteeRewardHeader);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewUserReferralInviteeRewardDialogHeaderBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_user_referral_invitee_reward_dialog_header, null, false);
        return bind(view);
    }
}
