/*
 * Binds the tx_sm_appbar layout: bind casts the root to AppBarLayout, then checks in order that
 * three child views exist, throwing a NullPointerException that names the first missing id, and
 * keeps only the root. inflate builds a detached tree and routes it through the same checks.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.leanplum.fcm.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmAppbarBinding implements ViewBinding {
  public final AppBarLayout rootLayout;

  public TxSmAppbarBinding(AppBarLayout rootView) {
    this.rootLayout = rootView;
  }

  public static TxSmAppbarBinding bind(View rootView) {
    // The cast comes first, so a root of another type fails with ClassCastException before any
    // child check runs.
    AppBarLayout rootLayout = (AppBarLayout) rootView;

    // The toolbar id comes from the library's R class, the others from the app's.
    if (ViewBindings.findChildViewById(rootView, R.id.toolbar) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.toolbar));
    }

    // Each child view is only checked for presence; this binding exposes no field for any of them.
    if (ViewBindings.findChildViewById(rootView, com.linecorp.linemanth.R.id.toolbar_back_image) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(com.linecorp.linemanth.R.id.toolbar_back_image));
    }

    if (ViewBindings.findChildViewById(rootView, com.linecorp.linemanth.R.id.toolbar_title_textView) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(com.linecorp.linemanth.R.id.toolbar_title_textView));
    }

    return new TxSmAppbarBinding(rootLayout);
  }

  public static TxSmAppbarBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent gives the root no parent layout params, and the returned view
    // is not attached anywhere.
    View view = inflater.inflate(com.linecorp.linemanth.R.layout.tx_sm_appbar, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
