package com.elmedex.parcel

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.robolectric.shadows.ShadowLooper
import backend.ParcelRoutes
import net.zalralia.elmedex.view.postal.list.PsOrderListActivity
import net.zalralia.elmedex.view.postal.list.PsTrackingSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ButterKnifeClicks
import testsupport.requests
import testsupport.sent

/** The order list (its two tabs) and the tracking search it opens. */
@RunWith(RobolectricTestRunner::class)
class PsOrderListTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        ParcelTestSupport.start()
    }

    /**
     * target picks the starting tab: null opens ongoing, "FINISHED" opens completed.
     */
    private fun openList(target: String?): PsOrderListActivity =
        Robolectric.buildActivity(PsOrderListActivity::class.java,
            PsOrderListActivity.createIntent(RuntimeEnvironment.getApplication(), target)).setup().visible().get()

    private fun PsOrderListActivity.shownList(): RecyclerView {
        // Idled first so the pager has made its fragments; the fragment at the pager's current
        // index is then taken as that tab's page.
        ShadowLooper.idleMainLooper()
        val tab = findViewById<ViewPager>(R.id.viewPager).currentItem
        val list = supportFragmentManager.fragments[tab].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        ParcelTestSupport.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    @Test
    fun ongoingTabListsTheBackendsOrdersAndCompletedTabTheCancelledOnes() {
        val first = ParcelTestSupport.placeOrder("POST", 2, "Ann")
        ParcelTestSupport.placeOrder("EXPRESS", 1, "Ben")
        // Cancelling the first order leaves only the EXPRESS one ongoing, hence a single row
        // there.
        ParcelRoutes.orders.first { it["order_id"].asString == first }.addProperty("status", "CANCELLED")

        val ongoing = openList(null).shownList()
        assertEquals(1, ongoing.adapter!!.itemCount)
        assertTrue(ParcelTestSupport.texts(ongoing).contains("1 parcel by Express"))
        assertTrue(requests().any { it.path.endsWith("/orders") && it.query["tab"] == "ongoing" })

        val completed = openList("FINISHED").shownList()
        // The cancelled POST order is listed as completed, with its number and today's date, since
        // it was placed during the test.
        assertTrue(ParcelTestSupport.texts(completed).containsAll(listOf("2 parcels by Post", "No. $first (${java.time.LocalDate.now()})")))
    }

    @Test
    fun searchFromTheListFindsAParcelByItsCourierTrackingNumber() {
        val id = ParcelTestSupport.placeOrder("EXPRESS", 2, "Carl")
        ParcelRoutes.orders.single().addProperty("status", "PICKED_UP")
        val listScreen = openList(null)
        listScreen.findViewById<android.view.View>(R.id.imgSearch).performClick()
        val next = shadowOf(listScreen).nextStartedActivity
        assertEquals(PsTrackingSearchActivity::class.java.name, next.component!!.className)

        val search = Robolectric.buildActivity(PsTrackingSearchActivity::class.java, next).setup().visible().get()
        val field = search.findViewById<EditText>(R.id.common_search_autoCompleteView)
        // Typed in lower case and ending in 2, so it matches only the order's second parcel.
        field.setText("express${id}2")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.postal_searchResult_recyclerView)
        ParcelTestSupport.waitFor { (results.adapter?.itemCount ?: 0) > 0 }

        // the field upper-cases what is typed; one parcel matches, then the footer row
        assertEquals("EXPRESS${id}2", sent("GET", "/ps/app/api/v1/orders/parcels").query["courier_tracking_id"])
        assertEquals(2, results.adapter!!.itemCount)
        assertTrue(ParcelTestSupport.texts(results).containsAll(listOf("LM${id}2", "Carl")))
    }

    @Test
    fun scrollingToTheEndOfTheSearchResultsLoadsEachNextPageOnce() {
        // 25 parcels all match "express<id>", so the results arrive in several pages.
        val id = ParcelTestSupport.placeOrder("EXPRESS", 25, "Dan")
        ParcelRoutes.orders.single().addProperty("status", "PICKED_UP")
        val search = Robolectric.buildActivity(PsTrackingSearchActivity::class.java).setup().visible().get()
        val field = search.findViewById<EditText>(R.id.common_search_autoCompleteView)
        field.setText("express$id")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.postal_searchResult_recyclerView)
        ParcelTestSupport.waitFor { (results.adapter?.itemCount ?: 0) > 0 }

        // each time the list is at its end, the user scrolls on twice before the page arrives
        repeat(2) {
            val shown = results.adapter!!.itemCount
            results.scrollBy(0, 100000)
            results.scrollBy(0, -1)
            results.scrollBy(0, 1)
            // Each round waits for the next page before scrolling again.
            ParcelTestSupport.waitFor { results.adapter!!.itemCount != shown }
        }

        val cursors = requests().filter { it.path == "/ps/app/api/v1/orders/parcels" }.map { it.query["last_lm_tracking_id"] }
        // Pages hold 10 parcels, and each next request carries the last tracking number shown:
        // none at first, LM<id>10 after parcels 1-10, LM<id>20 after 11-20. Exactly three requests
        // show the extra scrolls did not fetch a page twice.
        assertEquals(listOf(null, "LM${id}10", "LM${id}20"), cursors)
        // 25 parcels plus the footer row.
        assertEquals(26, results.adapter!!.itemCount)
    }
}
