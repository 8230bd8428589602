/*
 * Binds the main content area: a LinearLayout holding a location panel and a map-bottom panel,
 * both included layouts with their own bindings, plus a recycler for frequent orders, a
 * FrameLayout for the map and a separate map-bottom view. bind resolves the two includes first,
 * each running its nested checks, then the three plain views, and passes all five to the
 * constructor with the root.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxMoContentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView frequentRecycler;

  public final TxMoContentLocationBinding location;

  public final FrameLayout map;

  public final TxMoContentMapBottomBinding mapBottom;

  public final View mapBottomLayout;

  /**
   * Arguments come in a different order from the fields; bind supplies location, mapBottom,
   * frequentRecycler, map and mapBottomLayout in this order.
   */
  public TxMoContentBinding(LinearLayout rootView,
      TxMoContentLocationBinding location, TxMoContentMapBottomBinding mapBottom,
      RecyclerView frequentRecycler, FrameLayout map,
      View mapBottomLayout) {
    this.rootView = rootView;
    this.location = location;
    this.mapBottom = mapBottom;
    this.frequentRecycler = frequentRecycler;
    this.map = map;
    this.mapBottomLayout = mapBottomLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TxMoContentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_mo_content, null, false));
  }

  public static TxMoContentBinding bind(View rootView) {
    // id is set before each lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_tx_mo_content_location;
      View layoutTxMoContentLocation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTxMoContentLocation == null) {
        break missingId;
      }
      // A missing child inside the location panel throws from TxMoContentLocationBinding.bind
      // here, so the exception names that inner id rather than one of this layout's.
      TxMoContentLocationBinding location = TxMoContentLocationBinding.bind(layoutTxMoContentLocation);

      id = R.id.layout_tx_mo_content_map_bottom;
      View layoutTxMoContentMapBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTxMoContentMapBottom == null) {
        break missingId;
      }
      TxMoContentMapBottomBinding mapBottom = TxMoContentMapBottomBinding.bind(layoutTxMoContentMapBottom);

      id = R.id.tx_new_order_frequent_recycler_view;
      RecyclerView frequentRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frequentRecycler == null) {
        break missingId;
      }

      id = R.id.tx_new_order_map;
      FrameLayout map = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // tx_new_order_map_bottom is a different id from layout_tx_mo_content_map_bottom: mapBottom
      // holds the typed include binding, while mapBottomLayout is this raw view, taken with no
      // cast.
      id = R.id.tx_new_order_map_bottom;
      View mapBottomLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mapBottomLayout == null) {
        break missingId;
      }

      return new TxMoContentBinding((LinearLayout) rootView, location, mapBottom, frequentRecycler,
          map, mapBottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
