/*
 * Binds the main_banner_web_view layout, exposing its root CoordinatorLayout and the WebView with
 * ID webView. inflate creates the tree without a parent and passes it to bind, which throws a
 * NullPointerException naming the resource when no WebView is found.
 */
package net.zalralia.elmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

/** View Binding implementation of {@code R.layout.main_banner_web_view}*/
public final class MainBannerWebViewBinding implements ViewBinding {

    /** The backing CoordinatorLayout of View Binding class*/
    public final CoordinatorLayout rootView;

    /** logical property of {@code R.id.webView}*/
    public final WebView webView;

    public MainBannerWebViewBinding(CoordinatorLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public static MainBannerWebViewBinding bind(View view) {
        WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.webView);
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast only after the WebView is found, so a root that is not a
        // CoordinatorLayout surfaces as a ClassCastException here.
        return new MainBannerWebViewBinding((CoordinatorLayout) view, webView);
    }

    public static MainBannerWebViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.main_banner_web_view, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
