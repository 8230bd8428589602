/*
 * Binds the item_restaurant_filter_multiple_selection_v3 layout: a ConstraintLayout root holding a
 * RecyclerView and an ElmeDexText title. bind looks them up by the IDs rvFilters and tvTitle and
 * stores them under the field names filterList and titleText, so the field names differ from the
 * layout IDs. inflate builds the tree without a parent and delegates to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemRestaurantFilterMultipleSelectionV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ElmeDexText titleText;

  public ItemRestaurantFilterMultipleSelectionV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterList, @NonNull ElmeDexText titleText) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantFilterMultipleSelectionV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_restaurant_filter_multiple_selection_v3, null, false));
  }

  @NonNull
  public static ItemRestaurantFilterMultipleSelectionV3Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw, with id holding the ID that was missing.
    missingId: {
      id = R.id.rvFilters;
      RecyclerView rvFilters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      // Looked up only after rvFilters was found; if both are absent the message names rvFilters.
      id = R.id.tvTitle;
      ElmeDexText tvTitle = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The found views fill filterList and titleText in that order; the root cast requires a
      // ConstraintLayout.
      return new ItemRestaurantFilterMultipleSelectionV3Binding((ConstraintLayout) rootView,
          rvFilters, tvTitle);
    }
    // The resource name of the failed ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
