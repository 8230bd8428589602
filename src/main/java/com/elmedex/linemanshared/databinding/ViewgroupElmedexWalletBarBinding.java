/*
 * Binds the wallet bar layout, whose root is a MaterialCardView, and keeps only that root. inflate
 * creates the view with no parent and passes it to bind. bind requires two icons and three text
 * views under the root and stops at the first one missing, throwing with its resource name.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewgroupElmedexWalletBarBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public ViewgroupElmedexWalletBarBinding(MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewgroupElmedexWalletBarBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.viewgroup_elmedex_wallet_bar, null, false));
  }

  /**
   * Children are checked in this order: title icon, value icon, title, title prefix, value. The
   * first absent one ends the search with id set to its ID.
   */
  public static ViewgroupElmedexWalletBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageview_wallet_bar_section_title_icon;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_wallet_bar_section_title_icon);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageview_wallet_bar_section_value_icon;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_wallet_bar_section_value_icon);
      if (imageView2 == null) {
        break missingId;
      }

      // The MaterialCardView cast runs after the icon lookups, so a root of another type throws a
      // ClassCastException only once both icons are found.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.textview_wallet_bar_section_title;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_wallet_bar_section_title);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textview_wallet_bar_section_title_prefix;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_wallet_bar_section_title_prefix);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textview_wallet_bar_section_value;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_wallet_bar_section_value);
      if (textView3 == null) {
        break missingId;
      }

      // Only the root is stored, so the binding exposes the card itself and no child fields.
      return new ViewgroupElmedexWalletBarBinding(root);
    }
    // For example, if every view but the value text exists, id is
    // R.id.textview_wallet_bar_section_value when execution reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
