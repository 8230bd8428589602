/*
 * Checks the children of a campaign notice card. It keeps the image, the action frame, the toggle
 * switch, three text views and the button row, and it keeps the card itself under two field names.
 * bind searches the ids in a fixed order and throws with the resource name of the first missing
 * id. inflate creates a card with no parent and passes it to bind. The inner ConstraintLayout must
 * be present but is not kept.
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

public final class ViewgroupGovernmentCampaignNoticeBinding implements ViewBinding {

    /**
     * Returned by getRoot(). After bind it is the same object as rootviewGovernmentCampaignNotice.
     */
    public final MaterialCardView rootView;

    public final ImageView imageviewGovernmentCampaignNotice;

    public final FrameLayout layoutGovernmentCampaignNoticeAction;

    /**
     * Filled from the root card, not from a child lookup.
     */
    public final MaterialCardView rootviewGovernmentCampaignNotice;

    /**
     * Typed as ElmedexSwitch, so the cast in bind fails if the view under this id is of another
     * class.
     */
    public final ElmedexSwitch switchGovernmentCampaignNoticeToggle;

    public final TextView textviewGovernmentCampaignNoticeAction;

    public final TextView textviewGovernmentCampaignNoticeDesc;

    public final TextView textviewGovernmentCampaignNoticeTitle;

    public final LinearLayout viewGovernmentCampaignNoticeButton;

    /**
     * Arguments are matched by position. The three TextView parameters become action, description
     * and title in that order, and the two MaterialCardView parameters become rootView and
     * rootviewGovernmentCampaignNotice.
     */
    public ViewgroupGovernmentCampaignNoticeBinding(
            MaterialCardView materialCardView,
            ImageView imageView,
            FrameLayout frameLayout,
            MaterialCardView materialCardView2,
            ElmedexSwitch elmedexSwitch,
            TextView textView,
            TextView textView2,
            TextView textView3,
            LinearLayout linearLayout) {
        this.rootView = materialCardView;
        this.imageviewGovernmentCampaignNotice = imageView;
        this.layoutGovernmentCampaignNoticeAction = frameLayout;
        this.rootviewGovernmentCampaignNotice = materialCardView2;
        this.switchGovernmentCampaignNoticeToggle = elmedexSwitch;
        this.textviewGovernmentCampaignNoticeAction = textView;
        this.textviewGovernmentCampaignNoticeDesc = textView2;
        this.textviewGovernmentCampaignNoticeTitle = textView3;
        this.viewGovernmentCampaignNoticeButton = linearLayout;
    }

    public static ViewgroupGovernmentCampaignNoticeBinding bind(View view) {
        int i = R.id.imageview_government_campaign_notice;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.layout_government_campaign_notice;
            // Checked for presence only; no field holds this layout.
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.layout_government_campaign_notice_action;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    // The cast comes after three lookups, so a root of another type raises
                    // ClassCastException only when the image, the inner layout and the action
                    // frame are all found.
                    MaterialCardView materialCardView = (MaterialCardView) view;
                    i = R.id.switch_government_campaign_notice_toggle;
                    ElmedexSwitch elmedexSwitch = (ElmedexSwitch) ViewBindings.findChildViewById(view, i);
                    if (elmedexSwitch != null) {
                        i = R.id.textview_government_campaign_notice_action;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.textview_government_campaign_notice_desc;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.textview_government_campaign_notice_title;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = R.id.view_government_campaign_notice_button;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout != null) {
                                        // The same card is passed twice, so rootView and rootviewGovernmentCampaignNotice are one
                                        // object. Anything set through one shows through the
                                        // other.
                                        return new ViewgroupGovernmentCampaignNoticeBinding(materialCardView, imageView, frameLayout, materialCardView, elmedexSwitch, textView, textView2, textView3, linearLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first id in check order that was not found. For example, if the image, both
        // layouts, the switch and the action text exist but the description does not, i is
        // textview_government_campaign_notice_desc.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupGovernmentCampaignNoticeBinding inflate(LayoutInflater layoutInflater) {
        // The result is not attached to any parent, so the caller places getRoot() in a container.
        return bind(layoutInflater.inflate(R.layout.viewgroup_government_campaign_notice, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
