/*
 * Shows a consent page in a WebView and ties it to the view model: URLs from the view model are
 * loaded into the page, and the view model's result code sets the activity result and closes it.
 * When a page finishes loading with no error recorded, the activity installs a scroll callback and
 * shows a hint snackbar. Reaching the bottom of the page is reported to the view model, and its
 * enabled flag drives the accept button.
 */
package com.elmedex.linemanshared.feature.consent.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.visible
import com.elmedex.linemanshared.R2
import com.elmedex.linemanshared.databinding.ActivityUserConsentWebviewBinding
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickSource
import com.elmedex.linemanshared.common.custom.view.ObservableWebView
import com.elmedex.linemanshared.common.view.snackbar.ElmedexSnackbar
import com.elmedex.linemanshared.common.view.snackbar.makeSnackbar
import com.elmedex.linemanshared.util.FlowObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Covers the single-argument getParcelableExtra in onStart, which is deprecated on newer API
 * levels.
 */
@Suppress("DEPRECATION")
class UserConsentWebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityUserConsentWebviewBinding

    private val viewModel: UserConsentViewModel by viewModel()

    private var snackbar: ElmedexSnackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserConsentWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupToolbar and setupWebView both read binding, so they must run after the inflate
        // above.
        setupToolbar()
        bindViewModel()
        setupWebView()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so both calls repeat each time; the
        // click source is whatever newIntent stored, possibly null.
        viewModel.start()
        viewModel.setClickSource(intent.getParcelableExtra(EXTRA_CLICK_SOURCE))
    }

    private fun bindViewModel() {
        // Loading a URL drives the chrome client's progress and the client's onPageFinished below.
        FlowObserver.observeEvent(this, viewModel.urlFlow) { url ->
            binding.webView.loadUrl(url)
        }
        // Any result code is handed back to the caller and ends the activity.
        FlowObserver.observe(this, viewModel.resultFlow) { resultCode ->
            setResult(resultCode)
            finish()
        }
        FlowObserver.observe(this, viewModel.acceptEnabledFlow) { isEnabled ->
            binding.btnUserConsentAccept.isEnabled = isEnabled
            // Once enabled, the scroll callback is dropped, so scroll-to-bottom and
            // snackbar dismissal stop until a later onPageFinished installs it again.
            if (isEnabled) binding.webView.onScrollChangedCallback = null
        }
    }

    private fun setupToolbar() {
        binding.tbUserConsentWebView.apply {
            title = this@UserConsentWebViewActivity.getString(R2.AppStrings.user_consent_title)
            navigationIcon = ContextCompat.getDrawable(this@UserConsentWebViewActivity, R2.Drawable.ic_toolbar_navigation)
            // Closing from the toolbar skips setResult, so the caller gets the default
            // RESULT_CANCELED.
            setOnNavigationClickListener { finish() }
            bindScrollView(binding.webView)
        }
    }

    private fun setupWebView() {
        binding.webView.apply {
            webChromeClient = chromeClient
            webViewClient = this@UserConsentWebViewActivity.webViewClient
        }
        binding.btnUserConsentAccept.setOnClickListener { viewModel.onAcceptClicked() }
    }

    /**
     * Both clients are property initializers and exist before onCreate, but they touch binding
     * only inside callbacks, which can fire only after setupWebView attaches them.
     */
    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.pgbUserConsent.progress = newProgress
        }
    }

    private val webViewClient = object : WebViewClient() {
        // Set by any resource error, including subresource errors, and never cleared, so one
        // failure suppresses the hint for every later page finish in this activity.
        private var hasReceivedError = false

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hidden on every finish, including failed loads.
            binding.pgbUserConsent.gone()

            // The scroll prompt is only offered when the page loaded without errors
            if (!hasReceivedError) {
                binding.snackbarAnchor.visible()
                binding.webView.onScrollChangedCallback = object : ObservableWebView.ScrollChangedCallback {
                    override fun onScrollToBottom() {
                        viewModel.onScrolledToEnd()
                    }

                    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                        // Any offset below the top dismisses the hint; scrolling back to zero does
                        // not show it again.
                        if (scrollY > 0) {
                            snackbar?.let { snackbar ->
                                if (snackbar.isShowing()) snackbar.dismiss()
                            }
                        }
                    }
                }
                // Runs on every error-free finish and replaces the stored snackbar reference.
                showSnackbar()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            hasReceivedError = true
        }
    }

    private fun showSnackbar() {
        // If makeSnackbar returns null, snackbar becomes null and the scroll callback's dismiss
        // does nothing.
        snackbar = binding.btnUserConsentAccept.makeSnackbar(
            container = binding.snackbarAnchor,
            lifecycle = lifecycle,
            duration = -2,
            text = getString(R2.AppStrings.user_consent_scroll_hint)
        )?.apply {
            setAction(R2.AppStrings.user_consent_scroll_action) { scrollDown() }
            show()
        }
    }

    private fun scrollDown() {
        // With true, pageDown jumps to the end of the page rather than one screen.
        binding.webView.pageDown(true)
    }

    companion object {
        /**
         * A null source is stored as is and reaches setClickSource as null.
         */
        fun newIntent(context: Context, source: TSClickSource?): Intent {
            return Intent(context, UserConsentWebViewActivity::class.java).apply {
                putExtra(EXTRA_CLICK_SOURCE, source)
            }
        }
    }
}

/**
 * Shared key between newIntent and onStart; both must use it for the source to arrive.
 */
private const val EXTRA_CLICK_SOURCE = "extra_click_source"
