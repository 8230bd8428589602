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

/**
 * Binding for list_entry_order_detail_price_summary_item. labelIcon comes from
 * imageview_order_detail_price_summary_label, not from the leading-icon view.
 */
public final class ListEntryOrderDetailPriceSummaryItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout button;

    public final ImageView labelIcon;

    public final TextView label;

    public final TextView price;

    public ListEntryOrderDetailPriceSummaryItemBinding(ConstraintLayout root2, LinearLayout button2, ImageView labelIcon2, TextView label2, TextView price2) {
        this.root = root2;
        this.button = button2;
        this.labelIcon = labelIcon2;
        this.label = label2;
        this.price = price2;
    }

    public static ListEntryOrderDetailPriceSummaryItemBinding bind(View rootView) {
        int id2 = R.id.button_order_detail_price_summary;
        LinearLayout button2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
        if (button2 != null) {
            id2 = R.id.imageview_order_detail_price_summary_label;
            ImageView labelIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (labelIcon2 != null) {
                // The leading icon and the discount price view further down must exist but are not
                // kept. Removing either from the layout makes bind throw.
                id2 = R.id.imageview_order_detail_price_summary_leading_icon;
                ImageView imageview_order_detail_price_summary_leading_icon = (ImageView) ViewBindings.findChildViewById(rootView, id2);
                if (imageview_order_detail_price_summary_leading_icon != null) {
                    id2 = R.id.textview_order_detail_price_summary_label;
                    TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id2);
                    if (label2 != null) {
                        id2 = R.id.textview_order_detail_price_summary_price;
                        TextView price2 = (TextView) ViewBindings.findChildViewById(rootView, id2);
                        if (price2 != null) {
                            id2 = R.id.textview_order_detail_price_summary_price_discount;
                            TextView textview_order_detail_price_summary_price_discount = (TextView) ViewBindings.findChildViewById(rootView, id2);
                            if (textview_order_detail_price_summary_price_discount != null) {
                                // label2 and price2 are both TextView and are assigned by
                                // position, label first.
                                return new ListEntryOrderDetailPriceSummaryItemBinding((ConstraintLayout) rootView, button2, labelIcon2, label2, price2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }

    public static ListEntryOrderDetailPriceSummaryItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.list_entry_order_detail_price_summary_item, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
