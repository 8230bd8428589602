/*
 * Binds the vertical carousel layout: a ConstraintLayout root holding a single ViewPager2. Both
 * inflate variants build the view and pass it to bind. bind requires the pager and throws with its
 * resource name if it is absent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupVerticalCarouselBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ViewPager2 viewPager;

  public ViewgroupVerticalCarouselBinding(ConstraintLayout rootView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params to the root, but the root is attached only when
   * attachToParent is true. In that case parent must be non-null, since addView is called on it.
   */
  public static ViewgroupVerticalCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewgroup_vertical_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewgroupVerticalCarouselBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_vertical_carousel, null, false));
  }

  public static ViewgroupVerticalCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager2);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast runs after the pager is found, so a missing pager is reported before a wrong
      // root type.
      return new ViewgroupVerticalCarouselBinding((ConstraintLayout) rootView, viewPager2);
    }
    // The only ID that can reach here is R.id.viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
