package com.elmedex.taxi.payment.presentation

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import backend.TaxiRoutes
import com.elmedex.taxi.common.model.TxOrderData
import com.elmedex.taxi.coupon.presentation.LaunchTaxiIntent
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import net.zalralia.elmedex.view.taxi.summary.loader.TripLoader
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class TaxiCompletePaymentActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    /** A card trip, driven to its end by the trip polls. */
    private fun finishedCardTrip(): String {
        val quote = TaxiTestData.quote(TxOrderData(TaxiTestData.siam, TaxiTestData.silom, null, "RLP_CARD", "TAXI", null))
        val api = TaxiEndpointUpdater.dataSource
        val tripId = api.getTxRequestTrip(TaxiEndpointUpdater.url("trips"), TripLoader.RequestTripRequest(quote.quotationId, null, null)).execute().body()!!.resultData!!.tripId!!
        repeat(TaxiRoutes.STATES.size) { api.getTxGetTrip(TaxiEndpointUpdater.url("trips/get"), TripDataLoader.TripIdRequest(tripId)).execute() }
        return tripId
    }

    @Test
    fun aCardTripWithoutACardShowsTheFailedPaymentAndItsFareAndRetryReachesTheBackend() {
        val tripId = finishedCardTrip()
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LaunchTaxiIntent.createIntent(home).startCompletePaymentActivity()
        val intent: Intent = shadowOf(home).nextStartedActivity!!
        val activity = Robolectric.buildActivity(TaxiCompletePaymentActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.tx_complete_payment_header_title)
        waitFor { title.text.isNotEmpty() }

        assertEquals("Payment failed", title.text.toString())
        assertEquals(tripId, activity.findViewById<TextView>(R.id.tx_complete_payment_collapse_booking_id).text.toString())
        val total = TaxiRoutes.trips[tripId]!!.getAsJsonObject("tripFare").get("totalFare").asString
        assertEquals("฿$total", activity.findViewById<TextView>(R.id.tx_complete_payment_collapse_total).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tx_complete_payment_base_fare_value).visibility)

        activity.findViewById<View>(R.id.button_taxi_complete_payment_expand_detail).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tx_complete_payment_base_fare_value).visibility)
        assertEquals("Hide details", activity.findViewById<TextView>(R.id.tx_complete_payment_detail_title).text.toString())

        activity.findViewById<View>(R.id.button_taxi_complete_payment_retry).performClick()
        waitFor { BackendStandIn.received.any { it.path == "/taxi/v1/payment/retry" } }
        assertEquals(tripId, BackendStandIn.received.last { it.path == "/taxi/v1/payment/retry" }.json()!!.asJsonObject.get("tripId").asString)
        waitFor { activity.findViewById<View>(R.id.tx_complete_payment_loading).visibility == View.GONE }
        assertEquals("Payment failed", title.text.toString())
    }

    @Test
    fun withARegisteredCardTheTripIsShownPaid() {
        TaxiRoutes.rlpCard = mapOf("rlpPaymentType" to "CREDIT_CARD", "cardDisplay" to "VISA **** 4242")
        finishedCardTrip()
        val intent = Intent(Robolectric.buildActivity(FragmentActivity::class.java).get(), TaxiCompletePaymentActivity::class.java)
        val activity = Robolectric.buildActivity(TaxiCompletePaymentActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.tx_complete_payment_header_title)
        waitFor { title.text.isNotEmpty() }
        assertEquals("Payment complete", title.text.toString())
        assertEquals("Your receipt is sent to your e-mail.", activity.findViewById<TextView>(R.id.tx_complete_payment_receipt_desc).text.toString())
    }
}
