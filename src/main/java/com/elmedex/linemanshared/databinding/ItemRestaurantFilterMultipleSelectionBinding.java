/*
 * Binds the item_restaurant_filter_multiple_selection layout and exposes only its LinearLayout
 * root. bind still requires a RecyclerView and a TextView child with the IDs below, throwing if
 * either is missing. It keeps no field for them, so code needing those children has to find them
 * through getRoot().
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

public final class ItemRestaurantFilterMultipleSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRestaurantFilterMultipleSelectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantFilterMultipleSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_restaurant_filter_multiple_selection, null, false));
  }

  @NonNull
  public static ItemRestaurantFilterMultipleSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block, with id set to the ID just searched
    // for.
    missingId: {
      id = R.id.recyclerview_restaurant_filter_multiple_selection;
      RecyclerView recyclerviewRestaurantFilterMultipleSelection =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRestaurantFilterMultipleSelection == null) {
        break missingId;
      }

      // Reached only after the RecyclerView was found, so when both children are absent the
      // message names the RecyclerView ID.
      id = R.id.textview_restaurant_filter_multiple_selection;
      TextView textviewRestaurantFilterMultipleSelection =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewRestaurantFilterMultipleSelection == null) {
        break missingId;
      }

      // Both checks passed; the cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemRestaurantFilterMultipleSelectionBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
