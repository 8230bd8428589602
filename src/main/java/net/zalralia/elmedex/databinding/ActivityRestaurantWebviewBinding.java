/*
 * Binds the activity_restaurant_webview layout, exposing its root CoordinatorLayout and the
 * WebView with ID restaurantWebView_webView. inflate builds the tree with no parent and calls
 * bind, which requires the WebView and throws a NullPointerException naming the resource when it
 * is missing.
 */
package net.zalralia.elmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/** View Binding implementation of {@code R.layout.activity_restaurant_webview}*/
public final class ActivityRestaurantWebviewBinding implements ViewBinding {

    /** The backing CoordinatorLayout of View Binding class*/
    public final CoordinatorLayout rootView;

    /** logical property of {@code R.id.restaurantWebView_webView}*/
    public final WebView restaurantWebViewWebView;

    public ActivityRestaurantWebviewBinding(CoordinatorLayout rootView, WebView restaurantWebViewWebView) {
        this.rootView = rootView;
        this.restaurantWebViewWebView = restaurantWebViewWebView;
    }

    public static ActivityRestaurantWebviewBinding bind(View view) {
        // findChildViewById searches below view but not view itself, so the WebView must sit
        // somewhere under the root.
        WebView restaurantWebView_webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.restaurantWebView_webView);
        if (restaurantWebView_webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.restaurantWebView_webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast happens only after the lookup, so a missing WebView is reported before a wrong
        // root type would be.
        return new ActivityRestaurantWebviewBinding((CoordinatorLayout) view, restaurantWebView_webView);
    }

    public static ActivityRestaurantWebviewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_restaurant_webview, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
