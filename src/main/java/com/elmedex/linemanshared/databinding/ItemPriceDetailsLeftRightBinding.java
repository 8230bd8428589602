/*
 * Binds the item_price_details_left_right layout: an icon ImageView and three TextViews (left,
 * right and right discount) under a LinearLayout root. inflate builds the tree unattached and
 * passes it to bind, which looks each child up in a fixed order and stops at the first absent one.
 * A binding therefore exists only when all four children are present, and callers then reach each
 * child through its public field.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemPriceDetailsLeftRightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewPriceDetailsIcon;

  @NonNull
  public final TextView textviewPriceDetailsLeft;

  @NonNull
  public final TextView textviewPriceDetailsRight;

  @NonNull
  public final TextView textviewPriceDetailsRightDiscount;

  public ItemPriceDetailsLeftRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewPriceDetailsIcon, @NonNull TextView textviewPriceDetailsLeft,
      @NonNull TextView textviewPriceDetailsRight,
      @NonNull TextView textviewPriceDetailsRightDiscount) {
    this.rootView = rootView;
    this.imageviewPriceDetailsIcon = imageviewPriceDetailsIcon;
    this.textviewPriceDetailsLeft = textviewPriceDetailsLeft;
    this.textviewPriceDetailsRight = textviewPriceDetailsRight;
    this.textviewPriceDetailsRightDiscount = textviewPriceDetailsRightDiscount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceDetailsLeftRightBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_price_details_left_right, null, false));
  }

  @NonNull
  public static ItemPriceDetailsLeftRightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, carrying
    // the ID that failed in id.
    missingId: {
      // Lookups run icon, left, right, discount. If both the icon and the discount view were
      // missing, id would still hold the icon ID when the block breaks, so only the first missing
      // view is reported.
      id = R.id.imageview_price_details_icon;
      ImageView imageviewPriceDetailsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewPriceDetailsIcon == null) {
        break missingId;
      }

      id = R.id.textview_price_details_left;
      TextView textviewPriceDetailsLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewPriceDetailsLeft == null) {
        break missingId;
      }

      id = R.id.textview_price_details_right;
      TextView textviewPriceDetailsRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewPriceDetailsRight == null) {
        break missingId;
      }

      id = R.id.textview_price_details_right_discount;
      TextView textviewPriceDetailsRightDiscount =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewPriceDetailsRightDiscount == null) {
        break missingId;
      }

      // All four lookups succeeded here, so the constructor gets non-null views; the root cast
      // requires a LinearLayout.
      return new ItemPriceDetailsLeftRightBinding((LinearLayout) rootView,
          imageviewPriceDetailsIcon, textviewPriceDetailsLeft, textviewPriceDetailsRight,
          textviewPriceDetailsRightDiscount);
    }
    // The message uses the resource name of the last ID tried, e.g. a missing
    // textview_price_details_right produces a name ending in that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
