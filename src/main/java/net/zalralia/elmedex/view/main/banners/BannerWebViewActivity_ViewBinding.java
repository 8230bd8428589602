/*
 * Puts the required WebView from the source root into the activity's webView field and clears it
 * in unbind. The lookup throws if the id is absent, and a second unbind throws because target is
 * already null.
 */
package net.zalralia.elmedex.view.main.banners;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class BannerWebViewActivity_ViewBinding implements Unbinder {
  private BannerWebViewActivity target;

  public BannerWebViewActivity_ViewBinding(BannerWebViewActivity target, View source) {
    this.target = target;

    // The third argument only names the view in the error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    BannerWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
