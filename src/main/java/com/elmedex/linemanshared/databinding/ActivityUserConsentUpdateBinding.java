/*
 * Binds the five views of a consent update screen: an agree button, a checkbox image, the checkbox
 * row layout, a toolbar and a message text, all under a LinearLayout root. inflate builds the
 * layout detached from any parent and passes it to bind. bind fetches each child by id in a fixed
 * order and returns a binding only when all five were found; otherwise it throws a
 * NullPointerException naming the first absent id. A constructed binding therefore never holds a
 * null field.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.R;

/** Typed references to the views of the activity_user_consent_update layout. */
public final class ActivityUserConsentUpdateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnUserConsentUpdateAgree;

  public final ImageView ivUserConsentUpdateCheckbox;

  /**
   * This is a child LinearLayout found by id, separate from rootView, which has the same type.
   */
  public final LinearLayout layoutUserConsentUpdateCheckbox;

  public final ElmedexToolbar toolbarUserConsentUpdate;

  public final TextView tvUserConsentUpdateMessage;

  private ActivityUserConsentUpdateBinding(LinearLayout rootView, Button btnUserConsentUpdateAgree,
      ImageView ivUserConsentUpdateCheckbox, LinearLayout layoutUserConsentUpdateCheckbox,
      ElmedexToolbar toolbarUserConsentUpdate, TextView tvUserConsentUpdateMessage) {
    this.rootView = rootView;
    this.btnUserConsentUpdateAgree = btnUserConsentUpdateAgree;
    this.ivUserConsentUpdateCheckbox = ivUserConsentUpdateCheckbox;
    this.layoutUserConsentUpdateCheckbox = layoutUserConsentUpdateCheckbox;
    this.toolbarUserConsentUpdate = toolbarUserConsentUpdate;
    this.tvUserConsentUpdateMessage = tvUserConsentUpdateMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityUserConsentUpdateBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach false, the inflater returns the layout's own root, which bind
    // then treats as a LinearLayout.
    return bind(inflater.inflate(R.layout.activity_user_consent_update, null, false));
  }

  public static ActivityUserConsentUpdateBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed check break out to the single throw. For example, if the
    // checkbox image is missing, id is R.id.ivUserConsentUpdateCheckbox when the break runs, and
    // the lookups for the row layout, toolbar and message never happen.
    missingId: {
      id = R.id.btnUserConsentUpdateAgree;
      Button btnUserConsentUpdateAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnUserConsentUpdateAgree == null) break missingId;
      id = R.id.ivUserConsentUpdateCheckbox;
      ImageView ivUserConsentUpdateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivUserConsentUpdateCheckbox == null) break missingId;
      id = R.id.layoutUserConsentUpdateCheckbox;
      LinearLayout layoutUserConsentUpdateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserConsentUpdateCheckbox == null) break missingId;
      id = R.id.toolbarUserConsentUpdate;
      ElmedexToolbar toolbarUserConsentUpdate = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUserConsentUpdate == null) break missingId;
      id = R.id.tvUserConsentUpdateMessage;
      TextView tvUserConsentUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserConsentUpdateMessage == null) break missingId;
      return new ActivityUserConsentUpdateBinding((LinearLayout) rootView, btnUserConsentUpdateAgree,
          ivUserConsentUpdateCheckbox, layoutUserConsentUpdateCheckbox, toolbarUserConsentUpdate, tvUserConsentUpdateMessage);
    }
    // getResourceName returns the "package:type/entry" form, so the message ends in something like
    // ":id/tvUserConsentUpdateMessage".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
