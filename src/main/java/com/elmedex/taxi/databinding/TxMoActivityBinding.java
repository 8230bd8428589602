/*
 * Binds the top-level screen that stacks an app bar and a content area inside a CoordinatorLayout,
 * each pulled in as an included layout with its own binding. bind locates each include by id and
 * delegates to the nested bind, so the returned object gives typed access several levels deep, for
 * example content.location.pickupText.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxMoActivityBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final TxMoAppbarBinding appbar;

  public final TxMoContentBinding content;

  public TxMoActivityBinding(CoordinatorLayout rootView, TxMoAppbarBinding appbar,
      TxMoContentBinding content) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TxMoActivityBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_mo_activity, null, false));
  }

  public static TxMoActivityBinding bind(View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_tx_mo_appbar;
      View layoutTxMoAppbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTxMoAppbar == null) {
        break missingId;
      }
      // The app bar's own checks run here, before the content include is even looked up, so a
      // fault in the app bar hides any fault in the content.
      TxMoAppbarBinding appbar = TxMoAppbarBinding.bind(layoutTxMoAppbar);

      id = R.id.layout_tx_mo_content;
      View layoutTxMoContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTxMoContent == null) {
        break missingId;
      }
      TxMoContentBinding content = TxMoContentBinding.bind(layoutTxMoContent);

      return new TxMoActivityBinding((CoordinatorLayout) rootView, appbar, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
