package com.elmedex.linemanshared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/** Binding of layout viewgroup_food_order_tracking_location (an order's origin and destination). */
public final class ViewgroupFoodOrderTrackingLocationBinding implements ViewBinding {
  private final View rootView;
  public final TextView textviewFoodOrderTrackingLocationOrigin;
  public final TextView textviewFoodOrderTrackingLocationDestination;

  private ViewgroupFoodOrderTrackingLocationBinding(View rootView, TextView origin, TextView destination) {
    this.rootView = rootView;
    this.textviewFoodOrderTrackingLocationOrigin = origin;
    this.textviewFoodOrderTrackingLocationDestination = destination;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewgroupFoodOrderTrackingLocationBinding bind(View rootView) {
    TextView origin = ViewBindings.findChildViewById(rootView, R.id.textview_food_order_tracking_location_origin);
    TextView destination = ViewBindings.findChildViewById(rootView, R.id.textview_food_order_tracking_location_destination);
    int missing = origin == null ? R.id.textview_food_order_tracking_location_origin
        : destination == null ? R.id.textview_food_order_tracking_location_destination : 0;
    if (missing != 0) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
    }
    return new ViewgroupFoodOrderTrackingLocationBinding(rootView, origin, destination);
  }
}
