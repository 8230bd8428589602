/*
 * Binds the payment help screen's layout to typed references for two action buttons, a back button
 * and a title text. bind checks seven child IDs in order and throws naming the first one that is
 * absent. The constructor then finds the title text itself, starting from the root. inflate
 * creates the detached tree and passes it to bind.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public final class ActivityTaxiPaymentHelpBinding implements ViewBinding {
    public final LmButton callCenterButton;
    public final ImageButton actionBarBackButton;
    public final ConstraintLayout rootView;
    public final LmButton reportIssueButton;
    /**
     * Set by the constructor's own findViewById rather than by bind, and bind never checks this
     * ID, so the field is null when the layout lacks it.
     */
    public final LmTextView titleDesc;

    /**
     * Only three child views are passed in; titleDesc is resolved from rootView here. A binding
     * built directly through this constructor has a non-null titleDesc only if that root contains
     * the ID.
     */
    public ActivityTaxiPaymentHelpBinding(ConstraintLayout rootView, LmButton callCenterButton, LmButton reportIssueButton, ImageButton actionBarBackButton) {
        this.rootView = rootView;
        this.callCenterButton = callCenterButton;
        this.reportIssueButton = reportIssueButton;
        this.actionBarBackButton = actionBarBackButton;
        this.titleDesc = rootView.findViewById(R.id.textview_payment_help_title_desc);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityTaxiPaymentHelpBinding bind(View view) {
        int i = R.id.button_payment_help_call_center;
        LmButton callCenterButton = (LmButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (callCenterButton != null) {
            i = R.id.button_payment_help_report_issue;
            LmButton reportIssueButton = (LmButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (reportIssueButton != null) {
                i = R.id.button_taxi_payment_help_actionbar_back;
                ImageButton actionBarBackButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (actionBarBackButton != null) {
                    // Cast only after all three buttons are found. A root that is not a
                    // ConstraintLayout throws ClassCastException here instead of the missing-view
                    // message.
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    // Four existence-only checks follow: the content container and three labels
                    // must be present, but none gets a field.
                    i = R.id.layout_payment_help_content;
                    if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.textview_payment_help_call_center;
                        if (((LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.textview_payment_help_report_issue;
                            if (((LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.textview_taxi_payment_help_actionbar_title;
                                if (((LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                    return new ActivityTaxiPaymentHelpBinding(rootView, callCenterButton, reportIssueButton, actionBarBackButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the first missing view; for example, a layout without the report-issue
        // button reports button_payment_help_report_issue.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityTaxiPaymentHelpBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_taxi_payment_help, null, false));
    }
}
