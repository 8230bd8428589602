/*
 * Looks up the required WebView by id under the source root and stores it in the activity's
 * webView field; unbind clears it. It throws if the view is missing, and unbind throws when called
 * a second time.
 */
package net.zalralia.elmedex.view.food.restaurant.menu;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class FdRestaurantWebViewActivity_ViewBinding implements Unbinder {
  private FdRestaurantWebViewActivity target;

  public FdRestaurantWebViewActivity_ViewBinding(FdRestaurantWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.restaurantWebView_webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    FdRestaurantWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so a repeated unbind hits the check above.
    this.target = null;

    target.webView = null;
  }
}
