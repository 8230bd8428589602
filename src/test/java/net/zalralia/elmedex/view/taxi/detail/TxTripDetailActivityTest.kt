/*
 * Drives the trip detail screen under Robolectric against the test backend, which
 * TaxiTestData.start() sets up before each test. Each test first shapes a trip through the
 * backend: one is requested and polled, the other is cancelled. It then launches the screen with
 * that trip's id and a fixed date text, waits for the asynchronous load to fill a view, and checks
 * what is shown and which screen a click starts.
 */
package net.zalralia.elmedex.view.taxi.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class TxTripDetailActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    /**
     * Builds the screen and runs it through resume. The intent carries the two extras it reads:
     * the trip id under "trip_id" and a ready date string under the activity's own date key.
     */
    private fun start(tripId: String) = Robolectric.buildActivity(TxTripDetailActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), TxTripDetailActivity::class.java)
            .putExtra("trip_id", tripId).putExtra(TxTripDetailActivity.dateExtraKey, "1 Jan 2027, 10:00")).setup().get()

    @Test
    fun showsTheCompletedTripsFareAndDriver() {
        val tripId = TaxiTestData.requestTrip()
        // Polls the trip once before the screen opens, so that the backend already reports the
        // fare, driver and cash payment that the assertions below expect.
        TaxiTestData.poll(tripId)

        val activity = start(tripId)
        val fare = activity.findViewById<TextView>(R.id.tx_detail_total_trip_fare)
        // The detail loads asynchronously and the fare view starts empty. waitFor therefore
        // repeats the check until text appears, instead of asserting straight after setup.
        waitFor { fare.text.isNotEmpty() }
        assertEquals("61", fare.text.toString())
        assertEquals("Somchai P.", activity.findViewById<TextView>(R.id.tx_detail_driver_name).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tx_detail_rate).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.textview_taxi_history_payment_type_cash).visibility)

        // rating the driver opens the completed trip's screen for this trip
        testsupport.ButterKnifeClicks.enable()
        // The click reaches the bound handler only because ButterKnifeClicks.enable() ran just
        // before. The started intent is then read from the shadow's queue, not launched.
        activity.findViewById<View>(R.id.tx_detail_rate).performClick()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity::class.java.name, rate.component!!.className)
        assertEquals(tripId, rate.getStringExtra("extra.TRIP.ID"))
    }

    @Test
    fun aCancelledTripShowsWhyInsteadOfTheFare() {
        val tripId = TaxiTestData.requestTrip()
        // Cancels the trip by calling the backend's cancel endpoint directly and synchronously
        // with execute(), so the trip is already cancelled when the screen first loads it.
        TaxiEndpointUpdater.dataSource.getTxTripCancel(TaxiEndpointUpdater.url("trips/cancel"),
            net.zalralia.elmedex.view.taxi.common.loader.DriverInfoLoader.TripCancelRequest(tripId)).execute()

        val activity = start(tripId)
        val empty = activity.findViewById<TextView>(R.id.tx_empty_text)
        waitFor { empty.text.isNotEmpty() }
        // For a cancelled trip the general cancel message fills the empty-text view, and the fare
        // and info block is hidden.
        assertEquals(activity.getString(R.string.tx_trip_canceled_general), empty.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tx_detail_info_layout).visibility)
    }
}
