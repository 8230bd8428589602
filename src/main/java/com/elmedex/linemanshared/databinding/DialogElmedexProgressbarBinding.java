/*
 * Wraps the progress bar dialog layout, whose only bound view is its FrameLayout root; bind
 * performs no child lookups.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class DialogElmedexProgressbarBinding implements ViewBinding {
    public final FrameLayout root;

    public DialogElmedexProgressbarBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogElmedexProgressbarBinding bind(View rootView) {
        // This is the only check bind makes: a null view throws NullPointerException with the
        // message rootView. Any non-null view is cast, so one that is not a FrameLayout throws
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogElmedexProgressbarBinding((FrameLayout) rootView);
    }

    public static DialogElmedexProgressbarBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_elmedex_progressbar, null, false);
        return bind(view);
    }
}
