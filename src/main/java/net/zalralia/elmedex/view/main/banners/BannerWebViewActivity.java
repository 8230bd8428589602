/*
 * Shows a banner page in a WebView, launched through start(), which puts the url and an optional
 * title caption into the intent. onCreate reads these extras before setting up the WebView because
 * the user agent depends on the url. A url containing the wongnai.com text gets a fixed marker
 * appended, and any other url gets the shared provider's user agent. The title falls back to a
 * string resource when the caption is missing. Back presses walk the WebView history before
 * leaving the screen.
 */
package net.zalralia.elmedex.view.main.banners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import base.BaseToolbarActivity;

import bannerweb.BannerWebViewClient;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher;

import org.koin.java.KoinJavaComponent;

import services.BannerWebViewService;

import strings.StringJoinUtils;

import com.elmedex.linemanshared.data.repository.api.useragent.UserAgentProvider;

public class BannerWebViewActivity extends BaseToolbarActivity {

    public static final int DEFAULT_VALUE = 0;

    /** Opens [url] under the toolbar title [titleCaption] (the default title when empty). */
    public static void start(Context context, String url, String titleCaption) {
        context.startActivity(new Intent(context, BannerWebViewActivity.class).putExtra("url", url).putExtra("title_caption", titleCaption));
    }

    public WebView webView;
    public String url;
    public String title;
    /**
     * Resolved from Koin when the activity object is constructed, which is before onCreate runs.
     */
    public final BannerWebViewService service =
            KoinJavaComponent.get(BannerWebViewService.class);
    public final DeepLinkMatcher deepLinkMatcher =
            KoinJavaComponent.get(DeepLinkMatcher.class);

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

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_banner_web_view);

        webView = findViewById(R.id.webView);

        setupToolbar();

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            final String caption = intent.getStringExtra("title_caption");
            // Both a null caption and an empty caption count as empty, so either one gives the
            // default banner title.
            if (TextUtils.isEmpty(caption)) {
                title = getString(R.string.main_banner_webview_title);
            } else {
                title = caption;
            }

        }

        WebSettings settings = webView.getSettings();
        String userAgent;
        // Wongnai pages get the fixed app marker, others the app's own user agent
        if (url != null && url.contains("wongnai.com")) {
            userAgent = StringJoinUtils.join(settings.getUserAgentString(), "ElmeDex/1.0");
        } else {
            userAgent = StringJoinUtils.join(settings.getUserAgentString(), UserAgentProvider.INSTANCE.getUserAgent());
        }
        settings.setUserAgentString(userAgent);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        // Text zoom is pinned at 100 percent, so the system font-size setting does not scale the
        // page text.
        settings.setTextZoom(100);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new BannerWebViewClient(this));
        // Loads only when an intent exists; url can still be null if the "url" extra was absent.
        if (intent != null) {
            webView.loadUrl(url);
        }

        // Set after the WebView setup; with no intent, title is still null here.
        setToolbarTitle(title);
    }

    @Override
    public final int getToolbarBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }

    @Override
    public final int getToolbarId() {
        return com.leanplum.fcm.R.id.toolbar;
    }

}
