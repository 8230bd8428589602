/*
 * Binds the newer address-entry layout, whose card is a FrameLayout and whose text views are the
 * app's ElmeDexText component. bind looks up twelve IDs in a fixed nested order, keeps eleven of
 * them, and passes them with the root to the constructor. Unlike the older entry, the view under
 * llAddressBookEdit is kept as a field, while the image under imgAddressBookEdit is only checked
 * for presence. Any null lookup ends the chain, and the throw after the labeled block reports the
 * first absent ID.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;

public final class ItemAddressBookAddressV3Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under cvAddressBookItem, the same ID the older entry binds as a MaterialCardView; here
     * it is cast only to FrameLayout, so any FrameLayout subclass is accepted.
     */
    @NonNull
    public final FrameLayout cardLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView itemIcon;

    /**
     * LinearLayout under llAddressBookEdit, kept as a field here, whereas the older entry checks
     * that ID but stores nothing for it.
     */
    @NonNull
    public final LinearLayout editLayout;

    /**
     * All five text fields are typed ElmeDexText rather than TextView, so callers use that
     * component's methods on them directly.
     */
    @NonNull
    public final ElmeDexText addressText;

    @NonNull
    public final ElmeDexText deliverToText;

    @NonNull
    public final ElmeDexText nameText;

    @NonNull
    public final ElmeDexText noteText;

    @NonNull
    public final ElmeDexText phoneText;

    /**
     * Plain View under viewAddressBookEdit; no cast is applied, so any view type is accepted here
     * and for overlayView.
     */
    @NonNull
    public final View editOverlay;

    @NonNull
    public final View overlayView;

    /**
     * Public and free of null checks; only bind verifies that each view exists.
     */
    public ItemAddressBookAddressV3Binding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout cardLayout, @NonNull ImageView arrowIcon,
            @NonNull ImageView itemIcon, @NonNull LinearLayout editLayout,
            @NonNull ElmeDexText addressText, @NonNull ElmeDexText deliverToText,
            @NonNull ElmeDexText nameText, @NonNull ElmeDexText noteText,
            @NonNull ElmeDexText phoneText, @NonNull View editOverlay, @NonNull View overlayView) {
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.arrowIcon = arrowIcon;
        this.itemIcon = itemIcon;
        this.editLayout = editLayout;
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
    public static ItemAddressBookAddressV3Binding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root has no parent, so the caller must attach getRoot() itself.
        return bind(inflater.inflate(R.layout.item_address_book_address_v3, null, false));
    }

    @NonNull
    public static ItemAddressBookAddressV3Binding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when break missingId runs it still holds the ID whose
        // lookup returned null.
        missingId: {
            id = R.id.cvAddressBookItem;
            FrameLayout cardLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardLayout != null) {
                id = R.id.imgAddressBookEdit;
                // imgAddressBookEdit must exist for bind to succeed, even though no field keeps
                // it.
                ImageView _imgAddressBookEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (_imgAddressBookEdit != null) {
                    id = R.id.imgAddressBookItemArrowIcon;
                    ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (arrowIcon != null) {
                        id = R.id.imgAddressBookItemIcon;
                        ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (itemIcon != null) {
                            id = R.id.llAddressBookEdit;
                            LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (editLayout != null) {
                                id = R.id.tvAddressBookAddress;
                                // These casts throw ClassCastException for any view under the tv
                                // IDs that is not a ElmeDexText. That exception replaces the
                                // missing-view message.
                                ElmeDexText addressText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                if (addressText != null) {
                                    id = R.id.tvAddressBookDeliverTo;
                                    ElmeDexText deliverToText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                    if (deliverToText != null) {
                                        id = R.id.tvAddressBookName;
                                        ElmeDexText nameText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                        if (nameText != null) {
                                            id = R.id.tvAddressBookNote;
                                            ElmeDexText noteText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                            if (noteText != null) {
                                                id = R.id.tvAddressBookPhone;
                                                ElmeDexText phoneText = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
                                                if (phoneText != null) {
                                                    id = R.id.viewAddressBookEdit;
                                                    View editOverlay = ViewBindings.findChildViewById(rootView, id);
                                                    if (editOverlay != null) {
                                                        id = R.id.viewAddressBookOverlay;
                                                        View overlayView = ViewBindings.findChildViewById(rootView, id);
                                                        if (overlayView != null) {
                                                            // All twelve lookups succeeded. The five ElmeDexText
                                                            // arguments share one type, so their order must
                                                            // match the constructor's, or the texts land in the
                                                            // wrong fields without any compile error.
                                                            return new ItemAddressBookAddressV3Binding((ConstraintLayout) rootView, cardLayout, arrowIcon, itemIcon, editLayout, addressText, deliverToText, nameText, noteText, phoneText, editOverlay, overlayView);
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
        // Example: if everything through llAddressBookEdit is found but tvAddressBookAddress is
        // absent, id is R.id.tvAddressBookAddress and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
);
    }
}
