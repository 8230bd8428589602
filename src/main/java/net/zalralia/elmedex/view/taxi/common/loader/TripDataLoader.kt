/*
 * Fetches one taxi trip from the trips/get path and keeps it in tripData. The trip id comes from
 * setParameters or, through load(context), from TaxiLocalStorage. start sends it, and
 * TxBaseLoader's state and listener report the end of the load on the main thread.
 */
package net.zalralia.elmedex.view.taxi.common.loader

import android.content.Context
import com.elmedex.linemanshared.data.model.api.LmResult
import com.elmedex.taxi.common.TaxiLocalStorage
import com.elmedex.taxi.common.model.TxTripData
import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.LoaderResult
import net.zalralia.elmedex.view.taxi.common.TxResponseCallback
import retrofit2.Call

/** Loads one taxi trip by its id. */
open class TripDataLoader : TxBaseLoader() {

    /**
     * Never null: an empty trip before the first load and after a successful response with no
     * data. A failed load leaves the previous trip in place.
     */
    var tripData: TxTripData = TxTripData()
        private set
    private var tripId: String? = null

    /** The trip to load; the two other values are not used by this loader. */
    fun setParameters(tripId: String, chatUrl: String?, chatTitle: String?) {
        this.tripId = tripId
    }

    /** Loads the trip this device requested last (TaxiLocalStorage). */
    fun load(context: Context) {
        tripId = TaxiLocalStorage.getTripId()
        start()
    }

    /**
     * setParameters sends nothing, so call start after it. If neither setter ran, the request
     * carries a null tripId.
     */
    override fun start() {
        startLoading()
        TaxiEndpointUpdater.dataSource.getTxGetTrip(TaxiEndpointUpdater.url("trips/get"), TripIdRequest(tripId))
            .enqueue(object : TxResponseCallback<LmResult<TxTripData>>() {
                override fun onSuccess(call: Call<LmResult<TxTripData>>, response: LmResult<TxTripData>) {
                    tripData = response.resultData ?: TxTripData()
                    finishLoading()
                }

                override fun onError(call: Call<LmResult<TxTripData>>, loaderResult: LoaderResult) {
                    handleError(loaderResult.error)
                    setLoadingState(STATE_FAILED)
                }
            })
    }

    class TripIdRequest(@SerializedName("tripId") val tripId: String?)
}
