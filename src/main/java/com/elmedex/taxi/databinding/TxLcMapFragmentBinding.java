/*
 * Binds the tx_lc_map_fragment layout, a RelativeLayout root holding an included marker_address
 * view, two ImageViews and a FrameLayout with ID tx_map_view. bind checks each ID in turn. For the
 * included view it calls TxLcMapMarkerAddressBinding.bind, so this binding carries a nested
 * binding rather than a bare view. inflate creates the tree unattached and calls bind, and getRoot
 * returns the RelativeLayout.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tx_lc_map_fragment layout.
 */
public final class TxLcMapFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding built by TxLcMapMarkerAddressBinding.bind on the view with ID marker_address.
   * That view must therefore be a FrameLayout containing every child the nested bind requires.
   */
  @NonNull
  public final TxLcMapMarkerAddressBinding markerAddress;

  @NonNull
  public final ImageView txLocationCurrentImg;

  @NonNull
  public final ImageView txLocationPin;

  @NonNull
  public final FrameLayout txMapView;

  public TxLcMapFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TxLcMapMarkerAddressBinding markerAddress,
      @NonNull ImageView txLocationCurrentImg, @NonNull ImageView txLocationPin,
      @NonNull FrameLayout txMapView) {
    this.rootView = rootView;
    this.markerAddress = markerAddress;
    this.txLocationCurrentImg = txLocationCurrentImg;
    this.txLocationPin = txLocationPin;
    this.txMapView = txMapView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxLcMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_lc_map_fragment, null, false));
  }

  @NonNull
  public static TxLcMapFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marker_address;
      View markerAddress = ViewBindings.findChildViewById(rootView, id);
      if (markerAddress == null) {
        break missingId;
      }
      // A failure inside the nested bind throws its own NullPointerException naming the inner
      // missing view. It leaves this method directly rather than going through the missingId
      // block, so the later lookups never run.
      TxLcMapMarkerAddressBinding binding_markerAddress = TxLcMapMarkerAddressBinding.bind(markerAddress);

      id = R.id.tx_location_current_img;
      ImageView txLocationCurrentImg = ViewBindings.findChildViewById(rootView, id);
      if (txLocationCurrentImg == null) {
        break missingId;
      }

      id = R.id.tx_location_pin;
      ImageView txLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (txLocationPin == null) {
        break missingId;
      }

      id = R.id.tx_map_view;
      FrameLayout txMapView = ViewBindings.findChildViewById(rootView, id);
      if (txMapView == null) {
        break missingId;
      }

      // The root cast runs last, after the nested binding and the two ImageView and one
      // FrameLayout checks have succeeded.
      return new TxLcMapFragmentBinding((RelativeLayout) rootView, binding_markerAddress,
          txLocationCurrentImg, txLocationPin, txMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
