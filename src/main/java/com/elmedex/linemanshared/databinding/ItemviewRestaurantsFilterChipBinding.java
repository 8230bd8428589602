/*
 * Wraps a layout whose only view is a FilterChip. The binding exposes that one object under two
 * names, chip and rootView; bind rejects null, then casts the root once for each.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.filter.filterbar.v2.FilterChip;

import androidx.viewbinding.ViewBinding;

public final class ItemviewRestaurantsFilterChipBinding implements ViewBinding {
  /**
   * Holds the same instance as rootView, so a change made through either field shows in both.
   */
  public final FilterChip chip;

  public final FilterChip rootView;

  public ItemviewRestaurantsFilterChipBinding(FilterChip rootView, FilterChip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemviewRestaurantsFilterChipBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FilterChip throws ClassCastException at the first cast.
    return new ItemviewRestaurantsFilterChipBinding((FilterChip) rootView, (FilterChip) rootView);
  }

  public static ItemviewRestaurantsFilterChipBinding inflate(LayoutInflater inflater) {
    // Sends the detached inflated chip through bind.
    return bind(inflater.inflate(R.layout.itemview_restaurants_filter_chip, null, false));
  }
}
