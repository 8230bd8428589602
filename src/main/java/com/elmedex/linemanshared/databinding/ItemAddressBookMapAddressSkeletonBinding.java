/*
 * Binds a skeleton layout whose LinearLayout root holds one required child, viewSkeletonModal,
 * exposed as modalView.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAddressBookMapAddressSkeletonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View modalView;

    public ItemAddressBookMapAddressSkeletonBinding(@NonNull LinearLayout rootLayout,
            @NonNull View modalView) {
        this.rootLayout = rootLayout;
        this.modalView = modalView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAddressBookMapAddressSkeletonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The returned root has no parent; the caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.item_address_book_map_address_skeleton, null, false));
    }

    @NonNull
    public static ItemAddressBookMapAddressSkeletonBinding bind(@NonNull View rootView) {
        int id;
        // No break is needed: on a null lookup the block ends and control falls to the throw, with
        // id still R.id.viewSkeletonModal.
        missingId: {
            id = R.id.viewSkeletonModal;
            View modalView = ViewBindings.findChildViewById(rootView, id);
            if (modalView != null) {
                // A root that is not a LinearLayout makes this cast throw ClassCastException.
                return new ItemAddressBookMapAddressSkeletonBinding((LinearLayout) rootView, modalView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
);
    }
}
