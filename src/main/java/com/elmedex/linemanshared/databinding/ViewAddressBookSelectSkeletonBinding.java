/*
 * Binds the view_address_book_select_skeleton layout and exposes only its LinearLayout root. bind
 * requires a non-null view of that type and looks up no children. inflate creates the tree with no
 * parent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ViewAddressBookSelectSkeletonBinding implements ViewBinding {
    public final LinearLayout root;

    public ViewAddressBookSelectSkeletonBinding(LinearLayout rootView) {
        this.root = rootView;
    }

    public static ViewAddressBookSelectSkeletonBinding bind(View rootView) {
        // The only checks here are the null test and the cast: a null rootView throws
        // NullPointerException("rootView"), and a view that is not a LinearLayout throws
        // ClassCastException.
        if (rootView != null) {
            return new ViewAddressBookSelectSkeletonBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static ViewAddressBookSelectSkeletonBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_address_book_select_skeleton, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
