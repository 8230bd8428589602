/*
 * Binds the tx_lc_search_fragment layout: a RelativeLayout root with a FrameLayout container, an
 * included no-result view, a ListView and a RecyclerView. bind looks up each ID in order, wraps
 * the included view with NoResultFoundBinding.bind, casts the root last and passes everything to
 * the constructor. inflate builds the tree with no parent and calls bind, and getRoot returns the
 * root. The first absent child causes a NullPointerException naming it.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.databinding.NoResultFoundBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tx_lc_search_fragment layout.
 */
public final class TxLcSearchFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * Wraps the view with ID relativelayout_ic_search_no_result_found through
   * NoResultFoundBinding.bind, so its inner children are reached through that nested binding.
   */
  @NonNull
  public final NoResultFoundBinding noResultBinding;

  /**
   * Holds the view with ID tx_location_search_list_view. recyclerView holds
   * tx_location_search_recycler_view, and bind needs both to succeed.
   */
  @NonNull
  public final ListView recentListView;

  @NonNull
  public final RecyclerView recyclerView;

  public TxLcSearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout listContainer, @NonNull NoResultFoundBinding noResultBinding,
      @NonNull ListView recentListView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.noResultBinding = noResultBinding;
    this.recentListView = recentListView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxLcSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_lc_search_fragment, null, false));
  }

  @NonNull
  public static TxLcSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // listContainer comes from framelayout_ic_search_list_container. As with every lookup here,
      // a null result breaks out with id naming this view.
      id = R.id.framelayout_ic_search_list_container;
      FrameLayout framelayoutIcSearchListContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutIcSearchListContainer == null) {
        break missingId;
      }

      id = R.id.relativelayout_ic_search_no_result_found;
      View relativelayoutIcSearchNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutIcSearchNoResultFound == null) {
        break missingId;
      }
      // Any failure inside NoResultFoundBinding.bind is thrown from that class and leaves this
      // method at once, so the ListView and RecyclerView lookups are skipped.
      NoResultFoundBinding binding_relativelayoutIcSearchNoResultFound = NoResultFoundBinding.bind(relativelayoutIcSearchNoResultFound);

      id = R.id.tx_location_search_list_view;
      ListView recentListView = ViewBindings.findChildViewById(rootView, id);
      if (recentListView == null) {
        break missingId;
      }

      id = R.id.tx_location_search_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens only here, once all children and the nested binding are ready, and a
      // non-RelativeLayout root throws ClassCastException.
      return new TxLcSearchFragmentBinding((RelativeLayout) rootView,
          framelayoutIcSearchListContainer, binding_relativelayoutIcSearchNoResultFound,
          recentListView, recyclerView);
    }
    // getResourceName renders id in the package:type/entry form, so the message shows the full
    // name of the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
