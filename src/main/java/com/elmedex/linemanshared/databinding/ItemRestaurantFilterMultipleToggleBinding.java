/*
 * Binds the item_restaurant_filter_multiple_toggle layout, exposing only its LinearLayout root.
 * bind checks that a RecyclerView and a TextView child exist under their IDs and throws, naming
 * the first one absent. It stores neither child, so any code using them must find them through
 * getRoot().
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemRestaurantFilterMultipleToggleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRestaurantFilterMultipleToggleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantFilterMultipleToggleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_restaurant_filter_multiple_toggle, null, false));
  }

  @NonNull
  public static ItemRestaurantFilterMultipleToggleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return and reaches the throw, with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.recyclerview_restaurant_filter_multiple_toggle;
      RecyclerView recyclerviewRestaurantFilterMultipleToggle =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRestaurantFilterMultipleToggle == null) {
        break missingId;
      }

      // Runs only once the RecyclerView was found; with both missing, the error names the
      // RecyclerView ID.
      id = R.id.textview_restaurant_filter_multiple_toggle;
      TextView textviewRestaurantFilterMultipleToggle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewRestaurantFilterMultipleToggle == null) {
        break missingId;
      }

      // Both children exist here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemRestaurantFilterMultipleToggleBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
