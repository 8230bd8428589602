/*
 * Binds an image and its placeholder from a merge layout, so rootView is the parent the layout was
 * inflated into and stays a plain View. The class has only bind, which looks up image and then
 * placeholder. It returns a binding when both exist and otherwise throws with the missing id's
 * resource name.
 */
package com.elmedex.linemanshared.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/**
 * Binding for dynamic_image, a merge layout: the image and its placeholder, inside the view the
 * layout was inflated into (the root).
 */
public final class DynamicImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView placeholder;

  private DynamicImageBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull ImageView placeholder) {
    this.rootView = rootView;
    this.image = image;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicImageBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, only image is reported, because the break happens before
    // placeholder is looked up.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      return new DynamicImageBinding(rootView, image, placeholder);
    }
    // The local String and the block label share the name missingId; Java keeps labels and
    // variables in separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
