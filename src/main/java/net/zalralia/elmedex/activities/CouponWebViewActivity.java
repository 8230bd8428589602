/*
 * Opens a web page in a WebView under a coupon toolbar and watches its navigation for a coupon
 * deep link. start passes the address as the "url" extra, and onCreate binds the views, configures
 * the WebView, then loads that address. When the page navigates to a link that contains the coupon
 * prefix, the code after the prefix is posted as a CouponApplyBus event and the screen closes;
 * other links load in the WebView as usual. Back first steps through the WebView history and only
 * then leaves the screen.
 */
package net.zalralia.elmedex.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import base.BaseToolbarActivity;
import com.elmedex.linemanshared.data.model.api.buses.CouponApplyBus;
import com.elmedex.linemanshared.data.repository.api.useragent.UserAgentProvider;
import de.greenrobot.event.EventBus;
import net.zalralia.elmedex.application.ElmeDexApplication;
import com.elmedex.linemanshared.common.utils.StringUtils;
import timber.log.Timber;

public class CouponWebViewActivity extends BaseToolbarActivity {

    @BindView(R.id.couponWebView_webView)
    WebView mWebView;

    private Unbinder unbinder;

    /**
     * Entry point for callers; loadUrlFromIntent reads the "url" extra set here.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CouponWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coupon_web_view);
        // The Unbinder is kept so onDestroy can clear the bound WebView field.
        unbinder = ButterKnife.bind(this);

        setupToolbar(false);

        // Settings are applied before loadUrlFromIntent so the first request already uses them.
        configureWebView();

        setToolbarTitle(getString(R.string.common_coupon_capital));
        loadUrlFromIntent();

        ElmeDexApplication application = (ElmeDexApplication) this.getApplication();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void loadUrlFromIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            // A missing extra passes null to loadUrl.
            loadUrl(intent.getStringExtra("url"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // StringUtils.join with "/" places the app's agent after the WebView's default agent.
        mWebSettings.setUserAgentString(StringUtils.join("/", mWebSettings.getUserAgentString(), UserAgentProvider.INSTANCE.getUserAgent()));
        mWebSettings.setAllowFileAccess(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Coupon deep links close the page and hand the coupon code to the app
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("linemanth://coupon?couponCode=")) {
                    String couponCode = url.replace("linemanth://coupon?couponCode=", "");
                    Timber.tag("CouponWebViewActivity").e("couponCode : " + couponCode);
                    EventBus.getDefault().post(new CouponApplyBus(couponCode));
                    finish();
                    // Returning true stops the WebView from trying to load the custom-scheme link
                    // itself.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before it closes the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void closeScreen() {
        finish();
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
    public int getBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }
}
