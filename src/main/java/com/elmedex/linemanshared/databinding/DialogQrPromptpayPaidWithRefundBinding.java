/*
 * Binds a dialog layout under a ConstraintLayout root: six ElmeDexText views in title and amount
 * pairs for previous fee, current fee and refund credit, plus an FAQ image. inflate builds the
 * layout without a parent and passes it to bind. bind resolves every view through find and feeds
 * the results straight into the constructor.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

/** View binding of layout/dialog_qr_promptpay_paid_with_refund.xml. */
public final class DialogQrPromptpayPaidWithRefundBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ElmeDexText previousFeeTitleText;
    public final ElmeDexText previousFeeAmountText;
    public final ElmeDexText currentFeeTitleText;
    public final ElmeDexText currentFeeAmountText;
    public final ElmeDexText refundCreditTitleText;
    public final ElmeDexText refundCreditAmountText;
    public final ImageView imgFaq;

    private DialogQrPromptpayPaidWithRefundBinding(ConstraintLayout rootView, ElmeDexText previousFeeTitleText, ElmeDexText previousFeeAmountText,
            ElmeDexText currentFeeTitleText, ElmeDexText currentFeeAmountText, ElmeDexText refundCreditTitleText,
            ElmeDexText refundCreditAmountText, ImageView imgFaq) {
        this.rootView = rootView;
        this.previousFeeTitleText = previousFeeTitleText;
        this.previousFeeAmountText = previousFeeAmountText;
        this.currentFeeTitleText = currentFeeTitleText;
        this.currentFeeAmountText = currentFeeAmountText;
        this.refundCreditTitleText = refundCreditTitleText;
        this.refundCreditAmountText = refundCreditAmountText;
        this.imgFaq = imgFaq;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogQrPromptpayPaidWithRefundBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_qr_promptpay_paid_with_refund, null, false));
    }

    /**
     * T is inferred from the constructor parameter each call fills, so the cast is unchecked here
     * and takes effect at the call site. A null lookup throws the same missing-view
     * NullPointerException as the other bindings instead of being returned.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return view;
    }

    public static DialogQrPromptpayPaidWithRefundBinding bind(View rootView) {
        // Java evaluates arguments left to right, so the root cast runs first and the finds follow
        // in the listed order; the first missing id stops construction. The field names differ
        // from the ids: for example, previousFeeTitleText comes from
        // tvQRPaidWithRefundPreviousFeeTitle, and likewise down the pairs.
        return new DialogQrPromptpayPaidWithRefundBinding((ConstraintLayout) rootView,
                find(rootView, R.id.tvQRPaidWithRefundPreviousFeeTitle), find(rootView, R.id.tvQRPaidWithRefundPreviousFeeAmount),
                find(rootView, R.id.tvQRPaidWithRefundCurrentFeeTitle), find(rootView, R.id.tvQRPaidWithRefundCurrentFeeAmount),
                find(rootView, R.id.tvQRPaidWithRefundCreditTitle), find(rootView, R.id.tvQRPaidWithRefundCreditAmount),
                find(rootView, R.id.imgQRPaidWithRefundFaq));
    }
}
