/*
 * Binds the button layout, a LinearLayout root with a leading icon, a trailing icon and a text
 * view, to typed fields. inflate creates a detached tree, and bind checks the three children
 * before constructing the binding.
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

public final class LmdsV3ViewgroupButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeadingIcon;

  @NonNull
  public final ImageView ivTrailingIcon;

  @NonNull
  public final ElmeDexText tvText;

  public LmdsV3ViewgroupButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeadingIcon, @NonNull ImageView ivTrailingIcon,
      @NonNull ElmeDexText tvText) {
    this.rootView = rootView;
    this.ivLeadingIcon = ivLeadingIcon;
    this.ivTrailingIcon = ivTrailingIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdsV3ViewgroupButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false returns an unattached root whose layout_
    // attributes from XML are not applied; the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.lmds_v3_viewgroup_button, null, false));
  }

  @NonNull
  public static LmdsV3ViewgroupButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Checks run in the order leading icon, trailing icon, text. Both icons must exist in the
    // tree, so a layout without either one cannot be bound with this class and fails with that
    // icon's id.
    missingId: {
      id = R.id.ivLeadingIcon;
      ImageView ivLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeadingIcon == null) {
        break missingId;
      }

      id = R.id.ivTrailingIcon;
      ImageView ivTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailingIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      ElmeDexText tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found; a root of
      // another type gives ClassCastException.
      return new LmdsV3ViewgroupButtonBinding((LinearLayout) rootView, ivLeadingIcon, ivTrailingIcon,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
