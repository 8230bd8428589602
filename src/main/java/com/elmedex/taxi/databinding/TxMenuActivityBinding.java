/*
 * Wraps the inflated menu-screen layout, whose root is a LinearLayout, and gives back that root.
 * inflate builds the view tree and hands it to bind, which checks in a fixed order that six child
 * views exist, casting each to its expected class, before wrapping the root.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxMenuActivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public TxMenuActivityBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached and the
   * caller must add it to a window or parent.
   */
  public static TxMenuActivityBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_menu_activity, null, false));
  }

  public static TxMenuActivityBinding bind(View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labelled block and skips the return, so the throw below
    // runs with id still set to the failed lookup; if tx_menu_cs is absent, the message names it
    // even when later ids are missing too.
    missingId: {
      id = R.id.tx_close_icon;
      ImageView txCloseIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txCloseIcon == null) {
        break missingId;
      }

      id = R.id.tx_menu_cs;
      LmTextView txMenuCs = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txMenuCs == null) {
        break missingId;
      }

      id = R.id.tx_menu_join_driver;
      LmTextView txMenuJoinDriver = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txMenuJoinDriver == null) {
        break missingId;
      }

      id = R.id.tx_menu_price_policy;
      LmTextView txMenuPricePolicy = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txMenuPricePolicy == null) {
        break missingId;
      }

      id = R.id.tx_menu_service_policy;
      LmTextView txMenuServicePolicy = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txMenuServicePolicy == null) {
        break missingId;
      }

      id = R.id.tx_menu_trip_history;
      LmTextView txMenuTripHistory = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txMenuTripHistory == null) {
        break missingId;
      }

      return new TxMenuActivityBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
