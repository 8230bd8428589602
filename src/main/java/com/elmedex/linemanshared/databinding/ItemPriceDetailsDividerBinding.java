/*
 * Wraps the item_price_details_divider layout, whose root is a LinearLayout, as a ViewBinding.
 * bind only checks and casts that root, since it looks up no child views.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPriceDetailsDividerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPriceDetailsDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceDetailsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_price_details_divider, null, false));
  }

  @NonNull
  public static ItemPriceDetailsDividerBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming the parameter, before the cast can
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPriceDetailsDividerBinding((LinearLayout) rootView);
  }
}
