/*
 * Binds the countdown dialog layout for the QR app switch. inflate builds
 * layout_dialog_countdown_qr_promptpay_app_switch with no parent, and bind looks up nine child ids
 * in a fixed order, stopping at the first one that is absent. On success it casts the root to
 * ConstraintLayout and passes the button, icon, five texts and divider to the constructor; the
 * countdown LinearLayout must exist but is not stored. Any missing id makes bind throw a
 * NullPointerException naming that resource, so callers never see a binding with null fields.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogCountdownQrPromptpayAppSwitchBinding implements ViewBinding {
    /**
     * Holds the view found by R.id.btnQrAppSwitchPositive; the constructor receives it as
     * qrAppSwitchPositiveButton.
     */
    public final ElmeDexButton btnQrAppSwitchPositive;
    public final ImageView iconImageView;
    public final ElmeDexText countDownPrefixText;
    public final ElmeDexText countDownSuffixText;
    public final ElmeDexText countDownTimeText;
    /**
     * Assigned last in the constructor, from the final parameter, even though it is declared among
     * the text fields.
     */
    public final View dividerView;
    public final ElmeDexText messageText;
    public final ConstraintLayout rootLayout;
    public final ElmeDexText titleText;

    /**
     * Parameter order differs from field order, with the divider coming last. Five ElmeDexText
     * arguments share a type, so a swapped pair compiles and binds the wrong text.
     */
    public LayoutDialogCountdownQrPromptpayAppSwitchBinding(ConstraintLayout rootLayout, ElmeDexButton qrAppSwitchPositiveButton, ImageView qrAppSwitchIconImageView, ElmeDexText qrAppSwitchCountDownPrefixText, ElmeDexText qrAppSwitchCountDownSuffixText, ElmeDexText qrAppSwitchCountDownTimeText, ElmeDexText qrAppSwitchMessageText, ElmeDexText qrAppSwitchTitleText, View qrAppSwitchDividerView) {
        this.rootLayout = rootLayout;
        this.btnQrAppSwitchPositive = qrAppSwitchPositiveButton;
        this.iconImageView = qrAppSwitchIconImageView;
        this.countDownPrefixText = qrAppSwitchCountDownPrefixText;
        this.countDownSuffixText = qrAppSwitchCountDownSuffixText;
        this.countDownTimeText = qrAppSwitchCountDownTimeText;
        this.messageText = qrAppSwitchMessageText;
        this.titleText = qrAppSwitchTitleText;
        this.dividerView = qrAppSwitchDividerView;
    }

    @Override // w4.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * A later view is only searched for when every earlier one was found. llQrAppSwitchCountDown
     * must exist for bind to succeed, although it is not passed to the constructor.
     */
    public static LayoutDialogCountdownQrPromptpayAppSwitchBinding bind(View rootView) {
        // id of the view looked up last, reported if it is missing
        int id = R.id.btnQrAppSwitchPositive;
        ElmeDexButton qrAppSwitchPositiveButton = (ElmeDexButton) ViewBindings.findChildViewById(rootView, id);
        if (qrAppSwitchPositiveButton != null) {
            id = R.id.imgQrAppSwitchIcon;
            ImageView qrAppSwitchIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (qrAppSwitchIconImageView != null) {
                id = R.id.llQrAppSwitchCountDown;
                // If this lookup fails, id is R.id.llQrAppSwitchCountDown and bind throws, even
                // though the binding keeps no reference to this layout.
                LinearLayout llQrAppSwitchCountDownLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llQrAppSwitchCountDownLinearLayout != null) {
                    id = R.id.tvQrAppSwitchCountDownPrefix;
                    ElmeDexText qrAppSwitchCountDownPrefixText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                    if (qrAppSwitchCountDownPrefixText != null) {
                        id = R.id.tvQrAppSwitchCountDownSuffix;
                        ElmeDexText qrAppSwitchCountDownSuffixText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                        if (qrAppSwitchCountDownSuffixText != null) {
                            id = R.id.tvQrAppSwitchCountDownTime;
                            ElmeDexText qrAppSwitchCountDownTimeText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                            if (qrAppSwitchCountDownTimeText != null) {
                                id = R.id.tvQrAppSwitchMessage;
                                ElmeDexText qrAppSwitchMessageText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                if (qrAppSwitchMessageText != null) {
                                    id = R.id.tvQrAppSwitchTitle;
                                    ElmeDexText qrAppSwitchTitleText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                    if (qrAppSwitchTitleText != null) {
                                        id = R.id.vQrAppSwitchDivider;
                                        // Fetched as a plain View without a cast, so any view type
                                        // carrying vQrAppSwitchDivider passes.
                                        View qrAppSwitchDividerView = ViewBindings.findChildViewById(rootView, id);
                                        if (qrAppSwitchDividerView != null) {
                                            // Arguments follow the lookup order with the root
                                            // first and the divider last, matching the
                                            // constructor's parameters.
                                            return new LayoutDialogCountdownQrPromptpayAppSwitchBinding((ConstraintLayout) rootView, qrAppSwitchPositiveButton, qrAppSwitchIconImageView, qrAppSwitchCountDownPrefixText, qrAppSwitchCountDownSuffixText, qrAppSwitchCountDownTimeText, qrAppSwitchMessageText, qrAppSwitchTitleText, qrAppSwitchDividerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, if every view up to the message text is
        // found but the title is missing, id is R.id.tvQrAppSwitchTitle and that resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutDialogCountdownQrPromptpayAppSwitchBinding inflate(LayoutInflater inflater) {
        // The tree is inflated detached, so the caller must attach getRoot itself.
        View view = inflater.inflate(R.layout.layout_dialog_countdown_qr_promptpay_app_switch, null, false);
        return bind(view);
    }
}
