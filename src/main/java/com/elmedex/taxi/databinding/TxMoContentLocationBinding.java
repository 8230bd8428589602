/*
 * Binds the location panel, a RelativeLayout with destination and pickup text views and a
 * LinearLayout, and exposes the two texts. bind requires all three children, but the LinearLayout
 * is only checked for presence and type.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxMoContentLocationBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LmTextView destinationText;

  public final LmTextView pickupText;

  /**
   * destinationText and pickupText are both LmTextView, so the compiler cannot catch a swap;
   * destination comes first here and in bind.
   */
  public TxMoContentLocationBinding(RelativeLayout rootView,
      LmTextView destinationText, LmTextView pickupText) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.pickupText = pickupText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TxMoContentLocationBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_mo_content_location, null, false));
  }

  public static TxMoContentLocationBinding bind(View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tx_destination_text;
      LmTextView destinationText = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      // A view under this id that is not a LinearLayout throws ClassCastException here rather than
      // the missing-view message.
      id = R.id.tx_new_order_left;
      LinearLayout txNewOrderLeft = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txNewOrderLeft == null) {
        break missingId;
      }

      id = R.id.tx_pickup_text;
      LmTextView pickupText = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pickupText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after all three lookups succeed.
      return new TxMoContentLocationBinding((RelativeLayout) rootView, destinationText, pickupText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
