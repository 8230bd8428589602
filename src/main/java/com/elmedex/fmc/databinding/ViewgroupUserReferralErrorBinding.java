/*
 * Binds the retry error layout to typed fields. inflate creates the tree with no parent and passes
 * it to bind, which checks for the required children by ID and then builds the holder. bind
 * returns a binding only when every looked-up child exists; otherwise it throws with the name of
 * the first missing ID.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ViewgroupUserReferralErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * Holds the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  public ViewgroupUserReferralErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton retryButton, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupUserReferralErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_user_referral_error, null, false));
  }

  @NonNull
  public static ViewgroupUserReferralErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and the first null breaks out with id still set to that ID.
    // For example, a layout lacking R.id.tvErrorSubTitle produces an exception naming
    // tvErrorSubTitle, even if tvErrorTitle is also absent.
    missingId: {
      id = R.id.btnErrorRetry;
      MaterialButton retryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is not a ConstraintLayout;
      // this runs only after the button lookup succeeds.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tvErrorSubTitle;
      TextView errorSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView errorTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new ViewgroupUserReferralErrorBinding((ConstraintLayout) rootView, retryButton,
          containerLayout);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
