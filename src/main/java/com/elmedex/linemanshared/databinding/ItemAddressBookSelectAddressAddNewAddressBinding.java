/*
 * Binds an inflated layout whose root is a FrameLayout to typed fields for a card, two icons and a
 * title. inflate builds the view tree from its layout resource and passes it to bind. bind looks
 * each child up by id in a fixed order, then either builds the binding or throws an exception
 * naming the first id it could not find. getRoot hands back the root so a caller can attach the
 * tree to a container.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemAddressBookSelectAddressAddNewAddressBinding implements ViewBinding {
    public final CardView cardView;
    public final ImageView endIcon;
    public final ImageView startIcon;
    public final TextView title;
    public final FrameLayout root;

    /**
     * Stores the arguments as given: imageView becomes endIcon and imageView2 becomes startIcon,
     * which is the order bind passes them in.
     */
    public ItemAddressBookSelectAddressAddNewAddressBinding(FrameLayout frameLayout, CardView cardView, ImageView imageView, ImageView imageView2, TextView textView) {
        this.root = frameLayout;
        this.cardView = cardView;
        this.endIcon = imageView;
        this.startIcon = imageView2;
        this.title = textView;
    }

    public static ItemAddressBookSelectAddressAddNewAddressBinding bind(View view) {
        // i always holds the id being searched for, so the exception below names the first missing
        // child; for example, if the card is found but the end icon is not, i holds the end-icon
        // id when the throw runs.
        int i = R.id.cvAddressBookSelectAddressAddNew;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvAddressBookSelectAddressAddNew);
        if (cardView != null) {
            i = R.id.ivAddressBookSelectAddressAddNewEnd;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddressBookSelectAddressAddNewEnd);
            if (imageView != null) {
                i = R.id.ivAddressBookSelectAddressAddNewStart;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddressBookSelectAddressAddNewStart);
                if (imageView2 != null) {
                    i = R.id.tvAddressBookSelectAddressAddNewTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddressBookSelectAddressAddNewTitle);
                    if (textView != null) {
                        // Reached only when all four children were found; the cast throws
                        // ClassCastException if the layout's root is not a FrameLayout.
                        return new ItemAddressBookSelectAddressAddNewAddressBinding((FrameLayout) view, cardView, imageView, imageView2, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemAddressBookSelectAddressAddNewAddressBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attach set to false, the tree is returned detached, and the
        // caller adds getRoot() to a container itself.
        return bind(layoutInflater.inflate(R.layout.item_address_book_select_address_add_new_address, null, false));
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.root;
    }
}
