/*
 * Wraps an inflated ad banner row so callers reach its container, title and divider views through
 * fields instead of repeated lookups. Either inflate overload loads the layout and hands the root
 * to bind, which looks up each child by id and builds the binding only if all three exist;
 * otherwise it throws, naming the first missing one.
 */
package com.linecorp.linemanth.android.feature.googleads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;
import com.linecorp.linemanth.android.coreui.v3.component.ElmedexSeparator;

import androidx.viewbinding.ViewBinding;

public final class ItemGoogleAdsBannerBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final FrameLayout adViewContainer;

  public final ElmeDexText adViewTitle;

  public final ElmedexSeparator topDivider;

  public ItemGoogleAdsBannerBinding(LinearLayout linearLayout, FrameLayout adViewContainer,
      ElmeDexText adViewTitle, ElmedexSeparator topDivider) {
    this.rootView = linearLayout;
    this.adViewContainer = adViewContainer;
    this.adViewTitle = adViewTitle;
    this.topDivider = topDivider;
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }

  public static ItemGoogleAdsBannerBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup) {
    // Passing false for attachToRoot means the parent only supplies layout parameters; the caller
    // must add the returned root to a parent itself.
    return bind(layoutInflater.inflate(R.layout.item_google_ads_banner, viewGroup, false));
  }

  public static ItemGoogleAdsBannerBinding bind(View view) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id = R.id.adViewContainer;
    FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (adViewContainer != null) {
      id = R.id.adViewTitle;
      ElmeDexText adViewTitle = (ElmeDexText) ViewBindings.findChildViewById(view, id);
      if (adViewTitle != null) {
        id = R.id.topDivider;
        ElmedexSeparator topDivider = (ElmedexSeparator) ViewBindings.findChildViewById(view, id);
        if (topDivider != null) {
          // The cast assumes the layout's root is a LinearLayout; another root type throws
          // ClassCastException here.
          return new ItemGoogleAdsBannerBinding((LinearLayout) view, adViewContainer,
              adViewTitle, topDivider);
        }
      }
    }
    // Reached on the first failed lookup; id still holds that view's id, so the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  public static ItemGoogleAdsBannerBinding inflate(LayoutInflater layoutInflater) {
    return bind(layoutInflater.inflate(R.layout.item_google_ads_banner, null, false));
  }
}
