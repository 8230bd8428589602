/*
 * Binds the item_restaurant_filter_single_toggle layout and exposes only its ConstraintLayout
 * root. bind checks that a SwitchMaterial and a TextView child exist under their IDs, in that
 * order, and throws on the first one absent. It stores neither child, so code using them must find
 * them through getRoot().
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemRestaurantFilterSingleToggleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemRestaurantFilterSingleToggleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantFilterSingleToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_restaurant_filter_single_toggle, null, false));
  }

  @NonNull
  public static ItemRestaurantFilterSingleToggleBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below, with id holding the ID that was being searched
    // for.
    missingId: {
      id = R.id.switch_restaurant_filter_single_toggle;
      SwitchMaterial switchRestaurantFilterSingleToggle =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchRestaurantFilterSingleToggle == null) {
        break missingId;
      }

      // Reached only once the switch was found; with both missing, the message names the switch
      // ID.
      id = R.id.textview_restaurant_filter_single_toggle;
      TextView textviewRestaurantFilterSingleToggle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewRestaurantFilterSingleToggle == null) {
        break missingId;
      }

      // Both checks passed; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemRestaurantFilterSingleToggleBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
