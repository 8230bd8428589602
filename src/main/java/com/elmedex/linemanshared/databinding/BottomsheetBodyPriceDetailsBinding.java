/*
 * Binds the price-details bottom sheet body. inflate builds the layout without a parent, and bind
 * requires one RecyclerView with id recyclerview_cart_summary_order_price_summary beneath a
 * FrameLayout root. A missing list makes bind throw a NullPointerException that names the id.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomsheetBodyPriceDetailsBinding implements ViewBinding {
    public final FrameLayout root;

    /**
     * Exposed under a different name from its layout id
     * recyclerview_cart_summary_order_price_summary.
     */
    public final RecyclerView priceSummaryList;

    public BottomsheetBodyPriceDetailsBinding(FrameLayout root,
                                              RecyclerView priceSummaryList) {
        this.root = root;
        this.priceSummaryList = priceSummaryList;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BottomsheetBodyPriceDetailsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.recyclerview_cart_summary_order_price_summary;
            RecyclerView priceSummaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (priceSummaryList == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a FrameLayout throws
            // ClassCastException after the list lookup has succeeded.
            return new BottomsheetBodyPriceDetailsBinding ((FrameLayout) rootView, priceSummaryList
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BottomsheetBodyPriceDetailsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bottomsheet_body_price_details, null, false);
        return bind(view);
    }
}
