/*
 * Binds the campaign banner layout: a LinearLayout root with leading and trailing icons, a
 * trailing toggle, and title, subtitle and trailing texts. bind checks six IDs in order
 * (ivLeadingIcon, ivTrailingIcon, tgTrailingToggle, tvSubtitle, tvTitle, tvTrailingText) and
 * stores each found view. The first missing ID ends the search with a NullPointerException naming
 * it. inflate builds a detached tree and delegates to bind.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.input.ElmeDexToggle;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsViewgroupCampaignBannerBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView ivLeadingIcon;

    public final ImageView ivTrailingIcon;

    public final ElmeDexToggle tgTrailingToggle;

    public final LineManText tvSubtitle;

    public final LineManText tvTitle;

    public final LineManText tvTrailingText;

    /**
     * The constructor takes tvSubtitle before tvTitle, following the lookup order. Because both
     * share one type, swapping these two arguments would still compile, so keep the order matched
     * to the fields.
     */
    public LmdsViewgroupCampaignBannerBinding(LinearLayout rootLayout, ImageView ivLeadingIcon,
            ImageView ivTrailingIcon, ElmeDexToggle tgTrailingToggle, LineManText tvSubtitle,
            LineManText tvTitle, LineManText tvTrailingText) {
        this.rootLayout = rootLayout;
        this.ivLeadingIcon = ivLeadingIcon;
        this.ivTrailingIcon = ivTrailingIcon;
        this.tgTrailingToggle = tgTrailingToggle;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvTrailingText = tvTrailingText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Nesting means later IDs are looked up only when every earlier one was found. Example: with
     * ivLeadingIcon found and ivTrailingIcon absent, id stays R.id.ivTrailingIcon, and the toggle
     * and texts are not searched.
     */
    public static LmdsViewgroupCampaignBannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivLeadingIcon;
            ImageView ivLeadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeadingIcon != null) {
                id = R.id.ivTrailingIcon;
                ImageView ivTrailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivTrailingIcon != null) {
                    id = R.id.tgTrailingToggle;
                    // A view under tgTrailingToggle that is not a ElmeDexToggle throws
                    // ClassCastException instead of the missing-view error.
                    ElmeDexToggle tgTrailingToggle = (ElmeDexToggle) ViewBindings.findChildViewById(rootView, id);
                    if (tgTrailingToggle != null) {
                        id = R.id.tvSubtitle;
                        LineManText tvSubtitle = (LineManText) ViewBindings.findChildViewById(rootView, id);
                        if (tvSubtitle != null) {
                            id = R.id.tvTitle;
                            LineManText tvTitle = (LineManText) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.tvTrailingText;
                                LineManText tvTrailingText = (LineManText) ViewBindings.findChildViewById(rootView, id);
                                if (tvTrailingText != null) {
                                    // The root is cast to LinearLayout last, after all six
                                    // children are found, so a different root type throws
                                    // ClassCastException here.
                                    return new LmdsViewgroupCampaignBannerBinding((LinearLayout) rootView,
                                            ivLeadingIcon, ivTrailingIcon, tgTrailingToggle, tvSubtitle, tvTitle,
                                            tvTrailingText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the int ID left by the break into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating with a null parent leaves the root detached, and bind then applies the same six-ID
     * checks as a direct bind call.
     */
    public static LmdsViewgroupCampaignBannerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lmds_viewgroup_campaign_banner, null, false);
        return bind(root);
    }
}
