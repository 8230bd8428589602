/*
 * Binds the item_loading_progress_bar layout, whose root is a FrameLayout holding a ProgressBar
 * with ID pbLoading. inflate builds the tree unattached and hands it to bind, which requires that
 * child before building the binding. rootView and progressContainer are both set to the same root
 * view.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemLoadingProgressBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressContainer;

  public ItemLoadingProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_loading_progress_bar, null, false));
  }

  @NonNull
  public static ItemLoadingProgressBarBinding bind(@NonNull View rootView) {
    FrameLayout progressContainer = (FrameLayout) rootView;
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the ID that was searched for.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      return new ItemLoadingProgressBarBinding(progressContainer, progressContainer);
    }
    // getResourceName turns the numeric ID into its readable resource name, so a missing pbLoading
    // yields a message naming that entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
