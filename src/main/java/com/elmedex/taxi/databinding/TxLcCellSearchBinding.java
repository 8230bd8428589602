/*
 * Binds the tx_lc_cell_search layout, a RelativeLayout root containing an ImageView, two
 * LmTextViews and a LinearLayout. bind confirms each of the four IDs is present, then casts the
 * root and builds a binding that exposes only that root. inflate creates the tree without a parent
 * and delegates to bind. Any missing child makes bind throw a NullPointerException naming its
 * resource.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tx_lc_cell_search layout.
 */
public final class TxLcCellSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public TxLcCellSearchBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxLcCellSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_lc_cell_search, null, false));
  }

  @NonNull
  public static TxLcCellSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order location_recent_img, location_search_item_add_detail,
    // location_search_item_address, location_search_item_layout. The first null breaks out with id
    // still set to that view's ID.
    missingId: {
      id = R.id.location_recent_img;
      ImageView locationRecentImg = ViewBindings.findChildViewById(rootView, id);
      if (locationRecentImg == null) {
        break missingId;
      }

      id = R.id.location_search_item_add_detail;
      LmTextView locationSearchItemAddDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchItemAddDetail == null) {
        break missingId;
      }

      id = R.id.location_search_item_address;
      LmTextView locationSearchItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchItemAddress == null) {
        break missingId;
      }

      id = R.id.location_search_item_layout;
      LinearLayout locationSearchItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchItemLayout == null) {
        break missingId;
      }

      // The cast waits until every child check passes, so a layout missing a child reports it by
      // name even when its root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new TxLcCellSearchBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
