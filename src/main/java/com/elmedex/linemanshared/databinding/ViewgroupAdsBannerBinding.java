/*
 * Wraps the ad banner container as a bare FrameLayout root with no child lookups, so any content
 * inside it is reached through the root alone.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;

/** Binding of viewgroup_ads_banner.xml, a container included by id; only its root is bound. */
public final class ViewgroupAdsBannerBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  private ViewgroupAdsBannerBinding(FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static ViewgroupAdsBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewgroup_ads_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewgroupAdsBannerBinding bind(View rootView) {
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new ViewgroupAdsBannerBinding((FrameLayout) rootView);
  }
}
