/*
 * Collects the help-center fragment's ConstraintLayout root, two error screens, a RecyclerView and
 * a toolbar. bind checks four ids in this order: layoutErrorNotAllowedPage, layoutErrorPage,
 * rcvHelpCenter, toolbar. It throws at the first miss. Each error area is wrapped with
 * LayoutQrErrorScreenBinding.bind, which gives two independent bindings of the same type. inflate
 * creates the detached tree and delegates to bind.
 */
package com.linecorp.linemanth.android.feature.promptpay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;

public final class FragmentFoodOrderQrPromptpayHelpCenterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Both error fields share one type, so swapped constructor arguments would still compile. Keep
   * the order layoutErrorNotAllowedPage, then layoutErrorPage.
   */
  public final LayoutQrErrorScreenBinding layoutErrorNotAllowedPage;

  public final LayoutQrErrorScreenBinding layoutErrorPage;

  public final RecyclerView rcvHelpCenter;

  public final ElmedexToolbar toolbar;

  public FragmentFoodOrderQrPromptpayHelpCenterBinding(ConstraintLayout rootView,
      LayoutQrErrorScreenBinding layoutErrorNotAllowedPage,
      LayoutQrErrorScreenBinding layoutErrorPage, RecyclerView rcvHelpCenter,
      ElmedexToolbar toolbar) {
    this.rootView = rootView;
    this.layoutErrorNotAllowedPage = layoutErrorNotAllowedPage;
    this.layoutErrorPage = layoutErrorPage;
    this.rcvHelpCenter = rcvHelpCenter;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentFoodOrderQrPromptpayHelpCenterBinding inflate(
      LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_food_order_qr_promptpay_help_center, null, false));
  }

  public static FragmentFoodOrderQrPromptpayHelpCenterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layoutErrorNotAllowedPage;
      View layoutErrorNotAllowedPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorNotAllowedPage == null) {
        break missingId;
      }
      // This view is wrapped at once, before layoutErrorPage is looked up, and the two nested
      // bindings come from different views.
      LayoutQrErrorScreenBinding binding_layoutErrorNotAllowedPage = LayoutQrErrorScreenBinding.bind(layoutErrorNotAllowedPage);

      id = R.id.layoutErrorPage;
      View layoutErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorPage == null) {
        break missingId;
      }
      LayoutQrErrorScreenBinding binding_layoutErrorPage = LayoutQrErrorScreenBinding.bind(layoutErrorPage);

      id = R.id.rcvHelpCenter;
      RecyclerView rcvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (rcvHelpCenter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElmedexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens last, after all four lookups have passed.
      return new FragmentFoodOrderQrPromptpayHelpCenterBinding((ConstraintLayout) rootView,
          binding_layoutErrorNotAllowedPage, binding_layoutErrorPage, rcvHelpCenter, toolbar);
    }
    // If only rcvHelpCenter is absent, both error bindings have already been built. They are then
    // discarded, and the message reports R.id.rcvHelpCenter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
