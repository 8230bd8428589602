/*
 * Hosts a configurable in-app browser screen whose JavaScript, DOM storage, file access,
 * back-navigation and external-link behaviour come from the launching intent's extras, each read
 * lazily once. onCreate registers with the event bus, subscribes to presenter events, then sets up
 * the toolbar and WebView in that order. The WebView client keeps network URLs in the page and
 * hands other schemes to the presenter, which answers through observed events that this activity
 * turns into intents, dialling, deep link launches or a result-and-finish. A page's file upload
 * waits in one pending callback until onActivityResult delivers the picked files under request
 * code 10023.
 */
package com.elmedex.linemanshared.feature.browser.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.google.gson.Gson
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.linemanshared.R2
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher.UriType as DeepLinkType
import com.elmedex.linemanshared.data.repository.api.platform.PlatformInfo
import com.elmedex.linemanshared.databinding.WebViewBinding
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.feature.food.event.FoodEvent
import com.elmedex.linemanshared.utils.PhoneUtils
import de.greenrobot.event.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.net.URISyntaxException

class ElmedexWebViewActivity : BaseActivity(), JsBridge.JsBridgeListener {

    companion object {
        /**
         * Packs every option as an extra under the keys the lazy fields below read back; the
         * boolean defaults there apply only when a key is absent, which never happens for intents
         * built here.
         */
        fun newIntent(
            context: Context,
            url: String,
            title: String?,
            jsEnabled: Boolean,
            domStorageEnabled: Boolean,
            allowFileAccess: Boolean,
            allowExternalProtocol: Boolean,
            allowBackWebStack: Boolean,
            bundle: Bundle?
        ): Intent {
            val i = Intent(context, ElmedexWebViewActivity::class.java)
            i.putExtra("url", url)
            i.putExtra("title", title)
            i.putExtra("jsEnabled", jsEnabled)
            i.putExtra("domStorageEnabled", domStorageEnabled)
            i.putExtra("allowFileAccess", allowFileAccess)
            i.putExtra("allowExternalProtocol", allowExternalProtocol)
            i.putExtra("allowBackWebStack", allowBackWebStack)
            i.putExtra("bundle", bundle)
            return i
        }
    }

    private lateinit var binding: WebViewBinding

    private val deepLinkResolver: DeepLinkMatcher by inject()

    private val presenter: BrowserPresenter by viewModel()
    private val gson: Gson by inject()
    /**
     * Each option defaults to true when its extra is missing, so an intent built without newIntent
     * gets JavaScript, DOM storage and file access enabled.
     */
    private val jsEnabled by lazy { intent.getBooleanExtra("jsEnabled", true) }
    private val domStorageEnabled by lazy { intent.getBooleanExtra("domStorageEnabled", true) }
    private val allowFileAccess by lazy { intent.getBooleanExtra("allowFileAccess", true) }
    private val allowExternalProtocol by lazy { intent.getBooleanExtra("allowExternalProtocol", true) }
    private val allowBackWebStack by lazy { intent.getBooleanExtra("allowBackWebStack", true) }
    private val bundle by lazy { intent.getBundleExtra("bundle") }
    /**
     * A missing URL becomes an empty string, which is still passed through
     * presenter.resolveStartUrl before loading.
     */
    private val startUrl by lazy { intent?.getStringExtra("url") ?: "" }
    private val toolbarTitle by lazy { intent?.getStringExtra("title") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)

        // Pairs with the unregister in onDestroy; without it onEventMainThread never receives
        // FoodEvent.
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        // Observers are attached before setupWebView starts loading, so link handling on the first
        // page already has subscribers.
        observePresenter()
        setupToolbar()
        setupWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun observePresenter() {
        observe(presenter.sendEmailEvent(), ::sendEmail)
        observe(presenter.callPhoneEvent()) { PhoneUtils.dial(this, it) }
        observe(presenter.openIntentEvent(), ::openIntentUrl)
        observe(presenter.openUriEvent(), ::openWebUri)
        observe(presenter.launchDeepLinkEvent(), ::launchDeepLink)
        observe(presenter.finishEvent(), ::finishWithResult)
    }

    private fun setupToolbar() {
        // A back arrow shows when web history may be stepped through, a close icon when the button
        // always finishes the screen.
        val number = if (allowBackWebStack) R2.Drawable2.ic_back else R2.Drawable2.ic_close
        with(binding.toolbar) {
            setTitle(toolbarTitle)
            navigationIcon = ContextCompat.getDrawable(this@ElmedexWebViewActivity, number)
            setOnNavigationClickListener {
                // Both conditions are needed: with allowBackWebStack false the button finishes
                // even when the WebView has history.
                if (binding.webViewElmedex.canGoBack() && allowBackWebStack) {
                    binding.webViewElmedex.goBack()
                } else {
                    finish()
                }
            }
            bindScrollView(binding.webViewElmedex)
        }
    }

    /**
     * Same rule as the toolbar button, so hardware back and the navigation icon behave alike.
     */
    override fun onBackPressed() =
        if (binding.webViewElmedex.canGoBack() && allowBackWebStack) {
            binding.webViewElmedex.goBack()
        } else {
            super.onBackPressed()
        }

    /**
     * Holds the page's pending upload callback between onShowFileChooser and onActivityResult; at
     * most one is kept.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 10023 matches the request code in onShowFileChooser; a result arriving with no pending
        // callback is ignored.
        if (requestCode == 10023) {
            val callback = filePathCallback ?: return
            // parseResult turns the picker result into the URI array, or null when cancelled,
            // which completes the page's upload request.
            callback.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
            )
            // Cleared after delivery so a later result cannot reach a callback that was already
            // answered.
            filePathCallback = null
        }
    }

    private fun setupWebView() {
        with(binding.webViewElmedex) {
            settings.apply {
                javaScriptEnabled = jsEnabled
                setDomStorageEnabled(this@ElmedexWebViewActivity.domStorageEnabled)
                allowFileAccess = this@ElmedexWebViewActivity.allowFileAccess
                allowContentAccess = true
                setDomStorageEnabled(this@ElmedexWebViewActivity.domStorageEnabled)
                // Fixed at 100 percent so the page ignores the system font scale.
                textZoom = 100
            }

            // Replaced before the first loadUrl so the initial request already carries the
            // presenter's user agent.
            applyUserAgent(settings)
            webChromeClient = chromeClient
            webViewClient = viewClient

            // Exposes JsBridge to page scripts under the name "android"; this activity is passed
            // in as the JsBridgeListener whose closeWebView finishes the screen.
            addJavascriptInterface(JsBridge(this@ElmedexWebViewActivity, gson), "android")

            // Version and platform parameters are appended after the presenter resolves the start
            // URL, so a resolved URL that already has a query keeps it and gains these three.
            val webUrl = Uri.parse(presenter.resolveStartUrl(startUrl)).buildUpon()
                .appendQueryParameter("androidVersion", "10.0.1")
                .appendQueryParameter("appVersion", "10.0.1")
                .appendQueryParameter("platform", PlatformInfo.platformName())
                .build()

            loadUrl(webUrl.toString())
        }
    }

    /**
     * Property initializers run during construction, before onCreate, so this client and
     * viewClient are set when setupWebView assigns them.
     */
    private val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            // The page title is used only when the caller gave none, so an explicit title always
            // wins.
            if (!title.isNullOrBlank()) {
                if (toolbarTitle.isNullOrBlank())
                    binding.toolbar.setTitle(title)
            }
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.pgbElmedexWebView.apply {
                progress = newProgress
            }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // A chooser still pending is answered with null, cancelling that request before the
            // new callback replaces it.
            this@ElmedexWebViewActivity.filePathCallback?.let {
                it.onReceiveValue(null)
                this@ElmedexWebViewActivity.filePathCallback = null
            }
            this@ElmedexWebViewActivity.filePathCallback = filePathCallback
            val intent = fileChooserParams.createIntent()
            try {
                // Returning true tells the WebView this activity now owns the callback until
                // onActivityResult.
                startActivityForResult(intent, 10023)
                return true
            } catch (e: ActivityNotFoundException) {
                // With no app able to pick files, the stored callback is dropped and false
                // returned, so the WebView knows the request was not taken.
                this@ElmedexWebViewActivity.filePathCallback = null
                return false
            }
        }
    }

    private val viewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            ViewVisibility.hide(binding.pgbElmedexWebView)
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // http and https URLs load in the WebView itself; everything below handles other
            // schemes.
            if (URLUtil.isNetworkUrl(url)) {
                return false
            }

            // Recognised deep links go to onDeepLinkUri first; a CALLBACK type also goes to
            // onCallbackUri and stops there, keeping the screen open.
            if (deepLinkResolver.matchUrl(url) != DeepLinkType.UNKNOWN) {

                val uri = url.toUri()
                presenter.onDeepLinkUri(uri)
                if (deepLinkResolver.matchUri(uri) == DeepLinkType.CALLBACK) {
                    presenter.onCallbackUri(uri)
                    return true
                }

                // openNewWindow=true keeps the screen open and the WebView on its page; a missing
                // value counts as false.
                val isAllowOpenWindow = uri.getBooleanQueryParameter("openNewWindow", false)

                if (isAllowOpenWindow) return true

                // Any other deep link closes the browser, except customer support, shared and LINE
                // friend links, which leave it open.
                if (
                    deepLinkResolver.matchUrl(url) != DeepLinkType.VIEW_CUSTOMER_SUPPORT &&
                    deepLinkResolver.matchUrl(url) != DeepLinkType.SHARED &&
                    deepLinkResolver.matchUrl(url) != DeepLinkType.LINE_FRIEND
                ) {
                    finish()
                }

                return true
            }

            // Remaining non-network schemes are chosen by prefix, checked in this order.
            return when {
                url.startsWith("mailto:") -> {
                    presenter.onMailTo(url)
                    true
                }
                url.startsWith("tel:") -> {
                    presenter.onTel(url)
                    view.reload()
                    true
                }
                url.startsWith("intent:") -> {
                    presenter.onIntentUrl(url)
                    true
                }
                url.startsWith("http") && !allowExternalProtocol -> {
                    false
                }
                else -> {
                    // Every other scheme goes to the presenter and the WebView does not load it.
                    presenter.onExternalUrl(url)
                    true
                }
            }
        }
    }

    // region Observers
    private fun sendEmail(uri: Uri) {
        try {
            Intent(Intent.ACTION_SENDTO, uri)
                .also { startActivity(it) }
        } catch (e: ActivityNotFoundException) {
            // No application can handle the mail link; stay on the page.
        }
    }

    /**
     * Parses an intent: URI; a malformed one is dropped without any message.
     */
    private fun openIntentUrl(url: String) {
        val intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return
        }
        // Adding BROWSABLE and clearing component and selector means only activities accepting
        // browsable links can be chosen, not a component named inside the URI.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        try {
            val parseUri = url.toUri()
            // Only this one host is started with FLAG_ACTIVITY_NEW_TASK; all others start in the
            // current task.
            if (parseUri.host == "paotang.co.th") {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the intent but it names a package, the store page for that
            // package is opened instead.
            val packageName = intent.`package`
            if (packageName != null) {
                val marketUrl = "market://details?id=$packageName".toUri()
                startActivity(Intent(Intent.ACTION_VIEW, marketUrl))
            }
        }
    }

    private fun openWebUri(uri: Uri) {
        // Schemes containing "http" open in an external viewer; anything else is treated as an
        // intent URI, e.g. "https" gets ACTION_VIEW while "intent" reaches openIntentUrl.
        if (uri.scheme?.contains("http") == true) {
            Intent(Intent.ACTION_VIEW, uri)
                .also { startActivity(it) }
        } else {
            openIntentUrl(uri.toString())
        }
    }

    private fun launchDeepLink(uri: Uri) {
        internalDeepLinkLauncher.launch(this@ElmedexWebViewActivity, uri)
    }

    /**
     * Success returns RESULT_OK carrying the launch bundle's extras when one was given; failure
     * returns result code 3; both then finish.
     */
    private fun finishWithResult(success: Boolean) {
        if (success) {
            val intent = Intent()
            if (bundle != null) intent.putExtras(bundle!!)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(3)
        }
        finish()
    }
    // endregion

    private fun applyUserAgent(settings: WebSettings) {
        // The presenter builds the new agent from the start URL and the WebView's default string.
        val currentUserAgent = settings.userAgentString
        settings.userAgentString = presenter.buildUserAgent(startUrl, currentUserAgent)
    }

    override fun closeWebView() {
        finish()
    }

    /**
     * Any FoodEvent posted on the default bus closes this screen; EventBus delivers
     * onEventMainThread handlers on the main thread.
     */
    fun onEventMainThread(event: FoodEvent) {
        finish()
    }
}
