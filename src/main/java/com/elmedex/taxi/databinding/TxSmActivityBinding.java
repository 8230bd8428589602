/*
 * Wraps the inflated tx_sm_activity layout, whose root must be a CoordinatorLayout, so callers
 * reach it through the ViewBinding interface; inflate creates the view tree and hands it to bind,
 * which only null-checks and casts it.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmActivityBinding implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  public TxSmActivityBinding(CoordinatorLayout rootView) {
    this.rootLayout = rootView;
  }

  public static TxSmActivityBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CoordinatorLayout fails here with ClassCastException.
    return new TxSmActivityBinding((CoordinatorLayout) rootView);
  }

  public static TxSmActivityBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree that the caller must attach.
    View view = inflater.inflate(R.layout.tx_sm_activity, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
