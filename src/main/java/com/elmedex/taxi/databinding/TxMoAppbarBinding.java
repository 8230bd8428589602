/*
 * Binds an app bar layout whose root is an AppBarLayout, checking for a title text, a toolbar,
 * back and user-info images and a divider view. Only the two images and the divider become fields;
 * the title and toolbar must exist but are not exposed.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxMoAppbarBinding implements ViewBinding {
  public final AppBarLayout rootView;

  public final ImageView backImage;

  public final View divider;

  public final ImageView userInfoImage;

  /**
   * backImage and userInfoImage share a type, so swapping them in a call would still compile; bind
   * passes the back image first.
   */
  public TxMoAppbarBinding(AppBarLayout rootView, ImageView backImage,
      ImageView userInfoImage, View divider) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.userInfoImage = userInfoImage;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TxMoAppbarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_mo_appbar, null, false));
  }

  public static TxMoAppbarBinding bind(View rootView) {
    // Unlike the casts in the other bindings here, this one runs before any lookup, so a root of
    // the wrong class fails with ClassCastException even when every child is present.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.textview_taxi_main_page_title;
      LmTextView textviewTaxiMainPageTitle = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewTaxiMainPageTitle == null) {
        break missingId;
      }

      // The toolbar id comes from a different package's generated R class than the other ids here,
      // so this lookup relies on that constant naming the toolbar in this layout.
      id = com.leanplum.fcm.R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back_image;
      ImageView backImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.toolbar_user_info;
      ImageView userInfoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userInfoImage == null) {
        break missingId;
      }

      // The view found under the id named view is the one stored as divider.
      id = R.id.view;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new TxMoAppbarBinding(appBarLayout, backImage, userInfoImage, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
