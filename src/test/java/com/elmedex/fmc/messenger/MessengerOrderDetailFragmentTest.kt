package com.elmedex.fmc.messenger

import android.app.Activity
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.MessengerRoutes
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.views
import testsupport.waitFor

/** The courier order detail screen, shown by the order screens' host for a finished order and from tracking's Details menu. */
@RunWith(RobolectricTestRunner::class)
class MessengerOrderDetailFragmentTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    private fun texts(host: Activity) = views(host.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** An order placed on the summary: Siam Paragon -> Chatuchak Market, round trip, paid by the recipient. */
    private fun placedOrder(id: String, status: String) {
        MessengerRoutes.orders[id] = JsonObject().apply {
            addProperty("orderId", id)
            addProperty("status", status)
            add("quote", JsonParser.parseString("""{"total":93,"memo":"Documents","roundTrip":true,"payBy":"RECIPIENT",
                "priceDetails":[{"label":"Delivery fee","amount":58},{"label":"Return trip","amount":35}],
                "sender":{"name":"Ann","addressName":"Siam Paragon","location":{"lat":13.7462,"lng":100.5347}},
                "recipient":{"name":"Bee","addressName":"Chatuchak Market","location":{"lat":13.7999,"lng":100.55}}}"""))
        }
    }

    private fun openHost(id: String): Activity {
        val intent = MessengerOrderTrackingGraphActivity.createIntent(ApplicationProvider.getApplicationContext(), id)
        return Robolectric.buildActivity(MessengerOrderTrackingGraphActivity::class.java, intent).setup().get()
    }

    @Test
    fun deliveredOrder_showsItsDetailFromTheBackend_andOffersToBookAgain() {
        placedOrder("MO-D1", "DELIVERED")
        val host = openHost("MO-D1")
        waitFor { "Book again" in texts(host) }

        val shown = texts(host)
        assertTrue(shown.toString(), listOf("MO-D1", "Delivered", "Siam Paragon", "Chatuchak Market", "Documents", "Round trip",
            "Recipient", "93.00", "Rate this order").all { it in shown || shown.any { s -> s.contains(it) } })
        assertTrue(BackendStandIn.received.any { it.path == "/mobile/messenger/v2/order/MO-D1" })
    }

    @Test
    fun trackingDetailsMenu_opensTheDetail_whoseChatLeadsBackToTracking() {
        placedOrder("MO-D2", "SEARCHING_DRIVER")
        val host = openHost("MO-D2")
        waitFor { "Details" in texts(host) }

        views(host.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Details" }.performClick()
        waitFor { "Order detail" in texts(host) && "MO-D2" in texts(host) }
        val shown = texts(host)
        assertTrue(shown.toString(), shown.any { "Siam Paragon" in it } && "Paid by" in shown)
        assertTrue(BackendStandIn.received.any { it.path == "/mobile/messenger/v2/order/MO-D2" })
        // Looked up by tracking twice, the order has been picked up: only support can help now, from the tracking screen's chat.
        assertTrue(shown.toString(), "Chat with support" in shown)

        views(host.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Chat with support" }.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(dialog.toString(), "Chat on the tracking screen" in dialog && "Go to tracking" in dialog)
    }
}
