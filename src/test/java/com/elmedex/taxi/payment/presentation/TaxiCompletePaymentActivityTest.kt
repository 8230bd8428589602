package com.elmedex.taxi.payment.presentation

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.TextView
import backend.TaxiRoutes
import com.elmedex.taxi.common.model.TxOrderData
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
import org.robolectric.shadows.ShadowToast
import testsupport.requests
import testsupport.sent
import testsupport.texts
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class TaxiCompletePaymentActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    /** A card trip, driven to its end by the trip polls. */
    private fun finishedCardTrip(): String {
        // A card-paid TAXI trip between two test places; the quote's id is needed to request the
        // trip.
        val quote = TaxiTestData.quote(TxOrderData(TaxiTestData.siam, TaxiTestData.silom, null, "RLP_CARD", "TAXI", null))
        val api = TaxiEndpointUpdater.dataSource
        // Requested straight through the data source, not the UI; any missing part of the reply
        // fails the test at the !!.
        val tripId = api.getTxRequestTrip(TaxiEndpointUpdater.url("trips"), TripLoader.RequestTripRequest(quote.quotationId, null, null)).execute().body()!!.resultData!!.tripId!!
        // One poll per entry in TaxiRoutes.STATES, so the trip ends in its last state; fewer polls
        // would leave it unfinished.
        repeat(TaxiRoutes.STATES.size) { api.getTxGetTrip(TaxiEndpointUpdater.url("trips/get"), TripDataLoader.TripIdRequest(tripId)).execute() }
        return tripId
    }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The payment's return link (lineman://taxi_complete_payment), opened by the screen that takes it. */
    private fun openLink(): TaxiCompletePaymentActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("lineman://taxi_complete_payment"))
        // single{} fails unless exactly one activity that handles the link is
        // TaxiCompletePaymentActivity, so the link's manifest filter is checked as well.
        val target = app.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }.single { it == TaxiCompletePaymentActivity::class.java.name }
        // The class is set on the same link intent, so the screen still receives the link's data.
        return Robolectric.buildActivity(TaxiCompletePaymentActivity::class.java, link.setClassName(app, target)).setup().get()
    }

    /**
     * One boolean per id, true only when the view is VISIBLE.
     */
    private fun shown(activity: TaxiCompletePaymentActivity, vararg ids: Int) = ids.map { activity.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun aCardTripWithoutACardShowsTheFailedPaymentAndItsFareAndRetryReachesTheBackend() {
        val tripId = finishedCardTrip()
        val activity = openLink()
        val title = activity.findViewById<TextView>(R.id.tx_complete_payment_header_title)
        // The title stays empty until the trip has loaded, so its first text marks the end of
        // loading.
        waitFor { title.text.isNotEmpty() }
        val buttons = intArrayOf(R.id.button_taxi_complete_payment_expand_detail, R.id.button_taxi_complete_payment_collapse_detail, R.id.button_taxi_complete_payment_retry)
        // Collapsed: show-details and retry are visible, hide-details is not.
        assertEquals(listOf(true, false, true), shown(activity, *buttons))
        // the fare section's title and line, and one button saying what a tap does
        val detail = { texts(activity.window.decorView).filter { it.startsWith("Fare") || it.endsWith(" details") } }
        assertEquals(listOf("Fare", "Fare details are hidden", "Show details"), detail())

        assertEquals("Payment failed", title.text.toString())
        assertEquals(tripId, activity.findViewById<TextView>(R.id.tx_complete_payment_collapse_booking_id).text.toString())
        val total = TaxiRoutes.trips[tripId]!!.getAsJsonObject("tripFare").get("totalFare").asString
        assertEquals("฿$total", activity.findViewById<TextView>(R.id.tx_complete_payment_collapse_total).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tx_complete_payment_base_fare_value).visibility)

        activity.findViewById<View>(R.id.button_taxi_complete_payment_expand_detail).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tx_complete_payment_base_fare_value).visibility)
        assertEquals(listOf("Fare", "Fare details are shown", "Hide details"), detail())
        assertEquals(listOf(false, true, true), shown(activity, *buttons))

        // Retrying sends the trip id; with no card, the payment still fails once loading ends.
        activity.findViewById<View>(R.id.button_taxi_complete_payment_retry).performClick()
        waitFor { requests().any { it.path == "/taxi/v1/payment/retry" } }
        assertEquals(tripId, sent("POST", "/taxi/v1/payment/retry").json()!!.asJsonObject.get("tripId").asString)
        waitFor { activity.findViewById<View>(R.id.tx_complete_payment_loading).visibility == View.GONE }
        assertEquals("Payment failed", title.text.toString())

        // Help opens the payment help for this booking
        activity.findViewById<View>(R.id.button_taxi_complete_payment_help).performClick()
        val help = shadowOf(app).nextStartedActivity
        assertEquals(TaxiPaymentHelpActivity::class.java.name, help.component!!.className)
        assertEquals(tripId, help.getStringExtra(TaxiPaymentHelpActivity.EXTRA_ORDER_ID))
    }

    @Test
    fun withARegisteredCardTheTripIsShownPaid() {
        TaxiRoutes.rlpCard = mapOf("rlpPaymentType" to "CREDIT_CARD", "cardDisplay" to "VISA **** 4242")
        finishedCardTrip()
        val activity = openLink()
        val title = activity.findViewById<TextView>(R.id.tx_complete_payment_header_title)
        waitFor { title.text.isNotEmpty() }
        assertEquals("Payment complete", title.text.toString())
        assertEquals(listOf(false), shown(activity, R.id.button_taxi_complete_payment_retry))
        assertEquals("Your receipt is sent to your e-mail.", activity.findViewById<TextView>(R.id.tx_complete_payment_receipt_desc).text.toString())
    }

    @Test
    fun withoutAPaymentToShowTheBackendsErrorIsToldAndNoEmptyResult() {
        // No trip was finished, so the backend's error is toasted and the content scroll view
        // stays hidden.
        val activity = openLink()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No finished trip to pay for", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(false), shown(activity, R.id.scrollview_taxi_complete_payment))
    }
}
