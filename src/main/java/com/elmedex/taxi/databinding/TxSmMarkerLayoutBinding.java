/*
 * Binds tx_sm_marker_layout: bind requires the direction, icon and title children under a
 * FrameLayout root, and the binding holds only the root.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmMarkerLayoutBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public TxSmMarkerLayoutBinding(FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  public static TxSmMarkerLayoutBinding bind(View rootView) {
    // The three ids are checked in order, direction, icon and title; the first absent one is named
    // in the exception message via getResourceName.
    if (ViewBindings.findChildViewById(rootView, R.id.tx_marker_direction) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_marker_direction));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_marker_icon) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_marker_icon));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_marker_title) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_marker_title));
    }

    // A root that is not a FrameLayout passes the child checks and fails only at this cast.
    return new TxSmMarkerLayoutBinding((FrameLayout) rootView);
  }

  public static TxSmMarkerLayoutBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false returns the layout's own root, which bind
    // then validates.
    View view = inflater.inflate(R.layout.tx_sm_marker_layout, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
