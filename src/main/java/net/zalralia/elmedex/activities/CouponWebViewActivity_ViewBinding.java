/*
 * Looks up CouponWebViewActivity's WebView by id in the source view, and fails when it is missing
 * or not a WebView. unbind clears that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package net.zalralia.elmedex.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class CouponWebViewActivity_ViewBinding implements Unbinder {
  private CouponWebViewActivity target;

  public CouponWebViewActivity_ViewBinding(CouponWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.couponWebView_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    CouponWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
