/*
 * Pairs the help-center activity's FrameLayout root with the FragmentContainerView under it whose
 * id is fragmentContainerQRPromptPayHenCenter. The public field keeps the Java name
 * fragmentContainer, so code using this binding does not see the resource id. bind runs the single
 * lookup and either returns the binding or throws. inflate feeds it a freshly inflated, unattached
 * tree.
 */
package com.linecorp.linemanth.android.feature.promptpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

public final class ActivityFoodOrderQrPromptpayHelpCenterBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public ActivityFoodOrderQrPromptpayHelpCenterBinding(FrameLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityFoodOrderQrPromptpayHelpCenterBinding inflate(
      LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_food_order_qr_promptpay_help_center, null, false));
  }

  public static ActivityFoodOrderQrPromptpayHelpCenterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainerQRPromptPayHenCenter;
      // The search covers views below rootView, so putting the id on the root itself would not
      // satisfy it.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityFoodOrderQrPromptpayHelpCenterBinding((FrameLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
