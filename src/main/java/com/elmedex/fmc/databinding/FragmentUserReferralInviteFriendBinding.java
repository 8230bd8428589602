/*
 * Binds the referral invite friend layout: a contact chooser, a toolbar, a retry button, a footer
 * background, a quota limit text and two Groups for the error and footer blocks. bind resolves
 * fourteen child ids in alphabetical order of their names and keeps seven of them as fields, plus
 * the root. The error icon and titles, and the footer icon, spacer and titles, are checked for
 * presence and then dropped. Any missing id ends the chain and throws NullPointerException naming
 * it. inflate builds the tree without a parent and passes it to bind.
 */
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
    /**
     * contactChooserView is a custom view type; the cast during lookup throws ClassCastException
     * if the layout declares another class under that id.
     */
    public final LineFriendsInviteContactChooserView contactChooserView;
    public final Group groupError;
    /**
     * viewFooterBackground is a plain View, so the layout may use any view type for it without a
     * cast failing.
     */
    public final View viewFooterBackground;
    public final Group groupFooter;
    public final TextView tvFooterQuotaLimit;
    public final ConstraintLayout root;
    public final ElmedexToolbar tbInviteFriend;
    /**
     * Fields are declared in a different order from the constructor parameters; bind follows the
     * constructor order.
     */
    public final Button btnTryAgain;

    public FragmentUserReferralInviteFriendBinding(ConstraintLayout root, Button btnTryAgain, LineFriendsInviteContactChooserView contactChooserView, Group groupError, Group groupFooter, ElmedexToolbar tbInviteFriend, TextView tvFooterQuotaLimit, View viewFooterBackground) {
        this.root = root;
        this.btnTryAgain = btnTryAgain;
        this.contactChooserView = contactChooserView;
        this.groupError = groupError;
        this.groupFooter = groupFooter;
        this.tbInviteFriend = tbInviteFriend;
        this.tvFooterQuotaLimit = tvFooterQuotaLimit;
        this.viewFooterBackground = viewFooterBackground;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The view handed to bind, cast to ConstraintLayout.
        return this.root;
    }

    public static FragmentUserReferralInviteFriendBinding bind(View view) {
        int id = R.id.btnTryAgain;
        // Each lookup overwrites id first, so at the throw id holds the one that returned null; a
        // layout missing everything reports btnTryAgain.
        Button btnTryAgain = (Button) ViewBindings.findChildViewById(view, id);
        if (btnTryAgain != null) {
            id = R.id.contactChooserView;
            LineFriendsInviteContactChooserView contactChooserView = (LineFriendsInviteContactChooserView) ViewBindings.findChildViewById(view, id);
            if (contactChooserView != null) {
                id = R.id.groupError;
                // Group is a ConstraintLayout helper, so this lookup finds the helper object
                // itself, not the views it references.
                Group groupError = (Group) ViewBindings.findChildViewById(view, id);
                if (groupError != null) {
                    id = R.id.groupFooter;
                    Group groupFooter = (Group) ViewBindings.findChildViewById(view, id);
                    if (groupFooter != null) {
                        id = R.id.ivErrorIcon;
                        // This lookup and the next two (ivFooterIcon, spaceFooterTitle) only test
                        // presence; none of them reach the constructor.
                        AppCompatImageView ivErrorIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (ivErrorIcon != null) {
                            id = R.id.ivFooterIcon;
                            AppCompatImageView ivFooterIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (ivFooterIcon != null) {
                                id = R.id.spaceFooterTitle;
                                Space spaceFooterTitle = (Space) ViewBindings.findChildViewById(view, id);
                                if (spaceFooterTitle != null) {
                                    id = R.id.tbInviteFriend;
                                    // The id tbInviteFriend sorts between spaceFooterTitle and
                                    // tvErrorSubTitle, which is why the toolbar is checked in the
                                    // middle of the chain.
                                    ElmedexToolbar tbInviteFriend = (ElmedexToolbar) ViewBindings.findChildViewById(view, id);
                                    if (tbInviteFriend != null) {
                                        id = R.id.tvErrorSubTitle;
                                        // tvErrorSubTitle and tvErrorTitle are required but not
                                        // kept; with tvErrorTitle absent, the exception message
                                        // names tvErrorTitle even though no field refers to it.
                                        TextView tvErrorSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvErrorSubTitle != null) {
                                            id = R.id.tvErrorTitle;
                                            TextView tvErrorTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvErrorTitle != null) {
                                                // The quota limit text is the only footer text
                                                // passed on to the constructor as
                                                // tvFooterQuotaLimit.
                                                id = R.id.tvFooterQuotaLimit;
                                                TextView tvFooterQuotaLimit = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvFooterQuotaLimit != null) {
                                                    id = R.id.tvFooterSubTitle;
                                                    // The footer subtitle and title are checked for
                                                    // presence only, like the error texts.
                                                    TextView tvFooterSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvFooterSubTitle != null) {
                                                        id = R.id.tvFooterTitle;
                                                        TextView tvFooterTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvFooterTitle != null) {
                                                            id = R.id.viewFooterBackground;
                                                            // No cast is applied here, since the field is
                                                            // declared as View.
                                                            View viewFooterBackground = ViewBindings.findChildViewById(view, id);
                                                            if (viewFooterBackground != null) {
                                                                // groupError comes before groupFooter;
                                                                // this position order is what maps them to
                                                                // their fields.
                                                                return new FragmentUserReferralInviteFriendBinding((ConstraintLayout) view, btnTryAgain, contactChooserView, groupError, groupFooter, tbInviteFriend, tvFooterQuotaLimit, viewFooterBackground);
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
        // Reached by any null lookup; getResourceName expands the int id into the resource's full
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentUserReferralInviteFriendBinding inflate(LayoutInflater layoutInflater) {
        // Inflated detached from any parent, so the caller must attach root itself.
        return bind(layoutInflater.inflate(R.layout.fragment_user_referral_invite_friend, null, false));
    }
}
