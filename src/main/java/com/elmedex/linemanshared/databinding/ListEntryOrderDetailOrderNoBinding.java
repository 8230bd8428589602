/*
 * Gives typed access to the views of the list_entry_order_detail_order_no layout. inflate builds a
 * detached view tree from that layout and passes it to bind. bind checks that ten child IDs are
 * present and passes nine views, including the root, to the constructor. The constructor stores
 * them in public final fields that are never reassigned, and getRoot hands the root back so a
 * caller can attach it.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexInfoBubble;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;
import com.elmedex.linemanshared.feature.payment.refund.RefundDetailBubble;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListEntryOrderDetailOrderNoBinding implements ViewBinding {
    /**
     * Found under btnCopyOrderId; a LinearLayout rather than a Button, so any click handling a
     * caller sets goes on this container.
     */
    public final LinearLayout copyOrderButton;

    public final ImageView copyOrderIcon;

    public final View dividerView;

    public final TextView orderLabel;

    public final TextView orderValue;

    public final View refundSeparator;

    /**
     * The same object that bind received as rootView, cast to LinearLayout; getRoot returns it
     * unchanged.
     */
    public final LinearLayout root;

    public final ElmeDexText statusMessage;

    public final ElmeDexText statusTitle;

    /**
     * Arguments are positional and several share a type (two TextViews, two ElmeDexText, two plain
     * Views), so a swapped argument still compiles and binds the wrong view. The parameter order
     * also differs from the field declaration order.
     */
    public ListEntryOrderDetailOrderNoBinding(LinearLayout root, LinearLayout copyOrderButton, ImageView copyOrderIcon, View refundSeparator, TextView orderLabel, TextView orderValue, ElmeDexText statusMessage, ElmeDexText statusTitle, View dividerView) {
        // Fields are set one to one from the parameters, with no null checks; bind guarantees
        // non-null arguments, but a direct caller does not.
        this.root = root;
        this.copyOrderButton = copyOrderButton;
        this.copyOrderIcon = copyOrderIcon;
        this.refundSeparator = refundSeparator;
        this.orderLabel = orderLabel;
        this.orderValue = orderValue;
        this.statusMessage = statusMessage;
        this.statusTitle = statusTitle;
        this.dividerView = dividerView;
    }

    /**
     * Looks up each required child in a fixed order. id is updated before every lookup, so when
     * one is missing the exception names the first absent ID in this sequence.
     */
    public static ListEntryOrderDetailOrderNoBinding bind(View rootView) {
        int id = R.id.btnCopyOrderId;
        LinearLayout copyOrderButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (copyOrderButton != null) {
            id = R.id.image_copy_order_id;
            ImageView copyOrderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (copyOrderIcon != null) {
                id = R.id.infoBubbleNotice;
                // Both ElmeDexInfoBubble here and the RefundDetailBubble below must exist for bind
                // to return, yet neither is passed to the constructor, so they only decide success
                // or failure.
                ElmeDexInfoBubble infoBubbleNotice = (ElmeDexInfoBubble) ViewBindings.findChildViewById(rootView, id);
                if (infoBubbleNotice != null) {
                    id = R.id.refundDetailBubble;
                    RefundDetailBubble refundDetailBubble = (RefundDetailBubble) ViewBindings.findChildViewById(rootView, id);
                    if (refundDetailBubble != null) {
                        id = R.id.refundSeparator;
                        View refundSeparator = ViewBindings.findChildViewById(rootView, id);
                        if (refundSeparator != null) {
                            id = R.id.textview_order_detail_order_label;
                            TextView orderLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (orderLabel != null) {
                                id = R.id.textview_order_detail_order_value;
                                TextView orderValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (orderValue != null) {
                                    id = R.id.textview_order_detail_status_message;
                                    ElmeDexText statusMessage = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                    if (statusMessage != null) {
                                        id = R.id.textview_order_detail_status_title;
                                        ElmeDexText statusTitle = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                        if (statusTitle != null) {
                                            id = R.id.view_divider_order_detail_status;
                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerView != null) {
                                                // The root is cast only after all ten lookups
                                                // succeed, so a root that is not a LinearLayout
                                                // surfaces as ClassCastException only when no ID is
                                                // missing.
                                                return new ListEntryOrderDetailOrderNoBinding((LinearLayout) rootView, copyOrderButton, copyOrderIcon, refundSeparator, orderLabel, orderValue, statusMessage, statusTitle, dividerView);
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
        // Reached only when a lookup returned null, with id still holding that lookup's ID; for
        // example, if only orderValue is absent, id was last set to
        // textview_order_detail_order_value and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ListEntryOrderDetailOrderNoBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false yields a tree attached to nothing; the caller must
        // add getRoot() to a parent itself, and the root's layout_ attributes have no parent to be
        // resolved against here.
        return bind(inflater.inflate(R.layout.list_entry_order_detail_order_no, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
