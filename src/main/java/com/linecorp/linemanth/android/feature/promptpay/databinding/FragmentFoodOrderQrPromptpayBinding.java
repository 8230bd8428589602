/*
 * Gathers the views of the food-order QR payment fragment's ConstraintLayout into final fields, so
 * the fragment can set them up without its own lookups. bind walks thirteen ids in a fixed order,
 * stops at the first one it cannot find and throws an exception naming that id. It calls the
 * constructor only when every lookup passes. The view with id layoutErrorPage is stored as a
 * LayoutQrErrorScreenBinding made from it rather than as a raw view. inflate builds a detached
 * tree from fragment_food_order_qr_promptpay and sends it through the same bind.
 */
package com.linecorp.linemanth.android.feature.promptpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.android.feature.promptpay.qrinfo.presentation.component.LineManAppSwitchLayout;
import com.linecorp.linemanth.android.feature.promptpay.qrinfo.presentation.component.LinemanQRPromptPayHelpCenterLayout;
import com.linecorp.linemanth.android.feature.promptpay.qrinfo.presentation.component.LinemanQRPromptPayInstructionLayout;
import com.linecorp.linemanth.android.feature.promptpay.qrinfo.presentation.component.LinemanQRPromptPayOrderStatusLayout;
import com.linecorp.linemanth.android.feature.promptpay.qrinfo.presentation.component.LinemanQRPromptPayPaymentLayout;

public final class FragmentFoodOrderQrPromptpayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * There are three separate ComposeView fields: composeView, instantPackageComposeView and
   * priceDetailSectionComposeView. Each is tied to its own id, so pick the one that matches the
   * target id.
   */
  public final ComposeView composeView;

  public final LinemanQRPromptPayHelpCenterLayout helpCenter;

  public final ComposeView instantPackageComposeView;

  public final LinemanQRPromptPayInstructionLayout instruction;

  /**
   * Holds a nested binding built from the view with id layoutErrorPage, not that view itself.
   */
  public final LayoutQrErrorScreenBinding layoutErrorPage;

  public final LinemanQRPromptPayOrderStatusLayout orderStatus;

  public final ComposeView priceDetailSectionComposeView;

  public final LineManAppSwitchLayout qrAppSwitch;

  public final LinemanQRPromptPayPaymentLayout qrPromptPayInfo;

  public final ElmedexToolbar toolbar;

  public final FrameLayout topContentContainer;

  public final View viewSeparator;

  /**
   * Stores each argument as given, without null checks; bind is the path that makes sure none is
   * null.
   */
  public FragmentFoodOrderQrPromptpayBinding(ConstraintLayout rootView,
      ComposeView composeView, LinemanQRPromptPayHelpCenterLayout helpCenter,
      ComposeView instantPackageComposeView,
      LinemanQRPromptPayInstructionLayout instruction,
      LayoutQrErrorScreenBinding layoutErrorPage,
      LinemanQRPromptPayOrderStatusLayout orderStatus,
      ComposeView priceDetailSectionComposeView,
      LineManAppSwitchLayout qrAppSwitch,
      LinemanQRPromptPayPaymentLayout qrPromptPayInfo,
      ElmedexToolbar toolbar,
      FrameLayout topContentContainer, View viewSeparator) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.helpCenter = helpCenter;
    this.instantPackageComposeView = instantPackageComposeView;
    this.instruction = instruction;
    this.layoutErrorPage = layoutErrorPage;
    this.orderStatus = orderStatus;
    this.priceDetailSectionComposeView = priceDetailSectionComposeView;
    this.qrAppSwitch = qrAppSwitch;
    this.qrPromptPayInfo = qrPromptPayInfo;
    this.toolbar = toolbar;
    this.topContentContainer = topContentContainer;
    this.viewSeparator = viewSeparator;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout parameters on the root element are not resolved against any
   * container and the tree stays unattached. The caller adds getRoot() where it belongs.
   */
  public static FragmentFoodOrderQrPromptpayBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_food_order_qr_promptpay, null, false));
  }

  /**
   * Expects rootView to be this layout's ConstraintLayout root. The cast at the end throws
   * ClassCastException otherwise, but only after every child lookup has passed.
   */
  public static FragmentFoodOrderQrPromptpayBinding bind(View rootView) {
    int id;
    // Each failed check breaks out of this block with id still set to the id just tried, which
    // skips the return.
    missingId: {
      id = R.id.composeView;
      // Lookups search the descendants of rootView, not rootView itself.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.helpCenter;
      LinemanQRPromptPayHelpCenterLayout helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.instantPackageComposeView;
      ComposeView instantPackageComposeView = ViewBindings.findChildViewById(rootView, id);
      if (instantPackageComposeView == null) {
        break missingId;
      }

      id = R.id.instruction;
      LinemanQRPromptPayInstructionLayout instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.layoutErrorPage;
      View layoutErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorPage == null) {
        break missingId;
      }
      // The nested bind runs right after its own lookup, before orderStatus and the later ids are
      // checked.
      LayoutQrErrorScreenBinding binding_layoutErrorPage = LayoutQrErrorScreenBinding.bind(layoutErrorPage);

      id = R.id.orderStatus;
      LinemanQRPromptPayOrderStatusLayout orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.priceDetailSectionComposeView;
      ComposeView priceDetailSectionComposeView = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailSectionComposeView == null) {
        break missingId;
      }

      id = R.id.qrAppSwitch;
      LineManAppSwitchLayout qrAppSwitch = ViewBindings.findChildViewById(rootView, id);
      if (qrAppSwitch == null) {
        break missingId;
      }

      id = R.id.qrPromptPayInfo;
      LinemanQRPromptPayPaymentLayout qrPromptPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (qrPromptPayInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElmedexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      FrameLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. The three ComposeView
      // arguments share a type, so a swap would still compile and bind the wrong views.
      return new FragmentFoodOrderQrPromptpayBinding((ConstraintLayout) rootView, composeView,
          helpCenter, instantPackageComposeView, instruction, binding_layoutErrorPage, orderStatus,
          priceDetailSectionComposeView, qrAppSwitch, qrPromptPayInfo, toolbar,
          topContentContainer, viewSeparator);
    }
    // Worked case: if composeView and helpCenter are found but instantPackageComposeView is not,
    // id equals R.id.instantPackageComposeView here. The message then ends with that resource's
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
