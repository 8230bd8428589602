/*
 * Binds the carousel banner item's placeholder image and ad container from an inflated view. bind
 * checks the image first, then the container, and returns the binding only when both are found;
 * inflate loads the layout without a parent and delegates to bind.
 */
package com.linecorp.linemanth.android.feature.googleads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGoogleAdsCarouselBannerBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView adPlaceHolderImage;

  public final FrameLayout adViewContainer;

  public ItemGoogleAdsCarouselBannerBinding(ConstraintLayout constraintLayout,
      ImageView adPlaceHolderImage, FrameLayout adViewContainer) {
    this.rootView = constraintLayout;
    this.adPlaceHolderImage = adPlaceHolderImage;
    this.adViewContainer = adViewContainer;
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }

  public static ItemGoogleAdsCarouselBannerBinding bind(View view) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id = R.id.adPlaceHolderImage;
    ImageView adPlaceHolderImage = (ImageView) ViewBindings.findChildViewById(view, id);
    if (adPlaceHolderImage != null) {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (adViewContainer != null) {
        // Both children exist, so the root is cast to ConstraintLayout, the type the layout is
        // expected to use.
        return new ItemGoogleAdsCarouselBannerBinding((ConstraintLayout) view, adPlaceHolderImage,
            adViewContainer);
      }
    }
    // If the image is missing, id is still R.id.adPlaceHolderImage, so the container is never
    // checked and the message names the image.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  public static ItemGoogleAdsCarouselBannerBinding inflate(LayoutInflater layoutInflater) {
    return bind(layoutInflater.inflate(R.layout.item_google_ads_carousel_banner, null, false));
  }
}
