package net.zalralia.elmedex.view.taxi.summary.loader

import android.app.Activity
import com.elmedex.taxi.common.TaxiLocalStorage
import com.elmedex.taxi.common.model.TxContactInfoData
import com.elmedex.taxi.common.model.TxTripData
import com.google.gson.annotations.SerializedName
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader
import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter

/** Requests a trip for a quotation. */
class TripLoader : TxBaseLoader() {

    class RequestTripRequest(
        @SerializedName("quotationId") val quotationId: String?,
        @SerializedName("note") val note: String?,
        @SerializedName("contactInfo") val contactInfo: TxContactInfoData?,
    )

    /** The taxi API's answer: the trip it created. */
    class TripResponse(val data: TxTripData?)

    var response: TripResponse? = null
        private set
    var errorTitle: String? = null
        private set

    /** Requests a trip for the summary's quote, with its note and contact; the trip made becomes the user's trip. */
    fun load(summary: TxSummaryPresenter, activity: Activity) {
        errorTitle = activity.getString(R.string.tx_sm_request_taxi)
        val quote = summary.order
        request(TaxiEndpointUpdater.dataSource.getTxRequestTrip(TaxiEndpointUpdater.url("trips"),
            RequestTripRequest(quote.quotationId, quote.note, quote.contactInfo))) { trip ->
            trip?.tripId?.let { TaxiLocalStorage.saveTrip(it) }
            response = TripResponse(trip)
        }
    }
}
