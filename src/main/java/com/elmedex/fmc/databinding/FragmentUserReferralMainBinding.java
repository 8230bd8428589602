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

/**
 * Views of the main referral screen. errorSection and leaderboardBanner are bindings of included
 * layouts, not plain views.
 */
public final class FragmentUserReferralMainBinding implements ViewBinding {
    public final MaterialButton inviteLineFriendsButton;
    public final ViewgroupUserReferralErrorBinding errorSection;
    public final ImageView headerImage;
    public final ViewgroupUserReferralLeaderboardBannerBinding leaderboardBanner;
    public final ConstraintLayout root;
    public final MaterialButton shareLinkButton;
    public final TextView subtitleText;
    public final MaterialTextView termAndConditionButton;
    public final ElmedexToolbar toolbar;
    public final TextView titleText;

    /**
     * subtitleText comes before titleText in the parameters. Both are TextViews, so swapping
     * arguments still compiles and shows each text in the other's place.
     */
    public FragmentUserReferralMainBinding(ConstraintLayout constraintLayout2, MaterialButton materialButton, MaterialButton materialButton2, MaterialTextView materialTextView, ImageView imageView, ViewgroupUserReferralErrorBinding viewgroupUserReferralErrorBinding, ViewgroupUserReferralLeaderboardBannerBinding viewgroupUserReferralLeaderboardBannerBinding, ElmedexToolbar elmedexToolbar, TextView textView, TextView textView2) {
        this.root = constraintLayout2;
        this.inviteLineFriendsButton = materialButton;
        this.shareLinkButton = materialButton2;
        this.termAndConditionButton = materialTextView;
        this.headerImage = imageView;
        this.errorSection = viewgroupUserReferralErrorBinding;
        this.leaderboardBanner = viewgroupUserReferralLeaderboardBannerBinding;
        this.toolbar = elmedexToolbar;
        this.subtitleText = textView;
        this.titleText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * All nine lookups must succeed, in the order written. The first id that is not found,
     * starting with btnInviteLineFriends, is the one named in the exception.
     */
    public static FragmentUserReferralMainBinding bind(View view) {
        int i2 = R.id.btnInviteLineFriends;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i2);
        if (materialButton != null) {
            i2 = R.id.btnShareLink;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i2);
            if (materialButton2 != null) {
                i2 = R.id.btnTermAndCondition;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i2);
                if (materialTextView != null) {
                    i2 = R.id.imgHeader;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                    if (imageView != null) {
                        // The include's id is used to find its root view, which is then handed to
                        // the child binding. That child bind throws on its own if the included
                        // layout lacks required views.
                        i2 = R.id.includeUserReferralError;
                        View findChildView = ViewBindings.findChildViewById(view, i2);
                        if (findChildView != null) {
                            ViewgroupUserReferralErrorBinding bind = ViewgroupUserReferralErrorBinding.bind(findChildView);
                            // This id is snake_case unlike the others. It must match the include
                            // tag's id exactly or the banner is reported missing.
                            i2 = R.id.include_user_referral_leaderboard_banner;
                            View findChildView2 = ViewBindings.findChildViewById(view, i2);
                            if (findChildView2 != null) {
                                ViewgroupUserReferralLeaderboardBannerBinding bind2 = ViewgroupUserReferralLeaderboardBannerBinding.bind(findChildView2);
                                i2 = R.id.tbUserReferral;
                                ElmedexToolbar elmedexToolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, i2);
                                if (elmedexToolbar != null) {
                                    i2 = R.id.tvSubtitle;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                                    if (textView != null) {
                                        i2 = R.id.tvTitle;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                                        if (textView2 != null) {
                                            // textView is tvSubtitle and textView2 is tvTitle;
                                            // passing them in this order keeps the constructor's
                                            // subtitle-then-title parameters correct.
                                            return new FragmentUserReferralMainBinding((ConstraintLayout) view, materialButton, materialButton2, materialTextView, imageView, bind, bind2, elmedexToolbar, textView, textView2);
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

    /**
     * Inflates detached from any parent; the caller must attach getRoot() before the root's
     * layout_ attributes take effect.
     */
    public static FragmentUserReferralMainBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_user_referral_main, null, false));
    }
}
