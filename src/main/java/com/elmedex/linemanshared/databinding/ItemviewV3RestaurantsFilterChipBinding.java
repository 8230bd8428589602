package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexChip;

import androidx.viewbinding.ViewBinding;

/**
 * The layout consists solely of a ElmeDexChip, so chip and rootView are the same object.
 */
public final class ItemviewV3RestaurantsFilterChipBinding implements ViewBinding {
  public final ElmeDexChip chip;

  public final ElmeDexChip rootView;

  public ItemviewV3RestaurantsFilterChipBinding(ElmeDexChip rootView, ElmeDexChip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException("rootView") on null, and ClassCastException if the root is not a
   * ElmeDexChip.
   */
  public static ItemviewV3RestaurantsFilterChipBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemviewV3RestaurantsFilterChipBinding((ElmeDexChip) rootView, (ElmeDexChip) rootView);
  }

  public static ItemviewV3RestaurantsFilterChipBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.itemview_v3_restaurants_filter_chip, null, false));
  }
}
