/*
 * Binds the loading row of the friends list, whose root is a ConstraintLayout. bind requires a
 * progress bar child to exist but keeps only the root. A layout without that child makes bind
 * throw with the child's resource name. inflate creates the row with no parent and delegates to
 * bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderLineFriendsLoadingBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ViewHolderLineFriendsLoadingBinding(ConstraintLayout root) {
    this.root = root;
  }

  public static ViewHolderLineFriendsLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loading_footer_progressBar;
      // The progress bar must be present for bind to succeed, yet no field holds it, so callers
      // reach it only through root.
      ProgressBar loadingFooterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingFooterProgressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewHolderLineFriendsLoadingBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHolderLineFriendsLoadingBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_holder_line_friends_loading, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
