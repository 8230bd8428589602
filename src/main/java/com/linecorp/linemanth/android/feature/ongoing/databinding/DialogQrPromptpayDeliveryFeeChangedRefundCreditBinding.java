/*
 * Binds a dialog layout holding an image, fee texts, a refund amount and a refund credit text to
 * typed fields. inflate builds the layout with no parent and passes it to bind. bind looks up
 * every required child id in order, throws on the first missing one, and otherwise casts the root
 * to ConstraintLayout and hands the found views to the constructor. Callers read the texts and
 * image from the final fields and attach getRoot themselves.
 */
package com.linecorp.linemanth.android.feature.ongoing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;
import com.linecorp.linemanth.android.coreui.v3.component.ElmedexSeparator;

import androidx.viewbinding.ViewBinding;

public final class DialogQrPromptpayDeliveryFeeChangedRefundCreditBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView refundCreditImage;

    @NonNull
    public final ElmeDexText currentFeeText;

    @NonNull
    public final ElmeDexText feeText;

    @NonNull
    public final ElmeDexText previousFeeText;

    @NonNull
    public final ElmeDexText refundAmountText;

    @NonNull
    public final ElmeDexText refundCreditText;


    /**
     * Five ElmeDexText parameters follow one another, so their order must match the arguments in
     * bind, or texts get silently swapped.
     */
    public DialogQrPromptpayDeliveryFeeChangedRefundCreditBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView refundCreditImage,
            @NonNull ElmeDexText currentFeeText,
            @NonNull ElmeDexText feeText,
            @NonNull ElmeDexText previousFeeText,
            @NonNull ElmeDexText refundAmountText,
            @NonNull ElmeDexText refundCreditText
    ) {
        this.root = root;
        this.refundCreditImage = refundCreditImage;
        this.currentFeeText = currentFeeText;
        this.feeText = feeText;
        this.previousFeeText = previousFeeText;
        this.refundAmountText = refundAmountText;
        this.refundCreditText = refundCreditText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout passed in, typed as View to satisfy ViewBinding.
        return root;
    }

    @NonNull
    public static DialogQrPromptpayDeliveryFeeChangedRefundCreditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false leaves the root detached, so the
        // caller must attach getRoot itself.
        return bind(inflater.inflate(R.layout.dialog_qr_promptpay_delivery_fee_changed_refund_credit, null, false));
    }

    @NonNull
    public static DialogQrPromptpayDeliveryFeeChangedRefundCreditBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break out of the labeled block, it
        // identifies the view that was missing.
        int id;
        missingId:
        {
            // Lookup order fixes the reported id. If the image is found but
            // tvQRDeliveryFeeChangedDialogCurrentFee is not, the message names that text even if
            // later ids are also absent.
            id = R.id.imgQRDeliveryFeeChangedDialogRefundCredit;
            ImageView refundCreditImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (refundCreditImage == null) break missingId;

            id = R.id.tvQRDeliveryFeeChangedDialogCurrentFee;
            ElmeDexText currentFeeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (currentFeeText == null) break missingId;

            id = R.id.tvQRDeliveryFeeChangedDialogFee;
            ElmeDexText feeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) break missingId;

            id = R.id.tvQRDeliveryFeeChangedDialogPreviousFee;
            ElmeDexText previousFeeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (previousFeeText == null) break missingId;

            id = R.id.tvQRDeliveryFeeChangedDialogRefundAmount;
            ElmeDexText refundAmountText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (refundAmountText == null) break missingId;

            id = R.id.tvQRDeliveryFeeChangedDialogRefundCredit;
            ElmeDexText refundCreditText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (refundCreditText == null) break missingId;

            // bind returns only if viewQRDeliveryFeeChangedDialogSeparator is present too, so a
            // layout without it makes bind throw.
            id = R.id.viewQRDeliveryFeeChangedDialogSeparator;
            ElmedexSeparator viewSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) break missingId;

            // Reached only when all seven lookups returned a view, so none of the @NonNull
            // parameters receives null. A root of another type fails the cast here.
            return new DialogQrPromptpayDeliveryFeeChangedRefundCreditBinding(
                    (ConstraintLayout) rootView, refundCreditImage,
                    currentFeeText, feeText, previousFeeText, refundAmountText,
                    refundCreditText
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull result true; the message
        // carries the package:type/entry name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
