/*
 * Binds the banner ad item layout. inflate builds the layout with no parent and passes its root to
 * bind. bind looks up the one required FrameLayout child and, if it is absent, throws with that
 * ID's resource name.
 */
package com.linecorp.linemanth.android.functional.googleads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGoogleAdsBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout googleAdsView;

  public ItemGoogleAdsBannerBinding(ConstraintLayout rootView,
      FrameLayout googleAdsView) {
    this.rootView = rootView;
    this.googleAdsView = googleAdsView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemGoogleAdsBannerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_google_ads_banner, null, false));
  }

  @SuppressWarnings("UnusedAssignment")
  public static ItemGoogleAdsBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.google_ads_view;
      FrameLayout googleAdsView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (googleAdsView == null) {
        break missingId;
      }

      // The root is cast, so the layout's top-level view must be a ConstraintLayout; otherwise
      // this throws ClassCastException.
      return new ItemGoogleAdsBannerBinding((ConstraintLayout) rootView, googleAdsView);
    }
    // Reached only when the lookup above failed, so id still holds R.id.google_ads_view and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
