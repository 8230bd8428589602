/*
 * Checks the ongoing-orders screen. Orders are placed with placeDeliveryOrder, some are moved to
 * another status or user, and OrderOnGoingActivity is built and read back. rows polls the main
 * looper until the container holds any text, collecting TextView texts depth-first with collect,
 * and gives up after 5000 ms.
 */
package net.zalralia.elmedex.activities

import android.widget.TextView
import backend.BackendStandIn
import backend.SharedRoutes
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.linecorp.linemanth.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.forgetUser
import testsupport.placeDeliveryOrder
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class OrderOnGoingActivityTest {

    /** The signed-in user this test stored is forgotten, so later tests start signed out. */
    @After
    fun tearDown() = forgetUser()

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Returns at the first poll that finds any text, so an empty-state message ends the wait just
     * as a list row does.
     */
    private fun rows(activity: OrderOnGoingActivity): List<String> {
        val deadline = System.currentTimeMillis() + 5000
        var texts: List<String>
        do {
            ShadowLooper.idleMainLooper()
            val list = activity.findViewById<android.view.ViewGroup>(R.id.container)
            texts = mutableListOf<String>().also { collect(list, it) }
        } while (texts.isEmpty() && System.currentTimeMillis() < deadline)
        return texts
    }

    private fun collect(view: android.view.View, into: MutableList<String>) {
        if (view is TextView) into += view.text.toString()
        if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), into) }
    }

    @Test
    fun listsTheUsersUnfinishedOrdersOnly() {
        RealmHelper.save(UserProfile().apply { userId = "u-ongoing" })
        // This order is left untouched, and its row is expected to show ASSIGNING_DRIVER.
        val running = placeDeliveryOrder("u-ongoing")
        val done = placeDeliveryOrder("u-ongoing")
        // Marking one order COMPLETED and giving another to a different user leaves exactly one
        // row to expect: the running order.
        SharedRoutes.orders[done]!!.addProperty("status", "COMPLETED")
        placeDeliveryOrder("someone-else")

        val activity = Robolectric.buildActivity(OrderOnGoingActivity::class.java).setup().get()
        val texts = rows(activity)

        assertEquals("ONGOING ORDERS", activity.findViewById<TextView>(R.id.toolbar_title_textView).text.toString())
        assertEquals(listOf("Messenger · $running · ASSIGNING_DRIVER"), texts)
        // The request must carry the saved user's id as its userId query, not merely reach the
        // orders path.
        assertTrue(requests().any { it.path.endsWith("order/v1/orders") && it.query["userId"] == "u-ongoing" })
    }

    @Test
    fun saysSoWhenNothingIsUnderway() {
        RealmHelper.save(UserProfile().apply { userId = "u-idle" })

        val activity = Robolectric.buildActivity(OrderOnGoingActivity::class.java).setup().get()

        assertEquals(listOf("No ongoing orders"), rows(activity))
    }
}
