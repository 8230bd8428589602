/*
 * Binds the bottom_sheet_dialog_coupon_detail_fragment layout to fifteen typed view fields plus
 * its LinearLayout root. The views are four buttons, a circular image, a scroll view, text views
 * and two plain views. inflate creates the tree without a parent and hands it to bind. bind looks
 * up every required child id in a fixed order before building the object, so a finished binding
 * never holds a null field. The first id that cannot be found aborts the whole bind with a
 * NullPointerException carrying that id's resource name.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.linecorp.linemanth.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetDialogCouponDetailFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton btnSheetCouponDetailApplyCoupon;

  public final MaterialButton btnSheetCouponDetailChangePayment;

  public final MaterialButton btnSheetCouponDetailDismiss;

  public final MaterialButton btnSheetCouponDetailRemoveCoupon;

  public final CircleImageView imgSheetCouponDetailCampaign;

  public final NestedScrollView scvSheetCouponDetailDescription;

  public final MaterialTextView tvSheetCouponDetailCampaign;

  public final MaterialTextView tvSheetCouponDetailDateExpired;

  public final MaterialTextView tvSheetCouponDetailDescription;

  public final MaterialTextView tvSheetCouponDetailDiscount;

  public final MaterialTextView tvSheetCouponDetailErrorDescription;

  /**
   * This field is a plain TextView while its text siblings are MaterialTextView. The type bind
   * assigns each lookup to must fit the class declared in the layout, or the assignment throws
   * ClassCastException.
   */
  public final TextView tvSheetCouponDetailQuantity;

  public final MaterialTextView tvSheetCouponDetailSeeAll;

  /**
   * The last two fields are typed as plain View, so any view class used for them in the layout
   * binds without a cast error.
   */
  public final View viewSheetCouponDetailBottomShadow;

  public final View viewSheetCouponDetailSpace;

  /**
   * The constructor stores whatever it is given. Only bind checks that each view is non-null
   * before calling it.
   */
  public BottomSheetDialogCouponDetailFragmentBinding(LinearLayout rootView,
      MaterialButton btnSheetCouponDetailApplyCoupon,
      MaterialButton btnSheetCouponDetailChangePayment,
      MaterialButton btnSheetCouponDetailDismiss, MaterialButton btnSheetCouponDetailRemoveCoupon,
      CircleImageView imgSheetCouponDetailCampaign,
      NestedScrollView scvSheetCouponDetailDescription,
      MaterialTextView tvSheetCouponDetailCampaign,
      MaterialTextView tvSheetCouponDetailDateExpired,
      MaterialTextView tvSheetCouponDetailDescription,
      MaterialTextView tvSheetCouponDetailDiscount,
      MaterialTextView tvSheetCouponDetailErrorDescription,
      TextView tvSheetCouponDetailQuantity, MaterialTextView tvSheetCouponDetailSeeAll,
      View viewSheetCouponDetailBottomShadow, View viewSheetCouponDetailSpace) {
    this.rootView = rootView;
    this.btnSheetCouponDetailApplyCoupon = btnSheetCouponDetailApplyCoupon;
    this.btnSheetCouponDetailChangePayment = btnSheetCouponDetailChangePayment;
    this.btnSheetCouponDetailDismiss = btnSheetCouponDetailDismiss;
    this.btnSheetCouponDetailRemoveCoupon = btnSheetCouponDetailRemoveCoupon;
    this.imgSheetCouponDetailCampaign = imgSheetCouponDetailCampaign;
    this.scvSheetCouponDetailDescription = scvSheetCouponDetailDescription;
    this.tvSheetCouponDetailCampaign = tvSheetCouponDetailCampaign;
    this.tvSheetCouponDetailDateExpired = tvSheetCouponDetailDateExpired;
    this.tvSheetCouponDetailDescription = tvSheetCouponDetailDescription;
    this.tvSheetCouponDetailDiscount = tvSheetCouponDetailDiscount;
    this.tvSheetCouponDetailErrorDescription = tvSheetCouponDetailErrorDescription;
    this.tvSheetCouponDetailQuantity = tvSheetCouponDetailQuantity;
    this.tvSheetCouponDetailSeeAll = tvSheetCouponDetailSeeAll;
    this.viewSheetCouponDetailBottomShadow = viewSheetCouponDetailBottomShadow;
    this.viewSheetCouponDetailSpace = viewSheetCouponDetailSpace;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * bind needs sixteen child ids, including layoutSheetCouponDetailContainer, to be present under
   * rootView. Adding or removing a view in the layout means adding or removing its lookup here.
   */
  public static BottomSheetDialogCouponDetailFragmentBinding bind(View rootView) {
    int id;
    // Each id is written before its lookup, so a break leaves id pointing at the missing view. For
    // example, if the dismiss button is found but the remove button is not, id is
    // R.id.btnSheetCouponDetailRemoveCoupon and no later view is checked.
    missingId: {
      id = R.id.btnSheetCouponDetailApplyCoupon;
      MaterialButton btnSheetCouponDetailApplyCoupon = ViewBindings.findChildViewById(rootView, R.id.btnSheetCouponDetailApplyCoupon);
      if (btnSheetCouponDetailApplyCoupon == null) {
        break missingId;
      }

      id = R.id.btnSheetCouponDetailChangePayment;
      MaterialButton btnSheetCouponDetailChangePayment = ViewBindings.findChildViewById(rootView, R.id.btnSheetCouponDetailChangePayment);
      if (btnSheetCouponDetailChangePayment == null) {
        break missingId;
      }

      id = R.id.btnSheetCouponDetailDismiss;
      MaterialButton btnSheetCouponDetailDismiss = ViewBindings.findChildViewById(rootView, R.id.btnSheetCouponDetailDismiss);
      if (btnSheetCouponDetailDismiss == null) {
        break missingId;
      }

      id = R.id.btnSheetCouponDetailRemoveCoupon;
      MaterialButton btnSheetCouponDetailRemoveCoupon = ViewBindings.findChildViewById(rootView, R.id.btnSheetCouponDetailRemoveCoupon);
      if (btnSheetCouponDetailRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.imgSheetCouponDetailCampaign;
      CircleImageView imgSheetCouponDetailCampaign = ViewBindings.findChildViewById(rootView, R.id.imgSheetCouponDetailCampaign);
      if (imgSheetCouponDetailCampaign == null) {
        break missingId;
      }

      id = R.id.layoutSheetCouponDetailContainer;
      LinearLayout layoutSheetCouponDetailContainer = ViewBindings.findChildViewById(rootView, R.id.layoutSheetCouponDetailContainer);
      if (layoutSheetCouponDetailContainer == null) {
        break missingId;
      }

      id = R.id.scvSheetCouponDetailDescription;
      NestedScrollView scvSheetCouponDetailDescription = ViewBindings.findChildViewById(rootView, R.id.scvSheetCouponDetailDescription);
      if (scvSheetCouponDetailDescription == null) {
        break missingId;
      }

      id = R.id.tvSheetCouponDetailCampaign;
      MaterialTextView tvSheetCouponDetailCampaign = ViewBindings.findChildViewById(rootView, R.id.tvSheetCouponDetailCampaign);
      if (tvSheetCouponDetailCampaign == null) {
        break missingId;
      }

      id = R.id.tvSheetCouponDetailDateExpired;
      MaterialTextView tvSheetCouponDetailDateExpired = ViewBindings.findChildViewById(rootView, R.id.tvSheetCouponDetailDateExpired);
      if (tvSheetCouponDetailDateExpired == null) {
        break missingId;
      }

      id = R.id.tvSheetCouponDetailDescription;
      MaterialTextView tvSheetCouponDetailDescription = ViewBindings.findChildViewById(rootView, R.id.tvSheetCouponDetailDescription);
      if (tvSheetCouponDetailDescription == null) {
        break missingId;
      }

      id = R.id.tvSheetCouponDetailDiscount;
      MaterialTextView tvSheetCouponDetailDiscount = ViewBindings.findChildViewById(rootView, R.id.tvSheetCouponDetailDiscount);
      if (tvSheetCouponDetailDiscount == null) {
        break missingId;
      }

      id = R.id.tvSheetCouponDetailErrorDescription;
      MaterialTextView tvSheetCouponDetailErrorDescription = ViewBindings.findChildViewById(rootView, R.id.tvSheetCouponDetailErrorDescription);
      if (tvSheetCouponDetailErrorDescription == null) {
        break missingId;
      }

      // These two ids use snake_case while their fields are camelCase. An error message would
      // therefore show an entry such as tv_sheet_coupon_detail_quantity, not the field name.
      id = R.id.tv_sheet_coupon_detail_quantity;
      TextView tvSheetCouponDetailQuantity = ViewBindings.findChildViewById(rootView, R.id.tv_sheet_coupon_detail_quantity);
      if (tvSheetCouponDetailQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sheet_coupon_detail_see_all;
      MaterialTextView tvSheetCouponDetailSeeAll = ViewBindings.findChildViewById(rootView, R.id.tv_sheet_coupon_detail_see_all);
      if (tvSheetCouponDetailSeeAll == null) {
        break missingId;
      }

      id = R.id.viewSheetCouponDetailBottomShadow;
      View viewSheetCouponDetailBottomShadow = ViewBindings.findChildViewById(rootView, R.id.viewSheetCouponDetailBottomShadow);
      if (viewSheetCouponDetailBottomShadow == null) {
        break missingId;
      }

      id = R.id.viewSheetCouponDetailSpace;
      View viewSheetCouponDetailSpace = ViewBindings.findChildViewById(rootView, R.id.viewSheetCouponDetailSpace);
      if (viewSheetCouponDetailSpace == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the MaterialButton or
      // MaterialTextView type, so swapping two of them would still compile but wire the wrong
      // views.
      return new BottomSheetDialogCouponDetailFragmentBinding((LinearLayout) rootView,
          btnSheetCouponDetailApplyCoupon, btnSheetCouponDetailChangePayment,
          btnSheetCouponDetailDismiss, btnSheetCouponDetailRemoveCoupon,
          imgSheetCouponDetailCampaign,
          scvSheetCouponDetailDescription, tvSheetCouponDetailCampaign,
          tvSheetCouponDetailDateExpired, tvSheetCouponDetailDescription,
          tvSheetCouponDetailDiscount, tvSheetCouponDetailErrorDescription,
          tvSheetCouponDetailQuantity, tvSheetCouponDetailSeeAll, viewSheetCouponDetailBottomShadow,
          viewSheetCouponDetailSpace);
    }
    // getResourceName gives the full name in package:type/entry form, which makes the message
    // identify both the resource type and the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetDialogCouponDetailFragmentBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent, so layout params from the XML root are not applied
    // until the caller attaches the view.
    return bind(inflater.inflate(R.layout.bottom_sheet_dialog_coupon_detail_fragment, null, false));
  }
}
