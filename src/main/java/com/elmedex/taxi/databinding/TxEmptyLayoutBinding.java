/*
 * Binds the tx_empty_layout layout, a LinearLayout root holding a text view with ID tx_empty_text.
 * bind casts the root, looks up the text view and stores both, keeping the root in rootView and
 * alternateParent alike. inflate creates the tree detached and delegates to bind.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tx_empty_layout layout.
 */
public final class TxEmptyLayoutBinding implements ViewBinding {
  /**
   * bind sets this to the root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout alternateParent;

  @NonNull
  public final LmTextView emptyText;

  @NonNull
  public final LinearLayout rootView;

  public TxEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alternateParent, @NonNull LmTextView emptyText) {
    this.rootView = rootView;
    this.alternateParent = alternateParent;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_empty_layout, null, false));
  }

  @NonNull
  public static TxEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and needs no ID, so a non-LinearLayout root throws ClassCastException
      // before tx_empty_text is searched for.
      LinearLayout alternateParent = (LinearLayout) rootView;

      id = R.id.tx_empty_text;
      LmTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new TxEmptyLayoutBinding((LinearLayout) rootView, alternateParent, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
