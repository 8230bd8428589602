/*
 * Binds the views of the QR payment layout to typed final fields, so callers reach them without
 * repeated lookups. inflate builds the layout from its resource with no parent and hands the
 * result to bind. bind looks up each required child by ID in a fixed order and stops at the first
 * one that is absent. When every lookup succeeds, bind passes the found views to the constructor,
 * which only stores them, and getRoot then returns the root ConstraintLayout. The object holds no
 * other state, so each inflate or bind call yields an independent binding over its own view tree.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are immutable holders: every field is final and set only by the constructor, so a
 * binding keeps pointing at the same view objects for its whole life.
 */
public final class ViewgroupElmedexQrPromptpayPaymentBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object bind received, cast to ConstraintLayout, and the value
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ElmeDexButton btnGenerateQRCodeFailedRegenerate;

  @NonNull
  public final ElmeDexButton btnQRCodeExpiredRegenerate;

  @NonNull
  public final LinearLayout containerExpiredDate;

  @NonNull
  public final MaterialCardView containerQRCode;

  @NonNull
  public final ConstraintLayout containerQRPromptPayInfo;

  @NonNull
  public final FrameLayout containerQRPromptPayLogo;

  @NonNull
  public final ImageView imgCenterLogo;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final AppCompatImageView ivQRCodeExpired;

  @NonNull
  public final LinearLayout layoutGenerateQRCodeFailedContainer;

  @NonNull
  public final LinearLayout layoutQRCodeExpiredContainer;

  @NonNull
  public final LinearLayout layoutQRCodeLoadingContainer;

  @NonNull
  public final LinearLayout layoutTotalAmountContainer;

  @NonNull
  public final ElmeDexText tvExpiredDate;

  @NonNull
  public final ElmeDexText tvGenerateQRCodeFailedTitle;

  @NonNull
  public final ElmeDexText tvQRAmount;

  @NonNull
  public final ElmeDexText tvQRCodeExpiredTitle;

  public ViewgroupElmedexQrPromptpayPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElmeDexButton btnGenerateQRCodeFailedRegenerate, @NonNull ElmeDexButton btnQRCodeExpiredRegenerate,
      @NonNull LinearLayout containerExpiredDate, @NonNull MaterialCardView containerQRCode,
      @NonNull ConstraintLayout containerQRPromptPayInfo,
      @NonNull FrameLayout containerQRPromptPayLogo, @NonNull ImageView imgCenterLogo,
      @NonNull ImageView imgQRCode, @NonNull AppCompatImageView ivQRCodeExpired,
      @NonNull LinearLayout layoutGenerateQRCodeFailedContainer, @NonNull LinearLayout layoutQRCodeExpiredContainer,
      @NonNull LinearLayout layoutQRCodeLoadingContainer, @NonNull LinearLayout layoutTotalAmountContainer,
      @NonNull ElmeDexText tvExpiredDate, @NonNull ElmeDexText tvGenerateQRCodeFailedTitle,
      @NonNull ElmeDexText tvQRAmount, @NonNull ElmeDexText tvQRCodeExpiredTitle) {
    this.rootView = rootView;
    this.btnGenerateQRCodeFailedRegenerate = btnGenerateQRCodeFailedRegenerate;
    this.btnQRCodeExpiredRegenerate = btnQRCodeExpiredRegenerate;
    this.containerExpiredDate = containerExpiredDate;
    this.containerQRCode = containerQRCode;
    this.containerQRPromptPayInfo = containerQRPromptPayInfo;
    this.containerQRPromptPayLogo = containerQRPromptPayLogo;
    this.imgCenterLogo = imgCenterLogo;
    this.imgQRCode = imgQRCode;
    this.ivQRCodeExpired = ivQRCodeExpired;
    this.layoutGenerateQRCodeFailedContainer = layoutGenerateQRCodeFailedContainer;
    this.layoutQRCodeExpiredContainer = layoutQRCodeExpiredContainer;
    this.layoutQRCodeLoadingContainer = layoutQRCodeLoadingContainer;
    this.layoutTotalAmountContainer = layoutTotalAmountContainer;
    this.tvExpiredDate = tvExpiredDate;
    this.tvGenerateQRCodeFailedTitle = tvGenerateQRCodeFailedTitle;
    this.tvQRAmount = tvQRAmount;
    this.tvQRCodeExpiredTitle = tvQRCodeExpiredTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the new tree is not added to any
   * container and the caller must attach getRoot itself. Layout parameters on the root element are
   * also not resolved against a parent here.
   */
  @NonNull
  public static ViewgroupElmedexQrPromptpayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_elmedex_qr_promptpay_payment, null, false));
  }

  /**
   * Either returns a fully populated binding or throws; a partially filled binding is never built.
   */
  @NonNull
  public static ViewgroupElmedexQrPromptpayPaymentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that just failed, which the error message then reports.
    int id;
    // Every lookup assigns id first, then breaks out of this block on null. The block ends in a
    // return, so reaching the code after it always means a view was missing. For example, if both
    // buttons are found but containerExpiredDate is not, id equals R.id.containerExpiredDate when
    // the break runs, and the message names that ID.
    missingId: {
      id = R.id.btnGenerateQRCodeFailedRegenerate;
      ElmeDexButton btnGenerateQRCodeFailedRegenerate = (ElmeDexButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateQRCodeFailedRegenerate == null) {
        break missingId;
      }

      id = R.id.btnQRCodeExpiredRegenerate;
      ElmeDexButton btnQRCodeExpiredRegenerate = (ElmeDexButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnQRCodeExpiredRegenerate == null) {
        break missingId;
      }

      id = R.id.containerExpiredDate;
      LinearLayout containerExpiredDate = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerExpiredDate == null) {
        break missingId;
      }

      // The root is cast only after three lookups, so if one of those three is absent, the
      // missing-ID exception is thrown before a root of the wrong type could raise a
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.containerQRCode;
      MaterialCardView containerQRCode = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerQRCode == null) {
        break missingId;
      }

      id = R.id.containerQRPromptPayInfo;
      ConstraintLayout containerQRPromptPayInfo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerQRPromptPayInfo == null) {
        break missingId;
      }

      id = R.id.containerQRPromptPayLogo;
      FrameLayout containerQRPromptPayLogo = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerQRPromptPayLogo == null) {
        break missingId;
      }

      id = R.id.imgCenterLogo;
      ImageView imgCenterLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgCenterLogo == null) {
        break missingId;
      }

      id = R.id.imgPromptPayLogo;
      ImageView imgPromptPayLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgPromptPayLogo == null) {
        break missingId;
      }

      id = R.id.imgQRCode;
      ImageView imgQRCode = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.imgQRPromptPayLogo;
      ImageView imgQrPromptPayLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgQrPromptPayLogo == null) {
        break missingId;
      }

      id = R.id.ivQRCodeExpired;
      AppCompatImageView ivQRCodeExpired = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivQRCodeExpired == null) {
        break missingId;
      }

      id = R.id.layoutGenerateQRCodeFailedContainer;
      LinearLayout layoutGenerateQRCodeFailedContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutGenerateQRCodeFailedContainer == null) {
        break missingId;
      }

      id = R.id.layoutQRCodeExpiredContainer;
      LinearLayout layoutQRCodeExpiredContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutQRCodeExpiredContainer == null) {
        break missingId;
      }

      id = R.id.layoutQRCodeLoadingContainer;
      LinearLayout layoutQRCodeLoadingContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutQRCodeLoadingContainer == null) {
        break missingId;
      }

      id = R.id.layoutTotalAmountContainer;
      LinearLayout layoutTotalAmountContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalAmountContainer == null) {
        break missingId;
      }

      id = R.id.pbQRCodeLoading;
      ProgressBar pbQrCodeLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pbQrCodeLoading == null) {
        break missingId;
      }

      id = R.id.tvExpiredDate;
      ElmeDexText tvExpiredDate = (ElmeDexText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tvGenerateQRCodeFailedTitle;
      ElmeDexText tvGenerateQRCodeFailedTitle = (ElmeDexText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateQRCodeFailedTitle == null) {
        break missingId;
      }

      id = R.id.tvQRAmount;
      ElmeDexText tvQRAmount = (ElmeDexText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvQRAmount == null) {
        break missingId;
      }

      id = R.id.tvQRCodeExpiredTitle;
      ElmeDexText tvQRCodeExpiredTitle = (ElmeDexText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvQRCodeExpiredTitle == null) {
        break missingId;
      }

      id = R.id.tvQRCodeLoadingTitle;
      ElmeDexText tvQrCodeLoadingTitle = (ElmeDexText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeLoadingTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalColon;
      ElmeDexText tvTotalColon = (ElmeDexText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTotalColon == null) {
        break missingId;
      }

      // Only the views that have fields are passed on. Arguments must follow the constructor's
      // parameter order: several share a type, such as the two buttons and the four ElmeDexText
      // views, so a swap would compile but bind fields to the wrong views.
      return new ViewgroupElmedexQrPromptpayPaymentBinding(rootLayout,
          btnGenerateQRCodeFailedRegenerate, btnQRCodeExpiredRegenerate, containerExpiredDate, containerQRCode,
          containerQRPromptPayInfo, containerQRPromptPayLogo, imgCenterLogo, imgQRCode,
          ivQRCodeExpired, layoutGenerateQRCodeFailedContainer, layoutQRCodeExpiredContainer, layoutQRCodeLoadingContainer,
          layoutTotalAmountContainer, tvExpiredDate, tvGenerateQRCodeFailedTitle, tvQRAmount,
          tvQRCodeExpiredTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // text identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
