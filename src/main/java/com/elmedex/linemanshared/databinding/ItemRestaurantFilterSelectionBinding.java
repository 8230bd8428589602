/*
 * Binds the item_restaurant_filter_selection layout and exposes only its LinearLayout root. bind
 * requires a FilterChip child with ID chip_restaurant_filter_selection and throws when it is
 * absent. It keeps no field for the chip, so the chip must be reached through getRoot().
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.filter.filterbar.v2.FilterChip;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemRestaurantFilterSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRestaurantFilterSelectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_restaurant_filter_selection, null, false));
  }

  @NonNull
  public static ItemRestaurantFilterSelectionBinding bind(@NonNull View rootView) {
    int id;
    // If the chip lookup returns null, the break skips the return and lands on the throw with id
    // set to the chip's ID.
    missingId: {
      id = R.id.chip_restaurant_filter_selection;
      FilterChip chipRestaurantFilterSelection =
          (FilterChip) ViewBindings.findChildViewById(rootView, id);
      if (chipRestaurantFilterSelection == null) {
        break missingId;
      }

      // Reached only when the chip exists; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemRestaurantFilterSelectionBinding((LinearLayout) rootView);
    }
    // The chip's resource name, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
