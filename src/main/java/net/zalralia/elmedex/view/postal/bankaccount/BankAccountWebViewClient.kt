package net.zalralia.elmedex.view.postal.bankaccount

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web client of the bank-account form: shows the loading dialog while a page loads, and hands the
 * form's callback address (where the form goes once the account is saved) to the presenter instead
 * of loading it.
 */
class BankAccountWebViewClient(private val presenter: BankAccountPresenter) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (!url.contains(CALLBACK_PATH)) return false
        presenter.onCallbackUrl(url)
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        presenter.onPageStarted()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        presenter.onPageFinished()
    }

    companion object {
        const val CALLBACK_PATH = "ps/app/api/v1/misc/bankaccount/callback"
    }
}
