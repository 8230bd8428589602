package net.zalralia.elmedex.view.taxi

import android.os.Looper
import com.elmedex.taxi.common.model.TxLocationData
import com.elmedex.taxi.common.model.TxOrderData
import com.elmedex.taxi.common.model.TxQuoteData
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader
import net.zalralia.elmedex.view.taxi.summary.loader.TripLoader
import org.robolectric.Shadows.shadowOf

/** Places and calls the taxi tests share. */
object TaxiTestData {
    fun place(title: String, lat: Double, lng: Double) = TxLocationData("p-$title", title, "$title, Bangkok", TxLocationData.TxLatLngData(lat, lng))

    val siam = place("Siam Paragon", 13.7462, 100.5347)
    val silom = place("Silom Complex", 13.7286, 100.5343)

    fun order(from: TxLocationData = siam, to: TxLocationData = silom, coupon: String? = null) =
        TxOrderData(from, to, null, "CASH", "TAXI", coupon)

    fun quote(order: TxOrderData = order()): TxQuoteData =
        TaxiEndpointUpdater.dataSource.createTxSummaryQuote(TaxiEndpointUpdater.url("quotes"), order).execute().body()!!.resultData!!

    /** Requests a trip for a new quote and returns its id. */
    fun requestTrip(): String {
        val quote = quote()
        return TaxiEndpointUpdater.dataSource.getTxRequestTrip(TaxiEndpointUpdater.url("trips"), TripLoader.RequestTripRequest(quote.quotationId, "At gate 2", null))
            .execute().body()!!.resultData!!.tripId!!
    }

    /** Runs the main looper until the loader's request has ended. */
    fun await(loader: TxBaseLoader) {
        val end = System.currentTimeMillis() + 5000
        while (loader.loadingState == TxBaseLoader.STATE_LOADING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
