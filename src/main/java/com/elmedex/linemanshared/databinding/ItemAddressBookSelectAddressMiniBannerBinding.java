/*
 * Binds a banner layout whose root is a ConstraintLayout to a MaterialCardView and an ImageView.
 * bind finds the card first and then the image, and throws an exception naming the first id that
 * returned null. inflate builds a detached tree from the layout resource and passes it to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemAddressBookSelectAddressMiniBannerBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final ImageView image;
    public final ConstraintLayout root;

    /**
     * Unlike the sibling bindings, the image comes first and the root second, followed by the
     * card; bind calls it in that same order, so reordering either side silently swaps nothing
     * only while the types differ.
     */
    public ItemAddressBookSelectAddressMiniBannerBinding(ImageView imageView, ConstraintLayout constraintLayout, MaterialCardView materialCardView) {
        this.root = constraintLayout;
        this.cardView = materialCardView;
        this.image = imageView;
    }

    public static ItemAddressBookSelectAddressMiniBannerBinding bind(View view) {
        // i starts as the card id and moves to the image id only after the card is found; the
        // exception at the end uses whichever value i holds.
        int i = R.id.cardview_mini_banner;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardview_mini_banner);
        if (materialCardView != null) {
            i = R.id.iv_mini_banner;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_mini_banner);
            if (imageView != null) {
                return new ItemAddressBookSelectAddressMiniBannerBinding(imageView, (ConstraintLayout) view, materialCardView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemAddressBookSelectAddressMiniBannerBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_address_book_select_address_mini_banner, null, false));
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.root;
    }
}
