/*
 * Wraps the activity_coupon_book layout, whose root view is itself a FragmentContainerView, so the
 * root and the named container are one object. inflate creates the view with no parent and passes
 * it to bind, which casts it and fills both fields from it.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/** activity_coupon_book: its root is the fragment container itself. */
public final class ActivityCouponBookBinding implements ViewBinding {
    public final FragmentContainerView fragmentCouponBook;
    public final FragmentContainerView rootView;

    public ActivityCouponBookBinding(FragmentContainerView rootView, FragmentContainerView fragmentCouponBook) {
        this.rootView = rootView;
        this.fragmentCouponBook = fragmentCouponBook;
    }

    public static ActivityCouponBookBinding bind(View view) {
        if (view != null) {
            FragmentContainerView container = (FragmentContainerView) view;
            // The same view goes into both fields, and a root of any other type fails here with
            // ClassCastException.
            return new ActivityCouponBookBinding(container, container);
        }
        throw new NullPointerException("rootView");
    }

    public static ActivityCouponBookBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.activity_coupon_book, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
