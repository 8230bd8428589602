/*
 * Binds the credit image picker: a MaterialCardView root holding an empty-state LinearLayout, a
 * preview view with an ImageView, and a remove button. bind looks up the four children inside a
 * labeled block. Any null breaks out of the block with id still set to the failing lookup, and the
 * code after the block turns that id into the NullPointerException message. inflate optionally
 * attaches the root to a parent before calling bind.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;

/** Views of the credit image picker: the card, its empty hint and its preview with a remove button. */
public final class ViewCreditImagePickerBinding implements ViewBinding {
  public final MaterialCardView layoutRoot;

  public final LinearLayout emptyState;

  /**
   * Typed as plain View, so any view class at that id is accepted.
   */
  public final View previewState;

  public final ImageView ivPreview;

  public final AppCompatImageButton btnRemoveImage;

  private ViewCreditImagePickerBinding(MaterialCardView layoutRoot, LinearLayout emptyState,
      View previewState, ImageView ivPreview, AppCompatImageButton btnRemoveImage) {
    this.layoutRoot = layoutRoot;
    this.emptyState = emptyState;
    this.previewState = previewState;
    this.ivPreview = ivPreview;
    this.btnRemoveImage = btnRemoveImage;
  }

  @Override
  public MaterialCardView getRoot() {
    return layoutRoot;
  }

  public static ViewCreditImagePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false still applies the root's layout params.
    // parent.addView runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_credit_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCreditImagePickerBinding bind(View rootView) {
    int id;
    // The lookup order is remove button, empty state, preview image, preview state, which differs
    // from the field order. With several views absent, the message names the earliest in this
    // sequence, for example btnRemoveImage.
    missingId: {
      id = R.id.btnRemoveImage;
      AppCompatImageButton btnRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.previewState;
      View previewState = ViewBindings.findChildViewById(rootView, id);
      if (previewState == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // MaterialCardView.
      return new ViewCreditImagePickerBinding((MaterialCardView) rootView, emptyState, previewState,
          ivPreview, btnRemoveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
