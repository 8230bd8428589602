/*
 * Binds a ConstraintLayout-rooted error screen with a toolbar, an image, three text views, a copy
 * action and a contact button. bind checks seven IDs in a fixed nesting, updating id before each
 * lookup, and throws on the first one missing. The image under ivMoonError must exist but is not
 * stored, so six child views plus the root end up in fields. The constructor's parameter order
 * differs from the order of the fields and of the lookups, so arguments must be passed by position
 * with care.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentFoodErrorFraudBinding implements ViewBinding {
    /**
     * Found under btnBottomContactCs.
     */
    public final MaterialButton contactCsButton;
    /**
     * This is a MaterialTextView used as a tap target, found under btnErrorCopyToClipboard. Its
     * type is a text view, not a button.
     */
    public final MaterialTextView copyToClipboardText;
    public final AppCompatTextView errorCodeText;
    public final AppCompatTextView errorMessageText;
    public final AppCompatTextView errorTitleText;
    public final ElmedexToolbar toolbar;
    public final ConstraintLayout rootLayout;

    /**
     * Argument order is root, contact button, copy text, toolbar, then the code, message and title
     * texts. The toolbar comes before the three texts even though it is looked up after the image.
     */
    public FragmentFoodErrorFraudBinding(
            ConstraintLayout constraintLayout,
            MaterialButton materialButton,
            MaterialTextView materialTextView,
            ElmedexToolbar elmedexToolbar,
            AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2,
            AppCompatTextView appCompatTextView3) {
        this.rootLayout = constraintLayout;
        this.contactCsButton = materialButton;
        this.copyToClipboardText = materialTextView;
        this.toolbar = elmedexToolbar;
        this.errorCodeText = appCompatTextView;
        this.errorMessageText = appCompatTextView2;
        this.errorTitleText = appCompatTextView3;
    }

    public static FragmentFoodErrorFraudBinding bind(View view) {
        // Each id assignment comes right before its lookup. A failure at any depth leaves id
        // naming the view that was not found.
        int id = R.id.btnBottomContactCs;
        MaterialButton contactCsButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnBottomContactCs);
        if (contactCsButton != null) {
            id = R.id.btnErrorCopyToClipboard;
            MaterialTextView copyToClipboardText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnErrorCopyToClipboard);
            if (copyToClipboardText != null) {
                // The root is cast once the first two children are found and before the remaining
                // lookups. A root that is not a ConstraintLayout therefore throws
                // ClassCastException here, even if later views would also be missing.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.ivMoonError;
                // The moon image must be present for binding to succeed, yet the cast result is
                // only compared with null and not kept.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivMoonError)) != null) {
                    id = R.id.toolbarFraud;
                    ElmedexToolbar toolbar = (ElmedexToolbar) ViewBindings.findChildViewById(view, R.id.toolbarFraud);
                    if (toolbar != null) {
                        id = R.id.tvErrorCode;
                        // The three text views are checked in the order code, message, title. That
                        // is the order in which the constructor receives them as its last three
                        // arguments.
                        AppCompatTextView errorCodeText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvErrorCode);
                        if (errorCodeText != null) {
                            id = R.id.tvErrorMessage;
                            AppCompatTextView errorMessageText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvErrorMessage);
                            if (errorMessageText != null) {
                                id = R.id.tvErrorTitle;
                                AppCompatTextView errorTitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvErrorTitle);
                                if (errorTitleText != null) {
                                    return new FragmentFoodErrorFraudBinding(
                                            constraintLayout,
                                            contactCsButton,
                                            copyToClipboardText,
                                            toolbar,
                                            errorCodeText,
                                            errorMessageText,
                                            errorTitleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: every view through toolbarFraud is found but tvErrorCode is missing. id holds
        // tvErrorCode, tvErrorMessage and tvErrorTitle are never searched, and the message names
        // tvErrorCode.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    public static FragmentFoodErrorFraudBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_food_error_fraud, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
