/*
 * Drives the order-tracking screens against orders placed in SharedRoutes.orders. Tests open
 * OrderTrackingMultiActivity, which pages through the user's orders, or
 * OrderTrackingSingleActivity, which is opened from the ongoing list or with an intent_order_id
 * extra. Each test then uses waitFor until the backend's data reaches the views. Some tests press
 * the cancel, no-thanks and call controls and check the requests recorded by requests or sent, and
 * the activities started. The default EventBus is used both ways: ActiveOrders records
 * ActiveOrderBus posts, and OrderStatusBus posts check that the map follows only the tracked
 * order.
 */
package net.zalralia.elmedex.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import backend.BackendStandIn
import backend.SharedRoutes
import com.elmedex.linemanshared.data.model.api.buses.ActiveOrderBus
import com.elmedex.linemanshared.data.model.api.buses.OrderStatusBus
import com.elmedex.linemanshared.data.model.api.order.OrderData
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.google.android.gms.maps.MapView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ButterKnifeClicks
import testsupport.forgetUser
import testsupport.placeDeliveryOrder
import testsupport.requests
import testsupport.sent
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class OrderTrackingActivityTest {

    /** The signed-in user this test stored is forgotten, so later tests start signed out. */
    @After
    fun tearDown() = forgetUser()

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    @Test
    fun theSearchsTrackingScreenShowsWhereTheDriverIsWithTheOrder() {
        RealmHelper.save(UserProfile().apply { userId = "u-track" })
        val orderId = placeDeliveryOrder("u-track")
        // a driver has taken the order and rides to the pick-up, 2 km away
        SharedRoutes.orders[orderId]!!.apply {
            addProperty("status", "DRIVER_MATCHED")
            addProperty("driverStatus", "PICKING_UP")
            add("transactions", JsonParser.parseString(
                """{"acceptedDriver":{"driverId":"d1","name":"Dan","phone":"0833333333","location":{"lat":"13.7470","lng":"100.5340"}}}"""))
        }

        // as ElmeDexSearchingActivity opens it once a driver has the order
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderTrackingMultiActivity::class.java)
            .putExtra("intent_payment_method", "CASH")
        // No intent_order_id extra is given, and the request assertion below expects the screen to
        // fetch the saved user's orders.
        val tracking = Robolectric.buildActivity(OrderTrackingMultiActivity::class.java, intent).setup().get()
        val pager = tracking.findViewById<ViewPager>(R.id.orderStatus_viewPager)
        // The wait ends only when the pick-up time reads 4, so the other fields asserted after it
        // come from the same loaded order.
        waitFor { pager.findViewById<TextView>(R.id.tracking_pickupTime_tv)?.text?.toString() == "4" }

        assertEquals("The driver is on the way to the pick-up", pager.findViewById<TextView>(R.id.tracking_mainStatus_tv).text.toString())
        assertEquals("Ann", pager.findViewById<TextView>(R.id.tracking_from_tv).text.toString())
        assertEquals("Bob", pager.findViewById<TextView>(R.id.tracking_to_tv).text.toString())
        assertEquals("Dan", pager.findViewById<TextView>(R.id.tracking_driverName_tv).text.toString())
        // 2 km at the backend's 30 km/h: 4 minutes to the pick-up
        assertEquals("4", pager.findViewById<TextView>(R.id.tracking_pickupTime_tv).text.toString())
        assertTrue(requests().any { it.path.endsWith("order/v1/orders") && it.query["userId"] == "u-track" })
        // With a driver already matched, the searching layout is expected to be GONE.
        assertEquals(View.GONE, tracking.findViewById<View>(R.id.orderStatus_searchingElmedex_layout).visibility)
    }

    @Test
    fun anOngoingOrderOfTheListOpensItsTrackingWithTheBackendsStatus() {
        RealmHelper.save(UserProfile().apply { userId = "u-list" })
        val orderId = placeDeliveryOrder("u-list")
        SharedRoutes.orders[orderId]!!.apply {
            addProperty("status", "DRIVER_MATCHED")
            addProperty("driverStatus", "DELIVERING")
            add("transactions", JsonParser.parseString(
                """{"acceptedDriver":{"driverId":"d2","name":"Dao","phone":"0844444444","location":{"lat":"13.7290","lng":"100.5340"}}}"""))
        }
        val list = Robolectric.buildActivity(OrderOnGoingActivity::class.java).setup().get()
        val container = list.findViewById<android.view.ViewGroup>(R.id.container)
        val rows = java.util.ArrayList<View>()
        // On each pass, findViewsWithText adds to rows every view whose text contains the order
        // id, ignoring case. The loop stops at the first pass that finds any.
        waitFor {
            container.findViewsWithText(rows, orderId, View.FIND_VIEWS_WITH_TEXT)
            rows.isNotEmpty()
        }
        rows.first().performClick()
        // nextStartedActivity takes the intent that the row click started. That same intent opens
        // the single tracking screen, so it reads the extras the list passed.
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(OrderTrackingSingleActivity::class.java.name, opened.component!!.className)

        val tracking = Robolectric.buildActivity(OrderTrackingSingleActivity::class.java, opened).setup().get()
        val status = tracking.findViewById<android.view.View>(R.id.orderStatus_layout)
        waitFor { status.findViewById<TextView>(R.id.tracking_mainStatus_tv)?.text?.isNotEmpty() == true }
        assertEquals("The driver is delivering", status.findViewById<TextView>(R.id.tracking_mainStatus_tv).text.toString())
        assertEquals("Dao", status.findViewById<TextView>(R.id.tracking_driverName_tv).text.toString())
    }

    @Test
    fun aCompletedOrderOffersRatingAndNoThanksReachesTheBackend() {
        RealmHelper.save(UserProfile().apply { userId = "u-rate" })
        val orderId = placeDeliveryOrder("u-rate")
        SharedRoutes.orders[orderId]!!.apply {
            addProperty("userId", "u-rate")
            addProperty("status", "COMPLETED")
        }

        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderTrackingSingleActivity::class.java)
            .putExtra("intent_order_id", orderId)
        val tracking = Robolectric.buildActivity(OrderTrackingSingleActivity::class.java, intent).setup().get()
        val rating = tracking.findViewById<View>(R.id.orderStatus_rating_layout)
        waitFor { rating.visibility == View.VISIBLE }
        assertEquals("Completed", tracking.findViewById<TextView>(R.id.tracking_mainStatus_tv).text.toString())

        tracking.findViewById<View>(R.id.rating_noThank_tv).performClick()
        // Declining to rate is expected to finish the activity and post a rating of -1 to the
        // order's rating path. The wait holds until isFinishing before the recorded POST is looked
        // up.
        waitFor { tracking.isFinishing }

        val sent = sent("POST", "/order/v1/orders/$orderId/rating")
        assertEquals(-1, sent.json()!!.asJsonObject.get("rating").asInt)
        assertTrue(tracking.isFinishing)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun aCompletedOrderWhoseDriverIsNotGivenDialsNothingFromItsCallButton() {
        RealmHelper.save(UserProfile().apply { userId = "u-nodriver" })
        val orderId = placeDeliveryOrder("u-nodriver", "FOOD_PURCHASE")
        SharedRoutes.orders[orderId]!!.apply {
            addProperty("userId", "u-nodriver")
            addProperty("status", "COMPLETED")
            addProperty("restaurantType", "EMENU")
            // An empty transactions object gives the order no acceptedDriver, so the call button
            // has no driver phone to use.
            add("transactions", JsonParser.parseString("{}"))
        }

        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderTrackingSingleActivity::class.java)
            .putExtra("intent_order_id", orderId)
        val tracking = Robolectric.buildActivity(OrderTrackingSingleActivity::class.java, intent).setup().get()
        waitFor { tracking.findViewById<TextView>(R.id.tracking_mainStatus_tv)?.text?.isNotEmpty() == true }
        assertEquals(View.VISIBLE, tracking.findViewById<View>(R.id.tracking_elmedexInfo_layout).visibility)

        tracking.findViewById<View>(R.id.tracking_call_img).performClick()

        // generateSequence takes every intent the activity started until the first null, and the
        // test passes only if none of them is a dial intent.
        assertTrue(generateSequence { shadowOf(tracking).nextStartedActivity }.none { it.action == Intent.ACTION_DIAL })
    }

    /**
     * Records the orderId of each ActiveOrderBus event, in posting order. EventBus finds onEvent
     * by its name, so once registered this receives every such post on the default bus.
     */
    class ActiveOrders {
        val ids = mutableListOf<String?>()
        fun onEvent(bus: ActiveOrderBus) {
            ids += bus.orderId
        }
    }

    @Test
    fun aPageOfTheTrackingShowsItsOwnOrderWhenAnEarlierOrderHasNoPage() {
        RealmHelper.save(UserProfile().apply { userId = "u-pages" })
        // an order whose status the app does not know gets no page
        SharedRoutes.orders[placeDeliveryOrder("u-pages")]!!.addProperty("status", "ON_HOLD")
        val second = placeDeliveryOrder("u-pages")
        val third = placeDeliveryOrder("u-pages")
        listOf(second, third).forEach { SharedRoutes.orders[it]!!.addProperty("status", "ASSIGNING_DRIVER") }
        val active = ActiveOrders().also { EventBus.getDefault().register(it) }
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), OrderTrackingMultiActivity::class.java)
            val tracking = Robolectric.buildActivity(OrderTrackingMultiActivity::class.java, intent).setup().get()
            val pager = tracking.findViewById<ViewPager>(R.id.orderStatus_viewPager)
            waitFor { pager.adapter?.count == 2 }

            // Index 1 counts only paged orders, so it must announce the third order. Indexing the
            // full order list would give the second one instead.
            pager.currentItem = 1
            assertEquals(third, active.ids.last())
        } finally {
            // The default bus is shared across the process, so the recorder is unregistered even
            // when an assertion fails.
            EventBus.getDefault().unregister(active)
        }
    }

    /** An order of the ongoing list, opened as the list opens it, with the backend's [status]. */
    private fun openTracking(userId: String, status: String): Pair<String, OrderTrackingSingleActivity> {
        RealmHelper.save(UserProfile().apply { this.userId = userId })
        val orderId = placeDeliveryOrder(userId)
        SharedRoutes.orders[orderId]!!.addProperty("status", status)
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderTrackingSingleActivity::class.java)
            .putExtra("intent_order_id", orderId)
        val tracking = Robolectric.buildActivity(OrderTrackingSingleActivity::class.java, intent).setup().get()
        // Waiting on the from field means the backend's order has been bound to the views before
        // the caller asserts on the screen.
        waitFor { tracking.findViewById<TextView>(R.id.tracking_from_tv)?.text?.isNotEmpty() == true }
        return orderId to tracking
    }

    @Test
    fun anOrderStillLookingForADriverShowsTheSearchingPageWhoseCancelReachesTheBackend() {
        val (orderId, tracking) = openTracking("u-searching", "ASSIGNING_DRIVER")
        assertEquals("Ann", tracking.findViewById<TextView>(R.id.tracking_from_tv).text.toString())
        assertEquals("Messenger", tracking.findViewById<TextView>(R.id.tracking_deliveryType_tv).text.toString())

        tracking.findViewById<View>(R.id.tracking_action_tv).performClick()
        // The confirmation is the latest dialog shown, and its positive button confirms the
        // cancel.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it after the cancel POST is checked.
        waitFor { shadowOf(tracking).peekNextStartedActivity() != null }
        assertTrue(requests().any { it.method == "POST" && it.path == "/order/v1/orders/$orderId/cancel" })
        assertEquals(CancellationReasonActivity::class.java.name, shadowOf(tracking).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOrderTheDriverRejectedShowsTheDeniedPageWithoutActions() {
        val (_, tracking) = openTracking("u-denied", "REJECTED")
        assertEquals("The driver could not take this order", tracking.findViewById<TextView>(R.id.tracking_mainStatus_tv).text.toString())
        // The action is expected to be INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, tracking.findViewById<View>(R.id.tracking_action_tv).visibility)
    }

    @Test
    fun aStatusOfAnotherOrderLeavesTheMapOnTheTrackedOrder() {
        val (_, tracking) = openTracking("u-other-status", "ASSIGNING_DRIVER")
        val map = tracking.mapFragment.view as MapView
        val bus = EventBus.getDefault()
        bus.post(OrderStatusBus(tracking.orderData))
        // a later status of the tracked order redraws its markers
        waitFor { bus.post(OrderStatusBus(tracking.orderData)); map.describe().any { it.startsWith("From ") } }
        val other = Gson().fromJson("""{"orderId":"LM-other","orderType":"DELIVERY","status":"ASSIGNING_DRIVER",
            "from":{"name":"Cat","address":"5 Sathorn Rd","location":{"lat":"13.8000","lng":"100.6000"}},"to":[]}""", OrderData::class.java)

        val trackedId = tracking.orderData.orderId
        bus.post(OrderStatusBus(other))
        // A status for LM-other must leave the From marker at the tracked order's pick-up, shown
        // to five decimals.
        assertEquals("From 13.72900, 100.53400", map.describe().first { it.startsWith("From ") })

        // the tracked order's next status still moves its markers
        val moved = Gson().fromJson(Gson().toJson(other), OrderData::class.java).apply { orderId = trackedId }
        bus.post(OrderStatusBus(moved))
        assertEquals("From 13.80000, 100.60000", map.describe().first { it.startsWith("From ") })
    }
}
