/*
 * Pairs the activity's FrameLayout root with the FragmentContainerView found under it by id
 * fragmentContainerQRPromptPay. bind does the lookup and builds the object. inflate creates a
 * detached tree from the layout and hands it to bind, so both entry points fail the same way when
 * the container is absent.
 */
package com.linecorp.linemanth.android.feature.promptpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

public final class ActivityFoodOrderQrPromptpayBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public ActivityFoodOrderQrPromptpayBinding(FrameLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityFoodOrderQrPromptpayBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_food_order_qr_promptpay, null, false));
  }

  public static ActivityFoodOrderQrPromptpayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainerQRPromptPay;
      // The search covers only views below rootView, not rootView itself.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout, even after
      // the container has been found.
      return new ActivityFoodOrderQrPromptpayBinding((FrameLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
