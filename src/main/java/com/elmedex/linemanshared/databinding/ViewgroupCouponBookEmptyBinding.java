/*
 * Wraps the coupon book's empty-state container and keeps only its root frame; inflate creates it
 * from the layout and bind adopts an existing one.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

/** Binding of viewgroup_coupon_book_empty.xml, a container included by id; only its root is bound. */
public final class ViewgroupCouponBookEmptyBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  private ViewgroupCouponBookEmptyBinding(FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static ViewgroupCouponBookEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it; adding
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewgroup_coupon_book_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewgroupCouponBookEmptyBinding bind(View rootView) {
    return new ViewgroupCouponBookEmptyBinding((FrameLayout) rootView);
  }
}
