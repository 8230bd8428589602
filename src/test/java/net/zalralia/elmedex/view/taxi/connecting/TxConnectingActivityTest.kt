package net.zalralia.elmedex.view.taxi.connecting

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.TaxiRoutes
import com.elmedex.taxi.common.TaxiLocalStorage
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs
import net.zalralia.elmedex.view.taxi.ongoing.TxOngoingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class TxConnectingActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    /** The summary's confirm: a trip was requested, the driver search opens with its places. */
    private fun openFromSummary(tripStatus: String? = null): TxConnectingActivity {
        TaxiLocalStorage.saveTrip(TaxiTestData.requestTrip())
        tripStatus?.let { TaxiRoutes.trips[TaxiLocalStorage.getTripId()]!!.addProperty("tripStatus", it) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), TxConnectingActivity::class.java)
            .putExtra(TaxiDialogs.EXTRA_ORIGIN, TaxiTestData.siam)
            .putExtra(TaxiDialogs.EXTRA_DESTINATION, TaxiTestData.silom)
        return Robolectric.buildActivity(TxConnectingActivity::class.java, intent).setup().get()
    }

    @Test
    fun theSearchShowsThePlacesAndOpensTheTripOnceTheBackendMatchesADriver() {
        val activity = openFromSummary()
        assertEquals("Siam Paragon, Siam Paragon, Bangkok", activity.findViewById<TextView>(R.id.tx_cn_pick_up_addr).text.toString())
        assertEquals("Silom Complex, Silom Complex, Bangkok", activity.findViewById<TextView>(R.id.tx_cn_destination_addr).text.toString())

        var started: Intent? = null
        val end = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        assertEquals(TxOngoingActivity::class.java.name, started!!.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(requests().any { it.path == "/taxi/v1/trips/get" && it.body.contains(TaxiLocalStorage.getTripId()) })
    }

    @Test
    fun whenTheSearchRanOutRetryAsksTheBackendToSearchAgain() {
        // The backend's search for this trip ran out.
        val activity = openFromSummary("MATCHING_EXPIRED")
        val tripId = TaxiLocalStorage.getTripId()
        val retry = activity.findViewById<TextView>(R.id.tx_cn_retry_btn)
        val end = System.currentTimeMillis() + 5000
        while (retry.visibility != android.view.View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(activity.getString(R.string.tx_finding_failed_title), activity.findViewById<TextView>(R.id.tx_cn_title).text.toString())

        testsupport.ButterKnifeClicks.enable()
        retry.performClick()
        var started: Intent? = null
        val end2 = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < end2) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        assertTrue(requests().any { it.path == "/taxi/v1/trips/retry" && it.body.contains(tripId) })
        assertEquals(TxOngoingActivity::class.java.name, started!!.component!!.className)
    }
}
