/*
 * Binds the wrapper around the ad carousel: a pager for the banners and an indicator beside it.
 * bind requires both as children of the given view and otherwise throws, naming whichever was
 * missing first. inflate loads the layout with no parent, so the caller attaches the root.
 */
package com.linecorp.linemanth.android.feature.googleads.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import androidx.viewbinding.ViewBinding;

public final class ItemGoogleAdsCarouselBannerWrapperBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final IndefinitePagerIndicator carouselBannerIndicator;

  public final ConstraintLayout container;

  public final ViewPager2 carouselBannerViewPager;

  public ItemGoogleAdsCarouselBannerWrapperBinding(ConstraintLayout constraintLayout,
      IndefinitePagerIndicator carouselBannerIndicator, ConstraintLayout container,
      ViewPager2 carouselBannerViewPager) {
    this.rootView = constraintLayout;
    this.carouselBannerIndicator = carouselBannerIndicator;
    this.container = container;
    this.carouselBannerViewPager = carouselBannerViewPager;
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }

  public static ItemGoogleAdsCarouselBannerWrapperBinding bind(View view) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id = R.id.googleAdsCarouselBannerIndicator;
    IndefinitePagerIndicator carouselBannerIndicator =
        (IndefinitePagerIndicator) ViewBindings.findChildViewById(view, id);
    if (carouselBannerIndicator != null) {
      // The container is not found by id; it is the root view itself, cast once here, so rootView
      // and container refer to the same object.
      ConstraintLayout container = (ConstraintLayout) view;
      id = R.id.googleAdsCarouselBannerViewPager;
      // Only reached when the indicator was found; a missing pager leaves id set to its own id for
      // the error below.
      ViewPager2 carouselBannerViewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (carouselBannerViewPager != null) {
        return new ItemGoogleAdsCarouselBannerWrapperBinding(container,
            carouselBannerIndicator, container, carouselBannerViewPager);
      }
    }
    // The message uses the full resource name from getResourceName, for example one ending in
    // id/googleAdsCarouselBannerIndicator when the indicator is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  public static ItemGoogleAdsCarouselBannerWrapperBinding inflate(LayoutInflater layoutInflater) {
    return bind(layoutInflater.inflate(R.layout.item_google_ads_carousel_banner_wrapper, null,
        false));
  }
}
