/*
 * Binds a consent web page screen under a LinearLayout root: a toolbar, a progress bar, an
 * ObservableWebView, a CoordinatorLayout with id snackbarAnchor, and an accept button. inflate
 * produces the detached layout and hands it to bind. bind resolves the five children in order and
 * returns a binding only when all of them exist; otherwise it throws naming the first missing id.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.linemanshared.common.custom.view.ObservableWebView;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.R;

/** Typed references to the views of the activity_user_consent_webview layout. */
public final class ActivityUserConsentWebviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ElmedexToolbar tbUserConsentWebView;

  public final ProgressBar pgbUserConsent;

  public final ObservableWebView webView;

  /**
   * findChildViewById is generic, so the cast to CoordinatorLayout happens at the assignment in
   * bind. If the view with this id has another class, the result is a ClassCastException rather
   * than the missing-view NullPointerException.
   */
  public final CoordinatorLayout snackbarAnchor;

  public final Button btnUserConsentAccept;

  private ActivityUserConsentWebviewBinding(LinearLayout rootView, ElmedexToolbar tbUserConsentWebView,
      ProgressBar pgbUserConsent, ObservableWebView webView, CoordinatorLayout snackbarAnchor,
      Button btnUserConsentAccept) {
    this.rootView = rootView;
    this.tbUserConsentWebView = tbUserConsentWebView;
    this.pgbUserConsent = pgbUserConsent;
    this.webView = webView;
    this.snackbarAnchor = snackbarAnchor;
    this.btnUserConsentAccept = btnUserConsentAccept;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityUserConsentWebviewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_user_consent_webview, null, false));
  }

  public static ActivityUserConsentWebviewBinding bind(View rootView) {
    int id;
    // Lookups run toolbar, progress bar, web view, anchor, then button, and only the first miss is
    // reported. For example, if both webView and btnUserConsentAccept are absent, the message
    // names webView.
    missingId: {
      id = R.id.tbUserConsentWebView;
      ElmedexToolbar tbUserConsentWebView = ViewBindings.findChildViewById(rootView, id);
      if (tbUserConsentWebView == null) break missingId;
      id = R.id.pgbUserConsent;
      ProgressBar pgbUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (pgbUserConsent == null) break missingId;
      id = R.id.webView;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) break missingId;
      id = R.id.snackbarAnchor;
      CoordinatorLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) break missingId;
      id = R.id.btnUserConsentAccept;
      Button btnUserConsentAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnUserConsentAccept == null) break missingId;
      return new ActivityUserConsentWebviewBinding((LinearLayout) rootView, tbUserConsentWebView, pgbUserConsent,
          webView, snackbarAnchor, btnUserConsentAccept);
    }
    // This is reached only through a break, with id still holding the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
