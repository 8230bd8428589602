/*
 * Binds the placeholder for a search-result row: two plain Views under the root stand in for the
 * description and title, and bind requires both.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAddressBookSearchSkeletonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as plain View, so bind casts nothing for these children; only the root cast can fail
     * by type.
     */
    @NonNull
    public final View descView;

    @NonNull
    public final View titleView;

    public ItemAddressBookSearchSkeletonBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View descView, @NonNull View titleView) {
        this.rootLayout = rootLayout;
        this.descView = descView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAddressBookSearchSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.item_address_book_search_skeleton, null, false));
    }

    @NonNull
    public static ItemAddressBookSearchSkeletonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The description ID is checked first; if neither view exists, id still holds
            // R.id.viewSkeletonAddressBookSearchDesc at the throw, because the title lookup never
            // runs.
            id = R.id.viewSkeletonAddressBookSearchDesc;
            View descView = ViewBindings.findChildViewById(rootView, id);
            if (descView != null) {
                id = R.id.viewSkeletonAddressBookSearchTitle;
                View titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // The root must be a ConstraintLayout or this cast throws ClassCastException.
                    return new ItemAddressBookSearchSkeletonBinding((ConstraintLayout) rootView, descView, titleView);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
);
    }
}
