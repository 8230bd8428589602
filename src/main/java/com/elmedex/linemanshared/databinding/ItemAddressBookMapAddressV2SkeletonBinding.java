/*
 * Binds the second skeleton variant, a LinearLayout root that must contain a viewSkeletonModal
 * child, exposed as the untyped modalView.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAddressBookMapAddressV2SkeletonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View modalView;

    public ItemAddressBookMapAddressV2SkeletonBinding(@NonNull LinearLayout rootLayout,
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
    public static ItemAddressBookMapAddressV2SkeletonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add getRoot() to a container.
        return bind(inflater.inflate(R.layout.item_address_book_map_address_v2_skeleton, null, false));
    }

    @NonNull
    public static ItemAddressBookMapAddressV2SkeletonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only ID checked, so if the lookup returns null the block ends and the
            // throw always names viewSkeletonModal.
            id = R.id.viewSkeletonModal;
            View modalView = ViewBindings.findChildViewById(rootView, id);
            if (modalView != null) {
                // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
                return new ItemAddressBookMapAddressV2SkeletonBinding((LinearLayout) rootView, modalView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
);
    }
}
