/*
 * Binds the tip-amount input view. inflate builds view_input_tip with no parent, and bind finds
 * the confirm button and then the single-line tip input. It then casts the root to
 * ConstraintLayout and stores all three in final fields. A missing child makes bind throw a
 * NullPointerException naming whichever id was searched last.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexBoxSingleLineTextInput;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewInputTipBinding implements ViewBinding {
    public final ElmeDexButton btnConfirmInputTipAmount;
    public final ElmeDexBoxSingleLineTextInput tipAmountInput;
    public final ConstraintLayout rootLayout;

    /**
     * The confirmButton argument is stored in btnConfirmInputTipAmount, the field named after the
     * resource id.
     */
    public ViewInputTipBinding(ConstraintLayout rootLayout, ElmeDexButton confirmButton, ElmeDexBoxSingleLineTextInput tipAmountInput) {
        this.rootLayout = rootLayout;
        this.btnConfirmInputTipAmount = confirmButton;
        this.tipAmountInput = tipAmountInput;
    }

    @Override // w4.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ViewInputTipBinding bind(View rootView) {
        // id of the view looked up last, reported if it is missing
        int id = R.id.btnConfirmInputTipAmount;
        ElmeDexButton confirmButton = (ElmeDexButton) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = R.id.inputTipAmount;
            ElmeDexBoxSingleLineTextInput tipAmountInput = (ElmeDexBoxSingleLineTextInput) ViewBindings.findChildViewById(rootView, id);
            if (tipAmountInput != null) {
                // The ConstraintLayout cast runs only after both children are found, so a wrong
                // root type fails here with ClassCastException.
                return new ViewInputTipBinding((ConstraintLayout) rootView, confirmButton, tipAmountInput);
            }
        }
        // If the button is missing, id is still R.id.btnConfirmInputTipAmount because the input
        // lookup never ran. If only the input is missing, id is R.id.inputTipAmount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewInputTipBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_input_tip, null, false);
        return bind(view);
    }
}
