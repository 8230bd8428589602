/*
 * Binds the referral main screen: header image, title and subtitle texts, toolbar, share-link and
 * invite buttons, a terms text and two included sections. The included error view and the
 * leaderboard banner view are each wrapped by their own binding class through its bind method, so
 * the result nests two child bindings. bind checks nine ids in turn and keeps every one, throwing
 * NullPointerException that names the first missing id. inflate builds the layout without a parent
 * and delegates to bind.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentUserReferralMainBinding implements ViewBinding {
    public final MaterialButton inviteLineFriendsButton;
    /**
     * errorSection and leaderboardBanner are nested bindings rather than views; each wraps the
     * included view found under its id.
     */
    public final ViewgroupUserReferralErrorBinding errorSection;
    public final ImageView headerImage;
    public final ViewgroupUserReferralLeaderboardBannerBinding leaderboardBanner;
    public final ConstraintLayout root;
    public final MaterialButton shareLinkButton;
    public final TextView subtitleText;
    /**
     * Declared as MaterialTextView; bind casts the btnTermAndCondition view to it, so the layout
     * must use that class or a subclass.
     */
    public final MaterialTextView termAndConditionButton;
    public final ElmedexToolbar toolbar;
    public final TextView titleText;

    /**
     * Parameter order is root, three clickable views, header, the two nested bindings, toolbar,
     * subtitle and title; bind passes its arguments in exactly this order.
     */
    public FragmentUserReferralMainBinding(ConstraintLayout root, MaterialButton inviteLineFriendsButton, MaterialButton shareLinkButton, MaterialTextView termAndConditionButton, ImageView headerImage, ViewgroupUserReferralErrorBinding errorSection, ViewgroupUserReferralLeaderboardBannerBinding leaderboardBanner, ElmedexToolbar toolbar, TextView subtitleText, TextView titleText) {
        this.root = root;
        this.inviteLineFriendsButton = inviteLineFriendsButton;
        this.shareLinkButton = shareLinkButton;
        this.termAndConditionButton = termAndConditionButton;
        this.headerImage = headerImage;
        this.errorSection = errorSection;
        this.leaderboardBanner = leaderboardBanner;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The view passed to bind, cast to ConstraintLayout.
        return this.root;
    }

    public static FragmentUserReferralMainBinding bind(View view) {
        // Every assignment to id comes before its lookup; if this button is absent, the message
        // names btnInviteLineFriends.
        int id = R.id.btnInviteLineFriends;
        MaterialButton inviteLineFriendsButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (inviteLineFriendsButton != null) {
            id = R.id.btnShareLink;
            MaterialButton shareLinkButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (shareLinkButton != null) {
                id = R.id.btnTermAndCondition;
                MaterialTextView termAndConditionButton = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (termAndConditionButton != null) {
                    id = R.id.imgHeader;
                    ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (headerImage != null) {
                        id = R.id.includeUserReferralError;
                        View includeUserReferralError = ViewBindings.findChildViewById(view, id);
                        if (includeUserReferralError != null) {
                            // The nested binding is created as soon as the include is found,
                            // before the later lookups; if one of those fails, it is discarded
                            // along with the exception.
                            ViewgroupUserReferralErrorBinding errorSection = ViewgroupUserReferralErrorBinding.bind(includeUserReferralError);
                            // This id is written in snake case as it appears in R, unlike the
                            // other ids here.
                            id = R.id.include_user_referral_leaderboard_banner;
                            View includeUserReferralLeaderboardBanner = ViewBindings.findChildViewById(view, id);
                            if (includeUserReferralLeaderboardBanner != null) {
                                ViewgroupUserReferralLeaderboardBannerBinding leaderboardBanner = ViewgroupUserReferralLeaderboardBannerBinding.bind(includeUserReferralLeaderboardBanner);
                                id = R.id.tbUserReferral;
                                // The toolbar field is filled from tbUserReferral.
                                ElmedexToolbar toolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = R.id.tvSubtitle;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (subtitleText != null) {
                                        id = R.id.tvTitle;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            // subtitleText is tvSubtitle and titleText is tvTitle;
                                            // passing them in this order keeps the constructor's
                                            // subtitle-then-title parameters correct.
                                            return new FragmentUserReferralMainBinding((ConstraintLayout) view, inviteLineFriendsButton, shareLinkButton, termAndConditionButton, headerImage, errorSection, leaderboardBanner, toolbar, subtitleText, titleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout with everything except tvTitle leaves id at R.id.tvTitle, and the
        // message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentUserReferralMainBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller places root in its container.
        return bind(layoutInflater.inflate(R.layout.fragment_user_referral_main, null, false));
    }
}
