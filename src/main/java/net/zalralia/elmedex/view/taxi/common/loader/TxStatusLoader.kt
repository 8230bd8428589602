/*
 * Posts a body naming the platform to the status path and keeps the response's data in status.
 * Subclasses get the same data through the onStatus hook.
 */
package net.zalralia.elmedex.view.taxi.common.loader

import com.elmedex.linemanshared.data.model.api.LmResult
import com.elmedex.taxi.common.model.TxStatusData
import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.LoaderResult
import net.zalralia.elmedex.view.taxi.common.TxResponseCallback
import retrofit2.Call

/** Loads the user's taxi status: their trip in progress, last completed trip and polling intervals. */
open class TxStatusLoader : TxBaseLoader() {

    var status: TxStatusData? = null
        private set

    fun load() {
        startLoading()
        TaxiEndpointUpdater.dataSource.getTxStatus(TaxiEndpointUpdater.url("status"), TxStatusRequest())
            .enqueue(object : TxResponseCallback<LmResult<TxStatusData>>() {
                override fun onSuccess(call: Call<LmResult<TxStatusData>>, response: LmResult<TxStatusData>) {
                    // status and onStatus come before finishLoading because that call invokes the
                    // listener, which reads them. A failure keeps the previous status.
                    status = response.resultData
                    onStatus(response.resultData)
                    finishLoading()
                }

                override fun onError(call: Call<LmResult<TxStatusData>>, loaderResult: LoaderResult) {
                    handleError(loaderResult.error)
                    setLoadingState(STATE_FAILED)
                }
            })
    }

    /**
     * Gets the data, which may be null, before the listener hears of the load. TaxiLoader copies
     * the user status here.
     */
    protected open fun onStatus(data: TxStatusData?) {}

    class TxStatusRequest(@SerializedName("platform") val platform: String = "android")
}
