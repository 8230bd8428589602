/*
 * Binds an image picker card: remove and select buttons, a hint area with image, and a preview
 * area with its own card and image, plus a description text. bind looks up eight children in a
 * fixed order and stops at the first missing one, throwing with its resource name. Otherwise it
 * passes the views to the constructor, whose parameter names differ from the field names they
 * fill. The outer MaterialCardView is stored as layoutImagePickerContainer, and getRoot returns
 * that field.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewImagePickerBinding implements ViewBinding {
  /**
   * Holds the outer card the layout was inflated into. This is the root, not a child looked up by
   * id.
   */
  public final MaterialCardView layoutImagePickerContainer;

  public final AppCompatImageButton btnImagePickerRemoveImage;

  public final ElmeDexText descriptionText;

  public final ConstraintLayout hintLayout;

  public final ImageView hintImage;

  public final ElmeDexButton btnImagePickerSelectImage;

  public final ImageView ivImagePickerPreviewImage;

  public final ConstraintLayout layoutImagePickerPreviewImage;

  // The preview card child, bound from its own id
  public final MaterialCardView cvImagePickerPreviewImage;

  /**
   * root and imagePickerCard are both MaterialCardView, hintImage and previewImage are both
   * ImageView, and hintLayout and previewLayout are both ConstraintLayout. Swapping any pair
   * compiles but binds the wrong view. imagePickerCard fills cvImagePickerPreviewImage, and root
   * fills layoutImagePickerContainer.
   */
  public ViewImagePickerBinding(MaterialCardView root, AppCompatImageButton removeImageButton,
      ElmeDexButton selectImageButton, ImageView hintImage, ImageView previewImage,
      MaterialCardView imagePickerCard, ConstraintLayout hintLayout, ConstraintLayout previewLayout,
      ElmeDexText descriptionText) {
    this.layoutImagePickerContainer = root;
    this.btnImagePickerRemoveImage = removeImageButton;
    this.btnImagePickerSelectImage = selectImageButton;
    this.hintImage = hintImage;
    this.ivImagePickerPreviewImage = previewImage;
    this.cvImagePickerPreviewImage = imagePickerCard;
    this.hintLayout = hintLayout;
    this.layoutImagePickerPreviewImage = previewLayout;
    this.descriptionText = descriptionText;
  }

  /**
   * Lookups run in the order remove button, select button, preview card, hint image, preview
   * image, hint layout, preview layout, description. The first absent one ends the block, so only
   * that id appears in the exception.
   */
  public static ViewImagePickerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnImagePickerRemoveImage;
      AppCompatImageButton btnImagePickerRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImagePickerRemoveImage == null) {
        break missingId;
      }

      id = R.id.btnImagePickerSelectImage;
      ElmeDexButton btnImagePickerSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImagePickerSelectImage == null) {
        break missingId;
      }

      id = R.id.cvImagePickerPreviewImage;
      MaterialCardView cvImagePickerPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImagePickerPreviewImage == null) {
        break missingId;
      }

      // The hint image id is ivImagePickerHint, but it is stored in the field hintImage through
      // the constructor's hintImage parameter.
      id = R.id.ivImagePickerHint;
      ImageView ivImagePickerHint = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePickerHint == null) {
        break missingId;
      }

      id = R.id.ivImagePickerPreviewImage;
      ImageView ivImagePickerPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePickerPreviewImage == null) {
        break missingId;
      }

      MaterialCardView imagePickerCard = (MaterialCardView) rootView;

      // The hint layout id goes into the field hintLayout.
      id = R.id.layoutImagePickerHint;
      ConstraintLayout layoutImagePickerHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagePickerHint == null) {
        break missingId;
      }

      id = R.id.layoutImagePickerPreviewImage;
      ConstraintLayout layoutImagePickerPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagePickerPreviewImage == null) {
        break missingId;
      }

      // The description text id goes into the field descriptionText. Because the type is
      // ElmeDexText, a plain TextView with this id would fail the assignment at runtime.
      id = R.id.tvImagePickerDescription;
      ElmeDexText tvImagePickerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePickerDescription == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order. The preview card moves
      // from third found to sixth argument. The root must be a MaterialCardView or the cast throws
      // ClassCastException.
      return new ViewImagePickerBinding((MaterialCardView) rootView, btnImagePickerRemoveImage,
          btnImagePickerSelectImage, ivImagePickerHint, ivImagePickerPreviewImage, cvImagePickerPreviewImage,
          layoutImagePickerHint, layoutImagePickerPreviewImage, tvImagePickerDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewImagePickerBinding inflate(LayoutInflater inflater) {
    // inflate passes no parent, then bind does all the checking.
    View root = inflater.inflate(R.layout.view_image_picker, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    // Returns the outer card stored as layoutImagePickerContainer; this class has no field named
    // root.
    return layoutImagePickerContainer;
  }
}
