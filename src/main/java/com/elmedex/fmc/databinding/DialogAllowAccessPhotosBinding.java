/*
 * Binds a dialog layout that exposes only its FrameLayout root and looks up no children.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class DialogAllowAccessPhotosBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public DialogAllowAccessPhotosBinding(FrameLayout frameLayout) {
        this.rootLayout = frameLayout;
    }

    public static DialogAllowAccessPhotosBinding bind(View view) {
        // Only a null view is rejected with the "rootView" message. A non-FrameLayout root throws
        // ClassCastException at the cast.
        if (view != null) {
            return new DialogAllowAccessPhotosBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static DialogAllowAccessPhotosBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.dialog_allow_access_photos, null, false));
    }

    @Override // bindings.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
