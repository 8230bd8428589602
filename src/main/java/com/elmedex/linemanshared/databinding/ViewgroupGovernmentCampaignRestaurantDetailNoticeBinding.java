/*
 * Wraps a restaurant-detail campaign notice card after checking its eight required children, and
 * keeps the card, the action frame and the seven other child views as fields. bind confirms that
 * every id is present but passes only the card and frame to the constructor, which looks the rest
 * up again from the card. One inflate form builds a card with no parent. The other inflates
 * against a given parent and can add the card to it before binding.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupGovernmentCampaignRestaurantDetailNoticeBinding implements ViewBinding {

    public final MaterialCardView rootView;

    public final FrameLayout layoutGovernmentCampaignNoticeAction;

    public final ImageView imageviewGovernmentCampaignNotice;

    public final ConstraintLayout layoutGovernmentCampaignNotice;

    public final ElmedexSwitch switchGovernmentCampaignNoticeToggle;

    public final TextView textviewGovernmentCampaignNoticeAction;

    public final TextView textviewGovernmentCampaignNoticeDesc;

    public final TextView textviewGovernmentCampaignNoticeTitle;

    public final LinearLayout viewGovernmentCampaignNoticeButton;

    /**
     * Only the card and frame are passed in. The other seven fields come from a second search
     * under the card, so each of those children is looked up twice per bind.
     */
    public ViewgroupGovernmentCampaignRestaurantDetailNoticeBinding(
            MaterialCardView materialCardView,
            FrameLayout frameLayout) {
        this.rootView = materialCardView;
        this.layoutGovernmentCampaignNoticeAction = frameLayout;
        // bind() has checked that each of these is present.
        this.imageviewGovernmentCampaignNotice = ViewBindings.findChildViewById(materialCardView, R.id.imageview_government_campaign_notice);
        // findChildViewById is generic in its return type, so the compiler adds a cast to each
        // field's type. A view of another class under one of these ids raises ClassCastException
        // inside the constructor.
        this.layoutGovernmentCampaignNotice = ViewBindings.findChildViewById(materialCardView, R.id.layout_government_campaign_notice);
        this.switchGovernmentCampaignNoticeToggle = ViewBindings.findChildViewById(materialCardView, R.id.switch_government_campaign_notice_toggle);
        this.textviewGovernmentCampaignNoticeAction = ViewBindings.findChildViewById(materialCardView, R.id.textview_government_campaign_notice_action);
        this.textviewGovernmentCampaignNoticeDesc = ViewBindings.findChildViewById(materialCardView, R.id.textview_government_campaign_notice_desc);
        this.textviewGovernmentCampaignNoticeTitle = ViewBindings.findChildViewById(materialCardView, R.id.textview_government_campaign_notice_title);
        this.viewGovernmentCampaignNoticeButton = ViewBindings.findChildViewById(materialCardView, R.id.view_government_campaign_notice_button);
    }

    /**
     * Seven of the lookups are checked and then dropped. Only the frame is held in a local,
     * because the constructor needs it.
     */
    public static ViewgroupGovernmentCampaignRestaurantDetailNoticeBinding bind(View view) {
        int i = R.id.imageview_government_campaign_notice;
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.layout_government_campaign_notice;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.layout_government_campaign_notice_action;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    // The cast comes after three lookups, so a root that is not a MaterialCardView
                    // raises ClassCastException only once the image, the inner layout and the
                    // frame are found.
                    MaterialCardView materialCardView = (MaterialCardView) view;
                    i = R.id.switch_government_campaign_notice_toggle;
                    if (((ElmedexSwitch) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.textview_government_campaign_notice_action;
                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.textview_government_campaign_notice_desc;
                            if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.textview_government_campaign_notice_title;
                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = R.id.view_government_campaign_notice_button;
                                    if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                        // Reached only when all eight lookups are non-null. The
                                        // constructor then searches for seven of them again.
                                        return new ViewgroupGovernmentCampaignRestaurantDetailNoticeBinding(materialCardView, frameLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id set just before the failing lookup. For example, if the button row is the
        // only child missing, the message names view_government_campaign_notice_button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupGovernmentCampaignRestaurantDetailNoticeBinding inflate(LayoutInflater layoutInflater) {
        // With no parent given, the card is unattached and gets no layout params from a container.
        return bind(layoutInflater.inflate(R.layout.viewgroup_government_campaign_restaurant_detail_notice, null, false));
    }

    /**
     * Unlike the one-argument inflate, passing a parent lets the inflater apply that parent's
     * layout params to the root.
     */
    public static ViewgroupGovernmentCampaignRestaurantDetailNoticeBinding inflate(LayoutInflater layoutInflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach, then adds the
        // root by hand. This way bind always receives the card itself, not the parent that inflate
        // returns when it attaches.
        View root = layoutInflater.inflate(R.layout.viewgroup_government_campaign_restaurant_detail_notice, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The card is added before bind runs, so a missing child throws after the card is already
        // inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
