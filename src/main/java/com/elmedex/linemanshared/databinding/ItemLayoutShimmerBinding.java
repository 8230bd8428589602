/*
 * Wraps the view tree of the item_layout_shimmer layout, whose root is a ShimmerFrameLayout, as a
 * ViewBinding. inflate builds the tree and passes it to bind, which checks for null, casts the
 * root and keeps it as its one view reference.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLayoutShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ItemLayoutShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must add
    // getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.item_layout_shimmer, null, false));
  }

  @NonNull
  public static ItemLayoutShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemLayoutShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
