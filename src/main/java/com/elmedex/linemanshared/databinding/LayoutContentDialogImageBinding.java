/*
 * Binds a dialog content layout made of a FrameLayout root holding one image view. bind looks up
 * the image by id and throws a NullPointerException naming that id if it is absent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutContentDialogImageBinding implements ViewBinding {
  /**
   * Never null on an instance made by bind, because bind returns only after the lookup succeeds.
   */
  public final ImageView image;

  public final FrameLayout rootView;

  public LayoutContentDialogImageBinding(FrameLayout rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutContentDialogImageBinding bind(View rootView) {
    int id;
    missingId: {
      // The only lookup in this binding, so any failure message names this id.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutContentDialogImageBinding((FrameLayout) rootView, image);
    }
    // Reached only when the image lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutContentDialogImageBinding inflate(LayoutInflater inflater) {
    // The layout reference is written with its full package, while the id lookup above uses the
    // imported R.
    return bind(inflater.inflate(com.linecorp.linemanth.R.layout.layout_content_dialog_image, null, false));
  }
}
