/*
 * Binds the grid body of a restaurant detail menu item. inflate builds
 * item_restaurant_detail_menu_body_grid with no parent, and bind finds the RecyclerView child
 * rcvRestaurantDetailItemGrid, casts the root to ConstraintLayout and stores both. If that child
 * is missing, bind throws a NullPointerException naming the resource rather than returning a
 * binding with a null list.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemRestaurantDetailMenuBodyGridBinding implements ViewBinding {
    public final RecyclerView itemGridRecyclerView;
    public final ConstraintLayout rootLayout;

    public ItemRestaurantDetailMenuBodyGridBinding(ConstraintLayout rootLayout, RecyclerView itemGridRecyclerView) {
        this.rootLayout = rootLayout;
        this.itemGridRecyclerView = itemGridRecyclerView;
    }

    @Override // w4.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }

    public static ItemRestaurantDetailMenuBodyGridBinding bind(View rootView) {
        int rcvRestaurantDetailItemGrid = R.id.rcvRestaurantDetailItemGrid;
        RecyclerView itemGridRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, rcvRestaurantDetailItemGrid);
        if (itemGridRecyclerView != null) {
            // The root cast runs only after the lookup succeeds. A wrong root type therefore shows
            // up as ClassCastException here, not as the missing-view error.
            return new ItemRestaurantDetailMenuBodyGridBinding((ConstraintLayout) rootView, itemGridRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(rcvRestaurantDetailItemGrid);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemRestaurantDetailMenuBodyGridBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_restaurant_detail_menu_body_grid, null, false);
        return bind(view);
    }
}
