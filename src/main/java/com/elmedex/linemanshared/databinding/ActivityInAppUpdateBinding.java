/*
 * Binds the in-app update layout: the title and description texts and the update and cancel
 * buttons under a LinearLayout root. bind looks the four views up in a fixed order and stops at
 * the first one missing; inflate builds the layout without a parent and binds it.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/** Binds the in-app update screen: title, description, update and later buttons. */
public final class ActivityInAppUpdateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvInAppUpdateTitle;

  public final TextView tvInAppUpdateDesc;

  public final Button btnUpdate;

  public final Button btnCancel;

  private ActivityInAppUpdateBinding(LinearLayout rootView, TextView tvInAppUpdateTitle,
      TextView tvInAppUpdateDesc, Button btnUpdate, Button btnCancel) {
    this.rootView = rootView;
    this.tvInAppUpdateTitle = tvInAppUpdateTitle;
    this.tvInAppUpdateDesc = tvInAppUpdateDesc;
    this.btnUpdate = btnUpdate;
    this.btnCancel = btnCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityInAppUpdateBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_in_app_update, null, false));
  }

  public static ActivityInAppUpdateBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block. Only a run with all four views found
    // reaches the return inside it.
    missingId: {
      id = R.id.tvInAppUpdateTitle;
      TextView tvInAppUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppUpdateTitle == null) {
        break missingId;
      }
      id = R.id.tvInAppUpdateDesc;
      TextView tvInAppUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppUpdateDesc == null) {
        break missingId;
      }
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }
      // The last lookup: reaching past it means every view was found.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      return new ActivityInAppUpdateBinding((LinearLayout) rootView, tvInAppUpdateTitle, tvInAppUpdateDesc, btnUpdate, btnCancel);
    }
    // Reached only after a break; turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
