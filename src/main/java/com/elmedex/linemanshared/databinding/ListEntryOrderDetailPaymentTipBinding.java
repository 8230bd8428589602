/*
 * Binds the list_entry_order_detail_payment_tip layout. bind requires ten child views to be
 * present, and it stores only the divider and the ConstraintLayout root. The other eight lookups
 * serve purely as presence checks. inflate builds the tree without a parent and relies on bind for
 * all validation.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListEntryOrderDetailPaymentTipBinding implements ViewBinding {
    /**
     * Comes from view_divider_order_detail_payment, the last of the ten lookups in bind.
     */
    public final View dividerView;

    public final ConstraintLayout root;

    public ListEntryOrderDetailPaymentTipBinding(ConstraintLayout root, View dividerView) {
        this.root = root;
        this.dividerView = dividerView;
    }

    /**
     * Every lookup below must succeed, in this order. id holds the ID being checked, so the
     * exception message names the first missing one.
     */
    public static ListEntryOrderDetailPaymentTipBinding bind(View rootView) {
        int id = R.id.imageview_order_detail_tip_payment_value;
        ImageView imgTipPayment = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgTipPayment != null) {
            // Both containers here are cast to ConstraintLayout; a view with either ID but a
            // different type throws ClassCastException instead of the missing-ID exception.
            id = R.id.paymentContainer;
            ConstraintLayout paymentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentContainer != null) {
                id = R.id.paymentTipContainer;
                ConstraintLayout paymentTipContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (paymentTipContainer != null) {
                    id = R.id.paymentValueContainer;
                    LinearLayout paymentValueContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (paymentValueContainer != null) {
                        id = R.id.textview_order_detail_tip_label;
                        TextView tvTipLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTipLabel != null) {
                            id = R.id.textview_order_detail_tip_payment_label;
                            // The label is looked up only to confirm it exists; neither it nor the
                            // value views are handed on.
                            TextView textView_order_detail_tip_payment_label = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView_order_detail_tip_payment_label != null) {
                                id = R.id.textview_order_detail_tip_payment_value;
                                TextView tvPaymentTipValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvPaymentTipValue != null) {
                                    id = R.id.textview_order_detail_tip_value;
                                    TextView tvTipValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTipValue != null) {
                                        id = R.id.tipValueContainer;
                                        LinearLayout tipValueContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (tipValueContainer != null) {
                                            id = R.id.view_divider_order_detail_payment;
                                            View viewDividerOrderDetailPayment = ViewBindings.findChildViewById(rootView, id);
                                            if (viewDividerOrderDetailPayment != null) {
                                                // The root cast comes after every lookup, so a
                                                // non-ConstraintLayout root is reported only once
                                                // all ten IDs have been found.
                                                return new ListEntryOrderDetailPaymentTipBinding((ConstraintLayout) rootView, viewDividerOrderDetailPayment);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if paymentTipContainer is missing, id was last set to
        // R.id.paymentTipContainer, and that name is the one reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ListEntryOrderDetailPaymentTipBinding inflate(LayoutInflater inflater) {
        // The tree is inflated detached; adding getRoot() to a parent is left to the caller.
        return bind(inflater.inflate(R.layout.list_entry_order_detail_payment_tip, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
