/*
 * Wraps a layout that has no looked-up children and exposes only its ConstraintLayout root.
 * inflate builds the tree from the layout resource, and bind wraps it after a null check.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAddressBookSelectAddressSpaceBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ItemAddressBookSelectAddressSpaceBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    public static ItemAddressBookSelectAddressSpaceBinding bind(View view) {
        // With no child ids to check, the only failures are a null view, reported with the fixed
        // message rootView, or a non-ConstraintLayout root, which fails at the cast.
        if (view != null) {
            return new ItemAddressBookSelectAddressSpaceBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemAddressBookSelectAddressSpaceBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_address_book_select_address_space, null, false));
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.root;
    }
}
