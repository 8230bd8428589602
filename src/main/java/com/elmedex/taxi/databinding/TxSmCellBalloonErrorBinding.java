/*
 * Binds tx_sm_cell_balloon_error, whose LinearLayout root must contain a label_error child; the
 * payment cell binding calls this bind on its included error view to enforce that.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmCellBalloonErrorBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public TxSmCellBalloonErrorBinding(LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  public static TxSmCellBalloonErrorBinding bind(View rootView) {
    // Only presence is tested, and the found view is not kept.
    if (ViewBindings.findChildViewById(rootView, R.id.label_error) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.label_error));
    }

    // The cast runs after the child check, so a missing label_error is reported before a wrong
    // root type would be.
    return new TxSmCellBalloonErrorBinding((LinearLayout) rootView);
  }

  public static TxSmCellBalloonErrorBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.tx_sm_cell_balloon_error, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
