/*
 * Wraps the coupon book layout, whose root is itself a FragmentContainerView. bind does no child
 * lookups: it only rejects a null root and casts it, so both fields end up referring to that same
 * view.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCouponBookBinding implements ViewBinding {
  public final FragmentContainerView rootContainer;

  public final FragmentContainerView contentContainer;

  public ActivityCouponBookBinding(FragmentContainerView rootView,
      FragmentContainerView contentContainer) {
    this.rootContainer = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  public final View getRoot() {
    return rootContainer;
  }

  public static ActivityCouponBookBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_coupon_book, null, false));
  }

  public static ActivityCouponBookBinding bind(View rootView) {
    // Checked explicitly because casting null succeeds in Java, so without this test a null root
    // would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView contentContainer = (FragmentContainerView) rootView;

    // The same instance is passed twice, so rootContainer and contentContainer are always
    // identical.
    return new ActivityCouponBookBinding(contentContainer, contentContainer);
  }
}
