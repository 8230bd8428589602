/*
 * Posts the user's driver note to the taxi API's trips/note path and returns nothing to the
 * caller. Failures are only logged, never retried or reported.
 */
package com.elmedex.taxi.trip.domain

import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import timber.log.Timber

/** Sends the driver note the user saved to the taxi API, which keeps it for the user's next trip requests. */
class TripNoteService {

    class TripNoteRequest(@SerializedName("note") val note: String?)

    fun send(request: TripNoteRequest) {
        TaxiEndpointUpdater.dataSource.sendTripNote(TaxiEndpointUpdater.url("trips/note"), request)
            .enqueue(object : retrofit2.Callback<com.elmedex.linemanshared.data.model.api.LmResult<Void>> {
                override fun onResponse(call: retrofit2.Call<com.elmedex.linemanshared.data.model.api.LmResult<Void>>, response: retrofit2.Response<com.elmedex.linemanshared.data.model.api.LmResult<Void>>) {
                    // A missing body counts as result code 0. In that case only the HTTP status
                    // decides whether the failure is logged.
                    val resultCode = response.body()?.resultCode ?: 0
                    if (!response.isSuccessful || resultCode != 0) Timber.e("Trip note not saved: HTTP %d, result code %d", response.code(), resultCode)
                }
                // A request that never got a response is logged with its throwable.
                override fun onFailure(call: retrofit2.Call<com.elmedex.linemanshared.data.model.api.LmResult<Void>>, t: Throwable) = Timber.e(t)
            })
    }
}
