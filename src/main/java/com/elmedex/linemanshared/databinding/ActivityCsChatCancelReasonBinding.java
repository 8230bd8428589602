/*
 * Binds the support chat's cancel reason layout. bind looks up the toolbar, the reason list and
 * the button under the given root and fails when any is missing. inflate builds the layout with no
 * parent, then binds it.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.R;

/** Binding of layout activity_cs_chat_cancel_reason (the support chat's cancel reason screen). */
public final class ActivityCsChatCancelReasonBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ElmedexToolbar toolbar;
  public final RecyclerView rcvCSCancelReason;
  public final Button btnCSCancelReason;

  private ActivityCsChatCancelReasonBinding(LinearLayout rootView, ElmedexToolbar toolbar, RecyclerView rcvCSCancelReason,
      Button btnCSCancelReason) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rcvCSCancelReason = rcvCSCancelReason;
    this.btnCSCancelReason = btnCSCancelReason;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCsChatCancelReasonBinding inflate(LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to its window or parent itself.
    return bind(inflater.inflate(R.layout.activity_cs_chat_cancel_reason, null, false));
  }

  public static ActivityCsChatCancelReasonBinding bind(View rootView) {
    ElmedexToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.rcvCSCancelReason);
    Button button = ViewBindings.findChildViewById(rootView, R.id.btnCSCancelReason);
    // Picks the first missing view in the order toolbar, list, button. 0 means all three were
    // found, since a resource id is never 0.
    int missing = toolbar == null ? R.id.toolbar : list == null ? R.id.rcvCSCancelReason : button == null ? R.id.btnCSCancelReason : 0;
    if (missing != 0) {
      // The message names the missing view's resource, for example when a layout variant lacks the
      // button.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
    }
    // The root must be a LinearLayout; any other root type fails with a ClassCastException.
    return new ActivityCsChatCancelReasonBinding((LinearLayout) rootView, toolbar, list, button);
  }
}
