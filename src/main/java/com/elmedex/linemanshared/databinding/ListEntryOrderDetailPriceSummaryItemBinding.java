/*
 * Binds the list_entry_order_detail_price_summary_item layout, whose root must be a
 * ConstraintLayout. bind requires six child IDs in a fixed order, and it passes a container, an
 * icon and two text views to the constructor along with the root. inflate produces a parentless
 * tree and always goes through the same checks.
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

public final class ListEntryOrderDetailPriceSummaryItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Found under button_order_detail_price_summary but typed as LinearLayout.
     */
    public final LinearLayout button;

    public final ImageView labelIcon;

    public final TextView label;

    public final TextView price;

    /**
     * The fields are public final and are set once here, so each binding instance stays tied to
     * one inflated tree.
     */
    public ListEntryOrderDetailPriceSummaryItemBinding(ConstraintLayout root, LinearLayout button, ImageView labelIcon, TextView label, TextView price) {
        this.root = root;
        this.button = button;
        this.labelIcon = labelIcon;
        this.label = label;
        this.price = price;
    }

    public static ListEntryOrderDetailPriceSummaryItemBinding bind(View rootView) {
        int id = R.id.button_order_detail_price_summary;
        LinearLayout button = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.imageview_order_detail_price_summary_label;
            ImageView labelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (labelIcon != null) {
                // The leading icon here and the price-discount text further down are required to
                // exist, but neither is kept by the binding.
                id = R.id.imageview_order_detail_price_summary_leading_icon;
                ImageView imageview_order_detail_price_summary_leading_icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageview_order_detail_price_summary_leading_icon != null) {
                    id = R.id.textview_order_detail_price_summary_label;
                    TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        id = R.id.textview_order_detail_price_summary_price;
                        TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (price != null) {
                            id = R.id.textview_order_detail_price_summary_price_discount;
                            TextView textview_order_detail_price_summary_price_discount = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textview_order_detail_price_summary_price_discount != null) {
                                // label and price are both TextView and are assigned by
                                // position, label first.
                                return new ListEntryOrderDetailPriceSummaryItemBinding((ConstraintLayout) rootView, button, labelIcon, label, price);
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the discount text is absent, id was last set to
        // textview_order_detail_price_summary_price_discount and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ListEntryOrderDetailPriceSummaryItemBinding inflate(LayoutInflater inflater) {
        // The caller must attach getRoot() itself, since the tree is inflated with a null parent.
        return bind(inflater.inflate(R.layout.list_entry_order_detail_price_summary_item, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
