/*
 * Binds the tx_lc_map_marker_address layout, which needs a FrameLayout root and nine child views:
 * four LinearLayouts, four LmTextViews and a ProgressBar. bind looks them up in fixed order and
 * throws a NullPointerException naming the first absent one. The binding keeps the root, stored as
 * both rootView and rootLayout, plus six of the children in fields. TxLcMapFragmentBinding.bind
 * calls this bind on its included marker_address view, so any failure here also surfaces from that
 * method.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tx_lc_map_marker_address layout.
 */
public final class TxLcMapMarkerAddressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addressDetailLayout;

  @NonNull
  public final LmTextView addressDetailText;

  @NonNull
  public final LinearLayout addressWarningLayout;

  @NonNull
  public final LinearLayout networkWarningLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LmTextView selectLocationText;

  /**
   * When bind creates the binding, this is the same FrameLayout as rootView, because bind passes
   * root as both the first and the last constructor argument.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Parameter order must match bind's call. The three LinearLayout parameters share a type, so a
   * swap among them would compile yet bind the wrong views.
   */
  public TxLcMapMarkerAddressBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addressDetailLayout, @NonNull LmTextView addressDetailText,
      @NonNull LinearLayout addressWarningLayout, @NonNull LinearLayout networkWarningLayout,
      @NonNull ProgressBar progressBar, @NonNull LmTextView selectLocationText,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.addressDetailLayout = addressDetailLayout;
    this.addressDetailText = addressDetailText;
    this.addressWarningLayout = addressWarningLayout;
    this.networkWarningLayout = networkWarningLayout;
    this.progressBar = progressBar;
    this.selectLocationText = selectLocationText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxLcMapMarkerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_lc_map_marker_address, null, false));
  }

  @NonNull
  public static TxLcMapMarkerAddressBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If, say, map_networkWarning_layout is absent, bind breaks
    // out with id equal to R.id.map_networkWarning_layout and skips the four lookups after it.
    missingId: {
      id = R.id.map_addressDetail_layout;
      LinearLayout mapAddressDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressDetailLayout == null) {
        break missingId;
      }

      id = R.id.map_addressDetail_tv;
      LmTextView mapAddressDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressDetailTv == null) {
        break missingId;
      }

      id = R.id.map_addressWarning_layout;
      LinearLayout mapAddressWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressWarningLayout == null) {
        break missingId;
      }

      id = R.id.map_learnMore_tv;
      LmTextView mapLearnMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (mapLearnMoreTv == null) {
        break missingId;
      }

      id = R.id.map_networkWarning_layout;
      LinearLayout mapNetworkWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapNetworkWarningLayout == null) {
        break missingId;
      }

      id = R.id.map_progressBar;
      ProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.map_progressBar_layout;
      LinearLayout mapProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.map_selectLocation_tv;
      LmTextView mapSelectLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectLocationTv == null) {
        break missingId;
      }

      id = R.id.map_warning_tv;
      LmTextView mapWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (mapWarningTv == null) {
        break missingId;
      }

      // The root is cast after all nine children are found. A root of another type throws
      // ClassCastException, which also propagates out of TxLcMapFragmentBinding.bind when it binds
      // its included view.
      FrameLayout root = (FrameLayout) rootView;

      // addressDetailLayout, addressDetailText, addressWarningLayout, networkWarningLayout,
      // progressBar and selectLocationText receive, in that order, the views with IDs
      // map_addressDetail_layout, map_addressDetail_tv, map_addressWarning_layout,
      // map_networkWarning_layout, map_progressBar and map_selectLocation_tv.
      return new TxLcMapMarkerAddressBinding(root, mapAddressDetailLayout,
          mapAddressDetailTv, mapAddressWarningLayout, mapNetworkWarningLayout, mapProgressBar,
          mapSelectLocationTv, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
