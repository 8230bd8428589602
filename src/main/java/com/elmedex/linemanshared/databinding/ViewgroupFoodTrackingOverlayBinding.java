/*
 * Binds the order tracking overlay: an animation view, a title, a message and a button. bind looks
 * up all four children under the root, then checks them in a fixed order and throws for the first
 * missing one; otherwise it builds the binding with a plain View root.
 */
package com.elmedex.linemanshared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;

/** Binding of layout viewgroup_food_tracking_overlay (the order status picture, title, message and button). */
public final class ViewgroupFoodTrackingOverlayBinding implements ViewBinding {
  private final View rootView;
  public final LottieAnimationView animationView;
  public final TextView textviewFoodTrackingOverlayTitle;
  public final TextView textviewFoodTrackingOverlayMessage;
  public final MaterialButton overlayButton;

  private ViewgroupFoodTrackingOverlayBinding(View rootView, LottieAnimationView animationView, TextView title,
      TextView message, MaterialButton overlayButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.textviewFoodTrackingOverlayTitle = title;
    this.textviewFoodTrackingOverlayMessage = message;
    this.overlayButton = overlayButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewgroupFoodTrackingOverlayBinding bind(View rootView) {
    // All four lookups run before any check, even when an earlier one already returned null.
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animation_view);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.textview_food_tracking_overlay_title);
    TextView message = ViewBindings.findChildViewById(rootView, R.id.textview_food_tracking_overlay_message);
    MaterialButton overlayButton = ViewBindings.findChildViewById(rootView, R.id.overlay_button);
    // The nested conditions yield the id of the first null in the order animation, title, message,
    // button, or 0 when none is null; 0 can mark success since it is never a valid resource id. If
    // only the message and button are absent, missing is the message id.
    int missing = animationView == null ? R.id.animation_view
        : title == null ? R.id.textview_food_tracking_overlay_title
        : message == null ? R.id.textview_food_tracking_overlay_message
        : overlayButton == null ? R.id.overlay_button : 0;
    if (missing != 0) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
    }
    return new ViewgroupFoodTrackingOverlayBinding(rootView, animationView, title, message, overlayButton);
  }
}
