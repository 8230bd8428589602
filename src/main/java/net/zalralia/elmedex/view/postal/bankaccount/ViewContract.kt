/*
 * The screen side of the bank-account flow: BankAccountPresenter calls these to set up and fill
 * the web view, show or hide loading, report a session error, close, or return a chosen COD
 * option.
 */
package net.zalralia.elmedex.view.postal.bankaccount

import android.webkit.WebChromeClient
import com.elmedex.parcel.features.common.data.CodOption

/** What BankAccountPresenter asks of its screen. */
interface ViewContract {
    interface BankAccountView {
        fun setupWebView(textHeader: String)
        fun showLoading()
        fun hideLoading()
        fun setWebViewClient(webViewClient: BankAccountWebViewClient)
        fun setWebChromeClient(webChromeClient: WebChromeClient)
        fun loadUrl(url: String)
        fun closeWebView()
        fun showSessionError()
        fun setResultAndFinish(codOption: CodOption)
    }
}
