/*
 * Starts loading, then posts the request, which carries the paging cursor, to the trip history
 * endpoint. On success the page is kept in data and appended to TxTripHistoryData, whose listener
 * hears it. On error the base loader gets the error and the state becomes failed.
 */
package net.zalralia.elmedex.view.taxi.menu.history.loader

import com.elmedex.linemanshared.data.model.api.LmResult
import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.LoaderResult
import net.zalralia.elmedex.view.taxi.common.TxResponseCallback
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader
import net.zalralia.elmedex.view.taxi.menu.history.TxTripHistoryData
import net.zalralia.elmedex.view.taxi.menu.history.data.TripHistoryData
import retrofit2.Call

/** Loads one page of the user's taxi trips and adds it to the screen's data. */
class TripHistoryLoader : TxBaseLoader() {

    var data: TripHistoryData? = null
        private set

    fun load(request: TripHistoryRequest, activityData: TxTripHistoryData) {
        startLoading()
        TaxiEndpointUpdater.dataSource.getTxTripHistory(TaxiEndpointUpdater.url("trips/history"), request)
            .enqueue(object : TxResponseCallback<LmResult<TripHistoryData>>() {
                override fun onSuccess(call: Call<LmResult<TripHistoryData>>, response: LmResult<TripHistoryData>) {
                    // resultData may be null; addPage then adds no trips and clears nextCursor, so
                    // hasNextPage turns false.
                    data = response.resultData
                    activityData.addPage(response.resultData)
                    finishLoading()
                }

                override fun onError(call: Call<LmResult<TripHistoryData>>, loaderResult: LoaderResult) {
                    handleError(loaderResult.error)
                    setLoadingState(STATE_FAILED)
                }
            })
    }

    class TripHistoryRequest {
        /**
         * Gson writes the private field under "cursor", so the request body carries it without a
         * getter.
         */
        @SerializedName("cursor")
        private var cursor: String? = null

        fun setCursor(cursor: String?) {
            this.cursor = cursor
        }
    }
}
