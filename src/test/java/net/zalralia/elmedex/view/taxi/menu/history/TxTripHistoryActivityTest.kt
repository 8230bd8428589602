/*
 * Tests the trip history list against the test backend, started fresh before each test. The list
 * loads asynchronously, so each test waits for items. It then measures and lays out the
 * RecyclerView so that rows exist as child views before they are read or clicked. Tests cover
 * opening a trip's detail, handing a trip back when opened for the support form, loading the
 * second page exactly once, and the empty state.
 */
package net.zalralia.elmedex.view.taxi.menu.history

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.TaxiRoutes
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.detail.TxTripDetailActivity
import net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity
import net.zalralia.elmedex.view.taxi.menu.TxMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.requests
import testsupport.texts
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class TxTripHistoryActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    /**
     * Opens the history directly, without going through the menu.
     */
    private fun start() = Robolectric.buildActivity(TxTripHistoryActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), TxTripHistoryActivity::class.java)).setup().get()

    /** As the user reaches it: the taxi request screen's user menu, then Trip history. */
    private fun fromTheMenu(): TxTripHistoryActivity {
        // Only this path builds the request screen, so only it needs the map services set up.
        TaxiTestData.googleServices()
        val request = Robolectric.buildActivity(TxMakeOrderActivity::class.java,
            Intent().setClassName(ApplicationProvider.getApplicationContext(), TxMakeOrderActivity.CLASS_NAME)).setup().get()
        request.findViewById<View>(R.id.toolbar_user_info).performClick()
        val menu = Robolectric.buildActivity(TxMenuActivity::class.java, shadowOf(request).nextStartedActivity).setup().get()
        menu.findViewById<View>(R.id.tx_menu_trip_history).performClick()
        return Robolectric.buildActivity(TxTripHistoryActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
    }

    @Test
    fun listsTheCompletedTripAndOpensItsDetail() {
        val tripId = TaxiTestData.requestTrip()
        TaxiTestData.poll(tripId)

        val activity = fromTheMenu()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        // Lays the list out at 1080 by 1920, so getChildAt(0) returns the first row.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Siam Paragon, Siam Paragon, Bangkok", row.findViewById<TextView>(R.id.tx_history_pick_up_addr).text.toString())
        assertEquals("61", row.findViewById<TextView>(R.id.tx_history_price).text.toString())

        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TxTripDetailActivity::class.java.name, next.component!!.className)
        // The row passes its trip's id to the detail screen under "trip_id".
        assertEquals(tripId, next.getStringExtra("trip_id"))

        // the detail names each value it shows
        val detail = Robolectric.buildActivity(TxTripDetailActivity::class.java, next).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tx_detail_total_trip_fare).text.isNotEmpty() }
        // texts collects the visible texts of each block in order. The first five, from the info
        // header, are dropped, leaving label and value pairs followed by the payment type. The
        // values add up: a total fare of 61 is the meter fare of 41 plus the booking fee of 20.
        val texts = texts(detail.findViewById(R.id.tx_detail_info_layout)) + texts(detail.findViewById(R.id.tx_detail_booking_fee_layout)) +
            texts(detail.findViewById(R.id.textview_taxi_history_payment_type_cash))
        assertEquals(listOf("Total fare", "61", "Trip time", "5 min", "Meter fare", "41", "Booking fee", "20", "Cash"), texts.drop(5))
    }

    @Test
    fun fromTheSupportFormATapHandsTheTripBack() {
        val tripId = TaxiTestData.requestTrip()
        val controller = Robolectric.buildActivity(TxTripHistoryActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), TxTripHistoryActivity::class.java).putExtra("TxOrderInquiriesFragment", true)).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        // The tap sets an OK result with the trip id under "extra_order_id", and the screen
        // finishes.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(tripId, shadowOf(activity).resultIntent.getStringExtra("extra_order_id"))
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun scrollingOnAtTheEndWhileTheNextPageLoadsAddsThatPageOnce() {
        // Creates eleven completed trips. Given the asserted counts, the first history request
        // yields ten rows and the second yields the eleventh.
        repeat(11) { TaxiRoutes.trips[TaxiTestData.requestTrip()]!!.addProperty("tripStatus", "COMPLETED") }
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Scrolls far past the end to reach the last row, then back and forth by one pixel. This
        // reaches the end again while the next page is still loading. Exactly two history requests
        // and 11 items show the page was requested and added once.
        list.scrollBy(0, 100000)
        list.scrollBy(0, -1)
        list.scrollBy(0, 1)
        waitFor { list.adapter!!.itemCount > 10 }
        assertEquals(2, requests().count { it.path == "/taxi/v1/trips/history" })
        assertEquals(11, list.adapter!!.itemCount)
    }

    @Test
    fun withoutTripsShowsTheEmptyMessage() {
        val activity = start()
        val empty = activity.findViewById<TextView>(R.id.tx_empty_text)
        waitFor { empty.text.isNotEmpty() }
        // With no trips, the empty view shows this text instead of a list.
        assertEquals("You have no trips yet", empty.text.toString())
    }
}
