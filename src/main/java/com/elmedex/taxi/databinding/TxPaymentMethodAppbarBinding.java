/*
 * Checks that a payment-method app bar, rooted at an AppBarLayout, has a back ImageButton, a
 * toolbar and a title text view, then wraps the root; none of the three children are kept as
 * fields.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxPaymentMethodAppbarBinding implements ViewBinding {
  public final AppBarLayout rootView;

  public TxPaymentMethodAppbarBinding(AppBarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TxPaymentMethodAppbarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_payment_method_appbar, null, false));
  }

  public static TxPaymentMethodAppbarBinding bind(View rootView) {
    // The AppBarLayout cast is done before the lookups, so a root of the wrong class throws
    // ClassCastException before any id is checked.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // The toolbar id is read from another package's R class, while the other ids come from the
      // imported R.
      id = com.leanplum.fcm.R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The title id mixes case, toolbar_title_textView; a layout change to that case makes this
      // lookup fail.
      id = R.id.toolbar_title_textView;
      LmTextView toolbarTitleTextView = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      return new TxPaymentMethodAppbarBinding(appBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
