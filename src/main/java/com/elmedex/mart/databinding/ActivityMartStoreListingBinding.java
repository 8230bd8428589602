/*
 * Binds the views of the activity_mart_store_listing layout. bind looks up the toolbar and the
 * store list under a given root and wraps them together with that root. inflate builds the layout
 * first and then hands it to bind.
 */
package com.elmedex.mart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.mart.R;

public final class ActivityMartStoreListingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ElmedexToolbar toolbar;
    public final RecyclerView rvMartStoreListing;

    private ActivityMartStoreListingBinding(LinearLayout rootView, ElmedexToolbar toolbar, RecyclerView rvMartStoreListing) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvMartStoreListing = rvMartStoreListing;
    }

    /**
     * Both children are required. When either lookup returns null, bind throws, naming the
     * toolbar's id if the toolbar is missing and the list's id otherwise. The root is cast to
     * LinearLayout, so a root of any other type fails with a cast error.
     */
    public static ActivityMartStoreListingBinding bind(View view) {
        ElmedexToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.rv_mart_store_listing);
        if (toolbar == null || list == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(toolbar == null ? R.id.toolbar : R.id.rv_mart_store_listing));
        }
        return new ActivityMartStoreListingBinding((LinearLayout) view, toolbar, list);
    }

    public static ActivityMartStoreListingBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the caller must still put getRoot() into a
        // view hierarchy.
        return bind(inflater.inflate(R.layout.activity_mart_store_listing, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
