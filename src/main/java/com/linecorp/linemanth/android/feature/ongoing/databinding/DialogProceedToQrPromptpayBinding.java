/*
 * Holds the dialog's FrameLayout root for callers that use the ViewBinding interface, and is built
 * only after bind finds a child with id imgQrIcon. inflate and bind share that check.
 */
package com.linecorp.linemanth.android.feature.ongoing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

public final class DialogProceedToQrPromptpayBinding implements ViewBinding {
  public final FrameLayout rootView;

  public DialogProceedToQrPromptpayBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root detached, so the caller attaches getRoot() itself.
   */
  public static DialogProceedToQrPromptpayBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_proceed_to_qr_promptpay, null, false));
  }

  public static DialogProceedToQrPromptpayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgQrIcon;
      ImageView imgQrIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgQrIcon == null) {
        break missingId;
      }

      return new DialogProceedToQrPromptpayBinding((FrameLayout) rootView);
    }
    // This line is reached only through break, so id names the lookup that failed and the message
    // reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
