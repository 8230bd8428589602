/*
 * Binds the centered toolbar layout and exposes its navigation button, primary menu button, title
 * and ConstraintLayout root. inflate creates the view without a parent and passes it to bind. bind
 * finds the two buttons, casts the root, then finds the title, and throws with the resource name
 * of any child it cannot find.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupElmedexToolbarCenteredBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView btnNavigation;

  public final ImageView btnPrimaryIconMenu;

  public final ConstraintLayout container;

  public final TextView tvTitle;

  /**
   * The parameters come in a different order than the fields: the three views first, then the two
   * ConstraintLayouts.
   */
  public ViewgroupElmedexToolbarCenteredBinding(ImageView btnNavigation,
      ImageView btnPrimaryIconMenu, TextView tvTitle, ConstraintLayout root,
      ConstraintLayout container) {
    this.root = root;
    this.btnNavigation = btnNavigation;
    this.btnPrimaryIconMenu = btnPrimaryIconMenu;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ViewgroupElmedexToolbarCenteredBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_elmedex_toolbar_centered, null, false));
  }

  public static ViewgroupElmedexToolbarCenteredBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnNavigation;
      ImageView btnNavigation = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnNavigation);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btnPrimaryIconMenu;
      ImageView primaryIconMenuButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnPrimaryIconMenu);
      if (primaryIconMenuButton == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing button is reported first, but a wrong root type
      // throws before the title is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // root is passed for both the root and container parameters, so those two fields refer to
      // the same view.
      return new ViewgroupElmedexToolbarCenteredBinding(btnNavigation,
          primaryIconMenuButton, tvTitle, root, root);
    }
    // If tvTitle is missing, id is R.id.tvTitle and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
