/*
 * Binds the item_restaurant_filter_multiple_toggle_v3 layout: a LinearLayout root with a
 * RecyclerView and an ElmeDexText title. bind finds them by the IDs rvFilters and tvTitle and
 * stores them as filterList and titleText, throwing if either is missing. inflate creates the tree
 * with no parent and delegates to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemRestaurantFilterMultipleToggleV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ElmeDexText titleText;

  public ItemRestaurantFilterMultipleToggleV3Binding(@NonNull LinearLayout rootView,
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
  public static ItemRestaurantFilterMultipleToggleV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_restaurant_filter_multiple_toggle_v3, null, false));
  }

  @NonNull
  public static ItemRestaurantFilterMultipleToggleV3Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block, carrying the failed ID in id.
    missingId: {
      id = R.id.rvFilters;
      RecyclerView rvFilters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      // Checked only after rvFilters was found, so when both are absent the message names
      // rvFilters.
      id = R.id.tvTitle;
      ElmeDexText tvTitle = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order (root, list, title); the root cast requires a
      // LinearLayout.
      return new ItemRestaurantFilterMultipleToggleV3Binding((LinearLayout) rootView, rvFilters,
          tvTitle);
    }
    // getResourceName turns that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
