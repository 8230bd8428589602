/*
 * Wraps the credit-applied bottom sheet layout in one object that holds its root and three
 * required child views. inflate builds the layout and passes it to bind, which finds each child or
 * throws. Every field is therefore non-null once an instance exists.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetDialogCreditAppliedBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ElmedexButton gotItButton;
    public final MaterialButton seeMyCreditButton;
    public final TextView creditBalanceText;

    public BottomSheetDialogCreditAppliedBinding(LinearLayout linearLayout, ElmedexButton elmedexButton, MaterialButton materialButton, TextView textView) {
        this.rootLayout = linearLayout;
        this.gotItButton = elmedexButton;
        this.seeMyCreditButton = materialButton;
        this.creditBalanceText = textView;
    }

    /**
     * Looks up the children in a fixed order and stops at the first one that is absent. i always
     * holds the id being checked, so the message names the view that failed. The root itself must
     * be a LinearLayout, or the cast on return fails.
     */
    public static BottomSheetDialogCreditAppliedBinding bind(View view) {
        int i = R.id.btnBottomSheetCreditAppliedGotIt;
        ElmedexButton elmedexButton = (ElmedexButton) ViewBindings.findChildViewById(view, R.id.btnBottomSheetCreditAppliedGotIt);
        if (elmedexButton != null) {
            i = R.id.btnBottomSheetCreditAppliedSeeMyCredit;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnBottomSheetCreditAppliedSeeMyCredit);
            if (materialButton != null) {
                i = R.id.tvBottomSheetCreditAppliedCreditBalance;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBottomSheetCreditAppliedCreditBalance);
                if (textView != null) {
                    return new BottomSheetDialogCreditAppliedBinding((LinearLayout) view, elmedexButton, materialButton, textView);
                }
            }
        }
        // Example: if the got-it button is found but the see-my-credit button is not, i still
        // holds the see-my-credit id, and that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BottomSheetDialogCreditAppliedBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_dialog_credit_applied, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
