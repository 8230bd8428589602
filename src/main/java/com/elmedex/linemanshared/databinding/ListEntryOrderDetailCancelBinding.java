/*
 * Wraps the cancel row of the order detail layout and exposes the cancel text and its divider.
 * inflate passes a new tree to bind, which needs both children before it builds the binding.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListEntryOrderDetailCancelBinding implements ViewBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootView;

  public ListEntryOrderDetailCancelBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView btnCancel, @NonNull final View divider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEntryOrderDetailCancelBinding bind(@NonNull final View view) {
    int id;
    missingId: {
      // The TextView found here is stored as btnCancel, and view_divider_order_detail_cancel below
      // is stored as divider, so field names do not follow the ids.
      id = R.id.textview_order_detail_cancel;
      final TextView btnCancel = ViewBindings.findChildViewById(view, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.view_divider_order_detail_cancel;
      final View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }
      return new ListEntryOrderDetailCancelBinding((LinearLayout) view, btnCancel, divider);
    }
    // Reached only after a break, at which point id still names the child that was not found.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ListEntryOrderDetailCancelBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it.
    return bind(inflater.inflate(R.layout.list_entry_order_detail_cancel, null, false));
  }
}
