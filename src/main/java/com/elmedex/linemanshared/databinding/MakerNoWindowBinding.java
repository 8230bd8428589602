/*
 * Binds the maker_no_window layout, exposing only its RelativeLayout root. No child views are
 * looked up, so bind checks only for null and the root type, and inflate builds the tree detached
 * before calling bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class MakerNoWindowBinding implements ViewBinding {
    public final RelativeLayout root;

    public MakerNoWindowBinding(RelativeLayout rootView) {
        this.root = rootView;
    }

    public static MakerNoWindowBinding bind(View rootView) {
        // A null rootView gives an NPE whose message is the parameter name, while a
        // non-RelativeLayout gives ClassCastException.
        if (rootView != null) {
            return new MakerNoWindowBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static MakerNoWindowBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.maker_no_window, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
