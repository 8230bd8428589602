/*
 * Wraps the pre-order tracking layout. inflate builds a detached tree, and bind finds a Lottie
 * animation view and a title text under the ConstraintLayout root, returning a holder with final
 * references to all three. The animation view is looked up first, so it is the one reported when
 * both are absent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityPreOrderTrackingBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Found under R.id.lottiePreOrderTracking. The holder only exposes the view, and nothing here
   * loads or plays an animation.
   */
  public final LottieAnimationView animationView;

  /**
   * Found under R.id.tvPreOrderTrackingTitle.
   */
  public final TextView titleText;

  public ActivityPreOrderTrackingBinding(ConstraintLayout rootView,
      LottieAnimationView animationView, TextView titleText) {
    this.rootLayout = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ActivityPreOrderTrackingBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_pre_order_tracking, null, false));
  }

  public static ActivityPreOrderTrackingBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.lottiePreOrderTracking;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tvPreOrderTrackingTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityPreOrderTrackingBinding((ConstraintLayout) rootView, animationView,
          titleText);
    }
    // Reached only after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
