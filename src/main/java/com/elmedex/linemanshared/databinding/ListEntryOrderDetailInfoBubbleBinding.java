/*
 * Checks that the info bubble row of the order detail layout contains its bubble child, and wraps
 * only the LinearLayout root. inflate inflates the row and passes it to bind. The bubble has no
 * field, so reaching it means searching from getRoot.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexInfoBubble;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListEntryOrderDetailInfoBubbleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListEntryOrderDetailInfoBubbleBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEntryOrderDetailInfoBubbleBinding bind(@NonNull final View view) {
    // Holds the bubble's id so the exception can name it when the lookup returns null.
    int id;
    missingId: {
      // Expected to be the v3 info bubble (ElmeDexInfoBubble), a different class from the one in the delivery
      // info binding.
      id = R.id.helpCenterInfoBubble;
      final ElmeDexInfoBubble helpCenterInfoBubble = ViewBindings.findChildViewById(view, id);
      if (helpCenterInfoBubble == null) {
        break missingId;
      }
      // Only the root is stored, and a root other than a LinearLayout fails here with
      // ClassCastException.
      return new ListEntryOrderDetailInfoBubbleBinding((LinearLayout) view);
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ListEntryOrderDetailInfoBubbleBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.list_entry_order_detail_info_bubble, null, false));
  }
}
