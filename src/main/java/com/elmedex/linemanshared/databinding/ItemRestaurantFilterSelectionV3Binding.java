/*
 * Binds the item_restaurant_filter_selection_v3 layout. inflate creates it without a parent, and
 * bind requires the chip before wrapping the LinearLayout root, throwing a NullPointerException
 * that names the ID when the chip is absent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexChip;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * V3 selection item that exposes its ElmeDexChip as chip. The chip's layout ID is lmcFilter.
 */
public final class ItemRestaurantFilterSelectionV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ElmeDexChip chip;

  public ItemRestaurantFilterSelectionV3Binding(@NonNull LinearLayout rootView,
      @NonNull ElmeDexChip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantFilterSelectionV3Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_restaurant_filter_selection_v3, null, false));
  }

  @NonNull
  public static ItemRestaurantFilterSelectionV3Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this label, skipping the return and reaching the throw with id
    // set to the chip's ID.
    missingId: {
      id = R.id.lmcFilter;
      ElmeDexChip lmcFilter = (ElmeDexChip) ViewBindings.findChildViewById(rootView, id);
      if (lmcFilter == null) {
        break missingId;
      }

      // Reached only when the chip exists; the root cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemRestaurantFilterSelectionV3Binding((LinearLayout) rootView, lmcFilter);
    }
    // getResourceName turns the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
