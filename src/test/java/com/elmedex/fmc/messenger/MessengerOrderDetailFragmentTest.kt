/*
 * Covers the courier order detail screen inside MessengerOrderTrackingGraphActivity: what it shows
 * for an order, booking again, support chat, rating, and orders opened from the main screen's
 * Orders tab. Each test first writes an order into MessengerRoutes.orders with placedOrder and
 * then builds the host with that id, so the backend already holds the order when the host asks for
 * it. The detail arrives after a request, so screens are read through texts and waited on with
 * waitFor. Started activities are drained by repeated calls to nextStartedActivity, and the last
 * one is checked. tearDown calls forgetUser so the signed-in user from the Orders tab tests does
 * not carry over to the next test.
 */
package com.elmedex.fmc.messenger

import android.app.Activity
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.MessengerRoutes
import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainActivity
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity.LandingMode
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.await
import testsupport.clickText
import testsupport.requests
import testsupport.rows
import testsupport.textView
import testsupport.texts
import testsupport.views
import testsupport.waitFor

/** The courier order detail screen, shown by the order screens' host for a finished order and from tracking's Details menu. */
@RunWith(RobolectricTestRunner::class)
class MessengerOrderDetailFragmentTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @org.junit.After
    fun tearDown() {
        testsupport.forgetUser()
    }

    /**
     * Reads only the host's own decor view. Dialogs are separate windows and are read through
     * their own decor views below.
     */
    private fun texts(host: Activity) = texts(host.window.decorView)

    /** An order placed on the summary: Siam Paragon -> Chatuchak Market, round trip, paid by the recipient. */
    private fun placedOrder(id: String, status: String) {
        // The quote's fees of 58 and 35 total 93, so the detail must show 93.00. The tests vary
        // only the id and the status.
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
    fun deliveredOrder_showsItsDetailFromTheBackend_andBookAgainOpensTheBookingForm() {
        placedOrder("MO-D1", "DELIVERED")
        val host = openHost("MO-D1")
        // The snapshot below is taken only after Book again has appeared.
        waitFor { "Book again" in texts(host) }

        val shown = texts(host)
        // Each expected text may be a whole view's text or part of one, because some values sit
        // inside longer labels.
        assertTrue(shown.toString(), listOf("MO-D1", "Delivered", "Siam Paragon", "Chatuchak Market", "Documents", "Round trip",
            "Recipient", "93.00", "Rate this order").all { it in shown || shown.any { s -> s.contains(it) } })
        assertTrue(requests().any { it.path == "/mobile/messenger/v2/order/MO-D1" })

        // ElmedexButton wraps an inner button, and the click goes to that inner view.
        host.findViewById<com.elmedex.linemanshared.common.view.linemandls.ElmedexButton>(R.id.button_messenger_order_detail_re_order).button.performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes one intent per call and gives null when none are left, which
        // ends the sequence. The last intent is the booking form.
        val booking = generateSequence { shadowOf(host).nextStartedActivity }.last()
        assertEquals(MessengerMainActivity::class.java.name, booking.component!!.className)
        // The rebooking intent carries the flow name and the order id, and the host finishes after
        // starting it.
        assertEquals("reorder" to "MO-D1", booking.getStringExtra("EXTRAS_FLOW") to booking.getStringExtra("EXTRAS_ORDER_ID"))
        assertTrue(host.isFinishing)
    }

    @Test
    fun trackingDetailsMenu_opensTheDetail_whoseChatLeadsBackToTracking() {
        placedOrder("MO-D2", "DRIVER_ASSIGNED")
        // The controller is kept, unlike in openHost, so a new intent can be delivered to this
        // same host later.
        val controller = Robolectric.buildActivity(MessengerOrderTrackingGraphActivity::class.java,
            MessengerOrderTrackingGraphActivity.createIntent(ApplicationProvider.getApplicationContext(), "MO-D2")).setup()
        val host = controller.get()
        waitFor { "Details" in texts(host) }

        // Only a shown view with exactly this text is clicked, since a hidden view may carry the
        // same label.
        views(host.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Details" }.performClick()
        waitFor { "Order detail" in texts(host) && "MO-D2" in texts(host) }
        val shown = texts(host)
        assertTrue(shown.toString(), shown.any { "Siam Paragon" in it } && "Paid by" in shown)
        assertTrue(requests().any { it.path == "/mobile/messenger/v2/order/MO-D2" })
        // Looked up by the host and tracking together, the order has been picked up: only support can help now, from the tracking screen's chat.
        assertTrue(shown.toString(), "Chat with support" in shown)

        views(host.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Chat with support" }.performClick()
        ShadowLooper.idleMainLooper()
        // The latest dialog is the one the chat button just opened.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(dialog).toString(), "Chat on the tracking screen" in texts(dialog))
        textView(dialog, "Go to tracking")!!.performClick()
        // The SINGLE_TOP intent reaches the host on top, which lands the order on its tracking screen again.
        val tracking = generateSequence { shadowOf(host).nextStartedActivity }.last()
        // The intent asks for the TRACKING landing mode.
        assertEquals(LandingMode.TRACKING, tracking.getSerializableExtra("EXTRA_LANDING_MODE"))
        // The intent is handed to the running controller rather than to a new activity, so the
        // check below sees the same host leave the detail.
        controller.newIntent(tracking)
        waitFor { "Parcel picked up" in texts(host) && "Order detail" !in texts(host) }
        assertTrue(texts(host).toString(), "Parcel picked up" in texts(host) && "Order detail" !in texts(host))
    }

    @Test
    fun helpMenu_startsTheSupportChatAboutTheOrder() {
        placedOrder("MO-D3", "DELIVERED")
        val host = openHost("MO-D3")
        waitFor { "Help" in texts(host) }

        textView(host.window.decorView, "Help")!!.performClick()
        ShadowLooper.idleMainLooper()
        textView(ShadowDialog.getLatestDialog().window!!.decorView, "Start chat")!!.performClick()
        ShadowLooper.idleMainLooper()
        val chat = generateSequence { shadowOf(host).nextStartedActivity }.last()
        // The chat opens as an ACTION_VIEW whose URL names both the order and the messenger
        // service.
        assertEquals(android.content.Intent.ACTION_VIEW, chat.action)
        assertTrue(chat.dataString!!, "web/cs/chat?orderId=MO-D3" in chat.dataString!! && "service=messenger" in chat.dataString!!)
    }

    @Test
    fun rateThisOrder_sendsTheStarsThenShowsTheDetailAgain() {
        placedOrder("MO-D4", "DELIVERED")
        val host = openHost("MO-D4")
        waitFor { "Rate this order" in texts(host) }

        // Tapping the rating button reveals the rating view. After four stars and submit, the
        // order must be fetched again.
        host.findViewById<android.view.View>(R.id.button_messenger_order_detail_rating).performClick()
        val rating = host.findViewById<android.view.View>(R.id.linemanorderratingview_messenger_order_detail)
        waitFor { rating.isShown }
        rating.findViewById<android.view.View>(R.id.layout_rating_4).performClick()
        rating.findViewById<android.view.View>(R.id.button_rating_submit).performClick()
        // Two detail requests are expected, the first load and the reload after the rating, and
        // the rating view must be hidden again.
        waitFor { !rating.isShown && requests().count { it.path == "/mobile/messenger/v2/order/MO-D4" } == 2 }

        assertTrue(!rating.isShown)
        assertEquals(4, MessengerRoutes.orders["MO-D4"]!!["rating"].asInt)
        assertEquals(2, requests().count { it.path == "/mobile/messenger/v2/order/MO-D4" })
    }

    /** The Orders tab of [main]: the first row its second page lists, once there is one. */
    private fun firstRowOfTheOrdersTab(main: Activity): android.view.View {
        // Selecting the orders item by id switches the bottom navigation. The block yields null
        // until page 1 of OrderPagerAdapter has a list with a row, so await returns only once a
        // row exists.
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = R.id.orderFragment
        return await {
            val page = (main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpgOrder)?.adapter as? orderpager.OrderPagerAdapter)?.fragments?.get(1)
            page?.view?.let { views(it) }?.filterIsInstance<androidx.recyclerview.widget.RecyclerView>()?.firstOrNull()?.let { rows(it).firstOrNull() }
        }
    }

    @Test
    fun aCardPaidOrderFromTheOrdersTabNamesItsCard_isRatedOnCourierReasons_andItsRebookingNamesThePickedCard() {
        placedOrder("MO-D6", "DELIVERED")
        // createdAt and userId tie the order to the user the app is launched with below. The quote
        // gets a card payment with id MC1 and a phone for each stop, which the rebooking needs in
        // order to get a quote.
        MessengerRoutes.orders["MO-D6"]!!.apply { addProperty("createdAt", System.currentTimeMillis()); addProperty("userId", "u-ann") }.getAsJsonObject("quote").apply {
            addProperty("paymentMethod", "ELMEDEX_CREDIT_CARD"); addProperty("paymentId", "MC1")
            listOf("sender" to "0812345678", "recipient" to "0898765432").forEach { (stop, phone) -> getAsJsonObject(stop).addProperty("phone", phone) }
        }
        // Ann's order: she opens the Orders tab signed in, and her card is kept under her access token
        val main = net.zalralia.elmedex.start.AppLauncher.launch(user = "u-ann").screen
        val credential = com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao(main)
        // Saved payments are keyed by token type and access token joined by a space, so the card
        // is found only under this user's credentials. Its id MC1 matches the quote's paymentId.
        backend.AddressPaymentRoutes.payments["${credential.tokenType} ${credential.accessToken}"] = mutableListOf(JsonParser.parseString(
            """{"providerName":"ELMEDEX_CREDIT_CARD","id":"MC1","info":{"creditCardNumber":"5105105105105555","creditCardBrandDisplay":"MASTERCARD"}}""").asJsonObject)
        firstRowOfTheOrdersTab(main).performClick()
        // The row click starts the host, and the test builds the host itself from the intent the
        // main screen started.
        val host = Robolectric.buildActivity(MessengerOrderTrackingGraphActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { "MASTERCARD •••• 5555" in texts(host) }
        // The detail names the card by brand and last four digits, not by the raw provider name.
        assertTrue(texts(host).toString(), "MASTERCARD •••• 5555" in texts(host) && "ELMEDEX_CREDIT_CARD" !in texts(host))

        host.findViewById<android.view.View>(R.id.button_messenger_order_detail_rating).performClick()
        val rating = host.findViewById<android.view.View>(R.id.linemanorderratingview_messenger_order_detail)
        // A function, so each call reads the reason rows as they are at that moment.
        val reasons = { rows(rating.findViewById(R.id.recyclerview_rating_reason)).map { it.findViewById<TextView>(R.id.textview_rating_reason).text.toString() } }
        // two stars offer their reasons once the rating form has come
        waitFor { rating.findViewById<android.view.View>(R.id.layout_rating_2).performClick(); reasons().isNotEmpty() }
        assertEquals(listOf("Picked up late", "Parcel was damaged", "Dropped at the wrong place"), reasons())

        host.findViewById<com.elmedex.linemanshared.common.view.linemandls.ElmedexButton>(R.id.button_messenger_order_detail_re_order).button.performClick()
        // The booking form is built from the last intent the host started, which is the rebooking
        // one.
        val form = Robolectric.buildActivity(MessengerMainActivity::class.java, generateSequence { shadowOf(host).nextStartedActivity }.last()).setup().get()
        // A filled memo shows the form has been refilled from the order before a quote is asked
        // for.
        waitFor { form.findViewById<android.widget.TextView>(R.id.edittext_messenger_main_memo).text.isNotEmpty() }
        form.findViewById<android.view.View>(R.id.button_messenger_main_quote).performClick()
        val next = form.findViewById<android.view.View>(R.id.button_messenger_main_next)
        waitFor { next.isEnabled }
        next.performClick()
        val summary = Robolectric.buildActivity(com.elmedex.fmc.messenger.feature.summary.presentation.MessengerSummaryActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        // The summary shows Cash first. Tapping it opens the choice where the saved card appears,
        // and choosing the card must put it in the payment header.
        waitFor { "Cash" in texts(summary) }
        clickText(summary.window.decorView, "Cash")
        waitFor { textView(summary.window.decorView, "MASTERCARD •••• 5555") != null }
        clickText(summary.window.decorView, "MASTERCARD •••• 5555")
        // The header text is read only while it is shown, so a hidden header counts as no payment
        // yet.
        val payment = { summary.findViewById<TextView>(R.id.textview_summary_header_payment_middle_text)?.takeIf { it.isShown }?.text?.toString() }
        waitFor { payment() == "MASTERCARD •••• 5555" }
        assertEquals("MASTERCARD •••• 5555", payment())
    }

    @Test
    fun aCashOrderFromTheOrdersTabNamesItsPaymentAsTheBookingSummaryDoes() {
        placedOrder("MO-D7", "DELIVERED")
        MessengerRoutes.orders["MO-D7"]!!.apply { addProperty("createdAt", System.currentTimeMillis()); addProperty("userId", "u-ann") }
        val main = net.zalralia.elmedex.start.AppLauncher.launch(user = "u-ann").screen
        firstRowOfTheOrdersTab(main).performClick()
        val host = Robolectric.buildActivity(MessengerOrderTrackingGraphActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // A cash order names its payment as Cash, not as the upper-case code.
        waitFor { "MO-D7" in texts(host) && "Cash" in texts(host) }
        assertTrue(texts(host).toString(), "MO-D7" in texts(host) && "Cash" in texts(host) && "CASH" !in texts(host))
    }
}
