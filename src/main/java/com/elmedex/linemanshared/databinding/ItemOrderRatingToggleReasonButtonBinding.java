/*
 * Binds the item_order_rating_toggle_reason_button layout: a FrameLayout root containing a
 * MaterialButton with ID btnSelectedOrderRatingReason, exposed as reasonButton. inflate creates
 * the tree without a parent and passes it to bind. bind finds the button first and only then
 * builds the binding, throwing if the button is absent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderRatingToggleReasonButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton reasonButton;

  public ItemOrderRatingToggleReasonButtonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton reasonButton) {
    this.rootView = rootView;
    this.reasonButton = reasonButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRatingToggleReasonButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_order_rating_toggle_reason_button, null, false));
  }

  @NonNull
  public static ItemOrderRatingToggleReasonButtonBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return and lands on the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.btnSelectedOrderRatingReason;
      MaterialButton reasonButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (reasonButton == null) {
        break missingId;
      }

      // Reached only once the button was found; the cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new ItemOrderRatingToggleReasonButtonBinding((FrameLayout) rootView, reasonButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
