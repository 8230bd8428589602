/*
 * Checks that a note screen layout holds its close icon, save label, note edit text and text
 * counter, then wraps the LinearLayout root in a binding that exposes only that root. inflate
 * builds the view tree with no parent and passes it to bind, and bind looks up each required child
 * in order and stops at the first one missing.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for tx_sm_note_activity
 */
public final class TxSmNoteActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public TxSmNoteActivityBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TxSmNoteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached, so layout_ attributes on the
    // XML root are not resolved against any parent.
    return bind(inflater.inflate(R.layout.tx_sm_note_activity, null, false));
  }

  @NonNull
  public static TxSmNoteActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view; if
    // the save label is absent, the icon passes and id holds R.id.tx_note_save.
    missingId: {
      id = R.id.tx_close_icon;
      ImageView txCloseIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tx_close_icon);
      if (txCloseIcon == null) {
        break missingId;
      }

      id = R.id.tx_note_save;
      LmTextView txNoteSave = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.tx_note_save);
      if (txNoteSave == null) {
        break missingId;
      }

      id = R.id.xt_note_edit_text;
      LmEditText xtNoteEditText = (LmEditText) ViewBindings.findChildViewById(rootView, R.id.xt_note_edit_text);
      if (xtNoteEditText == null) {
        break missingId;
      }

      id = R.id.xt_note_text_count;
      LmTextView xtNoteTextCount = (LmTextView) ViewBindings.findChildViewById(rootView, R.id.xt_note_text_count);
      if (xtNoteTextCount == null) {
        break missingId;
      }

      // The four children are only checked for presence, and a root that is not a LinearLayout
      // makes this cast throw ClassCastException.
      return new TxSmNoteActivityBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
