package com.elmedex.linemanshared.feature.main

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendStandIn
import backend.FoodOrderRoutes
import backend.MessengerRoutes
import backend.ParcelRoutes
import backend.TaxiRoutes
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity
import com.elmedex.taxi.complete.presentation.TaxiCompleteTripActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.v2.feature.main.MainActivity
import net.zalralia.elmedex.view.postal.detail.PsOrderDetailActivity
import net.zalralia.elmedex.view.taxi.detail.TxTripDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import orderpager.OrderPagerAdapter
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.await
import testsupport.forgetUser
import testsupport.requests
import testsupport.rows
import testsupport.texts
import testsupport.views

/** The Orders tab lists the orders the user (Ann, signed in) placed with each service; a tapped row opens its order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OrdersTabTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        AppLauncher.signIn("u-ann")
        // One timestamp serves all the orders; the parcel payload takes it in seconds and the
        // others in milliseconds, so for now = 1700000000000 the parcel gets 1700000000.
        val now = System.currentTimeMillis()
        // Two khao soi at 60.0 plus the 25.0 fee make 145.0, the ฿145.00 total the food row test
        // expects.
        FoodOrderRoutes.orders["FD-9001"] = FoodOrderRoutes.Order("FD-9001", "r1", "Basil Kitchen",
            listOf(FoodOrderRoutes.Line("Khao soi", 2, 60.0)), 25.0).apply { address = "12 Sukhumvit Rd"; userId = "u-ann" }
        // The rating test expects step 3 to put this order on the second status tab with a rating
        // button.
        FoodOrderRoutes.orders["FD-9002"] = FoodOrderRoutes.Order("FD-9002", "r2", "Noodle Corner",
            listOf(FoodOrderRoutes.Line("Rice bowl", 1, 80.0)), 20.0, step = 3).apply { userId = "u-ann" }
        MessengerRoutes.orders["MO-9001"] = json("""{"orderId":"MO-9001","userId":"u-ann","status":"PICKED_UP","createdAt":$now,
            "quote":{"total":95.0,"sender":{"addressName":"Siam Paragon"},"recipient":{"addressName":"ICONSIAM"}}}""")
        ParcelRoutes.orders += json("""{"order_id":"9001","userId":"u-ann","status":"WAITING_PICKUP","created_at":${now / 1000},"total_price":45.0,
            "pickup_address":"5 Sathorn Rd","recipient_address":"8 Nimman Rd"}""")
        // The fare in this payload is a string, while the other services' totals are numbers.
        TaxiRoutes.trips["T9001"] = json("""{"tripId":"T9001","userId":"u-ann","tripStatus":"ON_GOING","createdAt":$now,
            "origin":{"locationTitle":"Ari Station"},"destination":{"locationTitle":"Don Mueang Airport"},"quote":{"estimatedTotalFare":"210"}}""")
    }

    @After
    fun tearDown() {
        // Removes only the entries added in setUp, so other data in the shared route maps is left
        // in place.
        FoodOrderRoutes.orders.keys.removeAll(listOf("FD-9001", "FD-9002"))
        MessengerRoutes.orders.remove("MO-9001")
        // Parcel orders are held in a list rather than a keyed map, so the entry is found by its
        // order_id.
        ParcelRoutes.orders.removeAll { it.get("order_id")?.asString == "9001" }
        TaxiRoutes.trips.remove("T9001")
        forgetUser()
    }

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** Opens the main screen's Orders tab and gives the row (on the [tab]-th status tab) that shows [text]. */
    private fun row(tab: Int, text: String): Pair<MainActivity, android.view.View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting the selected item goes through the bottom bar's selection handling, as a tap on
        // the Orders item would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = R.id.orderFragment
        val row = await {
            // Pages are indexed by status tab; while the pager, its adapter or the page is not
            // ready, the block returns null and await polls again.
            val page: Fragment = (main.findViewById<ViewPager>(R.id.vpgOrder)?.adapter as? OrderPagerAdapter)?.fragments?.get(tab) ?: return@await null
            // The first RecyclerView inside the page is taken as its order list; a page with no
            // view yet also gives null.
            val list = page.view?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull() ?: return@await null
            rows(list).firstOrNull { text in texts(it) }
        }
        // Every row, whatever its service, is expected to be loaded through the order stats
        // endpoint.
        assertTrue(requests().any { it.path == "/lm-order-stat/v1/stats/orders" })
        return main to row
    }

    /**
     * Robolectric's nextStartedActivity removes the Intent it returns, so each call reads the next
     * activity the main screen started.
     */
    private fun opened(main: MainActivity): Intent = shadowOf(main).nextStartedActivity

    @Test
    fun foodRowOpensTheOrdersTracking() {
        val (main, row) = row(0, "Basil Kitchen")
        // The failure message prints every text in the row, so a missing status, address or total
        // shows what was there instead.
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Ongoing", "12 Sukhumvit Rd", "฿145.00")))
        row.performClick()
        val intent = opened(main)
        assertEquals(FoodOrderTrackingGraphActivity::class.java.name, intent.component?.className)
        assertEquals("FD-9001", intent.getStringExtra(FoodOrderTrackingGraphActivity.EXTRA_ORDER_ID))
        // The same tracking activity opens in TRACKING mode from the row and in RATING mode from
        // the rating button.
        assertEquals("TRACKING", intent.getStringExtra(FoodOrderTrackingGraphActivity.EXTRA_TRACKING_MODE))
    }

    @Test
    fun rateOnACompletedFoodRowOpensItsRating() {
        val (main, row) = row(1, "Noodle Corner")
        views(row).first { it.id == R.id.orderRatingButton }.performClick()
        val intent = opened(main)
        assertEquals(FoodOrderTrackingGraphActivity::class.java.name, intent.component?.className)
        assertEquals("FD-9002", intent.getStringExtra(FoodOrderTrackingGraphActivity.EXTRA_ORDER_ID))
        assertEquals("RATING", intent.getStringExtra(FoodOrderTrackingGraphActivity.EXTRA_TRACKING_MODE))
    }

    @Test
    fun courierRowOpensTheCourierOrderScreens() {
        val (main, row) = row(0, "Siam Paragon")
        assertTrue(texts(row).toString(), "ICONSIAM" in texts(row))
        row.performClick()
        val intent = opened(main)
        assertEquals(MessengerOrderTrackingGraphActivity::class.java.name, intent.component?.className)
        // The courier screen's order id is checked under a plain string key rather than a
        // constant.
        assertEquals("MO-9001", intent.getStringExtra("EXTRA_ORDER_ID"))
    }

    @Test
    fun parcelRowOpensTheParcelOrderDetail() {
        // The parcel row is found by its pickup address, and only the started activity is checked,
        // with no extras.
        val (main, row) = row(0, "5 Sathorn Rd")
        row.performClick()
        val intent = opened(main)
        assertEquals(PsOrderDetailActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun rideRowOpensTheTripDetail() {
        val (main, row) = row(0, "Ari Station")
        row.performClick()
        val intent = opened(main)
        assertEquals(TxTripDetailActivity::class.java.name, intent.component?.className)
        assertEquals("T9001", intent.getStringExtra("trip_id"))
    }

    @Test
    fun rateOnACompletedRideOpensTheDriverRating() {
        // The stored trip is changed before the tab loads, so the first fetch already sees
        // COMPLETED and the ride is expected on the second status tab.
        TaxiRoutes.trips["T9001"]!!.addProperty("tripStatus", "COMPLETED")
        val (main, row) = row(1, "Ari Station")
        views(row).first { it.id == R.id.orderRatingButton }.performClick()
        val intent = opened(main)
        assertEquals(TaxiCompleteTripActivity::class.java.name, intent.component?.className)
        assertEquals("T9001", intent.getStringExtra("extra.TRIP.ID"))
    }
}
