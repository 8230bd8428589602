/*
 * Binds the address-book search-result row, requiring a description and a title text view under
 * the root and exposing both beside it.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAddressBookSearchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    /**
     * Public and unchecked; the two TextView parameters share a type, so callers must pass
     * description first and title second.
     */
    public ItemAddressBookSearchBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView descText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAddressBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.item_address_book_search, null, false));
    }

    @NonNull
    public static ItemAddressBookSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The description is checked before the title, so when both are absent the message
            // names tvAddressBookSearchDesc.
            id = R.id.tvAddressBookSearchDesc;
            TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descText != null) {
                id = R.id.tvAddressBookSearchTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // Swapping these two TextView arguments would still compile but put the title
                    // view into descText.
                    return new ItemAddressBookSearchBinding((ConstraintLayout) rootView, descText, titleText);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
);
    }
}
