/*
 * Binds the list_entry_order_detail_payment layout, whose root must be a ConstraintLayout. bind
 * requires five child IDs in a fixed order and keeps three of the views plus the root in public
 * final fields. inflate creates the tree with no parent and routes it through the same bind
 * checks.
 */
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

public final class ListEntryOrderDetailPaymentBinding implements ViewBinding {
    public final ImageView paymentValueIcon;

    public final ConstraintLayout root;

    public final TextView paymentLabel;

    public final TextView paymentValue;

    public ListEntryOrderDetailPaymentBinding(ConstraintLayout root, ImageView paymentValueIcon, TextView paymentLabel, TextView paymentValue) {
        this.root = root;
        this.paymentValueIcon = paymentValueIcon;
        this.paymentLabel = paymentLabel;
        this.paymentValue = paymentValue;
    }

    public static ListEntryOrderDetailPaymentBinding bind(View rootView) {
        // badgePaymentStatus and, further down, paymentValueContainer must both be present for
        // bind to return, but only the icon, label and value views reach the constructor.
        int id = R.id.badgePaymentStatus;
        ElmeDexBadge badgePaymentStatus = (ElmeDexBadge) ViewBindings.findChildViewById(rootView, id);
        if (badgePaymentStatus != null) {
            id = R.id.imageview_order_detail_payment_value;
            // A view with this ID that is not an ImageView fails the cast with ClassCastException,
            // not the missing-view exception.
            ImageView paymentValueIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (paymentValueIcon != null) {
                id = R.id.paymentValueContainer;
                LinearLayout paymentValueContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (paymentValueContainer != null) {
                    id = R.id.textview_order_detail_payment_label;
                    TextView paymentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (paymentLabel != null) {
                        id = R.id.textview_order_detail_payment_value;
                        TextView paymentValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (paymentValue != null) {
                            // paymentLabel and paymentValue are both TextView, so the compiler
                            // does not check their order in this call. The root cast fails if the
                            // layout root stops being a ConstraintLayout.
                            return new ListEntryOrderDetailPaymentBinding((ConstraintLayout) rootView, paymentValueIcon, paymentLabel, paymentValue);
                        }
                    }
                }
            }
        }
        // id holds the last ID tried; for example, with the badge present but
        // imageview_order_detail_payment_value absent, the message names that second ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ListEntryOrderDetailPaymentBinding inflate(LayoutInflater inflater) {
        // Produces an unattached root; the caller attaches getRoot() to its own container.
        return bind(inflater.inflate(R.layout.list_entry_order_detail_payment, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
