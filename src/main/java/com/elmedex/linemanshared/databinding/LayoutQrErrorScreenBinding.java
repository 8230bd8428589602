/*
 * Wraps the QR error screen layout in typed references to its retry button and its two texts.
 * inflate builds the view tree and hands it to bind. bind looks up each required child in a fixed
 * order and throws if any is absent. getRoot returns the ConstraintLayout that bind received.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutQrErrorScreenBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LineManText descriptionText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LineManText titleText;

  public LayoutQrErrorScreenBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final MaterialButton btnRetry, @NonNull final LineManText descriptionText,
      @NonNull final LineManText titleText) {
    this.rootLayout = rootLayout;
    this.btnRetry = btnRetry;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutQrErrorScreenBinding bind(@NonNull final View view) {
    // Set before each search, so after a break it still holds the id of the first child not found,
    // and the message below reports that id.
    int id;
    missingId: {
      id = R.id.btnRetry;
      final MaterialButton btnRetry = ViewBindings.findChildViewById(view, id);
      if (btnRetry == null) {
        break missingId;
      }
      // This image must exist for bind to succeed, even though no field of the binding keeps it.
      id = R.id.imgErrorScreen;
      final ImageView imgErrorScreen = ViewBindings.findChildViewById(view, id);
      if (imgErrorScreen == null) {
        break missingId;
      }
      // Bound as descriptionText, and tvTitleErrorScreen below becomes titleText, so field names
      // do not follow the ids.
      id = R.id.tvDescriptionErrorScreen;
      final LineManText tvDescriptionErrorScreen = ViewBindings.findChildViewById(view, id);
      if (tvDescriptionErrorScreen == null) {
        break missingId;
      }
      id = R.id.tvTitleErrorScreen;
      final LineManText tvTitleErrorScreen = ViewBindings.findChildViewById(view, id);
      if (tvTitleErrorScreen == null) {
        break missingId;
      }
      // A child of another class fails with ClassCastException at its assignment above, and a root
      // that is not a ConstraintLayout fails at this cast.
      return new LayoutQrErrorScreenBinding((ConstraintLayout) view, btnRetry, tvDescriptionErrorScreen, tvTitleErrorScreen);
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static LayoutQrErrorScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached, and its layout_
    // attributes produce no LayoutParams, so the caller adds it to a container.
    return bind(inflater.inflate(R.layout.layout_qr_error_screen, null, false));
  }
}
