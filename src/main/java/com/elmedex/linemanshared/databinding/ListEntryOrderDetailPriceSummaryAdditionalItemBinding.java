/*
 * Binds the list_entry_order_detail_price_summary_additional_item layout, whose root must be a
 * ConstraintLayout. bind requires five child IDs. Four of the found views go to the constructor,
 * which stores them under shorter field names. inflate creates a parentless tree and passes it
 * through bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListEntryOrderDetailPriceSummaryAdditionalItemBinding implements ViewBinding {
    public final ImageView icon;

    public final TextView label;

    public final TextView note;

    public final ConstraintLayout root;

    public final TextView value;

    /**
     * Parameters keep the view ID names while the fields use short ones: imvAdditionalIcon is
     * stored as icon, tvAdditional as label, tvAdditionalNote as note and tvAdditionalValue as
     * value.
     */
    public ListEntryOrderDetailPriceSummaryAdditionalItemBinding(ConstraintLayout root, ImageView imvAdditionalIcon, TextView tvAdditional, TextView tvAdditionalNote, TextView tvAdditionalValue) {
        this.root = root;
        this.icon = imvAdditionalIcon;
        this.label = tvAdditional;
        this.note = tvAdditionalNote;
        this.value = tvAdditionalValue;
    }

    public static ListEntryOrderDetailPriceSummaryAdditionalItemBinding bind(View rootView) {
        // The MaterialCardView must exist for bind to succeed, but it is not passed to the
        // constructor.
        int id = R.id.badgeAdditional;
        MaterialCardView badgeAdditional = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (badgeAdditional != null) {
            id = R.id.imvAdditionalIcon;
            ImageView imvAdditionalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imvAdditionalIcon != null) {
                id = R.id.tvAdditional;
                TextView tvAdditional = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvAdditional != null) {
                    id = R.id.tvAdditionalNote;
                    TextView tvAdditionalNote = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvAdditionalNote != null) {
                        id = R.id.tvAdditionalValue;
                        TextView tvAdditionalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvAdditionalValue != null) {
                            // label, note and value are all TextView, so only argument position
                            // keeps them from being mixed up.
                            return new ListEntryOrderDetailPriceSummaryAdditionalItemBinding((ConstraintLayout) rootView, imvAdditionalIcon, tvAdditional, tvAdditionalNote, tvAdditionalValue);
                        }
                    }
                }
            }
        }
        // For example, with tvAdditionalNote missing, id holds R.id.tvAdditionalNote and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ListEntryOrderDetailPriceSummaryAdditionalItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.list_entry_order_detail_price_summary_additional_item, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
