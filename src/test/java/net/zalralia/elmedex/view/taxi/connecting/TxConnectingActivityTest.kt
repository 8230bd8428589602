/*
 * Drives the driver-search screen against the backend routes, opened either from home's Taxi tile
 * or as the summary opens it, with the trip id saved. The tests request a trip first, then advance
 * looper time so the screen's polls move the trip on. They read the recorded requests to check
 * which calls were sent. They cover asking before a cancel, handing over to the trip screen once a
 * driver is matched, a cancel that returns to the request form, the cancel question across
 * recreation, and a retry after the search ran out.
 */
package net.zalralia.elmedex.view.taxi.connecting

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.TaxiRoutes
import com.elmedex.taxi.common.TaxiLocalStorage
import com.linecorp.linemanth.R
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs
import net.zalralia.elmedex.view.taxi.common.dialog.TxDlgTripCancel
import net.zalralia.elmedex.view.taxi.ongoing.TxOngoingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import testsupport.await
import testsupport.clickText
import testsupport.requests
import testsupport.texts
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class TxConnectingActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    /** The summary's confirm: a trip was requested, the driver search opens with its places. */
    private fun openFromSummary(tripStatus: String? = null): TxConnectingActivity {
        // Stores the new trip's id, as the summary would, before opening the search.
        TaxiLocalStorage.saveTrip(TaxiTestData.requestTrip())
        // An optional status replaces the stored trip's state before the screen's first poll reads
        // it.
        tripStatus?.let { TaxiRoutes.trips[TaxiLocalStorage.getTripId()]!!.addProperty("tripStatus", it) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), TxConnectingActivity::class.java)
            .putExtra(TaxiDialogs.EXTRA_ORIGIN, TaxiTestData.siam)
            .putExtra(TaxiDialogs.EXTRA_DESTINATION, TaxiTestData.silom)
        return Robolectric.buildActivity(TxConnectingActivity::class.java, intent).setup().get()
    }

    /** Home's Taxi tile while the backend is finding a driver: the driver search opens. */
    private fun searchFromTheTaxiTile(): TxConnectingActivity {
        val home = AppLauncher.launch().screen
        waitForText(home, "Taxi")
        clickText(home.window.decorView, "Taxi")
        // The tile's started intent is used as given, so the screen gets whatever extras home put
        // on it.
        return Robolectric.buildActivity(TxConnectingActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup().get()
    }

    @Test
    fun fromTheTaxiTileTheSearchCanBeCancelledUntilADriverIsMatchedAndTheTripThenLetsTheUserMessageTheDriver() {
        // a trip the backend is still finding a driver for
        val tripId = TaxiTestData.requestTrip()
        val search = searchFromTheTaxiTile()
        val texts = waitForText(search, "Looking for a driver near you")
        // place() gives each place its title and "<title>, Bangkok" as its two texts, and the
        // screen joins them: Siam Paragon shows as "Siam Paragon, Siam Paragon, Bangkok".
        assertTrue(texts.toString(), texts.containsAll(listOf("Siam Paragon, Siam Paragon, Bangkok", "Silom Complex, Silom Complex, Bangkok")))

        // Cancel request asks first; the user keeps the trip
        clickText(search.window.decorView, "Cancel request")
        // single() fails if the cancel question was not shown or was shown twice.
        val dialog = search.supportFragmentManager.fragments.filterIsInstance<TxDlgTripCancel>().single().dialog!!
        assertTrue(texts(dialog.window!!.decorView).contains("Do you want to cancel this trip?"))
        clickText(dialog.window!!.decorView, "No")

        // the next poll finds a driver: the trip opens while the driver is on the way
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val trip = Robolectric.buildActivity(TxOngoingActivity::class.java, await { shadowOf(search).nextStartedActivity }).setup().get()
        assertTrue(waitForText(trip, "Somchai P.").containsAll(listOf("Driver on the way", "Message driver")))
        clickText(trip.window.decorView, "Message driver")
        // The chat link carries the trip id as its query.
        assertEquals(BackendStandIn.url() + "web/taxi/chat?tripId=$tripId", await { shadowOf(trip).nextStartedActivity }.dataString)
        // No cancel was sent, since the user answered No.
        assertTrue(requests().none { it.path == "/taxi/v1/trips/cancel" })
    }

    @Test
    fun theCancelQuestionStillClosesAfterTheScreenIsRecreated() {
        TaxiTestData.requestTrip()
        val home = AppLauncher.launch().screen
        waitForText(home, "Taxi")
        clickText(home.window.decorView, "Taxi")
        val controller = Robolectric.buildActivity(TxConnectingActivity::class.java, await { shadowOf(home).nextStartedActivity }).setup()
        waitForText(controller.get(), "Looking for a driver near you")
        clickText(controller.get().window.decorView, "Cancel request")

        // the screen turns while the question is open, then the user keeps the trip
        controller.recreate()
        val search = controller.get()
        // Lets the restored dialog be created before it is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        clickText(search.supportFragmentManager.fragments.filterIsInstance<TxDlgTripCancel>().single().dialog!!.window!!.decorView, "No")
        assertTrue(search.supportFragmentManager.fragments.none { it is TxDlgTripCancel })
        assertTrue(requests().none { it.path == "/taxi/v1/trips/cancel" })
    }

    @Test
    fun fromTheTaxiTileACancelledSearchSaysSoAndEndsOnTheRequestForm() {
        val tripId = TaxiTestData.requestTrip()
        val search = searchFromTheTaxiTile()
        waitForText(search, "Looking for a driver near you")

        // Cancel request, Yes: as the trip screen's own cancel, a message and the request form in place of the search
        clickText(search.window.decorView, "Cancel request")
        clickText(search.supportFragmentManager.fragments.filterIsInstance<TxDlgTripCancel>().single().dialog!!.window!!.decorView, "Yes")
        val form = await { shadowOf(search).nextStartedActivity }
        assertEquals("net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity", form.component!!.className)
        // CLEAR_TOP is set on the form's intent, so screens above an existing form are cleared.
        assertTrue(form.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals("Your trip was cancelled", ShadowToast.getTextOfLatestToast())
        assertTrue(search.isFinishing)
        // sent gives the recorded cancel request; its body must name this trip.
        assertTrue(testsupport.sent("POST", "/taxi/v1/trips/cancel").body.contains(tripId))
    }

    @Test
    fun whenTheSearchRanOutRetryAsksTheBackendToSearchAgain() {
        // The backend's search for this trip ran out.
        val activity = openFromSummary("MATCHING_EXPIRED")
        val tripId = TaxiLocalStorage.getTripId()
        val retry = activity.findViewById<TextView>(R.id.tx_cn_retry_btn)
        // Waits up to five seconds of real time for the retry button to appear.
        val end = System.currentTimeMillis() + 5000
        while (retry.visibility != android.view.View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(activity.getString(R.string.tx_finding_failed_title), activity.findViewById<TextView>(R.id.tx_cn_title).text.toString())

        testsupport.ButterKnifeClicks.enable()
        retry.performClick()
        // the backend searches again, and finds a driver at the next poll
        waitForText(activity, "Looking for a driver near you")
        // Advances looper time so the poll after the retry runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        var started: Intent? = null
        val end2 = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < end2) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        // The retry request names the trip, and the search it restarts leads to the trip screen.
        assertTrue(requests().any { it.path == "/taxi/v1/trips/retry" && it.body.contains(tripId) })
        assertEquals(TxOngoingActivity::class.java.name, started!!.component!!.className)
    }
}
