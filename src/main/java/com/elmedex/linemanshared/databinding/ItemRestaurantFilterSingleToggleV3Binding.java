/*
 * Binds the item_restaurant_filter_single_toggle_v3 layout. inflate creates the tree without a
 * parent, and bind finds the checkbox by ID cbFilter and the title by ID tvTitle, storing them as
 * checkBox and titleText. The container field is filled from the root itself, not by a lookup. A
 * missing child makes bind throw a NullPointerException naming its ID.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCheckBox;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * V3 single toggle. rootView and container are the same LinearLayout, alongside a ElmeDexCheckBox
 * and a ElmeDexText title.
 */
public final class ItemRestaurantFilterSingleToggleV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ElmeDexCheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ElmeDexText titleText;

  public ItemRestaurantFilterSingleToggleV3Binding(@NonNull LinearLayout rootView,
      @NonNull ElmeDexCheckBox checkBox, @NonNull LinearLayout container,
      @NonNull ElmeDexText titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantFilterSingleToggleV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_restaurant_filter_single_toggle_v3, null, false));
  }

  @NonNull
  public static ItemRestaurantFilterSingleToggleV3Binding bind(@NonNull View rootView) {
    int id;
    // A break from this label skips the return and lands on the throw, with id holding the last ID
    // looked up.
    missingId: {
      id = R.id.cbFilter;
      ElmeDexCheckBox cbFilter = (ElmeDexCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbFilter == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot fail the lookup check and
      // leaves id unchanged; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // Checked after cbFilter, so when both are absent the error names cbFilter.
      id = R.id.tvTitle;
      ElmeDexText tvTitle = (ElmeDexText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order: root, checkbox, container, title.
      return new ItemRestaurantFilterSingleToggleV3Binding((LinearLayout) rootView, cbFilter,
          container, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
