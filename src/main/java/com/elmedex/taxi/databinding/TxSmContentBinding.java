/*
 * Binds tx_sm_content under a FrameLayout root. bind checks the content_progress, recyclerView and
 * tx_sm_nestedScrollView ids, then the tx_summary_map FrameLayout and the id named view, throwing
 * on the first one missing. It keeps only the last two alongside the root; the first three are
 * verified but not exposed.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmContentBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  /**
   * Found under tx_summary_map; bind guarantees it is non-null.
   */
  public final FrameLayout summaryMapLayout;

  /**
   * Found under the id named view and typed only as View, so any widget with that id satisfies
   * bind.
   */
  public final View separatorView;

  public TxSmContentBinding(FrameLayout rootView, FrameLayout summaryMapLayout, View separatorView
      ) {
    this.rootLayout = rootView;
    this.summaryMapLayout = summaryMapLayout;
    this.separatorView = separatorView;
  }

  public static TxSmContentBinding bind(View rootView) {
    if (ViewBindings.findChildViewById(rootView, R.id.content_progress) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.content_progress));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.recyclerView) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.recyclerView));
    }

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_nestedScrollView) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_nestedScrollView));
    }

    // The typed assignment casts the found view, so a view under tx_summary_map that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout summaryMapLayout = ViewBindings.findChildViewById(rootView, R.id.tx_summary_map);
    if (summaryMapLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_summary_map));
    }

    View separatorView = ViewBindings.findChildViewById(rootView, R.id.view);
    if (separatorView == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.view));
    }

    // The root cast comes last, after all five child checks.
    return new TxSmContentBinding((FrameLayout) rootView, summaryMapLayout, separatorView);
  }

  public static TxSmContentBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.tx_sm_content, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
