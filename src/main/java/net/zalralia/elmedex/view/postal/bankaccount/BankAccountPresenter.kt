package net.zalralia.elmedex.view.postal.bankaccount

import android.webkit.WebChromeClient
import com.elmedex.parcel.common.api.ParcelApi
import com.elmedex.parcel.features.common.data.CodOption
import com.elmedex.parcel.features.neworder.data.BankAccountUrl
import com.elmedex.parcel.features.neworder.data.CallbackUrlResponse
import de.greenrobot.event.EventBus
import net.zalralia.elmedex.view.postal.event.CloseWebViewEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Drives the bank-account web view: loads the given form address (or asks the parcel API for it),
 * and when the form reaches its callback address sends that to the API. The answer's COD option
 * goes back to the screen that asked for one ([codOption] given); otherwise the page just closes.
 * With [requestInit] the new-order form is told to reload its init data when the page closes.
 */
class BankAccountPresenter(
    private val view: ViewContract.BankAccountView,
    url: String?,
    textHeader: String?,
    private val requestInit: Boolean,
    private val codOption: CodOption?,
) {

    init {
        view.setupWebView(textHeader.orEmpty())
        view.setWebViewClient(BankAccountWebViewClient(this))
        view.setWebChromeClient(WebChromeClient())
        if (url.isNullOrEmpty()) loadFormUrl() else view.loadUrl(url)
    }

    private fun loadFormUrl() {
        view.showLoading()
        ParcelApi.service.getBankAccountURL().enqueue(object : Callback<BankAccountUrl> {
            override fun onResponse(call: Call<BankAccountUrl>, response: Response<BankAccountUrl>) {
                view.hideLoading()
                val formUrl = response.body()?.url
                if (response.code() == 401 || formUrl.isNullOrEmpty()) view.showSessionError() else view.loadUrl(formUrl)
            }

            override fun onFailure(call: Call<BankAccountUrl>, t: Throwable) {
                view.hideLoading()
                view.showSessionError()
            }
        })
    }

    fun onPageStarted() = view.showLoading()

    fun onPageFinished() = view.hideLoading()

    fun onCallbackUrl(url: String) {
        view.showLoading()
        ParcelApi.service.setCallbackUrl(url).enqueue(object : Callback<CallbackUrlResponse> {
            override fun onResponse(call: Call<CallbackUrlResponse>, response: Response<CallbackUrlResponse>) {
                view.hideLoading()
                if (!response.isSuccessful) {
                    view.showSessionError()
                    return
                }
                val option = CodOption.fromValue(response.body()?.codOption)
                if (codOption != null && option != null) view.setResultAndFinish(option) else onClose()
            }

            override fun onFailure(call: Call<CallbackUrlResponse>, t: Throwable) {
                view.hideLoading()
                view.showSessionError()
            }
        })
    }

    fun onClose() {
        if (requestInit) EventBus.getDefault().post(CloseWebViewEvent())
        view.closeWebView()
    }
}
