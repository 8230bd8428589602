/*
 * Binds the loading layout, a FrameLayout root with one CircularProgressIndicator. inflate creates
 * the tree, bind finds the indicator and wraps both views, and getRoot returns the root.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LmdsV3ViewgroupLoadingBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * The field name differs from the layout id: this view is found under R.id.loadingView.
     */
    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    public LmdsV3ViewgroupLoadingBinding(
            @NonNull FrameLayout rootView,
            @NonNull CircularProgressIndicator loadingIndicator) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
    }

    @NonNull
    public static LmdsV3ViewgroupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches getRoot() to a container.
        return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_loading, null, false));
    }

    @NonNull
    public static LmdsV3ViewgroupLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If no child has this id, the break leads to a NullPointerException whose message
            // names loadingView.
            id = R.id.loadingView;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a FrameLayout.
            return new LmdsV3ViewgroupLoadingBinding((FrameLayout) rootView, loadingIndicator);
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
