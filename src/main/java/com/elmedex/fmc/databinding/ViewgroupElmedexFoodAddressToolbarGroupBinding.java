/*
 * Binds the food address toolbar layout: seven required children (four ImageViews, two TextViews
 * and a LinearLayout) under a LinearLayout root. inflate builds the tree with no parent and passes
 * it to bind. bind looks each child up in turn and builds the binding only when all of them are
 * found. A lookup that comes back empty leaves the labelled block, and the shared id variable then
 * names the view that was missing.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

public final class ViewgroupElmedexFoodAddressToolbarGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnNavigation;

  public final ImageView btnPrimaryIconMenu;

  public final ImageView btnSecondaryIconMenu;

  public final ImageView ivFoodHomeAddress;

  public final TextView tvFoodHomeAddressDesc;

  public final TextView tvFoodHomeAddressTitle;

  public final LinearLayout viewFoodHomeAddress;

  private ViewgroupElmedexFoodAddressToolbarGroupBinding(LinearLayout rootView, ImageView btnNavigation,
      ImageView btnPrimaryIconMenu, ImageView btnSecondaryIconMenu, ImageView ivFoodHomeAddress,
      TextView tvFoodHomeAddressDesc, TextView tvFoodHomeAddressTitle, LinearLayout viewFoodHomeAddress) {
    this.rootView = rootView;
    this.btnNavigation = btnNavigation;
    this.btnPrimaryIconMenu = btnPrimaryIconMenu;
    this.btnSecondaryIconMenu = btnSecondaryIconMenu;
    this.ivFoodHomeAddress = ivFoodHomeAddress;
    this.tvFoodHomeAddressDesc = tvFoodHomeAddressDesc;
    this.tvFoodHomeAddressTitle = tvFoodHomeAddressTitle;
    this.viewFoodHomeAddress = viewFoodHomeAddress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewgroupElmedexFoodAddressToolbarGroupBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes give it no
    // LayoutParams until it is added somewhere.
    return bind(inflater.inflate(R.layout.viewgroup_elmedex_food_address_toolbar_group, null, false));
  }

  public static ViewgroupElmedexFoodAddressToolbarGroupBinding bind(View rootView) {
    // Holds the id of the lookup in progress. It is set before each search, so after a break it
    // still points at the view that was not found.
    int id;
    missingId: {
      id = R.id.btnNavigation;
      ImageView btnNavigation = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnNavigation and btnPrimaryIconMenu are found but btnSecondaryIconMenu is
      // not, the break leaves id at R.id.btnSecondaryIconMenu and the exception names that
      // resource. The later views are never searched.
      if (btnNavigation == null) break missingId;
      id = R.id.btnPrimaryIconMenu;
      ImageView btnPrimaryIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryIconMenu == null) break missingId;
      id = R.id.btnSecondaryIconMenu;
      ImageView btnSecondaryIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryIconMenu == null) break missingId;
      id = R.id.ivFoodHomeAddress;
      ImageView ivFoodHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodHomeAddress == null) break missingId;
      id = R.id.tvFoodHomeAddressDesc;
      TextView tvFoodHomeAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodHomeAddressDesc == null) break missingId;
      id = R.id.tvFoodHomeAddressTitle;
      TextView tvFoodHomeAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodHomeAddressTitle == null) break missingId;
      id = R.id.viewFoodHomeAddress;
      LinearLayout viewFoodHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewFoodHomeAddress == null) break missingId;
      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ViewgroupElmedexFoodAddressToolbarGroupBinding((LinearLayout) rootView, btnNavigation,
          btnPrimaryIconMenu, btnSecondaryIconMenu, ivFoodHomeAddress, tvFoodHomeAddressDesc,
          tvFoodHomeAddressTitle, viewFoodHomeAddress);
    }
    // Runs only after a break, so a complete set of views never reaches this throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
