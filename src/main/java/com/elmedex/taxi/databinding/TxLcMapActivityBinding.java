/*
 * Binds the tx_lc_map_activity layout and exposes six of its children, plus the LinearLayout root,
 * as typed fields. The children are a LmAutoCompleteTextView, two ImageViews, a FrameLayout, a
 * LmTextView and an inner LinearLayout. bind locates each by ID and stops at the first absent one
 * with a NullPointerException carrying its resource name, and only then casts the root. inflate
 * builds the tree detached and returns bind's result, and getRoot hands back the root.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tx_lc_map_activity layout.
 */
public final class TxLcMapActivityBinding implements ViewBinding {
  @NonNull
  public final LmAutoCompleteTextView autoCompleteText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout contentsLayout;

  @NonNull
  public final LmTextView headerText;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView removeTextIcon;

  /**
   * Holds the view with ID tx_location_layout, which bind reads into the local txLocationLayout
   * and passes as the last constructor argument.
   */
  @NonNull
  public final LinearLayout textLayout;

  /**
   * Arguments are positional and must follow this order. backIcon and removeTextIcon are both
   * ImageViews, so swapping them in the call would still compile but bind the wrong views.
   */
  public TxLcMapActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LmAutoCompleteTextView autoCompleteText, @NonNull ImageView backIcon,
      @NonNull FrameLayout contentsLayout, @NonNull LmTextView headerText,
      @NonNull ImageView removeTextIcon, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.autoCompleteText = autoCompleteText;
    this.backIcon = backIcon;
    this.contentsLayout = contentsLayout;
    this.headerText = headerText;
    this.removeTextIcon = removeTextIcon;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxLcMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tx_lc_map_activity, null, false));
  }

  @NonNull
  public static TxLcMapActivityBinding bind(@NonNull View rootView) {
    int id;
    // Field names differ from the IDs: autoCompleteText comes from tx_location_auto_complete_text,
    // backIcon from tx_location_back_icon, contentsLayout from tx_location_contents, headerText
    // from tx_location_header_text, and removeTextIcon from tx_location_text_remove.
    missingId: {
      id = R.id.tx_location_auto_complete_text;
      LmAutoCompleteTextView autoCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = R.id.tx_location_back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tx_location_contents;
      FrameLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.tx_location_header_text;
      LmTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tx_location_layout;
      LinearLayout txLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (txLocationLayout == null) {
        break missingId;
      }

      id = R.id.tx_location_text_remove;
      ImageView removeTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeTextIcon == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, and a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new TxLcMapActivityBinding(root, autoCompleteText, backIcon,
          contentsLayout, headerText, removeTextIcon, txLocationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
