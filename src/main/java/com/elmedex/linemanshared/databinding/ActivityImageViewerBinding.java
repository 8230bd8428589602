/*
 * Binds the image viewer layout, whose FrameLayout root holds the container of the image fragment.
 * inflate builds the layout without a parent; bind finds the container and fails when it is
 * missing.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/** Binding for activity_image_viewer: the container of the image fragment. */
public final class ActivityImageViewerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView fragmentImageViewer;

  private ActivityImageViewerBinding(FrameLayout rootView, FragmentContainerView fragmentImageViewer) {
    this.rootView = rootView;
    this.fragmentImageViewer = fragmentImageViewer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityImageViewerBinding inflate(LayoutInflater inflater) {
    // Not attached to any parent: the caller adds getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_image_viewer, null, false));
  }

  public static ActivityImageViewerBinding bind(View rootView) {
    int id = R.id.fragment_image_viewer;
    // Searches only the children of the root view.
    FragmentContainerView fragmentImageViewer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
    if (fragmentImageViewer == null) {
      // Fails early, naming the layout's missing container, instead of leaving a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Assumes the root is a FrameLayout.
    return new ActivityImageViewerBinding((FrameLayout) rootView, fragmentImageViewer);
  }
}
