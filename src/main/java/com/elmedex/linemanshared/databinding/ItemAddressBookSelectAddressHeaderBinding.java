/*
 * Binds a header layout with a ConstraintLayout root to two text views, a title and a see-all
 * label. bind finds both by id, in that order, and throws an exception naming whichever is missing
 * first. inflate builds a detached tree and delegates to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemAddressBookSelectAddressHeaderBinding implements ViewBinding {
    public final TextView seeAll;
    public final TextView title;
    public final ConstraintLayout root;

    /**
     * textView is stored as title and textView2 as seeAll, matching the order bind passes them in.
     */
    public ItemAddressBookSelectAddressHeaderBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.title = textView;
        this.seeAll = textView2;
    }

    public static ItemAddressBookSelectAddressHeaderBinding bind(View view) {
        int i = R.id.tvAddressBookSelectAddressHeader;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddressBookSelectAddressHeader);
        if (textView != null) {
            i = R.id.tvAddressBookSelectAddressHeaderSeeAll;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddressBookSelectAddressHeaderSeeAll);
            if (textView2 != null) {
                return new ItemAddressBookSelectAddressHeaderBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        // i holds the header id until the first lookup succeeds, so a missing see-all label is
        // reported by its own id rather than the title's.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemAddressBookSelectAddressHeaderBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_address_book_select_address_header, null, false));
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.root;
    }
}
