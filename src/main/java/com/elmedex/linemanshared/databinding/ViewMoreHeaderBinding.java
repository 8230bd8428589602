/*
 * Gives typed access to the header's root, profile image and title; bind looks up both children
 * under rootView and fails fast with the missing view's resource name when one is absent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/** Binding for view_more_header: the More tab's profile header (picture and title). */
public final class ViewMoreHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout constraintlayoutMoreHeader;

  @NonNull
  public final ImageView imageviewMoreProfile;

  @NonNull
  public final TextView textviewMoreTitle;

  private ViewMoreHeaderBinding(@NonNull ConstraintLayout constraintlayoutMoreHeader,
      @NonNull ImageView imageviewMoreProfile, @NonNull TextView textviewMoreTitle) {
    this.constraintlayoutMoreHeader = constraintlayoutMoreHeader;
    this.imageviewMoreProfile = imageviewMoreProfile;
    this.textviewMoreTitle = textviewMoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return constraintlayoutMoreHeader;
  }

  @NonNull
  public static ViewMoreHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id last searched for, so breaking out of this block leaves
    // it naming the first missing view: if the image is found but the title is not, id equals
    // R.id.textviewMoreTitle.
    missingId: {
      id = R.id.imageviewMoreProfile;
      ImageView imageviewMoreProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMoreProfile == null) {
        break missingId;
      }
      id = R.id.textviewMoreTitle;
      TextView textviewMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMoreTitle == null) {
        break missingId;
      }
      return new ViewMoreHeaderBinding((ConstraintLayout) rootView, imageviewMoreProfile, textviewMoreTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
