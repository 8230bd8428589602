/*
 * Binds the address book map screen. inflate creates the tree from its layout with no parent, bind
 * resolves each required id below the root in a fixed order, and the constructor stores the
 * results as public final fields. The toolbar is an included layout: bind finds its container view
 * and passes it to LayoutAddressBookMapToolbarBinding.bind, and keeps that nested binding instead
 * of the raw view. The map container and the select-location row must exist but are not kept.
 * getRoot returns the stored ConstraintLayout.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.button.LineManButton;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;
import com.elmedex.linemanshared.common.view.map.TouchableWrapperView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentAddressBookMapV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by the id addressBookMapWarpper.
   */
  @NonNull
  public final TouchableWrapperView wrapperView;

  /**
   * Found by the id btnAddressBookMapConfirm.
   */
  @NonNull
  public final LineManButton confirmButton;

  /**
   * Found by the id ivAddressBookMapCurrentLocation.
   */
  @NonNull
  public final ImageView currentLocationImage;

  /**
   * Found by the id ivAddressBookMapPin.
   */
  @NonNull
  public final ImageView pinImage;

  /**
   * Found by the id ivEditAddress.
   */
  @NonNull
  public final ImageView editImage;

  /**
   * Found by the id layoutAddressBookMapAddress.
   */
  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Nested binding built from the tbAddressBookMap view, kept in place of that view.
   */
  @NonNull
  public final LayoutAddressBookMapToolbarBinding toolbarBinding;

  /**
   * Found by the id tvAddressBookMapAddress.
   */
  @NonNull
  public final LineManText addressText;

  /**
   * Found by the id tvAddressBookMapSelectTitle.
   */
  @NonNull
  public final LineManText selectTitleText;

  /**
   * Found by the id tvAddressMapEdit.
   */
  @NonNull
  public final LineManText editText;

  /**
   * Found by the id tvAddressMapMovePin.
   */
  @NonNull
  public final LineManText movePinText;

  /**
   * Found by the id viewAddressBookMapAnchor, typed only as a plain View.
   */
  @NonNull
  public final View anchorView;

  /**
   * Assigns every argument as given, with no lookup or null check of its own.
   */
  public FragmentAddressBookMapV2Binding(@NonNull ConstraintLayout root,
      @NonNull TouchableWrapperView wrapperView, @NonNull LineManButton confirmButton,
      @NonNull ImageView currentLocationImage, @NonNull ImageView pinImage,
      @NonNull ImageView editImage, @NonNull LinearLayout addressLayout,
      @NonNull LayoutAddressBookMapToolbarBinding toolbarBinding, @NonNull LineManText addressText,
      @NonNull LineManText selectTitleText, @NonNull LineManText editText,
      @NonNull LineManText movePinText, @NonNull View anchorView) {
    this.root = root;
    this.wrapperView = wrapperView;
    this.confirmButton = confirmButton;
    this.currentLocationImage = currentLocationImage;
    this.pinImage = pinImage;
    this.editImage = editImage;
    this.addressLayout = addressLayout;
    this.toolbarBinding = toolbarBinding;
    this.addressText = addressText;
    this.selectTitleText = selectTitleText;
    this.editText = editText;
    this.movePinText = movePinText;
    this.anchorView = anchorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates detached, with a null parent, so the root gets no LayoutParams from a parent.
   */
  @NonNull
  public static FragmentAddressBookMapV2Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_address_book_map_v2, null, false));
  }

  @NonNull
  public static FragmentAddressBookMapV2Binding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the missing id is reported.
    int id;
    // Same labeled-block exit as the other bindings. The first missing id in this order ends the
    // block. For example, a layout without addressBookMap fails on the first lookup, with id set
    // to R.id.addressBookMap, before any later id is searched.
    missingId: {
      id = R.id.addressBookMap;
      FragmentContainerView addressBookMap = ViewBindings.findChildViewById(rootView, id);
      if (addressBookMap == null) {
        break missingId;
      }

      id = R.id.addressBookMapWarpper;
      TouchableWrapperView wrapperView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperView == null) {
        break missingId;
      }

      id = R.id.btnAddressBookMapConfirm;
      LineManButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ivAddressBookMapCurrentLocation;
      ImageView currentLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationImage == null) {
        break missingId;
      }

      id = R.id.ivAddressBookMapPin;
      ImageView pinImage = ViewBindings.findChildViewById(rootView, id);
      if (pinImage == null) {
        break missingId;
      }

      id = R.id.ivEditAddress;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.layoutAddressBookMapAddress;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.lnAddressBookMapSelectLocation;
      LinearLayout lnAddressBookMapSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (lnAddressBookMapSelectLocation == null) {
        break missingId;
      }

      id = R.id.tbAddressBookMap;
      // Looked up as a plain View because only its presence matters here; typed access to its
      // children comes from the nested binding made next.
      View tbAddressBookMap = ViewBindings.findChildViewById(rootView, id);
      if (tbAddressBookMap == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is already built when a later id
      // such as tvAddressBookMapAddress turns out to be missing. During this call, id still holds
      // tbAddressBookMap.
      LayoutAddressBookMapToolbarBinding toolbarBinding = LayoutAddressBookMapToolbarBinding.bind(tbAddressBookMap);

      id = R.id.tvAddressBookMapAddress;
      LineManText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvAddressBookMapSelectTitle;
      LineManText selectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleText == null) {
        break missingId;
      }

      id = R.id.tvAddressMapEdit;
      LineManText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvAddressMapMovePin;
      LineManText movePinText = ViewBindings.findChildViewById(rootView, id);
      if (movePinText == null) {
        break missingId;
      }

      id = R.id.viewAddressBookMapAnchor;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentAddressBookMapV2Binding((ConstraintLayout) rootView, wrapperView,
          confirmButton, currentLocationImage, pinImage, editImage, addressLayout, toolbarBinding,
          addressText, selectTitleText, editText, movePinText, anchorView);
    }
    // Builds the message from the resource name of whichever id ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
