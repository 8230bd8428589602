/*
 * Wraps the delivery info form layout. inflate builds a detached tree from
 * R.layout.activity_delivery_info. bind then walks the root for each required view in a fixed
 * order: the two buttons, chips, input layouts, images, containers, the loading overlay, the
 * scroll view, the toolbar and the text views. Each successful lookup fills one local, and the
 * stored ones are passed positionally to the constructor, which copies them into final fields. The
 * first absent id ends bind with a NullPointerException naming it, and a root that is not a
 * ConstraintLayout fails at the cast.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexInputTextLayout;
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressLabelChip;
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressLabelChipGroup;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the delivery info form. bind looks up 30 views and keeps 21 of them as fields beside the
 * root; the other nine must exist but are not stored. Fields carry the names the form reads.
 */
public final class ActivityDeliveryInfoBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialButton btnDeliveryInfoConfirm;

  public final MaterialButton btnDeliveryInfoSave;

  /**
   * A ConstraintLayout, not a button, despite the prefix. It is looked up under
   * R.id.clDeliveryInfoAddressInfoMap.
   */
  public final ConstraintLayout btnDeliveryInfoAddressInfo;

  public final ConstraintLayout clDeliveryInfoAddressName;

  /**
   * Looked up under R.id.etDeliveryInfoAddressInfoAdditionalNote.
   */
  public final ElmedexInputTextLayout etDeliveryInfoMemo;

  public final ElmedexInputTextLayout etDeliveryInfoAddressName;

  /**
   * Looked up under R.id.etDeliveryInfoContactInfoName. It is separate from
   * etDeliveryInfoAddressName, which comes from R.id.etDeliveryInfoAddressName.
   */
  public final ElmedexInputTextLayout etDeliveryInfoName;

  /**
   * Looked up under R.id.etDeliveryInfoContactInfoPhone.
   */
  public final ElmedexInputTextLayout etDeliveryInfoPhone;

  /**
   * A FrameLayout looked up under R.id.flDeliveryInfoSaveToolTips. The guideline_tooltip view that
   * bind checks is not stored with it.
   */
  public final FrameLayout vgTooltipParent;

  /**
   * Looked up under R.id.imgDeliveryAddressCheckSave. ivCheckUpdate comes from
   * R.id.imgDeliveryAddressCheckUpdate.
   */
  public final ImageView ivCheckSave;

  public final ImageView ivCheckUpdate;

  /**
   * The chip group itself. The three AddressLabelChip views bind finds (chipHome, chipOffice,
   * chipOthers) are not kept, so code that needs one must look it up again from the root.
   */
  public final AddressLabelChipGroup layoutAddressLabelChips;

  /**
   * A plain LinearLayout from R.id.layoutDeliveryAddressLabelChips, distinct from the chip group
   * above.
   */
  public final LinearLayout layoutDeliveryAddressLabelChips;

  public final LinearLayout llDeliveryAddressCheckSave;

  public final LinearLayout llDeliveryAddressCheckUpdate;

  public final LinearLayout llDeliveryInfoAddressName;

  /**
   * A RelativeLayout found under R.id.rlLoading.
   */
  public final RelativeLayout loading;

  /**
   * A ScrollView found under R.id.svDeliveryInfo, even though its name carries a cl prefix.
   */
  public final ScrollView clDeliveryInfoDetail;

  /**
   * Found under R.id.tbDeliveryInfo.
   */
  public final ElmedexToolbar toolbar;

  /**
   * Found under R.id.tvDeliveryInfoAddressInfoMap. R.id.tvDeliveryInfoAddressInfo is a different
   * view that bind checks but does not store.
   */
  public final TextView tvDeliveryInfoAddressInfoMap;

  /**
   * Found under R.id.tvDeliveryInfoEditAddressName. This is the last view bind looks up, so its id
   * is the one reported when every other view is present and only this one is missing.
   */
  public final TextView tvDeliveryInfoEditAddressName;

  /**
   * Parameter order must match the call at the end of bind exactly. Neighbours share types (two
   * MaterialButtons, four ElmedexInputTextLayouts, four LinearLayouts, two ImageViews, two
   * TextViews), so a swap still compiles and assigns the wrong views.
   */
  public ActivityDeliveryInfoBinding(ConstraintLayout rootView,
      MaterialButton confirmButton, MaterialButton saveButton,
      ConstraintLayout addressInfoMapLayout, ConstraintLayout addressNameLayout,
      ElmedexInputTextLayout additionalNoteInput,
      ElmedexInputTextLayout addressNameInput,
      ElmedexInputTextLayout contactNameInput,
      ElmedexInputTextLayout contactPhoneInput, FrameLayout saveToolTipsLayout,
      ImageView addressCheckSaveImage, ImageView addressCheckUpdateImage,
      AddressLabelChipGroup addressLabelChipGroup,
      LinearLayout deliveryAddressLabelChipsLayout,
      LinearLayout addressCheckSaveLayout, LinearLayout addressCheckUpdateLayout,
      LinearLayout addressNameInfoLayout, RelativeLayout loadingLayout,
      ScrollView scrollView, ElmedexToolbar toolbar,
      TextView addressInfoMapText, TextView editAddressNameText) {
    this.rootLayout = rootView;
    this.btnDeliveryInfoConfirm = confirmButton;
    this.btnDeliveryInfoSave = saveButton;
    // Parameter and field names differ here: addressInfoMapLayout lands in the btn-named field,
    // and scrollView later lands in clDeliveryInfoDetail.
    this.btnDeliveryInfoAddressInfo = addressInfoMapLayout;
    this.clDeliveryInfoAddressName = addressNameLayout;
    this.etDeliveryInfoMemo = additionalNoteInput;
    this.etDeliveryInfoAddressName = addressNameInput;
    this.etDeliveryInfoName = contactNameInput;
    this.etDeliveryInfoPhone = contactPhoneInput;
    this.vgTooltipParent = saveToolTipsLayout;
    this.ivCheckSave = addressCheckSaveImage;
    this.ivCheckUpdate = addressCheckUpdateImage;
    this.layoutAddressLabelChips = addressLabelChipGroup;
    this.layoutDeliveryAddressLabelChips = deliveryAddressLabelChipsLayout;
    this.llDeliveryAddressCheckSave = addressCheckSaveLayout;
    this.llDeliveryAddressCheckUpdate = addressCheckUpdateLayout;
    this.llDeliveryInfoAddressName = addressNameInfoLayout;
    this.loading = loadingLayout;
    this.clDeliveryInfoDetail = scrollView;
    this.toolbar = toolbar;
    this.tvDeliveryInfoAddressInfoMap = addressInfoMapText;
    this.tvDeliveryInfoEditAddressName = editAddressNameText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ActivityDeliveryInfoBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, the tree comes back unattached and must be attached
    // by the caller.
    return bind(inflater.inflate(R.layout.activity_delivery_info, null, false));
  }

  public static ActivityDeliveryInfoBinding bind(View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_delivery_info_confirm;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btn_delivery_info_save;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The three chips are required only as a presence check. Their references are dropped when
      // bind returns.
      id = R.id.chipHome;
      AddressLabelChip chipHome = (AddressLabelChip) ViewBindings.findChildViewById(rootView, id);
      if (chipHome == null) {
        break missingId;
      }

      id = R.id.chipOffice;
      AddressLabelChip chipOffice = (AddressLabelChip) ViewBindings.findChildViewById(rootView, id);
      if (chipOffice == null) {
        break missingId;
      }

      id = R.id.chipOthers;
      AddressLabelChip chipOthers = (AddressLabelChip) ViewBindings.findChildViewById(rootView, id);
      if (chipOthers == null) {
        break missingId;
      }

      id = R.id.clDeliveryInfoAddressInfoMap;
      ConstraintLayout addressInfoMapLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressInfoMapLayout == null) {
        break missingId;
      }

      id = R.id.clDeliveryInfoAddressName;
      ConstraintLayout addressNameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressNameLayout == null) {
        break missingId;
      }

      id = R.id.etDeliveryInfoAddressInfoAdditionalNote;
      ElmedexInputTextLayout additionalNoteInput = (ElmedexInputTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (additionalNoteInput == null) {
        break missingId;
      }

      id = R.id.etDeliveryInfoAddressName;
      ElmedexInputTextLayout addressNameInput = (ElmedexInputTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressNameInput == null) {
        break missingId;
      }

      id = R.id.etDeliveryInfoContactInfoName;
      ElmedexInputTextLayout contactNameInput = (ElmedexInputTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactNameInput == null) {
        break missingId;
      }

      id = R.id.etDeliveryInfoContactInfoPhone;
      ElmedexInputTextLayout contactPhoneInput = (ElmedexInputTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneInput == null) {
        break missingId;
      }

      id = R.id.flDeliveryInfoSaveToolTips;
      FrameLayout saveToolTipsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveToolTipsLayout == null) {
        break missingId;
      }

      // A Guideline is a ConstraintLayout helper view. It must exist in the layout but is not
      // stored.
      id = R.id.guideline_tooltip;
      Guideline guideTooltip = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideTooltip == null) {
        break missingId;
      }

      id = R.id.imgDeliveryAddressCheckSave;
      ImageView addressCheckSaveImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addressCheckSaveImage == null) {
        break missingId;
      }

      id = R.id.imgDeliveryAddressCheckUpdate;
      ImageView addressCheckUpdateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addressCheckUpdateImage == null) {
        break missingId;
      }

      // The chevron and pin images are checked for presence but not kept.
      id = R.id.imgDeliveryInfoAddressInfoMapChevron;
      ImageView imgDeliveryInfoAddressInfoMapChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDeliveryInfoAddressInfoMapChevron == null) {
        break missingId;
      }

      id = R.id.imgDeliveryInfoAddressInfoMapPin;
      ImageView imgDeliveryInfoAddressInfoMapPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDeliveryInfoAddressInfoMapPin == null) {
        break missingId;
      }

      id = R.id.layoutAddressLabelChips;
      AddressLabelChipGroup addressLabelChipGroup = (AddressLabelChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (addressLabelChipGroup == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryAddressLabelChips;
      LinearLayout deliveryAddressLabelChipsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLabelChipsLayout == null) {
        break missingId;
      }

      id = R.id.llDeliveryAddressCheckSave;
      LinearLayout addressCheckSaveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressCheckSaveLayout == null) {
        break missingId;
      }

      id = R.id.llDeliveryAddressCheckUpdate;
      LinearLayout addressCheckUpdateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressCheckUpdateLayout == null) {
        break missingId;
      }

      id = R.id.llDeliveryInfoAddressName;
      LinearLayout addressNameInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressNameInfoLayout == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.svDeliveryInfo;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tbDeliveryInfo;
      ElmedexToolbar toolbar = (ElmedexToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tvDeliveryInfoAddressInfo, tvDeliveryInfoAddressName and tvDeliveryInfoContactInfo are
      // presence checks only. They sit between stored lookups, so removing any of them from the
      // layout still stops bind at that point.
      id = R.id.tvDeliveryInfoAddressInfo;
      TextView tvDeliveryInfoAddressInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfoAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInfoAddressInfoMap;
      TextView addressInfoMapText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressInfoMapText == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInfoAddressName;
      TextView tvDeliveryInfoAddressName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfoAddressName == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInfoContactInfo;
      TextView tvDeliveryInfoContactInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfoContactInfo == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInfoEditAddressName;
      TextView editAddressNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editAddressNameText == null) {
        break missingId;
      }

      // The argument order mirrors the constructor signature one for one, and the nine unstored
      // locals are simply left out. The root cast is evaluated here, so a wrongly typed root fails
      // only after all 30 lookups have succeeded.
      return new ActivityDeliveryInfoBinding((ConstraintLayout) rootView, confirmButton, saveButton,
          addressInfoMapLayout, addressNameLayout, additionalNoteInput, addressNameInput,
          contactNameInput, contactPhoneInput, saveToolTipsLayout, addressCheckSaveImage,
          addressCheckUpdateImage, addressLabelChipGroup, deliveryAddressLabelChipsLayout,
          addressCheckSaveLayout, addressCheckUpdateLayout, addressNameInfoLayout, loadingLayout,
          scrollView, toolbar, addressInfoMapText, editAddressNameText);
    }
    // id is the last value assigned before the failing break, for example R.id.chipOffice if
    // chipHome was found and chipOffice was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
