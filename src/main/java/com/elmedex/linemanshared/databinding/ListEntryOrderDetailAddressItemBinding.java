/*
 * Wraps one address row of the order detail layout and exposes its icon and text. bind requires
 * both children and a LinearLayout root, and inflate feeds a freshly inflated tree into bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListEntryOrderDetailAddressItemBinding implements ViewBinding {
  @NonNull
  public final ImageView imageviewOrderDetailAddressItem;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textviewOrderDetailAddressItem;

  public ListEntryOrderDetailAddressItemBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final ImageView imageviewOrderDetailAddressItem,
      @NonNull final TextView textviewOrderDetailAddressItem) {
    this.rootLayout = rootLayout;
    this.imageviewOrderDetailAddressItem = imageviewOrderDetailAddressItem;
    this.textviewOrderDetailAddressItem = textviewOrderDetailAddressItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListEntryOrderDetailAddressItemBinding bind(@NonNull final View view) {
    // Holds the id last searched, so if the block is left early the exception names the first
    // missing child; when both children are present the block returns and this value is never
    // read.
    int id;
    missingId: {
      id = R.id.imageview_order_detail_address_item;
      final ImageView imageviewOrderDetailAddressItem = ViewBindings.findChildViewById(view, id);
      if (imageviewOrderDetailAddressItem == null) {
        break missingId;
      }
      id = R.id.textview_order_detail_address_item;
      final TextView textviewOrderDetailAddressItem = ViewBindings.findChildViewById(view, id);
      if (textviewOrderDetailAddressItem == null) {
        break missingId;
      }
      // Throws ClassCastException here if the row's root is not a LinearLayout.
      return new ListEntryOrderDetailAddressItemBinding((LinearLayout) view,
          imageviewOrderDetailAddressItem, textviewOrderDetailAddressItem);
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ListEntryOrderDetailAddressItemBinding inflate(@NonNull
      final LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the returned root itself; nothing here
    // gives it container LayoutParams.
    return bind(inflater.inflate(R.layout.list_entry_order_detail_address_item, null, false));
  }
}
