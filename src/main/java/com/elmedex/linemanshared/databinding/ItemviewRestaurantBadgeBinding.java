/*
 * Wraps a layout whose whole tree is a single ElmedexBadge. The binding holds no child views and
 * does no id lookups; bind only rejects null and casts the root.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexBadge;

import androidx.viewbinding.ViewBinding;

public final class ItemviewRestaurantBadgeBinding implements ViewBinding {
  /**
   * The badge itself; getRoot hands it back typed as plain View.
   */
  public final ElmedexBadge rootView;

  public ItemviewRestaurantBadgeBinding(ElmedexBadge rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A null root throws NullPointerException("rootView"). A root that is not a ElmedexBadge throws
   * ClassCastException.
   */
  public static ItemviewRestaurantBadgeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemviewRestaurantBadgeBinding((ElmedexBadge) rootView);
  }

  public static ItemviewRestaurantBadgeBinding inflate(LayoutInflater inflater) {
    // The inflated root goes straight to bind, so a layout whose root is not an ElmedexBadge fails
    // here with ClassCastException.
    return bind(inflater.inflate(R.layout.itemview_restaurant_badge, null, false));
  }
}
