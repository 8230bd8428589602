/*
 * Binds the tx_lc_cell_recent_pin layout. bind requires a LinearLayout with ID location_recent_pin
 * under the root, then wraps the root, itself a LinearLayout, which getRoot returns. inflate
 * produces the tree unattached and passes it to bind.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tx_lc_cell_recent_pin layout.
 */
public final class TxLcCellRecentPinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TxLcCellRecentPinBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxLcCellRecentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_lc_cell_recent_pin, null, false));
  }

  @NonNull
  public static TxLcCellRecentPinBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID the exception can name is location_recent_pin.
    missingId: {
      id = R.id.location_recent_pin;
      LinearLayout locationRecentPin = ViewBindings.findChildViewById(rootView, id);
      if (locationRecentPin == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException rather than the
      // NullPointerException used for missing children.
      return new TxLcCellRecentPinBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
