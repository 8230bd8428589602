/*
 * Gives typed access to the views of one menu-line row. inflate creates the row layout without a
 * parent and calls bind, which checks six required children by id, in order, before constructing
 * the binding around the ConstraintLayout root. The first child bind cannot find stops the checks
 * and raises a NullPointerException carrying that child's resource name.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

public final class ItemGroupCartSummaryMemberMenuItemBinding implements ViewBinding {
  public final ConstraintLayout contentLayout;

  public final TextView descriptionText;

  public final TextView menuNameText;

  public final TextView noItemText;

  public final TextView priceText;

  public final ConstraintLayout rootView;

  public final TextView quantityText;

  /**
   * Arguments are positional and the last five are all TextViews, so bind must keep this exact
   * order; swapping any two of them would still compile.
   */
  public ItemGroupCartSummaryMemberMenuItemBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, TextView descriptionText,
      TextView menuNameText, TextView noItemText, TextView priceText,
      TextView quantityText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.menuNameText = menuNameText;
    this.noItemText = noItemText;
    this.priceText = priceText;
    this.quantityText = quantityText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * id is set before each lookup so that, after a break, it names the missing view. With tvNoItem
   * and tvQty both absent, only tvNoItem is reported, because it is checked first.
   */
  public static ItemGroupCartSummaryMemberMenuItemBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView menuNameText = (TextView) ViewBindings.findChildViewById(view, id);
      if (menuNameText == null) {
        break missingId;
      }

      id = R.id.tvNoItem;
      TextView noItemText = (TextView) ViewBindings.findChildViewById(view, id);
      if (noItemText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView quantityText = (TextView) ViewBindings.findChildViewById(view, id);
      if (quantityText == null) {
        break missingId;
      }

      // Casting the incoming view to ConstraintLayout throws ClassCastException if the layout's
      // root is another type.
      return new ItemGroupCartSummaryMemberMenuItemBinding((ConstraintLayout) view, contentLayout,
          descriptionText, menuNameText, noItemText, priceText, quantityText);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemGroupCartSummaryMemberMenuItemBinding inflate(LayoutInflater inflater) {
    // The null parent means the root is returned unattached, and bind validates it immediately.
    View root = inflater.inflate(R.layout.item_group_cart_summary_member_menu_item, null, false);
    return bind(root);
  }
}
