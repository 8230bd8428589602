/*
 * Wraps the location permission dialog layout. bind requires an image, a body text view and a
 * title text view under the ConstraintLayout root, checked in that order. It throws a
 * NullPointerException naming the first absent id. None of the three is kept, so the binding
 * exposes only root, and callers find the children through it.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogLocationPermissionBinding implements ViewBinding {
    public final ConstraintLayout root;

    public DialogLocationPermissionBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogLocationPermissionBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.img_location_permission;
            // Found only to confirm it exists with the expected class; like the two text views
            // after it, it is dropped once the check passes.
            ImageView imgLocationPermission = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLocationPermission == null) {
                break missingId;
            }

            id = R.id.textview_location_permission_body;
            TextView textviewLocationPermissionBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewLocationPermissionBody == null) {
                break missingId;
            }

            id = R.id.textview_location_permission_title;
            TextView textviewLocationPermissionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewLocationPermissionTitle == null) {
                break missingId;
            }

            return new DialogLocationPermissionBinding((ConstraintLayout) rootView
            );
        }
        // id is the last one assigned before a break. With the image and body present and the
        // title absent, it is R.id.textview_location_permission_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogLocationPermissionBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_location_permission, null, false);
        return bind(view);
    }
}
