/*
 * Shows a restaurant page in an embedded WebView, taking the address and the toolbar title from
 * the launching intent's "url" and "title" extras. onCreate must find the WebView before the back
 * handler can use it. Back presses walk the WebView's page history first and leave the screen only
 * when no earlier page remains. The getter overrides supply the toolbar view ids to the base
 * activity.
 */
package net.zalralia.elmedex.view.food.restaurant.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import base.BaseToolbarActivity;

import com.linecorp.linemanth.R;

import restaurantweb.RestaurantWebViewClient;

import strings.StringJoinUtils;

public class FdRestaurantWebViewActivity extends BaseToolbarActivity {

    public WebView webView;

    @Override
    public final int getToolbarTitleViewId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public final void closeScreen() {
        finish();
    }

    @Override
    public final void onBackPressed() {

        // Back steps through pages opened inside the WebView; without this check, back would leave
        // the screen from any depth.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_webview);

        webView = findViewById(R.id.restaurantWebView_webView);

        setupToolbar();

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on so that script-driven pages can run and keep
        // local storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Append the app marker to the default user agent
        String userAgent = StringJoinUtils.join(new String[] {settings.getUserAgentString(), "ElmeDex/1.0"});
        settings.setUserAgentString(userAgent);
        // File access is turned off, so pages cannot load file URLs inside this WebView.
        settings.setAllowFileAccess(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new RestaurantWebViewClient());

        Intent intent = getIntent();
        // With no intent nothing is loaded and the title stays unset; a missing extra passes null
        // to both calls.
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String url = intent.getStringExtra("url");
            setToolbarTitle(title);
            webView.loadUrl(url);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home (up) item closes the screen at once instead of walking the WebView history as
        // the back key does.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final int getToolbarBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }

    @Override
    public final int getToolbarId() {
        return R.id.toolbar;
    }
}
