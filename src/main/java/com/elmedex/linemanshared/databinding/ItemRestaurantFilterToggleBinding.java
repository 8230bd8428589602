/*
 * Binds the item_restaurant_filter_toggle layout and exposes only its ConstraintLayout root. bind
 * requires a SwitchMaterial and a TextView child under their IDs, checked in that order, and
 * throws naming the first one absent. Neither child is stored, so code needing them must reach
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

public final class ItemRestaurantFilterToggleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemRestaurantFilterToggleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantFilterToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_restaurant_filter_toggle, null, false));
  }

  @NonNull
  public static ItemRestaurantFilterToggleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this label to the throw, with id still set to the ID just
    // searched for.
    missingId: {
      id = R.id.switch_restaurant_filter_toggle;
      SwitchMaterial switchRestaurantFilterToggle =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchRestaurantFilterToggle == null) {
        break missingId;
      }

      // Reached only once the switch was found; if both are missing, the message names the switch
      // ID.
      id = R.id.textview_restaurant_filter_toggle;
      TextView textviewRestaurantFilterToggle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewRestaurantFilterToggle == null) {
        break missingId;
      }

      // Both children exist here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemRestaurantFilterToggleBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the failed numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
