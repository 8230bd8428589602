/*
 * Binds the small badge layout, whose root is a MaterialCardView, and exposes the root and its
 * mask view. inflate creates the view with no parent and passes it straight to bind. bind checks
 * that the image, linear layout, mask and text children all exist, in that order, and only then
 * builds the binding.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupElmedexSmallBadgeBinding implements ViewBinding {
  public final MaterialCardView root;

  public final View maskView;

  public ViewgroupElmedexSmallBadgeBinding(MaterialCardView root,
      View maskView) {
    this.root = root;
    this.maskView = maskView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ViewgroupElmedexSmallBadgeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_elmedex_small_badge, null, false));
  }

  public static ViewgroupElmedexSmallBadgeBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with a
      // ClassCastException before any missing child is checked.
      MaterialCardView root = (MaterialCardView) rootView;

      // Setting id before each lookup lets the code after the block report exactly which ID was
      // missing.
      id = R.id.imageview_elmedex_badge;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_elmedex_badge);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearlayout_elmedex_badge;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearlayout_elmedex_badge);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.maskview_elmedex_badge;
      View maskView = ViewBindings.findChildViewById(rootView, R.id.maskview_elmedex_badge);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.textview_elmedex_badge;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_elmedex_badge);
      if (textView == null) {
        break missingId;
      }

      return new ViewgroupElmedexSmallBadgeBinding(root, maskView);
    }
    // If, say, only the text view is missing, the three earlier lookups succeeded and id is
    // R.id.textview_elmedex_badge. Its resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
