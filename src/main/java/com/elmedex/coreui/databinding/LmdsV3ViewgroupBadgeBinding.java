/*
 * Binds the badge layout, a LinearLayout root with a leading icon and a text view, to typed
 * fields; bind checks both children, and inflate feeds it a freshly inflated, detached tree.
 */
package com.elmedex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LmdsV3ViewgroupBadgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView imageViewLeadingIcon;

  @NonNull
  public final ElmeDexText textViewText;

  /**
   * The icon comes first in this parameter list, unlike the field order, and rootView and layout
   * are separate parameters even though bind passes the same view for both.
   */
  public LmdsV3ViewgroupBadgeBinding(@NonNull ImageView imageViewLeadingIcon,
      @NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ElmeDexText textViewText) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageViewLeadingIcon = imageViewLeadingIcon;
    this.textViewText = textViewText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdsV3ViewgroupBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_badge, null, false));
  }

  @NonNull
  public static LmdsV3ViewgroupBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewLeadingIcon;
      ImageView imageViewLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeadingIcon == null) {
        break missingId;
      }

      // layout is the root view itself, cast rather than looked up by id, so it needs no
      // missing-view check. The cast runs before textViewText is checked and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.textViewText;
      ElmeDexText textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      return new LmdsV3ViewgroupBadgeBinding(imageViewLeadingIcon, layout, layout,
          textViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
