/*
 * Binds the contact block of order tracking: name, description and image for the driver and for
 * the restaurant, their chat and phone touch targets, the section containers and a chat badge.
 * bind looks up all thirteen children in one loop and constructs the binding only when none is
 * missing; there is no inflate, so the block must come from an enclosing layout.
 */
package com.elmedex.linemanshared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/** Binding of layout viewgroup_food_order_tracking_contact (the rider's and the restaurant's contact rows). */
public final class ViewgroupFoodOrderTrackingContactBinding implements ViewBinding {
  /**
   * The root is kept as a plain View with no cast, so any root type is accepted.
   */
  private final View rootView;
  public final TextView tvFoodOrderTrackingDriverContactName;
  public final TextView tvFoodOrderTrackingDriverContactDescription;
  public final ImageView imgFoodOrderTrackingDriverContact;
  public final View driverChatView;
  public final View driverPhoneView;
  public final TextView tvFoodOrderTrackingRestaurantContactName;
  public final TextView tvFoodOrderTrackingRestaurantContactDescription;
  public final ImageView imgFoodOrderTrackingRestaurantContact;
  public final View restaurantPhoneView;
  public final View contactContainer;
  public final View driverSection;
  public final View restaurantSection;
  public final View chatBadge;

  private ViewgroupFoodOrderTrackingContactBinding(View rootView, TextView tvFoodOrderTrackingDriverContactName, TextView tvFoodOrderTrackingDriverContactDescription, ImageView imgFoodOrderTrackingDriverContact, View driverChatView, View driverPhoneView, TextView tvFoodOrderTrackingRestaurantContactName, TextView tvFoodOrderTrackingRestaurantContactDescription, ImageView imgFoodOrderTrackingRestaurantContact, View restaurantPhoneView, View contactContainer, View driverSection, View restaurantSection, View chatBadge) {
    this.rootView = rootView;
    this.tvFoodOrderTrackingDriverContactName = tvFoodOrderTrackingDriverContactName;
    this.tvFoodOrderTrackingDriverContactDescription = tvFoodOrderTrackingDriverContactDescription;
    this.imgFoodOrderTrackingDriverContact = imgFoodOrderTrackingDriverContact;
    this.driverChatView = driverChatView;
    this.driverPhoneView = driverPhoneView;
    this.tvFoodOrderTrackingRestaurantContactName = tvFoodOrderTrackingRestaurantContactName;
    this.tvFoodOrderTrackingRestaurantContactDescription = tvFoodOrderTrackingRestaurantContactDescription;
    this.imgFoodOrderTrackingRestaurantContact = imgFoodOrderTrackingRestaurantContact;
    this.restaurantPhoneView = restaurantPhoneView;
    this.contactContainer = contactContainer;
    this.driverSection = driverSection;
    this.restaurantSection = restaurantSection;
    this.chatBadge = chatBadge;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewgroupFoodOrderTrackingContactBinding bind(View rootView) {
    // Each position in ids must match the constructor parameter at the same position: index 2 is
    // imgFoodOrderTrackingDriverContact and becomes the third view argument, index 12 is
    // chatBadge. Reordering one list without the other would put views into the wrong fields or
    // fail a cast.
    int[] ids = {R.id.tvFoodOrderTrackingDriverContactName, R.id.tvFoodOrderTrackingDriverContactDescription, R.id.imgFoodOrderTrackingDriverContact, R.id.driverChatView, R.id.driverPhoneView, R.id.tvFoodOrderTrackingRestaurantContactName, R.id.tvFoodOrderTrackingRestaurantContactDescription, R.id.imgFoodOrderTrackingRestaurantContact, R.id.restaurantPhoneView, R.id.contactContainer, R.id.driverSection, R.id.restaurantSection, R.id.chatBadge};
    View[] views = new View[ids.length];
    // The loop stops at the first null and reports that id, so with both driverChatView and
    // chatBadge absent the message names driverChatView.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The casts to TextView and ImageView are where a child of another type throws
    // ClassCastException; entries cast to View or left uncast accept any view.
    return new ViewgroupFoodOrderTrackingContactBinding(rootView, (TextView) views[0], (TextView) views[1], (ImageView) views[2], (View) views[3], (View) views[4], (TextView) views[5], (TextView) views[6], (ImageView) views[7], (View) views[8], views[9], views[10], views[11], views[12]);
  }
}
