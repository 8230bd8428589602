/*
 * Binds the list_entry_order_detail_price_summary layout, which has a LinearLayout root and one
 * required RecyclerView child. inflate builds it detached and passes it to bind, which fails fast
 * if the RecyclerView is absent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListEntryOrderDetailPriceSummaryBinding implements ViewBinding {
    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public ListEntryOrderDetailPriceSummaryBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static ListEntryOrderDetailPriceSummaryBinding bind(View rootView) {
        // The single required child; bind fails if recyclerview_order_detail_price_summary is
        // missing.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview_order_detail_price_summary);
        if (recyclerView != null) {
            return new ListEntryOrderDetailPriceSummaryBinding((LinearLayout) rootView, recyclerView);
        }
        // With only one lookup there is no id variable; the same constant is named directly in
        // both the lookup and the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerview_order_detail_price_summary)));
    }

    public static ListEntryOrderDetailPriceSummaryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.list_entry_order_detail_price_summary, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
