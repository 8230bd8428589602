/*
 * Goes from a cart holding one Basil Kitchen dish through CartSummaryActivity and
 * OrderConfirmedActivity into FoodOrderTrackingGraphActivity, and checks what tracking shows and
 * starts. openTracking saves the placed order's id in orderId, which tearDown uses to remove that
 * order from FoodOrderRoutes.orders after each test. Tests then change the stored order's step and
 * tap the action button, tap phone or chat rows, or open a payment return link, and check the
 * screen text, started intents and the status requests recorded.
 */
package com.elmedex.fmc.food.feature.food.order.tracking

import backend.BackendStandIn
import backend.DeepLinkRoutes
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryActivity
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.orderconfirmed.OrderConfirmedActivity
import com.linecorp.linemanth.R
import android.content.Intent
import android.net.Uri
import net.zalralia.elmedex.view.main.SchemeActivity
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.await
import testsupport.cartCheckout
import testsupport.placeOrderTo
import testsupport.requests
import testsupport.texts
import testsupport.waitForRunningClock
import testsupport.waitFor

/** A placed order: the confirmed screen opens its tracking, which shows the status the backend gives, the way from the restaurant to the address, and calls the restaurant and chats with the rider. */
@RunWith(RobolectricTestRunner::class)
class FoodOrderTrackingFragmentTest {
    /**
     * Looks the repository up in Koin on every access instead of keeping one.
     */
    private val cart: FoodCartRepository get() = KoinJavaComponent.get(FoodCartRepository::class.java)

    @Before
    fun setUp() {
        BackendStandIn.start()
        // Cleared so createCart in openTracking starts from an empty cart.
        cart.clearCart()
    }

    /**
     * Set by openTracking; stays null if a test fails before an order is placed, and then tearDown
     * does nothing.
     */
    private var orderId: String? = null

    @After
    fun tearDown() {
        orderId?.let { FoodOrderRoutes.orders.remove(it) }
    }

    /** Checks out a dish of Basil Kitchen and follows the confirmed screen to the order's tracking. */
    private fun openTracking(): FoodOrderTrackingGraphActivity {
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 1, basePrice = 60.0))
        // The confirm button is enabled only once the summary has loaded, so the test waits for it
        // with the clock running.
        val summary = Robolectric.buildActivity(CartSummaryActivity::class.java, cartCheckout()).setup().get()
        waitForRunningClock { summary.findViewById<android.view.View>(R.id.cart_button_confirm_order).isEnabled }
        placeOrderTo(summary)
        // The placed order's id arrives as the "extraOrderId" extra; !! fails the test if it is
        // missing.
        val confirmedIntent = await { shadowOf(summary).nextStartedActivity }
        orderId = confirmedIntent.getStringExtra("extraOrderId")!!

        val confirmed = Robolectric.buildActivity(OrderConfirmedActivity::class.java, confirmedIntent).setup().get()
        // Advances the main looper one second, after which the confirmed screen has started
        // tracking, as the next lines check.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val trackingIntent = shadowOf(confirmed).nextStartedActivity
        assertEquals(FoodOrderTrackingGraphActivity::class.java.name, trackingIntent.component!!.className)

        val tracking = Robolectric.buildActivity(FoodOrderTrackingGraphActivity::class.java, trackingIntent).setup().get()
        waitFor { "Waiting for the restaurant" in texts(tracking.window.decorView) }
        return tracking
    }

    @Test
    fun placedOrder_confirmedScreenOpensTracking_showsBackendStatus() {
        val tracking = openTracking()
        assertTrue(texts(tracking.window.decorView).toString(), "Waiting for the restaurant" in texts(tracking.window.decorView))
        assertTrue(requests().any { it.method == "GET" && it.path == "/mobile/view/order/$orderId/status" })
        // The order has no rider yet, so no Chat entry is shown.
        assertTrue("no rider yet, no rider's Chat", "Chat" !in texts(tracking.window.decorView))

        tracking.findViewById<android.view.View>(R.id.restaurantPhoneView).performClick()
        // The restaurant phone row starts a tel: intent with the restaurant's number.
        assertEquals("tel:020000001", shadowOf(tracking).nextStartedActivity.dataString)
    }

    @Test
    fun tracking_locationRow_showsRestaurantAndDeliveryAddress() {
        val tracking = openTracking()
        // The stored order holds the address sent at checkout, and the destination row shows the
        // same one.
        assertEquals("12 Silom Road", FoodOrderRoutes.orders[orderId]!!.address)
        assertEquals("Basil Kitchen", tracking.findViewById<TextView>(R.id.textview_food_order_tracking_location_origin).text.toString())
        assertEquals("12 Silom Road", tracking.findViewById<TextView>(R.id.textview_food_order_tracking_location_destination).text.toString())
    }

    @Test
    fun tracking_riderOnTheWay_chatMessagesTheRider() {
        val tracking = openTracking()
        // Moves the stored order to DELIVERING; the screen learns of it only when the action
        // button makes it read the order again.
        FoodOrderRoutes.orders[orderId]!!.step = FoodOrderRoutes.statuses.indexOf("DELIVERING")
        tracking.findViewById<android.view.View>(R.id.button_order_tracking_action_button).performClick()
        waitFor { "Your rider is on the way" in texts(tracking.window.decorView) }
        val rider = tracking.findViewById<TextView>(R.id.tvFoodOrderTrackingDriverContactDescription).text.toString()
        // Once a rider is on the way, the contact row shows a number starting with "08" and a Chat
        // entry appears.
        assertTrue(rider, rider.startsWith("08") && "Chat" in texts(tracking.window.decorView))

        tracking.findViewById<android.view.View>(R.id.driverChatView).performClick()
        val chat = shadowOf(tracking).nextStartedActivity
        // Chat opens an SMS to the same number shown in the contact row.
        assertEquals(Intent.ACTION_SENDTO, chat.action)
        assertEquals("smsto:$rider", chat.dataString)
    }

    @Test
    fun mobileBankingReturnLink_reloadsTheOpenTracking() {
        openTracking()
        // the bank app's return link: the backend is told, then the open tracking asks for the order again
        val statusCalls = { requests().count { it.method == "GET" && it.path == "/mobile/view/order/$orderId/status" } }
        val before = statusCalls()
        // The ref_id is "MB-" followed by the order id, which is the key the backend records the
        // payment under.
        val link = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/payment/mobile_banking?ref_id=MB-$orderId&status=success")))
        // Set before setup so the flag is already in place when the activity's lifecycle runs.
        shadowOf(link.get()).setIsTaskRoot(false)
        link.setup()
        try {
            waitFor { DeepLinkRoutes.payments["MB-$orderId"] != null }
            assertEquals("PAID", DeepLinkRoutes.payments["MB-$orderId"])
            // A new status request after the link shows the open tracking reloaded the order.
            waitFor { statusCalls() > before }
            assertTrue(statusCalls() > before)
        } finally {
            // Removed in finally so the recorded payment does not leak into later tests.
            DeepLinkRoutes.payments.remove("MB-$orderId")
        }
    }
}
