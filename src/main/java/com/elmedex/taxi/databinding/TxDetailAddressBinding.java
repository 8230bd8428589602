/*
 * Binds the address section of the trip detail layout. It checks the destination and pickup
 * address and title texts in turn and wraps them with the LinearLayout root.
 * TxDetailActivityBinding calls bind on the container it finds, and inflate lets the section be
 * built on its own.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBindings;

public final class TxDetailAddressBinding implements ViewBinding {
    public final LmTextView destinationAddressText;
    public final LmTextView destinationTitleText;
    public final LmTextView pickupAddressText;
    public final LmTextView pickupTitleText;
    public final LinearLayout root;

    /**
     * Destination views come before pickup views, and bind uses this order.
     */
    public TxDetailAddressBinding(LinearLayout root, LmTextView destinationAddressText, LmTextView destinationTitleText, LmTextView pickupAddressText, LmTextView pickupTitleText) {
        this.root = root;
        this.destinationAddressText = destinationAddressText;
        this.destinationTitleText = destinationTitleText;
        this.pickupAddressText = pickupAddressText;
        this.pickupTitleText = pickupTitleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static TxDetailAddressBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.tx_detail_address, null, false));
    }

    public static TxDetailAddressBinding bind(View view) {
        // The first missing view in this order is the one reported, so if both address texts are
        // absent, the message names tx_detail_destination_address.
        int i = R.id.tx_detail_destination_address;
        LmTextView destinationAddressText = (LmTextView) ViewBindings.findChildViewById(view, i);
        if (destinationAddressText != null) {
            i = R.id.tx_detail_destination_title;
            LmTextView destinationTitleText = (LmTextView) ViewBindings.findChildViewById(view, i);
            if (destinationTitleText != null) {
                i = R.id.tx_detail_pickup_address;
                LmTextView pickupAddressText = (LmTextView) ViewBindings.findChildViewById(view, i);
                if (pickupAddressText != null) {
                    i = R.id.tx_detail_pickup_title;
                    LmTextView pickupTitleText = (LmTextView) ViewBindings.findChildViewById(view, i);
                    if (pickupTitleText != null) {
                        // The root cast assumes the section's top view is a LinearLayout; anything
                        // else throws ClassCastException after all four lookups succeed.
                        return new TxDetailAddressBinding((LinearLayout) view, destinationAddressText, destinationTitleText, pickupAddressText, pickupTitleText);
                    }
                }
            }
        }
        // i holds the id whose lookup returned null, and getResourceName expands it into the full
        // resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
