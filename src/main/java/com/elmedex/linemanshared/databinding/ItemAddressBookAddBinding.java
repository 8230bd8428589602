/*
 * Binds the add-address row layout, requiring its arrow icon, add icon and text views to exist but
 * exposing only the root and the add icon.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAddressBookAddBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView addIcon;

    public ItemAddressBookAddBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView addIcon) {
        this.rootLayout = rootLayout;
        this.addIcon = addIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAddressBookAddBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_address_book_add, null, false));
    }

    @NonNull
    public static ItemAddressBookAddBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so on failure it still holds the ID that was not
        // found, and break missingId jumps to the throw that names it. Example: if the arrow icon
        // exists but imgAddressBookAddIcon does not, id equals R.id.imgAddressBookAddIcon when the
        // throw runs.
        missingId: {
            id = R.id.imgAddressBookAddArrowIcon;
            ImageView _imgAddressBookAddArrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_imgAddressBookAddArrowIcon != null) {
                id = R.id.imgAddressBookAddIcon;
                ImageView addIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (addIcon != null) {
                    id = R.id.tvAddressBookAddText;
                    TextView _tvAddressBookAddText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (_tvAddressBookAddText != null) {
                        // Reached only when all three lookups succeed; the cast makes a root of
                        // another type throw ClassCastException.
                        return new ItemAddressBookAddBinding((ConstraintLayout) rootView, addIcon);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
);
    }
}
