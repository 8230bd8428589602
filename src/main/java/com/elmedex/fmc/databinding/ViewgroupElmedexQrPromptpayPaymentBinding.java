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
 * Holds the views of the QR PromptPay payment layout. Every field is non-null once built, because
 * bind throws instead of returning a partly filled binding.
 */
public final class ViewgroupElmedexQrPromptpayPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ElmeDexButton regenerateFailedButton;

  @NonNull
  public final ElmeDexButton regenerateExpiredButton;

  @NonNull
  public final LinearLayout containerExpiredDate;

  @NonNull
  public final MaterialCardView containerQrCode;

  @NonNull
  public final ConstraintLayout containerQrPromptPayInfo;

  @NonNull
  public final FrameLayout containerQrPromptPayLogo;

  @NonNull
  public final ImageView centerLogoImage;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final AppCompatImageView qrCodeExpiredImage;

  @NonNull
  public final LinearLayout generateFailedContainer;

  @NonNull
  public final LinearLayout qrCodeExpiredContainer;

  @NonNull
  public final LinearLayout qrCodeLoadingContainer;

  @NonNull
  public final LinearLayout totalAmountContainer;

  @NonNull
  public final ElmeDexText expiredDateText;

  @NonNull
  public final ElmeDexText generateFailedTitleText;

  @NonNull
  public final ElmeDexText qrAmountText;

  @NonNull
  public final ElmeDexText qrCodeExpiredTitleText;

  public ViewgroupElmedexQrPromptpayPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElmeDexButton regenerateFailedButton, @NonNull ElmeDexButton regenerateExpiredButton,
      @NonNull LinearLayout containerExpiredDate, @NonNull MaterialCardView containerQrCode,
      @NonNull ConstraintLayout containerQrPromptPayInfo,
      @NonNull FrameLayout containerQrPromptPayLogo, @NonNull ImageView centerLogoImage,
      @NonNull ImageView qrCodeImage, @NonNull AppCompatImageView qrCodeExpiredImage,
      @NonNull LinearLayout generateFailedContainer, @NonNull LinearLayout qrCodeExpiredContainer,
      @NonNull LinearLayout qrCodeLoadingContainer, @NonNull LinearLayout totalAmountContainer,
      @NonNull ElmeDexText expiredDateText, @NonNull ElmeDexText generateFailedTitleText,
      @NonNull ElmeDexText qrAmountText, @NonNull ElmeDexText qrCodeExpiredTitleText) {
    this.rootView = rootView;
    this.regenerateFailedButton = regenerateFailedButton;
    this.regenerateExpiredButton = regenerateExpiredButton;
    this.containerExpiredDate = containerExpiredDate;
    this.containerQrCode = containerQrCode;
    this.containerQrPromptPayInfo = containerQrPromptPayInfo;
    this.containerQrPromptPayLogo = containerQrPromptPayLogo;
    this.centerLogoImage = centerLogoImage;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeExpiredImage = qrCodeExpiredImage;
    this.generateFailedContainer = generateFailedContainer;
    this.qrCodeExpiredContainer = qrCodeExpiredContainer;
    this.qrCodeLoadingContainer = qrCodeLoadingContainer;
    this.totalAmountContainer = totalAmountContainer;
    this.expiredDateText = expiredDateText;
    this.generateFailedTitleText = generateFailedTitleText;
    this.qrAmountText = qrAmountText;
    this.qrCodeExpiredTitleText = qrCodeExpiredTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupElmedexQrPromptpayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to a container
    // itself.
    return bind(inflater.inflate(R.layout.viewgroup_elmedex_qr_promptpay_payment, null, false));
  }

  @NonNull
  public static ViewgroupElmedexQrPromptpayPaymentBinding bind(@NonNull View rootView) {
    // Always holds the id most recently tried, so after a break it names the first view that was
    // not found.
    int id;
    // Leaving this block by break means some lookup returned null. Only falling through to the
    // return builds a binding.
    missingId: {
      id = R.id.btnGenerateQRCodeFailedRegenerate;
      ElmeDexButton regenerateFailedButton = (ElmeDexButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regenerateFailedButton == null) {
        break missingId;
      }

      id = R.id.btnQRCodeExpiredRegenerate;
      ElmeDexButton regenerateExpiredButton = (ElmeDexButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regenerateExpiredButton == null) {
        break missingId;
      }

      id = R.id.containerExpiredDate;
      LinearLayout containerExpiredDate = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerExpiredDate == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, and any other root type makes this cast throw
      // ClassCastException. That can only happen after the three lookups above have succeeded, so
      // a missing id among them is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.containerQRCode;
      MaterialCardView containerQrCode = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerQrCode == null) {
        break missingId;
      }

      id = R.id.containerQRPromptPayInfo;
      ConstraintLayout containerQrPromptPayInfo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerQrPromptPayInfo == null) {
        break missingId;
      }

      id = R.id.containerQRPromptPayLogo;
      FrameLayout containerQrPromptPayLogo = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerQrPromptPayLogo == null) {
        break missingId;
      }

      id = R.id.imgCenterLogo;
      ImageView centerLogoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerLogoImage == null) {
        break missingId;
      }

      // Looked up only to require it. The binding keeps no field for it, yet a layout without this
      // id still makes bind throw. The same holds for imgQRPromptPayLogo, pbQRCodeLoading,
      // tvQRCodeLoadingTitle and tvTotalColon.
      id = R.id.imgPromptPayLogo;
      ImageView imgPromptPayLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgPromptPayLogo == null) {
        break missingId;
      }

      id = R.id.imgQRCode;
      ImageView qrCodeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.imgQRPromptPayLogo;
      ImageView imgQrPromptPayLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgQrPromptPayLogo == null) {
        break missingId;
      }

      id = R.id.ivQRCodeExpired;
      AppCompatImageView qrCodeExpiredImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrCodeExpiredImage == null) {
        break missingId;
      }

      id = R.id.layoutGenerateQRCodeFailedContainer;
      LinearLayout generateFailedContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (generateFailedContainer == null) {
        break missingId;
      }

      id = R.id.layoutQRCodeExpiredContainer;
      LinearLayout qrCodeExpiredContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrCodeExpiredContainer == null) {
        break missingId;
      }

      id = R.id.layoutQRCodeLoadingContainer;
      LinearLayout qrCodeLoadingContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLoadingContainer == null) {
        break missingId;
      }

      id = R.id.layoutTotalAmountContainer;
      LinearLayout totalAmountContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalAmountContainer == null) {
        break missingId;
      }

      id = R.id.pbQRCodeLoading;
      ProgressBar pbQrCodeLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pbQrCodeLoading == null) {
        break missingId;
      }

      id = R.id.tvExpiredDate;
      ElmeDexText expiredDateText = (ElmeDexText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (expiredDateText == null) {
        break missingId;
      }

      id = R.id.tvGenerateQRCodeFailedTitle;
      ElmeDexText generateFailedTitleText = (ElmeDexText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (generateFailedTitleText == null) {
        break missingId;
      }

      id = R.id.tvQRAmount;
      ElmeDexText qrAmountText = (ElmeDexText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrAmountText == null) {
        break missingId;
      }

      id = R.id.tvQRCodeExpiredTitle;
      ElmeDexText qrCodeExpiredTitleText = (ElmeDexText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrCodeExpiredTitleText == null) {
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

      return new ViewgroupElmedexQrPromptpayPaymentBinding(rootLayout,
          regenerateFailedButton, regenerateExpiredButton, containerExpiredDate, containerQrCode,
          containerQrPromptPayInfo, containerQrPromptPayLogo, centerLogoImage, qrCodeImage,
          qrCodeExpiredImage, generateFailedContainer, qrCodeExpiredContainer, qrCodeLoadingContainer,
          totalAmountContainer, expiredDateText, generateFailedTitleText, qrAmountText,
          qrCodeExpiredTitleText);
    }
    // Reports the first missing view by its full resource name; lookups after it are never tried.
    // For example, a layout without tvQRAmount fails with a message ending in that id's name, and
    // tvQRCodeExpiredTitle is not checked at all. The failure is a thrown NullPointerException
    // rather than a null return, so callers of bind and inflate need no null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
