/*
 * Shows the page whose URL and title come from the intent extras set by start(). onCreate binds
 * the WebView, sets up the toolbar, and configures the WebView before loading the URL. Back first
 * steps through the page history, and mailto: and tel: links are handed to other apps instead of
 * loading in the view.
 */
package net.zalralia.elmedex.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.data.repository.api.useragent.UserAgentProvider;

import com.elmedex.linemanshared.common.utils.StringUtils;

/**
 * The activity that show web view page using Android Web View
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    private Unbinder binding;

    /**
     * Puts the title and URL under the extra keys that onCreate reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title_webView", title);
        intent.putExtra("url_webView", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        binding = ButterKnife.bind(this);
        initToolbar(false);
        // Configured before loadUrl so the user agent, settings and clients apply to the first
        // load.
        setupWebView();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives null here.
            String title = intent.getStringExtra("title_webView");
            String url = intent.getStringExtra("url_webView");

            setTitle(title);
            loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView history before leaving the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Set up the web view: user agent, JavaScript and DOM storage, touch focus,
     * and handling of mailto: and tel: links.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // Passes "/", the WebView's default agent and the provider's agent to StringUtils.join and
        // sets the result as the new agent.
        String userAgent = StringUtils.join("/", webSettings.getUserAgentString(),
                UserAgentProvider.INSTANCE.getUserAgent());
        webSettings.setUserAgentString(userAgent);

        // Enable js and DOM storage, disable file access
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);

        // Gives the WebView focus at once so the page can take keyboard input.
        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.setOnTouchListener(WebViewActivity::onWebViewTouch);

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                if (url.startsWith("mailto:")) {
                    String mailUrl = url;
                    if (mailUrl.contains("mailto://")) {
                        mailUrl = mailUrl.replace("mailto://", "mailto:");
                    }
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailUrl));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No application can handle the mail link; stay on the page.
                    }
                    // Returning true stops the WebView from loading the link itself.
                    return true;
                }
                if (url.startsWith("tel:")) {
                    // Unlike the mail case, this startActivity call is not wrapped in a try block.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    // Reloads the current page after the dialer opens.
                    view.reload();
                    return true;
                }
                // Any other URL is loaded by the WebView itself.
                return false;
            }
        });
    }

    /**
     * Request focus on the web view when it is touched and has no focus.
     *
     * @param view  - the webview View
     * @param event - the touched event
     * @return always false, so the event is not consumed.
     */
    private static boolean onWebViewTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Only press and release events request focus, not moves.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            if (!view.hasFocus()) {
                view.requestFocus();
            }
        }
        return false;
    }

    /**
     * Load the url in the web view.
     *
     * @param url
     */
    private void loadUrl(String url) {
        // Called once from onCreate, after setupWebView.
        mWebView.loadUrl(url);
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getToolbarBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }
}
