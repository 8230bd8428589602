/*
 * Binds the address book map screen. inflate parses the layout with no parent, and bind walks nine
 * ids under a ConstraintLayout root, including a toolbar that it passes to
 * LayoutAddressBookMapToolbarBinding.bind. The first id with no view stops the walk, and bind
 * throws a NullPointerException naming it. Of all the views checked, only the map frame and the
 * anchor view are stored alongside the root. The confirm button, images, selection row and text
 * views must exist but are reached only through root.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentAddressBookMapBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Filled from the FrameLayout with id flAddressBookMap.
     */
    public final FrameLayout mapContainer;

    /**
     * Filled from id viewAddressBookMapAnchor; bind does not cast it, so any view class is
     * accepted.
     */
    public final View anchorView;

    public FragmentAddressBookMapBinding(ConstraintLayout root,
                                         FrameLayout mapContainer, View anchorView) {
        this.root = root;
        this.mapContainer = mapContainer;
        this.anchorView = anchorView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentAddressBookMapBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnAddressBookMapConfirm;
            MaterialButton btnAddressBookMapConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAddressBookMapConfirm == null) {
                break missingId;
            }

            id = R.id.flAddressBookMap;
            FrameLayout flAddressBookMap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAddressBookMap == null) {
                break missingId;
            }

            id = R.id.ivAddressBookMapCurrentLocation;
            ImageView ivAddressBookMapCurrentLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAddressBookMapCurrentLocation == null) {
                break missingId;
            }

            id = R.id.ivAddressBookMapPin;
            ImageView ivAddressBookMapPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAddressBookMapPin == null) {
                break missingId;
            }

            id = R.id.lnAddressBookMapSelectLocation;
            LinearLayout lnAddressBookMapSelectLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnAddressBookMapSelectLocation == null) {
                break missingId;
            }

            id = R.id.tbAddressBookMap;
            // The toolbar is looked up as a plain View because it is handed to its own binding
            // class below instead of being cast here.
            View tbAddressBookMap = ViewBindings.findChildViewById(rootView, id);
            if (tbAddressBookMap == null) {
                break missingId;
            }
            // The returned toolbar binding is not stored. This call runs after the toolbar is
            // found and before the address and guideline text lookups, so anything it throws
            // surfaces ahead of a later missing id.
            LayoutAddressBookMapToolbarBinding.bind(tbAddressBookMap);

            id = R.id.tvAddressBookMapAddress;
            TextView tvAddressBookMapAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddressBookMapAddress == null) {
                break missingId;
            }

            id = R.id.tvAddressBookMapGuildLine;
            TextView tvAddressBookMapGuildLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddressBookMapGuildLine == null) {
                break missingId;
            }

            id = R.id.viewAddressBookMapAnchor;
            View viewAddressBookAnchor = ViewBindings.findChildViewById(rootView, id);
            if (viewAddressBookAnchor == null) {
                break missingId;
            }

            // Only the map frame and the anchor are passed on; the other checked views are not
            // reachable through fields.
            return new FragmentAddressBookMapBinding((ConstraintLayout) rootView, flAddressBookMap,
                    viewAddressBookAnchor
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentAddressBookMapBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_address_book_map, null, false);
        return bind(view);
    }
}
