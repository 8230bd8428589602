/*
 * Binds a row with a ConstraintLayout root to two icons and a title text view. bind looks up the
 * end icon, then the start icon, then the title, and builds the binding only if all three are
 * present. Otherwise it throws an exception naming the id that was missing. inflate builds a
 * detached tree and delegates to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemAddressBookSelectAddressSearchOnMapBinding implements ViewBinding {
    public final ImageView endIcon;
    public final ImageView startIcon;
    public final TextView title;
    public final ConstraintLayout root;

    /**
     * imageView is endIcon and imageView2 is startIcon; since both have the same type, swapping
     * the arguments would still compile but would bind each icon to the wrong field.
     */
    public ItemAddressBookSelectAddressSearchOnMapBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        this.root = constraintLayout;
        this.endIcon = imageView;
        this.startIcon = imageView2;
        this.title = textView;
    }

    public static ItemAddressBookSelectAddressSearchOnMapBinding bind(View view) {
        // i tracks the id under lookup so the final exception names it; for example, if only the
        // title is absent, the message carries the title id.
        int i = R.id.iv_address_book_select_address_search_map_end;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_address_book_select_address_search_map_end);
        if (imageView != null) {
            i = R.id.iv_address_book_select_address_search_map_start;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_address_book_select_address_search_map_start);
            if (imageView2 != null) {
                i = R.id.tv_address_book_select_address_search_map_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address_book_select_address_search_map_title);
                if (textView != null) {
                    return new ItemAddressBookSelectAddressSearchOnMapBinding((ConstraintLayout) view, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemAddressBookSelectAddressSearchOnMapBinding inflate(LayoutInflater layoutInflater) {
        // The tree is inflated with no parent and returned detached.
        return bind(layoutInflater.inflate(R.layout.item_address_book_select_address_search_on_map, null, false));
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.root;
    }
}
