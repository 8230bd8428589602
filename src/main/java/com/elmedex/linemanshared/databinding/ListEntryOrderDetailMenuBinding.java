/*
 * Wraps the order detail menu section and keeps only its LinearLayout root. bind still requires
 * the recyclerview_order_detail_item child and throws if it is absent. inflate feeds a new tree
 * into bind.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListEntryOrderDetailMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListEntryOrderDetailMenuBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEntryOrderDetailMenuBinding bind(@NonNull final View view) {
    int id;
    missingId: {
      id = R.id.recyclerview_order_detail_item;
      // Found only to prove it exists; the binding keeps no field for it, so callers reach the
      // list through getRoot.
      final RecyclerView recyclerviewOrderDetailItem = ViewBindings.findChildViewById(view, id);
      if (recyclerviewOrderDetailItem == null) {
        break missingId;
      }
      return new ListEntryOrderDetailMenuBinding((LinearLayout) view);
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ListEntryOrderDetailMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches the returned root.
    return bind(inflater.inflate(R.layout.list_entry_order_detail_menu, null, false));
  }
}
