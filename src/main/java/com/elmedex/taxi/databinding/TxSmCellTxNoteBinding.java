/*
 * Binds the note cell layout tx_sm_cell_tx_note, whose LinearLayout root must hold a
 * tx_sm_cell_note_text child; bind verifies that one child and keeps only the root.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class TxSmCellTxNoteBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public TxSmCellTxNoteBinding(LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  public static TxSmCellTxNoteBinding bind(View rootView) {
    // The cast precedes the check, so a wrong root type throws ClassCastException even when the
    // note text is present.
    LinearLayout rootLayout = (LinearLayout) rootView;

    if (ViewBindings.findChildViewById(rootView, R.id.tx_sm_cell_note_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.tx_sm_cell_note_text));
    }

    return new TxSmCellTxNoteBinding(rootLayout);
  }

  public static TxSmCellTxNoteBinding inflate(LayoutInflater inflater) {
    // inflate is bind applied to a freshly inflated, parentless tree.
    View view = inflater.inflate(R.layout.tx_sm_cell_tx_note, null, false);
    return bind(view);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
