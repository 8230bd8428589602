package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexBadge;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for list_entry_order_detail_payment. Only the icon, label and value views are kept as
 * fields.
 */
public final class ListEntryOrderDetailPaymentBinding implements ViewBinding {
    public final ImageView paymentValueIcon;

    public final ConstraintLayout root;

    public final TextView paymentLabel;

    public final TextView paymentValue;

    public ListEntryOrderDetailPaymentBinding(ConstraintLayout root2, ImageView paymentValueIcon2, TextView paymentLabel2, TextView paymentValue2) {
        this.root = root2;
        this.paymentValueIcon = paymentValueIcon2;
        this.paymentLabel = paymentLabel2;
        this.paymentValue = paymentValue2;
    }

    public static ListEntryOrderDetailPaymentBinding bind(View rootView) {
        int id2 = R.id.badgePaymentStatus;
        // badgePaymentStatus and paymentValueContainer are checked for presence only. If either is
        // missing, bind throws even though no field refers to it.
        ElmeDexBadge badgePaymentStatus = (ElmeDexBadge) ViewBindings.findChildViewById(rootView, id2);
        if (badgePaymentStatus != null) {
            id2 = R.id.imageview_order_detail_payment_value;
            ImageView paymentValueIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (paymentValueIcon2 != null) {
                id2 = R.id.paymentValueContainer;
                LinearLayout paymentValueContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
                if (paymentValueContainer != null) {
                    id2 = R.id.textview_order_detail_payment_label;
                    TextView paymentLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id2);
                    if (paymentLabel2 != null) {
                        id2 = R.id.textview_order_detail_payment_value;
                        TextView paymentValue2 = (TextView) ViewBindings.findChildViewById(rootView, id2);
                        if (paymentValue2 != null) {
                            // paymentLabel2 and paymentValue2 are both TextView, so the compiler
                            // does not check their order in this call. The root cast fails if the
                            // layout root stops being a ConstraintLayout.
                            return new ListEntryOrderDetailPaymentBinding((ConstraintLayout) rootView, paymentValueIcon2, paymentLabel2, paymentValue2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }

    public static ListEntryOrderDetailPaymentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.list_entry_order_detail_payment, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
