/*
 * Binds one row of an order list under a LinearLayout root: date and status texts, origin and
 * destination icon and text pairs, two item images, a total price text and a rating button. There
 * is only bind, so callers inflate the row themselves and pass in its root. bind resolves the ten
 * views in a fixed order, reassigning id before each lookup, and builds the binding only when
 * every one exists. Otherwise it throws naming the first absent id, so every public field is
 * non-null on a constructed binding.
 */
package com.elmedex.linemanshared.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/** Binds a row of the order lists (item_list_order): date, status, pickup and destination, item images, total and the rating button. */
public final class ItemListOrderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDateTime;

  public final TextView tvOrderStatus;

  public final ImageView imgOrderFrom;

  public final TextView tvOrderFrom;

  public final ImageView imgOrderDestination;

  public final TextView tvOrderDestination;

  public final ImageView imgOrderItem;

  public final ImageView imgOrderItemStatus;

  public final TextView tvTotalPrice;

  public final Button orderRatingButton;

  /**
   * The constructor is private, so bind is the only way in and its all-present checks always run
   * before construction.
   */
  private ItemListOrderBinding(LinearLayout rootView, TextView tvDateTime,
      TextView tvOrderStatus,
      ImageView imgOrderFrom,
      TextView tvOrderFrom,
      ImageView imgOrderDestination,
      TextView tvOrderDestination,
      ImageView imgOrderItem,
      ImageView imgOrderItemStatus,
      TextView tvTotalPrice,
      Button orderRatingButton) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvOrderStatus = tvOrderStatus;
    this.imgOrderFrom = imgOrderFrom;
    this.tvOrderFrom = tvOrderFrom;
    this.imgOrderDestination = imgOrderDestination;
    this.tvOrderDestination = tvOrderDestination;
    this.imgOrderItem = imgOrderItem;
    this.imgOrderItemStatus = imgOrderItemStatus;
    this.tvTotalPrice = tvTotalPrice;
    this.orderRatingButton = orderRatingButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemListOrderBinding bind(View rootView) {
    int id;
    // The labeled block turns each null check into a jump to the single throw below. Because the
    // return sits at the end of the block, control only falls out of it through a break.
    missingId: {
      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }
      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }
      id = R.id.imgOrderFrom;
      ImageView imgOrderFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderFrom == null) {
        break missingId;
      }
      // For example, if tvOrderFrom and tvTotalPrice were both absent, id would be
      // R.id.tvOrderFrom at the break, the message would name it, and the remaining lookups would
      // not run.
      id = R.id.tvOrderFrom;
      TextView tvOrderFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFrom == null) {
        break missingId;
      }
      id = R.id.imgOrderDestination;
      ImageView imgOrderDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderDestination == null) {
        break missingId;
      }
      id = R.id.tvOrderDestination;
      TextView tvOrderDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDestination == null) {
        break missingId;
      }
      id = R.id.imgOrderItem;
      ImageView imgOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderItem == null) {
        break missingId;
      }
      id = R.id.imgOrderItemStatus;
      ImageView imgOrderItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderItemStatus == null) {
        break missingId;
      }
      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }
      id = R.id.orderRatingButton;
      Button orderRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (orderRatingButton == null) {
        break missingId;
      }
      // The null tests do not check the root's type, so a root that is not a LinearLayout fails
      // here with ClassCastException, after all ten lookups have succeeded.
      return new ItemListOrderBinding((LinearLayout) rootView, tvDateTime, tvOrderStatus, imgOrderFrom, tvOrderFrom, imgOrderDestination, tvOrderDestination, imgOrderItem, imgOrderItemStatus, tvTotalPrice, orderRatingButton);
    }
    // getResourceName gives the "package:type/entry" form of the id that was being looked up when
    // the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
