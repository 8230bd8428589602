/*
 * Wraps the separator layout so callers reach its ConstraintLayout root and the viewSeparator
 * child through final fields. inflate builds the view tree without a parent and passes it to bind,
 * which requires viewSeparator and throws if it is absent.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupSeparatorBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final View viewSeparator;

    public LmdsV3ViewgroupSeparatorBinding(ConstraintLayout rootLayout,
            View viewSeparator) {
        this.rootLayout = rootLayout;
        this.viewSeparator = viewSeparator;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up viewSeparator under rootView and, once it is found, casts rootView to
     * ConstraintLayout, so a root of another type throws ClassCastException instead of returning.
     */
    public static LmdsV3ViewgroupSeparatorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.viewSeparator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator != null) {
                return new LmdsV3ViewgroupSeparatorBinding((ConstraintLayout) rootView, viewSeparator);
            }
            break missingId;
        }
        // Reached only through the break, with id still holding the ID that was not found.
        // getResourceName turns that int into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LmdsV3ViewgroupSeparatorBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lmds_v3_viewgroup_separator, null, false);
        return bind(root);
    }
}
