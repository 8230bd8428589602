/*
 * Binds the promptpay help-center content item to typed fields. inflate builds
 * item_promptpay_help_center_content without a parent, and bind walks eight child ids in a fixed
 * order, stopping at the first one that is missing. When all are found, the root is cast to
 * FrameLayout and seven views plus the root go into the constructor's final fields, which getRoot
 * and callers read afterwards. Any missing id ends in a NullPointerException naming that resource,
 * so a partially filled binding is never returned.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemPromptpayHelpCenterContentBinding implements ViewBinding {
    public final ImageView arrowIconView;
    public final ElmeDexButton contentButton;
    public final LinearLayout contentContainer;
    public final ElmeDexText contentText;
    public final ElmeDexText remarkText;
    public final FrameLayout rootLayout;
    public final LinearLayout titleSectionLayout;
    public final ElmeDexText titleText;

    /**
     * Three ElmeDexText and two LinearLayout arguments share types, so their order must match the
     * parameter names. A swap compiles silently.
     */
    public ItemPromptpayHelpCenterContentBinding(FrameLayout rootLayout, ImageView arrowIconView, ElmeDexButton contentButton, LinearLayout contentContainer, LinearLayout titleSectionLayout, ElmeDexText contentText, ElmeDexText remarkText, ElmeDexText titleText) {
        this.rootLayout = rootLayout;
        this.arrowIconView = arrowIconView;
        this.contentButton = contentButton;
        this.contentContainer = contentContainer;
        this.titleSectionLayout = titleSectionLayout;
        this.contentText = contentText;
        this.remarkText = remarkText;
        this.titleText = titleText;
    }

    @Override // w4.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Lookups run arrowIcon, btnContent, cardExpand, contentLayout, titleSection, tvContent,
     * tvRemarkText, tvTitle. cardExpand must be present for bind to succeed even though the
     * constructor does not take it.
     */
    public static ItemPromptpayHelpCenterContentBinding bind(View rootView) {
        // id of the view looked up last, reported if it is missing
        int id = R.id.arrowIcon;
        ImageView arrowIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowIconView != null) {
            id = R.id.btnContent;
            ElmeDexButton contentButton = (ElmeDexButton) ViewBindings.findChildViewById(rootView, id);
            if (contentButton != null) {
                id = R.id.cardExpand;
                MaterialCardView cardExpandView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if (cardExpandView != null) {
                    id = R.id.contentLayout;
                    LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentContainer != null) {
                        id = R.id.titleSection;
                        LinearLayout titleSectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (titleSectionLayout != null) {
                            id = R.id.tvContent;
                            ElmeDexText contentText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                            if (contentText != null) {
                                id = R.id.tvRemarkText;
                                ElmeDexText remarkText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                if (remarkText != null) {
                                    id = R.id.tvTitle;
                                    ElmeDexText titleText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        // The FrameLayout cast happens only after every lookup has
                                        // passed. A root of another type gets through all id
                                        // checks and then fails here with ClassCastException.
                                        return new ItemPromptpayHelpCenterContentBinding((FrameLayout) rootView, arrowIconView, contentButton, contentContainer, titleSectionLayout, contentText, remarkText, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last lookup attempted. With arrowIcon present but btnContent absent, id is
        // R.id.btnContent and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemPromptpayHelpCenterContentBinding inflate(LayoutInflater inflater) {
        // The tree is inflated detached from any parent, so the caller must attach getRoot to its
        // own container.
        View view = inflater.inflate(R.layout.item_promptpay_help_center_content, null, false);
        return bind(view);
    }
}
