package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.linemanshared.feature.friend.LineFriendsInviteContactChooserView;

import androidx.viewbinding.ViewBindings;

/**
 * Views of the invite friend screen. groupError and groupFooter are ConstraintLayout Groups, so
 * changing their visibility changes every view they reference at once.
 */
public final class FragmentUserReferralInviteFriendBinding implements ViewBinding {
    public final LineFriendsInviteContactChooserView contactChooserView;
    public final Group groupError;
    public final View viewFooterBackground;
    public final Group groupFooter;
    public final TextView tvFooterQuotaLimit;
    public final ConstraintLayout root;
    public final ElmedexToolbar tbInviteFriend;
    public final Button btnTryAgain;

    /**
     * Argument order differs from field order. The two Group parameters share a type, so passing
     * them in swapped order compiles and silently exchanges error and footer.
     */
    public FragmentUserReferralInviteFriendBinding(ConstraintLayout constraintLayout2, Button button, LineFriendsInviteContactChooserView lineFriendsInviteContactChooserView, Group group, Group group2, ElmedexToolbar elmedexToolbar, TextView textView, View view) {
        this.root = constraintLayout2;
        this.btnTryAgain = button;
        this.contactChooserView = lineFriendsInviteContactChooserView;
        this.groupError = group;
        this.groupFooter = group2;
        this.tbInviteFriend = elmedexToolbar;
        this.tvFooterQuotaLimit = textView;
        this.viewFooterBackground = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Thirteen ids are checked in order and seven views are kept. A missing id anywhere in the
     * chain aborts the whole bind, and the message names the first one absent, starting with
     * btnTryAgain.
     */
    public static FragmentUserReferralInviteFriendBinding bind(View view) {
        int i2 = R.id.btnTryAgain;
        Button button = (Button) ViewBindings.findChildViewById(view, i2);
        if (button != null) {
            i2 = R.id.contactChooserView;
            LineFriendsInviteContactChooserView lineFriendsInviteContactChooserView = (LineFriendsInviteContactChooserView) ViewBindings.findChildViewById(view, i2);
            if (lineFriendsInviteContactChooserView != null) {
                i2 = R.id.groupError;
                Group group = (Group) ViewBindings.findChildViewById(view, i2);
                if (group != null) {
                    i2 = R.id.groupFooter;
                    Group group2 = (Group) ViewBindings.findChildViewById(view, i2);
                    if (group2 != null) {
                        // The error and footer icons, the footer spacer, both error texts and the
                        // footer title and subtitle must exist, but no field holds them.
                        i2 = R.id.ivErrorIcon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i2);
                        if (appCompatImageView != null) {
                            i2 = R.id.ivFooterIcon;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i2);
                            if (appCompatImageView2 != null) {
                                i2 = R.id.spaceFooterTitle;
                                Space space = (Space) ViewBindings.findChildViewById(view, i2);
                                if (space != null) {
                                    i2 = R.id.tbInviteFriend;
                                    ElmedexToolbar elmedexToolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, i2);
                                    if (elmedexToolbar != null) {
                                        i2 = R.id.tvErrorSubTitle;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                                        if (textView != null) {
                                            i2 = R.id.tvErrorTitle;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                                            if (textView2 != null) {
                                                // textView3 is the quota limit text, the only footer
                                                // text passed on to the constructor as
                                                // tvFooterQuotaLimit.
                                                i2 = R.id.tvFooterQuotaLimit;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                if (textView3 != null) {
                                                    i2 = R.id.tvFooterSubTitle;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                    if (textView4 != null) {
                                                        i2 = R.id.tvFooterTitle;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                        if (textView5 != null) {
                                                            // The footer background is taken as a plain View, so
                                                            // any view type with this id is accepted without a
                                                            // cast.
                                                            i2 = R.id.viewFooterBackground;
                                                            View findChildView = ViewBindings.findChildViewById(view, i2);
                                                            if (findChildView != null) {
                                                                // group is groupError and group2 is groupFooter;
                                                                // this position order is what maps them to
                                                                // groupError and groupFooter.
                                                                return new FragmentUserReferralInviteFriendBinding((ConstraintLayout) view, button, lineFriendsInviteContactChooserView, group, group2, elmedexToolbar, textView3, findChildView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    public static FragmentUserReferralInviteFriendBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_user_referral_invite_friend, null, false));
    }
}
