/*
 * Binds the origin text, destination text and direction button of the order tracking location
 * block. bind searches all three children first, then works out which one, if any, is missing
 * before constructing the binding.
 */
package com.elmedex.linemanshared.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/** Binding of layout viewgroup_food_order_tracking_location (an order's origin and destination). */
public final class ViewgroupFoodOrderTrackingLocationBinding implements ViewBinding {
  /**
   * The root is a plain View, so bind accepts any root type without a cast.
   */
  private final View rootView;
  public final TextView textviewFoodOrderTrackingLocationOrigin;
  public final TextView textviewFoodOrderTrackingLocationDestination;
  public final MaterialButton buttonFoodOrderTrackingLocationDirection;

  private ViewgroupFoodOrderTrackingLocationBinding(View rootView, TextView origin, TextView destination, MaterialButton direction) {
    this.rootView = rootView;
    this.textviewFoodOrderTrackingLocationOrigin = origin;
    this.textviewFoodOrderTrackingLocationDestination = destination;
    this.buttonFoodOrderTrackingLocationDirection = direction;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewgroupFoodOrderTrackingLocationBinding bind(View rootView) {
    TextView origin = ViewBindings.findChildViewById(rootView, R.id.textview_food_order_tracking_location_origin);
    TextView destination = ViewBindings.findChildViewById(rootView, R.id.textview_food_order_tracking_location_destination);
    MaterialButton direction = ViewBindings.findChildViewById(rootView, R.id.button_food_order_tracking_location_direction);
    // The chained conditions give the first null in the order origin, destination, direction, or 0
    // when all were found; 0 works as the none-missing marker because no valid resource id is 0.
    // With origin found and both others absent, missing is the destination id.
    int missing = origin == null ? R.id.textview_food_order_tracking_location_origin
        : destination == null ? R.id.textview_food_order_tracking_location_destination
        : direction == null ? R.id.button_food_order_tracking_location_direction : 0;
    if (missing != 0) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
    }
    return new ViewgroupFoodOrderTrackingLocationBinding(rootView, origin, destination, direction);
  }
}
