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

/**
 * Binding for list_entry_order_detail_order_no. Each field holds a child view found once in bind.
 * The fields are final, so a binding belongs to one inflated view tree and must be rebuilt for
 * another.
 */
public final class ListEntryOrderDetailOrderNoBinding implements ViewBinding {
    public final LinearLayout copyOrderButton;

    public final ImageView copyOrderIcon;

    public final View dividerView;

    public final TextView orderLabel;

    public final TextView orderValue;

    public final View refundSeparator;

    public final LinearLayout root;

    public final ElmeDexText statusMessage;

    public final ElmeDexText statusTitle;

    /**
     * Arguments are positional and several share a type (two TextViews, two ElmeDexText, two plain
     * Views), so a swapped argument still compiles and binds the wrong view. The parameter order
     * also differs from the field declaration order.
     */
    public ListEntryOrderDetailOrderNoBinding(LinearLayout root2, LinearLayout copyOrderButton2, ImageView copyOrderIcon2, View refundSeparator2, TextView orderLabel2, TextView orderValue2, ElmeDexText statusMessage2, ElmeDexText statusTitle2, View dividerView2) {
        this.root = root2;
        this.copyOrderButton = copyOrderButton2;
        this.copyOrderIcon = copyOrderIcon2;
        this.refundSeparator = refundSeparator2;
        this.orderLabel = orderLabel2;
        this.orderValue = orderValue2;
        this.statusMessage = statusMessage2;
        this.statusTitle = statusTitle2;
        this.dividerView = dividerView2;
    }

    /**
     * Looks up each required child in a fixed order. id2 is updated before every lookup, so when
     * one is missing the exception names the first absent ID in this sequence.
     */
    public static ListEntryOrderDetailOrderNoBinding bind(View rootView) {
        int id2 = R.id.btnCopyOrderId;
        LinearLayout copyOrderButton2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
        if (copyOrderButton2 != null) {
            id2 = R.id.image_copy_order_id;
            ImageView copyOrderIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (copyOrderIcon2 != null) {
                // infoBubbleNotice and refundDetailBubble must exist but are not kept in any
                // field. If the layout drops either one, bind throws.
                id2 = R.id.infoBubbleNotice;
                ElmeDexInfoBubble infoBubbleNotice = (ElmeDexInfoBubble) ViewBindings.findChildViewById(rootView, id2);
                if (infoBubbleNotice != null) {
                    id2 = R.id.refundDetailBubble;
                    RefundDetailBubble refundDetailBubble = (RefundDetailBubble) ViewBindings.findChildViewById(rootView, id2);
                    if (refundDetailBubble != null) {
                        id2 = R.id.refundSeparator;
                        View refundSeparator2 = ViewBindings.findChildViewById(rootView, id2);
                        if (refundSeparator2 != null) {
                            id2 = R.id.textview_order_detail_order_label;
                            TextView orderLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id2);
                            if (orderLabel2 != null) {
                                id2 = R.id.textview_order_detail_order_value;
                                TextView orderValue2 = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                if (orderValue2 != null) {
                                    id2 = R.id.textview_order_detail_status_message;
                                    ElmeDexText statusMessage2 = (ElmeDexText) ViewBindings.findChildViewById(rootView, id2);
                                    if (statusMessage2 != null) {
                                        id2 = R.id.textview_order_detail_status_title;
                                        ElmeDexText statusTitle2 = (ElmeDexText) ViewBindings.findChildViewById(rootView, id2);
                                        if (statusTitle2 != null) {
                                            id2 = R.id.view_divider_order_detail_status;
                                            View dividerView2 = ViewBindings.findChildViewById(rootView, id2);
                                            if (dividerView2 != null) {
                                                // The root is cast to LinearLayout only here, so a
                                                // layout whose root is another type throws
                                                // ClassCastException after every child was found.
                                                return new ListEntryOrderDetailOrderNoBinding((LinearLayout) rootView, copyOrderButton2, copyOrderIcon2, refundSeparator2, orderLabel2, orderValue2, statusMessage2, statusTitle2, dividerView2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }

    public static ListEntryOrderDetailOrderNoBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so the caller must add getRoot()
        // to a container itself.
        return bind(inflater.inflate(R.layout.list_entry_order_detail_order_no, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
