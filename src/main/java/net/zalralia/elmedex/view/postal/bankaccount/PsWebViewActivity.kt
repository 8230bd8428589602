/*
 * Hosts a bank-account web page whose behaviour is driven by BankAccountPresenter, which onCreate
 * builds from the launch extras. The overrides implement the view contract that the presenter uses
 * to configure the WebView, attach clients, load URLs, toggle a loading dialog and close. Closing
 * with a COD option returns that option as the activity result and posts a CloseWebViewEvent on
 * the default EventBus.
 */
package net.zalralia.elmedex.view.postal.bankaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.utils.KeyboardUtils
import com.elmedex.linemanshared.data.repository.api.header.ApiHeaders
import com.elmedex.parcel.features.common.data.CodOption
import de.greenrobot.event.EventBus
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import net.zalralia.elmedex.view.OrderSummaryHelper
import net.zalralia.elmedex.view.common.dialog.CartDialogFragment
import net.zalralia.elmedex.view.postal.event.CloseWebViewEvent

class PsWebViewActivity : BaseActivity(), ViewContract.BankAccountView {

    private var loadingDialog: CartDialogFragment? = null
    /**
     * Stays null when the activity was started without extras, so every presenter?. call then does
     * nothing.
     */
    private var presenter: BankAccountPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ps_activity_bank_account)
        initPresenter()
    }

    override fun onBackPressed() {
        // The presenter hears about the close before the default back handling finishes the
        // activity.
        presenter?.onClose()
        super.onBackPressed()
    }

    private fun initPresenter() {
        val bundle = intent.extras
        if (bundle != null) {
            val url = bundle.getString(INTENT_WEB_URL)
            val textHeader = bundle.getString(INTENT_TEXT_HEADER)
            val requestInit = bundle.getBoolean(INTENT_REQUEST_INIT, false)
            // The COD option arrives as a string and is turned back into a CodOption by
            // CodOption.fromValue.
            val codOption = CodOption.fromValue(bundle.getString(INTENT_COD_OPTION))
            presenter = BankAccountPresenter(this, url, textHeader, requestInit, codOption)
        }
    }


    /* ----------------------------------------------------------------------
    * WebView Methods
    * ----------------------------------------------------------------------
     */
    override fun setupWebView(textHeader: String) {
        val myBankAccountWebView = findViewById<WebView>(R.id.wvMyBankAccount)
        val webSettings = myBankAccountWebView.settings
        // JavaScript is enabled, but file-scheme pages may not reach other file or universal URLs.
        // textZoom 100 keeps page text at its authored size whatever the system font scale.
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.textZoom = 100
        findViewById<TextView>(R.id.tvHeaderActionBar).setText(textHeader)
        findViewById<View>(R.id.btHeaderCloseActionBar).setOnClickListener { presenter?.onClose() }
    }

    override fun showLoading() {
        // Any dialog still showing is dismissed first, so at most one loading dialog is attached.
        // The state-loss variant avoids an IllegalStateException after onSaveInstanceState.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = OrderSummaryHelper.createCartDialog()
        loadingDialog?.show(supportFragmentManager, CartDialogFragment.tag())
    }

    override fun hideLoading() {
        loadingDialog?.dismissAllowingStateLoss()
    }

    override fun setWebViewClient(webViewClient: BankAccountWebViewClient) {
        val myBankAccountWebView = findViewById<WebView>(R.id.wvMyBankAccount)
        myBankAccountWebView.webViewClient = webViewClient
    }

    override fun setWebChromeClient(webChromeClient: WebChromeClient) {
        val myBankAccountWebView = findViewById<WebView>(R.id.wvMyBankAccount)
        myBankAccountWebView.webChromeClient = webChromeClient
    }

    override fun loadUrl(url: String) {
        val myBankAccountWebView = findViewById<WebView>(R.id.wvMyBankAccount)
        // Every load sends the shared headers from ApiHeaders.headers().
        myBankAccountWebView.loadUrl(url, ApiHeaders.headers())
    }

    override fun closeWebView() {
        val myBankAccountWebView = findViewById<WebView>(R.id.wvMyBankAccount)
        KeyboardUtils.hideKeyboard(myBankAccountWebView)
        finish()
    }

    fun postCloseEvent() {
        EventBus.getDefault().post(CloseWebViewEvent())
    }

    override fun showSessionError() {
        val errorString = getString(R.string.error_popup_session_unexpected)
        // Shows the session-error toast, then finishes without setting a result.
        onToastShow(errorString)
        finish()
    }

    override fun setResultAndFinish(codOption: CodOption) {
        val intent = Intent()
        intent.putExtra(INTENT_COD_OPTION, codOption.toString())
        setResult(RESULT_OK, intent)
        // The result carries codOption.toString() under INTENT_COD_OPTION, and the close event is
        // posted just before finishing.
        postCloseEvent()
        finish()
    }

    companion object {
        const val INTENT_WEB_URL = "intentWebUrl"
        const val INTENT_TEXT_HEADER = "intentTextHeader"
        const val INTENT_REQUEST_INIT = "intentRequestInit"
        const val INTENT_COD_OPTION = "intentCodOption"

        @JvmOverloads
        fun start(activity: Activity, url: String? = "", textHeader: String? = "", requestInit: Boolean? = false, codOption: CodOption? = null) {
            val intent = Intent(activity, PsWebViewActivity::class.java)
            intent.putExtra(INTENT_WEB_URL, url)
            intent.putExtra(INTENT_TEXT_HEADER, textHeader)
            intent.putExtra(INTENT_REQUEST_INIT, requestInit)
            if (codOption != null) {
                intent.putExtra(INTENT_COD_OPTION, codOption.name)
                activity.startActivityForResult(intent, 4885)
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
