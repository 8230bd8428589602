/*
 * Binds the two views of a consent screen, a button and a text view, under a LinearLayout root.
 * inflate builds the layout with no parent and hands it to bind. bind looks up both views in order
 * and returns a binding holding them, or throws naming the first id it could not find.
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

/** Typed references to the views of the activity_user_consent_pdpa_update layout. */
public final class ActivityUserConsentPdpaUpdateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button consent;

  public final TextView skipFillInfo;

  private ActivityUserConsentPdpaUpdateBinding(LinearLayout rootView, Button consent, TextView skipFillInfo) {
    this.rootView = rootView;
    this.consent = consent;
    this.skipFillInfo = skipFillInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityUserConsentPdpaUpdateBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false returns the layout's own root, but its layout_ attributes
    // are not turned into layout params, so whoever adds it to a parent supplies them.
    return bind(inflater.inflate(R.layout.activity_user_consent_pdpa_update, null, false));
  }

  public static ActivityUserConsentPdpaUpdateBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so when a break reaches the throw it still holds the id that
    // failed.
    missingId: {
      id = R.id.consent;
      Button consent = ViewBindings.findChildViewById(rootView, id);
      if (consent == null) break missingId;
      id = R.id.skipFillInfo;
      TextView skipFillInfo = ViewBindings.findChildViewById(rootView, id);
      if (skipFillInfo == null) break missingId;
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityUserConsentPdpaUpdateBinding((LinearLayout) rootView, consent, skipFillInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
