/*
 * Binds an address-book entry card. bind looks up twelve IDs under the root in a fixed nested
 * order and returns a binding only when every lookup succeeds. It keeps ten of the found views:
 * the card, two icons, five text views and two overlay views, which the constructor stores
 * unchanged. A null lookup ends the chain, and the throw after the labeled block reports the ID of
 * the first view not found.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAddressBookAddressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Looked up under cvAddressBookItem and cast to MaterialCardView; a different view type there
     * makes bind throw ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView deliverToText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView phoneText;

    /**
     * Found under viewAddressBookEdit with no cast applied, so any view type is accepted for this
     * field and for overlayView.
     */
    @NonNull
    public final View editOverlay;

    @NonNull
    public final View overlayView;

    /**
     * Public, so a binding can also be assembled from views already at hand; this constructor
     * performs no null checks itself, unlike bind.
     */
    public ItemAddressBookAddressBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MaterialCardView card, @NonNull ImageView arrowIcon,
            @NonNull ImageView itemIcon, @NonNull TextView addressText,
            @NonNull TextView deliverToText, @NonNull TextView nameText, @NonNull TextView noteText,
            @NonNull TextView phoneText, @NonNull View editOverlay, @NonNull View overlayView) {
        this.rootLayout = rootLayout;
        this.card = card;
        this.arrowIcon = arrowIcon;
        this.itemIcon = itemIcon;
        this.addressText = addressText;
        this.deliverToText = deliverToText;
        this.nameText = nameText;
        this.noteText = noteText;
        this.phoneText = phoneText;
        this.editOverlay = editOverlay;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAddressBookAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back with no parent; the caller must attach getRoot() where it is needed.
        return bind(inflater.inflate(R.layout.item_address_book_address, null, false));
    }

    @NonNull
    public static ItemAddressBookAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so when a lookup returns null and control reaches
        // break missingId, id names exactly that missing view.
        missingId: {
            id = R.id.cvAddressBookItem;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
                id = R.id.imgAddressBookEdit;
                ImageView _imgAddressBookEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
                // imgAddressBookEdit must be present for bind to succeed, though the binding keeps
                // no field for it; the same holds for llAddressBookEdit below.
                if (_imgAddressBookEdit != null) {
                    id = R.id.imgAddressBookItemArrowIcon;
                    ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (arrowIcon != null) {
                        id = R.id.imgAddressBookItemIcon;
                        ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (itemIcon != null) {
                            id = R.id.llAddressBookEdit;
                            LinearLayout _llAddressBookEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (_llAddressBookEdit != null) {
                                id = R.id.tvAddressBookAddress;
                                TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (addressText != null) {
                                    id = R.id.tvAddressBookDeliverTo;
                                    TextView deliverToText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (deliverToText != null) {
                                        id = R.id.tvAddressBookName;
                                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (nameText != null) {
                                            id = R.id.tvAddressBookNote;
                                            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (noteText != null) {
                                                id = R.id.tvAddressBookPhone;
                                                TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (phoneText != null) {
                                                    id = R.id.viewAddressBookEdit;
                                                    View editOverlay = ViewBindings.findChildViewById(rootView, id);
                                                    if (editOverlay != null) {
                                                        id = R.id.viewAddressBookOverlay;
                                                        View overlayView = ViewBindings.findChildViewById(rootView, id);
                                                        if (overlayView != null) {
                                                            // Reached only when all twelve lookups succeed. The
                                                            // argument order must match the constructor's
                                                            // parameter list, since five neighbours share the
                                                            // TextView type and a swap would still compile.
                                                            return new ItemAddressBookAddressBinding((ConstraintLayout) rootView, card, arrowIcon, itemIcon, addressText, deliverToText, nameText, noteText, phoneText, editOverlay, overlayView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if every view through tvAddressBookNote is present but tvAddressBookPhone is
        // not, id is R.id.tvAddressBookPhone here and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
);
    }
}
