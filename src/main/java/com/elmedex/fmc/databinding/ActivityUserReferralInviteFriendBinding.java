/*
 * Binds a FrameLayout-rooted layout that must contain two views: a contact chooser and a fragment
 * container. Both are checked in a fixed order and neither is stored, so the binding exposes only
 * the root. If either view is missing, bind throws and names the first one it failed to find.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.feature.friend.LineFriendsInviteContactChooserView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserReferralInviteFriendBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public ActivityUserReferralInviteFriendBinding(FrameLayout frameLayout) {
        this.rootLayout = frameLayout;
    }

    public static ActivityUserReferralInviteFriendBinding bind(View view) {
        // i records the ID being checked. It starts at contactChooserView and changes to
        // layoutUserReferralContainer only after the chooser is found.
        int i = R.id.contactChooserView;
        if (((LineFriendsInviteContactChooserView) ViewBindings.findChildViewById(view, R.id.contactChooserView)) != null) {
            i = R.id.layoutUserReferralContainer;
            if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.layoutUserReferralContainer)) != null) {
                return new ActivityUserReferralInviteFriendBinding((FrameLayout) view);
            }
        }
        // Example: the chooser is found but the container is not. i already holds
        // layoutUserReferralContainer, so the message names that ID. If the chooser is missing, i
        // still holds contactChooserView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityUserReferralInviteFriendBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_user_referral_invite_friend, null, false));
    }

    @Override // bindings.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
