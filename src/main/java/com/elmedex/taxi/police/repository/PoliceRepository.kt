/*
 * Posts a trip's id to the taxi API's police-alert path and turns TxResponseCallback's outcome
 * into calls to the caller's two lambdas.
 */
package com.elmedex.taxi.police.repository

import com.elmedex.linemanshared.data.model.api.LmResult
import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.LoaderResult
import net.zalralia.elmedex.view.taxi.common.TxResponseCallback
import retrofit2.Call

/** Raises a police alert for a trip through the taxi API. */
class PoliceRepository {

    fun report(onSuccess: () -> Unit, onError: (Throwable) -> Unit, tripId: String) {
        TaxiEndpointUpdater.dataSource.createPoliceAlert(TaxiEndpointUpdater.url("trips/police-alert"), PoliceAlertRequest(tripId))
            .enqueue(object : TxResponseCallback<LmResult<Void>>() {
                // Runs when TxResponseCallback reports success; the Void result carries no data,
                // so nothing is passed on.
                override fun onSuccess(call: Call<LmResult<Void>>, response: LmResult<Void>) = onSuccess()

                // The loader's error is wrapped in an IllegalStateException so the caller gets a
                // Throwable, not a LoaderResult.
                override fun onError(call: Call<LmResult<Void>>, loaderResult: LoaderResult) =
                    onError(IllegalStateException(loaderResult.error))
            })
    }

    class PoliceAlertRequest(@SerializedName("tripId") val tripId: String)
}
