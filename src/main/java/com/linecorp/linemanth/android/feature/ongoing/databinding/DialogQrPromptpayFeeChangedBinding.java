/*
 * Maps the views of a fee-changed dialog layout to typed fields: four row layouts and the texts
 * named after them, for credit usage, fee, pay with QR and total. inflate builds the layout with
 * no parent and hands it to bind. bind checks each required child id in a fixed order, throws on
 * the first one it cannot find, and otherwise casts the root to LinearLayout and builds the
 * binding. By name, fee and total each have a label plus a previous and a current text, while
 * credit usage and pay with QR each have a label and an amount text. The binding only keeps
 * references; callers fill the texts and attach getRoot.
 */
package com.linecorp.linemanth.android.feature.ongoing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;
import com.linecorp.linemanth.android.coreui.v3.component.ElmedexSeparator;

import androidx.viewbinding.ViewBinding;

public final class DialogQrPromptpayFeeChangedBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Row containers are kept as fields apart from their texts, so a caller can change a whole row
     * through its layout rather than each text.
     */
    @NonNull
    public final ConstraintLayout creditUsageLayout;

    @NonNull
    public final ConstraintLayout feeLayout;

    @NonNull
    public final ConstraintLayout payWithQrLayout;

    @NonNull
    public final ConstraintLayout totalLayout;

    @NonNull
    public final ElmeDexText creditUsageText;

    @NonNull
    public final ElmeDexText creditUsageAmountText;

    @NonNull
    public final ElmeDexText currentFeeText;

    @NonNull
    public final ElmeDexText currentTotalAmountText;

    @NonNull
    public final ElmeDexText feeText;

    @NonNull
    public final ElmeDexText payWithQrText;

    @NonNull
    public final ElmeDexText payWithQrAmountText;

    @NonNull
    public final ElmeDexText previousFeeText;

    @NonNull
    public final ElmeDexText previousTotalAmountText;

    @NonNull
    public final ElmeDexText totalText;


    /**
     * Ten ElmeDexText parameters and four ConstraintLayout parameters are matched only by
     * position. Reordering them here without reordering the arguments in bind still compiles but
     * shows amounts in the wrong rows.
     */
    public DialogQrPromptpayFeeChangedBinding(
            @NonNull LinearLayout root,
            @NonNull ConstraintLayout creditUsageLayout,
            @NonNull ConstraintLayout feeLayout,
            @NonNull ConstraintLayout payWithQrLayout,
            @NonNull ConstraintLayout totalLayout,
            @NonNull ElmeDexText creditUsageText,
            @NonNull ElmeDexText creditUsageAmountText,
            @NonNull ElmeDexText currentFeeText,
            @NonNull ElmeDexText currentTotalAmountText,
            @NonNull ElmeDexText feeText,
            @NonNull ElmeDexText payWithQrText,
            @NonNull ElmeDexText payWithQrAmountText,
            @NonNull ElmeDexText previousFeeText,
            @NonNull ElmeDexText previousTotalAmountText,
            @NonNull ElmeDexText totalText
    ) {
        this.root = root;
        this.creditUsageLayout = creditUsageLayout;
        this.feeLayout = feeLayout;
        this.payWithQrLayout = payWithQrLayout;
        this.totalLayout = totalLayout;
        this.creditUsageText = creditUsageText;
        this.creditUsageAmountText = creditUsageAmountText;
        this.currentFeeText = currentFeeText;
        this.currentTotalAmountText = currentTotalAmountText;
        this.feeText = feeText;
        this.payWithQrText = payWithQrText;
        this.payWithQrAmountText = payWithQrAmountText;
        this.previousFeeText = previousFeeText;
        this.previousTotalAmountText = previousTotalAmountText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout root as a View for the ViewBinding contract.
        return root;
    }

    @NonNull
    public static DialogQrPromptpayFeeChangedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached with its layout_
        // attributes unresolved, so the caller attaches getRoot.
        return bind(inflater.inflate(R.layout.dialog_qr_promptpay_fee_changed, null, false));
    }

    @NonNull
    public static DialogQrPromptpayFeeChangedBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it still holds the id that failed.
        int id;
        // Any null lookup leaves this labeled block early. Only a complete run reaches the return,
        // so the code after the block runs solely for a missing view.
        missingId:
        {
            // Layouts are checked before texts, so if both layoutQRFeeChangedDialogTotal and
            // tvQRFeeChangedDialogTotal are missing, the message names the layout.
            id = R.id.layoutQRFeeChangedDialogCreditUsage;
            ConstraintLayout creditUsageLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (creditUsageLayout == null) break missingId;

            id = R.id.layoutQRFeeChangedDialogFee;
            ConstraintLayout feeLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (feeLayout == null) break missingId;

            id = R.id.layoutQRFeeChangedDialogPayWithQR;
            ConstraintLayout payWithQrLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (payWithQrLayout == null) break missingId;

            id = R.id.layoutQRFeeChangedDialogTotal;
            ConstraintLayout totalLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (totalLayout == null) break missingId;

            id = R.id.tvQRFeeChangedDialogCreditUsage;
            ElmeDexText creditUsageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (creditUsageText == null) break missingId;

            id = R.id.tvQRFeeChangedDialogCreditUsageAmount;
            ElmeDexText creditUsageAmountText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (creditUsageAmountText == null) break missingId;

            id = R.id.tvQRFeeChangedDialogCurrentFee;
            ElmeDexText currentFeeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (currentFeeText == null) break missingId;

            id = R.id.tvQRFeeChangedDialogCurrentTotalAmount;
            ElmeDexText currentTotalAmountText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (currentTotalAmountText == null) break missingId;

            // If every layout, the credit usage texts and the current texts are found but
            // tvQRFeeChangedDialogFee is not, id is R.id.tvQRFeeChangedDialogFee when the block is
            // left, and the message names it.
            id = R.id.tvQRFeeChangedDialogFee;
            ElmeDexText feeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) break missingId;

            id = R.id.tvQRFeeChangedDialogPayWithQR;
            ElmeDexText payWithQrText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (payWithQrText == null) break missingId;

            id = R.id.tvQRFeeChangedDialogPayWithQRAmount;
            ElmeDexText payWithQrAmountText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (payWithQrAmountText == null) break missingId;

            id = R.id.tvQRFeeChangedDialogPreviousFee;
            ElmeDexText previousFeeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (previousFeeText == null) break missingId;

            id = R.id.tvQRFeeChangedDialogPreviousTotalAmount;
            ElmeDexText previousTotalAmountText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (previousTotalAmountText == null) break missingId;

            id = R.id.tvQRFeeChangedDialogTotal;
            ElmeDexText totalText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) break missingId;

            // The separator id is checked last; a layout without viewQRFeeChangedDialogSeparator
            // makes bind throw even when all row views exist.
            id = R.id.viewQRFeeChangedDialogSeparator;
            ElmedexSeparator viewSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) break missingId;

            // Reached only when all fifteen lookups return a view. The root cast to LinearLayout
            // runs only here, so a wrong root type shows up as ClassCastException rather than as
            // the missing-view message.
            return new DialogQrPromptpayFeeChangedBinding(
                    (LinearLayout) rootView, creditUsageLayout, feeLayout, payWithQrLayout,
                    totalLayout, creditUsageText, creditUsageAmountText, currentFeeText,
                    currentTotalAmountText, feeText, payWithQrText, payWithQrAmountText,
                    previousFeeText, previousTotalAmountText, totalText
            );
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller of bind never holds a partly wired
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
