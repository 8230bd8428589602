/*
 * Wraps an already inflated no-result block and keeps only its root; there is no inflate, so the
 * view must come from an enclosing layout.
 */
package com.elmedex.linemanshared.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** Binding for the "no result found" block that search screens include. */
public final class NoResultFoundBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private NoResultFoundBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NoResultFoundBinding bind(View rootView) {
        // A null root fails here with a message naming the parameter, before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new NoResultFoundBinding((RelativeLayout) rootView);
    }
}
