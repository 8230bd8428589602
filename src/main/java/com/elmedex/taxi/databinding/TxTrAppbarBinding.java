/*
 * Binds an AppBarLayout header and exposes its back image, title text and option menu button. bind
 * requires a toolbar plus those three views. The toolbar id is read from a different R class than
 * the other ids and the layout, so the toolbar in the layout must carry the id defined there.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.leanplum.fcm.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for tx_tr_appbar
 */
public final class TxTrAppbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LmTextView titleText;

  @NonNull
  public final ImageView optionMenuButton;

  public TxTrAppbarBinding(@NonNull AppBarLayout root, @NonNull ImageView backImage,
      @NonNull LmTextView titleText, @NonNull ImageView optionMenuButton) {
    this.root = root;
    this.backImage = backImage;
    this.titleText = titleText;
    this.optionMenuButton = optionMenuButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TxTrAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(com.linecorp.linemanth.R.layout.tx_tr_appbar, null, false));
  }

  @NonNull
  public static TxTrAppbarBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not an AppBarLayout throws
    // ClassCastException before any missing view is reported.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    int id;
    missingId: {
      id = R.id.toolbar;
      // The toolbar must be found for bind to succeed, but it is not kept in the binding.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Like the lookups below, this one sets id first so that a break reports this view's
      // resource name.
      id = com.linecorp.linemanth.R.id.toolbar_back_image;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView,
          com.linecorp.linemanth.R.id.toolbar_back_image);
      if (backImage == null) {
        break missingId;
      }

      id = com.linecorp.linemanth.R.id.toolbar_title_textView;
      LmTextView titleText = (LmTextView) ViewBindings.findChildViewById(rootView,
          com.linecorp.linemanth.R.id.toolbar_title_textView);
      if (titleText == null) {
        break missingId;
      }

      id = com.linecorp.linemanth.R.id.tx_tr_option_menu_button;
      ImageView optionMenuButton = (ImageView) ViewBindings.findChildViewById(rootView,
          com.linecorp.linemanth.R.id.tx_tr_option_menu_button);
      if (optionMenuButton == null) {
        break missingId;
      }

      // The cast root from above becomes root, and the three views found become the public fields
      // in constructor order.
      return new TxTrAppbarBinding(appBarLayout, backImage, titleText, optionMenuButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
