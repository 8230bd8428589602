/*
 * Binds the icon button layout, a FrameLayout root that must contain an ImageView with id ivIcon.
 * Only the root is kept, and bind throws a NullPointerException naming ivIcon when that view is
 * absent.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LmdsV3ViewgroupIconButtonBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public LmdsV3ViewgroupIconButtonBinding(
            @NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LmdsV3ViewgroupIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_icon_button, null, false));
    }

    @NonNull
    public static LmdsV3ViewgroupIconButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivIcon;
            // The icon found here is not stored; this lookup only decides whether bind succeeds.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new LmdsV3ViewgroupIconButtonBinding((FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
