/*
 * Binds the loading-placeholder form of an address entry, whose root is a ShimmerFrameLayout. bind
 * requires nine child IDs to exist, checks them in a fixed nested order, and keeps none of them.
 * The binding holds only the root, stored twice as rootLayout and shimmerLayout. The lookups serve
 * to confirm the inflated layout has the expected children, and the first absent ID is named in
 * the thrown exception.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAddressBookAddressSkeletonBinding implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout rootLayout;

    /**
     * Same object as rootLayout; bind assigns both from rootView.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ItemAddressBookAddressSkeletonBinding(@NonNull ShimmerFrameLayout rootLayout,
            @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootLayout = rootLayout;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAddressBookAddressSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_address_book_address_skeleton, null, false));
    }

    @NonNull
    public static ItemAddressBookAddressSkeletonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgAddressBookItemArrowIcon;
            ImageView _imgAddressBookItemArrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_imgAddressBookItemArrowIcon != null) {
                id = R.id.imgAddressBookItemIcon;
                ImageView _imgAddressBookItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (_imgAddressBookItemIcon != null) {
                    // The cast happens mid-chain. A root that is not a ShimmerFrameLayout throws
                    // ClassCastException here only if both icons were found; otherwise the
                    // missing-view exception is thrown first.
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
                    id = R.id.llAddressBookEdit;
                    LinearLayout _llAddressBookEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (_llAddressBookEdit != null) {
                        id = R.id.tvAddressBookAddress;
                        TextView _tvAddressBookAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (_tvAddressBookAddress != null) {
                            id = R.id.tvAddressBookDeliverTo;
                            TextView _tvAddressBookDeliverTo = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (_tvAddressBookDeliverTo != null) {
                                // Unlike the full address entry, this layout requires a
                                // tvAddressBookEdit text view rather than an imgAddressBookEdit
                                // image.
                                id = R.id.tvAddressBookEdit;
                                TextView _tvAddressBookEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (_tvAddressBookEdit != null) {
                                    id = R.id.tvAddressBookName;
                                    TextView _tvAddressBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (_tvAddressBookName != null) {
                                        id = R.id.tvAddressBookNote;
                                        TextView _tvAddressBookNote = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (_tvAddressBookNote != null) {
                                            id = R.id.tvAddressBookPhone;
                                            TextView _tvAddressBookPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (_tvAddressBookPhone != null) {
                                                // Both arguments are the root, so shimmer calls made
                                                // through either field act on the same view.
                                                return new ItemAddressBookAddressSkeletonBinding((ShimmerFrameLayout) rootView, shimmerLayout);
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
        // Example: with both icons present but llAddressBookEdit missing, id holds
        // R.id.llAddressBookEdit and the message reports that name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
);
    }
}
