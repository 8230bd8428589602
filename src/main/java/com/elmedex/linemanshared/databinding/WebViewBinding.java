/*
 * Binds the web screen's layout: a toolbar, a progress bar and a WebView under a LinearLayout
 * root. inflate creates the tree with no parent and bind looks up the three children, throwing
 * with the name of the first missing one.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.R;

/** Typed references to the views of the web_view layout. */
public final class WebViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ElmedexToolbar toolbar;

  public final ProgressBar pgbElmedexWebView;

  public final WebView webViewElmedex;

  private WebViewBinding(LinearLayout rootView, ElmedexToolbar toolbar, ProgressBar pgbElmedexWebView,
      WebView webViewElmedex) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pgbElmedexWebView = pgbElmedexWebView;
    this.webViewElmedex = webViewElmedex;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML are not turned into layout params,
    // so whoever adds the view decides its size.
    return bind(inflater.inflate(R.layout.web_view, null, false));
  }

  public static WebViewBinding bind(View rootView) {
    int id;
    // id always holds the id last looked up, so a break leaves it naming the missing view: with
    // the toolbar found but no progress bar, the message names pgbElmedexWebView.
    missingId: {
      id = R.id.toolbar;
      ElmedexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.pgbElmedexWebView;
      ProgressBar pgbElmedexWebView = ViewBindings.findChildViewById(rootView, id);
      if (pgbElmedexWebView == null) break missingId;
      id = R.id.webViewElmedex;
      WebView webViewElmedex = ViewBindings.findChildViewById(rootView, id);
      if (webViewElmedex == null) break missingId;
      return new WebViewBinding((LinearLayout) rootView, toolbar, pgbElmedexWebView, webViewElmedex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
