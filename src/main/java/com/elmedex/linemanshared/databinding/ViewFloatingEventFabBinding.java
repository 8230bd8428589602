/*
 * Gives typed access to the floating event button layout, a frame holding a close image, an event
 * image and a badge text. inflate builds the layout with no parent and passes it to bind. bind
 * looks up each child by id in a fixed order and either returns a filled binding or throws, naming
 * the first id it could not find.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFloatingEventFabBinding implements ViewBinding {
  public final ImageView ivCloseBtn;

  public final TextView tvEventBadge;

  public final ImageView ivEvent;

  public final FrameLayout root;

  public ViewFloatingEventFabBinding(FrameLayout root, ImageView ivCloseBtn, ImageView ivEvent,
      TextView tvEventBadge) {
    this.root = root;
    this.ivCloseBtn = ivCloseBtn;
    this.ivEvent = ivEvent;
    this.tvEventBadge = tvEventBadge;
  }

  public static ViewFloatingEventFabBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this labeled block leaves exactly the
    // missing one for the error message below it.
    missingId: {
      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.tvEventBadge;
      TextView tvEventBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvEventBadge == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new ViewFloatingEventFabBinding((FrameLayout) rootView, ivCloseBtn, ivEvent, tvEventBadge);
    }
    // Runs only after a break. The numeric id is turned into its resource name so the exception
    // says which view is absent, for example the name of R.id.ivEvent when the close image exists
    // but the event image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewFloatingEventFabBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no parent to build layout params from,
    // so whoever adds this view later supplies them.
    View root = inflater.inflate(R.layout.view_floating_event_fab, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
