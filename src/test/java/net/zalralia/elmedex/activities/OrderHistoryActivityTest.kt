/*
 * Checks the order-history screen against orders placed in SharedRoutes.orders for a saved user.
 * Each test builds OrderHistoryActivity through Robolectric. pageTexts then selects a ViewPager
 * tab and polls the main looper until that tab's fragment shows text, which texts gathers from its
 * view tree. One test expects completed and canceled orders on their own tabs. The other points
 * the backend base URL at a closed port and expects the connection message instead of an empty
 * list.
 */
package net.zalralia.elmedex.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.BackendStandIn
import backend.SharedRoutes
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.google.gson.JsonObject
import com.linecorp.linemanth.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.forgetUser

@RunWith(RobolectricTestRunner::class)
class OrderHistoryActivityTest {

    /** The signed-in user this test stored is forgotten, so later tests start signed out. */
    @After
    fun tearDown() = forgetUser()

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Walks the tree depth-first in child order, adding each TextView's text to the one list
     * passed down through the recursion, so the result follows the layout's nesting from top to
     * bottom.
     */
    private fun texts(view: View, into: MutableList<String> = mutableListOf()): MutableList<String> {
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { texts(view.getChildAt(it), into) }
        return into
    }

    /**
     * Assumes the fragment at index page of the fragment manager belongs to that tab. If it is
     * missing or has no view yet, the loop keeps idling for up to 5000 ms and then returns an
     * empty list, so a failing assertion shows [] instead of hanging.
     */
    private fun pageTexts(activity: OrderHistoryActivity, page: Int): List<String> {
        val pager = activity.findViewById<ViewPager>(R.id.orderHistory_pager)
        pager.currentItem = page
        val deadline = System.currentTimeMillis() + 5000
        var found: List<String>
        do {
            ShadowLooper.idleMainLooper()
            found = activity.supportFragmentManager.fragments.getOrNull(page)?.view?.let { texts(it) }.orEmpty()
        } while (found.isEmpty() && System.currentTimeMillis() < deadline)
        return found
    }

    @Test
    fun completedAndCanceledOrdersShowOnTheirTabs() {
        RealmHelper.save(UserProfile().apply { userId = "u-history" })
        // The ON_GOING order is expected on neither tab, so the two assertions below also show
        // that it is left out.
        mapOf("H-DONE" to "COMPLETED", "H-GONE" to "CANCELED", "H-RUN" to "ON_GOING").forEach { (id, status) ->
            SharedRoutes.orders[id] = JsonObject().apply {
                addProperty("orderId", id); addProperty("userId", "u-history")
                addProperty("orderType", "GROCERY_PURCHASE"); addProperty("status", status)
            }
        }

        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()

        assertEquals("ORDER HISTORY", activity.findViewById<TextView>(R.id.toolbar_title_textView).text.toString())
        assertEquals(listOf("Convenience · H-DONE · COMPLETED"), pageTexts(activity, 0))
        assertEquals(listOf("Convenience · H-GONE · CANCELED"), pageTexts(activity, 1))
    }

    @Test
    fun aFailedOrdersRequestIsNotShownAsNoOrders() {
        RealmHelper.save(UserProfile().apply { userId = "u-history" })
        // Nothing listens on port 1, so the orders request fails.
        System.setProperty(BackendStandIn.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        try {
            val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
            assertEquals(listOf("Please check your connection and try again."), pageTexts(activity, 0))
        } finally {
            // Runs whether or not the assertion passes, after the base-URL property was changed
            // above.
            BackendStandIn.start()
        }
    }
}
