/*
 * Binds activity_restaurant_favorite, giving callers its toolbar, favourites RecyclerView and
 * empty view. bind finds all three children by id before checking any of them, then throws if one
 * is absent, so a binding it returns has every field set. inflate inflates the layout without a
 * parent and hands it to bind.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.R;

/** Binding for activity_restaurant_favorite: its toolbar, the favourites list and the empty view. */
public final class ActivityRestaurantFavoriteBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ElmedexToolbar toolbar;
    public final RecyclerView rvFavorite;
    public final View emptyView;

    private ActivityRestaurantFavoriteBinding(LinearLayout rootView, ElmedexToolbar toolbar, RecyclerView rvFavorite, View emptyView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvFavorite = rvFavorite;
        this.emptyView = emptyView;
    }

    public static ActivityRestaurantFavoriteBinding bind(View view) {
        ElmedexToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        RecyclerView rvFavorite = ViewBindings.findChildViewById(view, R.id.rvFavorite);
        View emptyView = ViewBindings.findChildViewById(view, R.id.emptyView);
        // There is one combined check, so the message does not say which of the three ids was
        // missing.
        if (toolbar == null || rvFavorite == null || emptyView == null) {
            throw new NullPointerException("Missing required view in activity_restaurant_favorite");
        }
        // The root is cast only after the children are found, and a root of another type throws
        // ClassCastException.
        return new ActivityRestaurantFavoriteBinding((LinearLayout) view, toolbar, rvFavorite, emptyView);
    }

    public static ActivityRestaurantFavoriteBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_restaurant_favorite, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
