/*
 * Hosts a grocery web page in a WebView behind a timed splash screen and connects that page to
 * native code. onCreate binds the views, starts a 1.5 second countdown that feeds splash progress
 * to the presenter, and loads the remotely configured grocery URL, with any "url" query parameter
 * from the launching intent appended. It then subscribes to presenter streams that drive the
 * toolbar icon, the title, splash visibility, closing and finishing. The page asks for a token,
 * the location and device info through GroceriesJsInterface and gets answers back through named
 * JavaScript callbacks. Back presses and toolbar navigation both go to the presenter.
 */
package com.elmedex.fmc.groceries.presenter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider as DispatcherProvider
import com.elmedex.base.presentation.util.UrlUtils
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.elmedex.fmc.R
import com.elmedex.fmc.groceries.model.DeviceInfo
import com.elmedex.fmc.groceries.model.GroceriesError
import com.elmedex.fmc.groceries.model.GroceryLocation
import com.elmedex.fmc.groceries.usecase.GroceriesApi
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.data.repository.api.header.PlatformInfo
import com.elmedex.linemanshared.data.toAccessToken
import com.elmedex.linemanshared.extensions.observe as collectIn
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroceriesWebViewActivity : BaseActivity() {

    companion object {
        /**
         * Total splash length, also used as the progress bar maximum, so progress runs from 0 to
         * 1500.
         */
        private const val SPLASH_DURATION_MILLIS = 1500L
        /**
         * At a 10 ms tick the presenter receives about 150 progress updates over one splash.
         */
        private const val SPLASH_COUNT_DOWN_INTERVAL = 10L

        /**
         * Plain intent with no data, so setupWebView loads the configured URL without appending a
         * redirect.
         */
        fun createIntent(context: Context) = Intent(context, GroceriesWebViewActivity::class.java)
    }

    private val gson by inject<Gson>()
    private val settings by inject<RemoteConfigTools>()
    private val groceriesApi by inject<GroceriesApi>()
    private val foodCart by inject<FoodDeliveryInfoRepositoryImpl>()
    private val baseStore by inject<DispatcherProvider>()
    private val presenter: GroceriesWebViewPresenter by viewModel()
    /**
     * SupervisorJob keeps one failed bridge request from cancelling the others; onDestroy cancels
     * the whole scope.
     */
    private val bridgeScope = CoroutineScope(SupervisorJob())
    private lateinit var webView: WebView
    private lateinit var toolbar: ElmedexToolbar
    private lateinit var layoutSplashScreen: ViewGroup
    private lateinit var progressBarSplash: ProgressBar
    /**
     * Rebuilt on every setupWebView call; the observers read this field when they fire, so they
     * use the newest instance.
     */
    private lateinit var jsInterface: GroceriesJsInterface
    private val closeIcon: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.drawable.close)
    }
    private val backIcon: Drawable? by lazy {
        ContextCompat.getDrawable(this, R.drawable.back)
    }

    /**
     * initViews must run before setupWebView and observePresenter, which both use the lateinit
     * views, and setupWebView must run before closeEvent can reach jsInterface.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.groceries_web_view)
        initViews()
        startSplashTimer()
        setupWebView(intent?.data)
        observePresenter()
    }

    /**
     * A new deep link rebuilds the client, the bridge object and the URL from the new intent's
     * data, but the splash timer is not restarted.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setupWebView(intent?.data)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        // Cancels any bridge requests that are still running, together with the activity.
        bridgeScope.cancel()
        super.onDestroy()
    }

    private fun initViews() {
        webView = findViewById(R.id.webview_groceries)
        toolbar = findViewById(R.id.toolbar_groceries)
        layoutSplashScreen = findViewById(R.id.constraint_layout_groceries_web_splash_screen_container)
        progressBarSplash = findViewById(R.id.progress_bar_groceries_web_splash_screen)
        toolbar.setOnNavigationClickListener(navigationClickListener)
        toolbar.bindScrollView(webView)
        // The maximum is in milliseconds, matching the elapsed time the timer reports.
        progressBarSplash.max = SPLASH_DURATION_MILLIS.toInt()
    }

    private fun startSplashTimer() {
        // The splash is flagged active before the first tick, and onFinish clears the flag.
        presenter.setSplashActive(true)
        object : CountDownTimer(
            SPLASH_DURATION_MILLIS,
            SPLASH_COUNT_DOWN_INTERVAL
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time: with 1500 ms in total and 600 ms remaining, progress becomes 900.
                presenter.setSplashProgress(
                    (SPLASH_DURATION_MILLIS - millisUntilFinished).toInt()
                )
            }

            override fun onFinish() {
                presenter.setSplashActive(false)
            }
        }.start()
    }

    private fun setupWebView(uri: Uri?) {
        // Base URL from remote config, loaded unchanged when the intent carries no data.
        var url = settings.getString(RemoteConfigTools.RemoteConfigKey.GROCERY_WEB_URL)
        if (uri != null) {
            // Only the deep link's "url" parameter is used; appendQueryParam merges it into the
            // base URL.
            val redirect = uri.getQueryParameter("url")
            url = UrlUtils.appendQueryParam(url, redirect).toString()
        }
        jsInterface = GroceriesJsInterface(gson, webView, jsInterfaceListener)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Without a request, returning false lets the WebView handle the load itself.
                val redirectUri = request?.url ?: return false
                // Network URLs stay in the WebView; other schemes are handed to an external app.
                // The JS bridge is only offered to pages of the configured grocery site.
                return if (URLUtil.isNetworkUrl(redirectUri.toString())) {
                    // Switching the bridge before loadUrl means the next page gets the "android"
                    // object only if it matches the configured host and scheme.
                    if (isGroceryUrl(redirectUri)) {
                        webView.addJavascriptInterface(jsInterface, "android")
                    } else {
                        webView.removeJavascriptInterface("android")
                    }
                    view?.loadUrl(redirectUri.toString())
                    true
                } else {
                    // Schemes such as tel: or mailto: go to whatever app handles ACTION_VIEW; if
                    // no app is installed, nothing happens, and the link is still consumed.
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri.toString()))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    true
                }
            }
        }
        // The page and the bridge both need JavaScript enabled.
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
        // Covers the initial page; later navigations go through the host check in
        // shouldOverrideUrlLoading.
        webView.addJavascriptInterface(jsInterface, "android")
    }

    private fun isGroceryUrl(uri: Uri): Boolean {
        val groceryUri = Uri.parse(settings.getString(RemoteConfigTools.RemoteConfigKey.GROCERY_WEB_URL))
        val groceryHost = groceryUri.host ?: return false
        return groceryHost.equals(uri.host, ignoreCase = true) &&
            groceryUri.scheme.equals(uri.scheme, ignoreCase = true)
    }


    private fun observePresenter() {
        collectIn(presenter.navigationIcon) { updateNavigationIcon(it) }
        collectIn(presenter.title) { toolbar.title = it }
        // A close event asks the page to close itself over the bridge, while a finish event ends
        // the activity directly.
        collectIn(presenter.closeEvent) { jsInterface.sendClose() }
        collectIn(presenter.finishEvent) { finish() }
        collectIn(presenter.progress) { progressBarSplash.progress = it }
        collectIn(presenter.splashVisible) { setSplashVisible(it) }
        // Seeds the presenter with the category title as a home page, before the web page reports
        // its own state.
        presenter.onPageLoaded(getString(R.string.grocery_category_button), true)
    }

    private fun updateNavigationIcon(visible: Boolean) {
        // The close icon is shown when the presenter emits true, and the back icon otherwise.
        val drawable = if (visible) closeIcon else backIcon
        toolbar.navigationIcon = drawable
    }

    private fun setSplashVisible(visible: Boolean) {
        if (visible) {
            layoutSplashScreen.show()
            progressBarSplash.show()
        } else {
            layoutSplashScreen.hide()
        }
    }

    override fun onBackPressed() {
        // super is not called, so back handling belongs entirely to the presenter, which ends the
        // activity through finishEvent.
        presenter.onBackPressed()
    }

    private val navigationClickListener = View.OnClickListener { presenter.onBackPressed() }
    private val jsInterfaceListener = object : GroceriesJsInterface.Listener {
        // A null URL from the page reaches the presenter as an empty string.
        override fun onPageLoaded(url: String?, isHome: Boolean) = presenter.onPageLoaded(
            url.orEmpty(), isHome
        )

        override fun onGetAccessToken(accountId: String?, successCallback: String, errorCallback: String) {
            bridgeScope.launch(baseStore.io()) {
                // A null or non-numeric ID such as "12a" goes straight to the error callback
                // without a network call.
                val id = accountId?.toLongOrNull()
                if (id == null) {
                    jsInterface.sendResult(
                        errorCallback,
                        GroceriesError("Invalid client id")
                    )
                    return@launch
                }
                try {
                    // A response that yields no token reaches the error callback through the elvis
                    // branch.
                    groceriesApi.invoke(GroceriesApi.Request(accountId = id))
                        .toAccessToken(null)
                        ?.let { jsInterface.sendResult(successCallback, it) }
                        ?: jsInterface.sendResult(
                            errorCallback,
                            GroceriesError("Couldn't get access token")
                        )
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation from onDestroy is neither reported to the page
                    // nor followed by finish.
                    throw e
                } catch (e: Exception) {
                    jsInterface.sendResult(
                        errorCallback,
                        GroceriesError("Couldn't get access token")
                    )
                    // Any other failure first reports the error to the page and then closes the
                    // activity.
                    finish()
                }
            }
        }

        override fun onGetCurrentLocation(successCallback: String, errorCallback: String) {
            bridgeScope.launch(baseStore.io()) {
                // The delivery address is read on the IO dispatcher, not on the bridge's calling
                // thread.
                val location = foodCart.currentDeliveryAddress
                try {
                    val result = GroceryLocation(
                        location.lat,
                        location.lng,
                        location.address.orEmpty(),
                        null
                    )
                    jsInterface.sendResult(successCallback, result)
                } catch (e: Exception) {
                    jsInterface.sendResult(
                        errorCallback,
                        GroceriesError("Couldn't get location")
                    )
                }
            }
        }

        // Answers at once on the calling thread without using bridgeScope; errorCallback is never
        // used, and the version fields are fixed literals.
        override fun onGetDeviceInfo(successCallback: String, errorCallback: String?) {
            val result = DeviceInfo(
                "10.0.1",
                2385.toString(),
                Build.VERSION.RELEASE,
                PlatformInfo.deviceModel()
            )
            jsInterface.sendResult(successCallback, result)
        }

        // Events from the page are accepted and ignored.
        override fun onReceiveEvent(eventName: String?) {
        }
    }
}
