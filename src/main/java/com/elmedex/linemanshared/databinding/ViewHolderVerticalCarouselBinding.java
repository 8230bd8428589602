/*
 * Binds the vertical carousel row. bind requires a TextView child with the carousel text id and
 * exposes only the LinearLayout root. A missing child makes bind throw with the id's resource
 * name. inflate builds the row with no parent and passes it to bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderVerticalCarouselBinding implements ViewBinding {
  public final LinearLayout root;

  public ViewHolderVerticalCarouselBinding(LinearLayout root) {
    this.root = root;
  }

  public static ViewHolderVerticalCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvVerticalCarousel;
      // The text view is checked for presence only; it is not stored, so callers reach it through
      // root.
      TextView tvVerticalCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalCarousel == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ViewHolderVerticalCarouselBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHolderVerticalCarouselBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_holder_vertical_carousel, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
