/*
 * Robolectric tests of ordering through the summary screen. A helper fills the messenger form by
 * posting InputFormBus events, taps Next and opens the SummaryActivity that Next starts. From
 * there, tests check the quoted price and placing the order after a phone confirmation. Others
 * cover the driver search and its outcomes, the price detail, the coupon book and a grocery quote.
 * The backend's state sits in SharedRoutes (orders, weather notices), which tests seed and read
 * back. Each test signs Ann in first, and tearDown destroys the summaries, removes her orders and
 * clears her session and stored credentials.
 */
package net.zalralia.elmedex.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.SharedRoutes
import com.elmedex.linemanshared.data.model.api.FormData
import com.elmedex.linemanshared.data.model.api.items.GoodsItemData
import com.elmedex.linemanshared.data.model.api.buses.CouponApplyBus
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import net.zalralia.elmedex.dialogs.DialogConfirmPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.ceil
import testsupport.requests
import testsupport.sent
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class SummaryActivityTest {

    /** Orders are placed as the stand-in's Ann (the backend refuses a guest's). */
    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
        // Signing in as "u-ann" gives the orders placed below the userId that tearDown removes
        // them by.
        net.zalralia.elmedex.start.AppLauncher.signIn("u-ann")
    }

    /** The summaries opened (each listens for coupons on the EventBus until it is destroyed). */
    private val summaries = mutableListOf<org.robolectric.android.controller.ActivityController<SummaryActivity>>()

    /** Ann's orders and session are dropped, and the summaries closed. */
    @After
    fun tearDown() {
        // runCatching stops an exception in one controller's lifecycle calls from skipping the
        // other summaries or the cleanup below.
        summaries.forEach { runCatching { it.pause().stop().destroy() } }
        // removeIf on the values view deletes the matching entries from the map. Orders with no
        // userId give null and are kept.
        SharedRoutes.orders.values.removeIf { it["userId"]?.asString == "u-ann" }
        testsupport.forgetUser()
        com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao(ApplicationProvider.getApplicationContext()).save(null)
    }

    /**
     * One stop of the form. Its lat and lng are the coordinates that quotedPrice is later called
     * with.
     */
    private fun stop(address: String, name: String, phone: String, lat: Double, lng: Double) = FormData().apply {
        this.address = address; this.name = name; this.phone = phone; this.lat = lat; this.lng = lng
    }

    /**
     * Asks the backend for a quote directly, with the same coordinates the form uses. The expected
     * price therefore comes from the backend's own pricing rather than a number fixed in the test.
     * The price is rounded up to a whole number, so 87.2 becomes 88, which is the figure the
     * screen shows before " THB".
     */
    private fun quotedPrice(fromLat: Double, fromLng: Double, toLat: Double, toLng: Double): Int {
        val body = """{"orderType":"DELIVERY","from":{"location":{"lat":"$fromLat","lng":"$fromLng"}},"to":[{"location":{"lat":"$toLat","lng":"$toLng"}}]}"""
        // url() is joined to a path with no leading slash, as in the coupon-book URL below.
        val connection = URL(BackendStandIn.url() + "order/v1/quote").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Reading the input stream sends the request. HttpURLConnection throws on an error status,
        // which fails the test.
        return ceil(JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject.get("price").asDouble).toInt()
    }

    /** Fills the messenger form, taps Next and opens the summary it starts, once its price has arrived. */
    private fun openSummary(deliveryType: Int = 1, to: FormData = stop("99 Rama IV Rd", "Bob", "0822222222", 13.7200, 100.5600)): SummaryActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // delivery_type 1 is the messenger form and 3 the grocery form, as the tests below use
        // them.
        val fromTo = Robolectric.buildActivity(FromToActivity::class.java,
            Intent(context, FromToActivity::class.java).putExtra("delivery_type", deliveryType)).setup().get()
        // Taking the tips intent off the recorded queue means the next intent read is the summary.
        shadowOf(fromTo).nextStartedActivity // first-visit tips
        val from = stop("1 Silom Rd", "Ann", "0811111111", 13.7290, 100.5340)
        // The grocery shop comes with its shopping list.
        if (deliveryType == 3) from.orderItems = arrayListOf(GoodsItemData(name = "Milk", quantity = 2))
        // The stops are filled the way the form's stop editors fill them: an InputFormBus carrying
        // the stop and its index, 0 for pickup and 1 for drop-off. The looper is idled before Next
        // is tapped.
        EventBus.getDefault().post(InputFormBus(from, 0))
        EventBus.getDefault().post(InputFormBus(to, 1))
        ShadowLooper.idleMainLooper()
        fromTo.findViewById<View>(R.id.fromTo_next_button).performClick()
        val summaryIntent = shadowOf(fromTo).nextStartedActivity
        assertEquals(SummaryActivity::class.java.name, summaryIntent.component!!.className)
        // Each controller is kept in summaries so tearDown can destroy it.
        val summary = Robolectric.buildActivity(SummaryActivity::class.java, summaryIntent).setup().also { summaries += it }.get()
        val price = summary.findViewById<TextView>(R.id.summary_quotePrice_textView)
        // The price field stays empty until the quote reply arrives, so the helper returns only
        // once a price shows.
        waitFor { price.text.isNotEmpty() }
        return summary
    }

    @Test
    fun filledFormShowsTheQuotedPriceAndFindDriverPlacesTheOrder() {
        val summary = openSummary()
        val price = summary.findViewById<TextView>(R.id.summary_quotePrice_textView)
        assertEquals("${quotedPrice(13.7290, 100.5340, 13.7200, 100.5600)} THB", price.text.toString())
        assertEquals("Ann", summary.findViewById<TextView>(R.id.summary_fromName_textView).text.toString())
        assertEquals("99 Rama IV Rd", summary.findViewById<TextView>(R.id.summary_toAddr_textView).text.toString())

        ShadowLooper.idleMainLooper()
        // Find-driver opens a DialogConfirmPhone tagged "confirm_phone" on the framework fragment
        // manager, which is deprecated, hence the suppression. The order is sent only after its
        // confirm button is tapped.
        summary.findViewById<View>(R.id.summary_findMan_button).performClick()
        ShadowLooper.idleMainLooper()
        @Suppress("DEPRECATION")
        val confirm = summary.fragmentManager.findFragmentByTag("confirm_phone") as DialogConfirmPhone
        // The dialog shows the pickup stop's phone.
        assertEquals("0811111111", confirm.view!!.findViewById<TextView>(R.id.popup_confirm_phone_no).text.toString())
        confirm.view!!.findViewById<View>(R.id.confirm_button).performClick()

        // Waits for both the order POST and the next started activity, so the request body and the
        // search intent are both ready to read.
        waitFor { requests().any { it.method == "POST" && it.path == "/order/v1/orders" } && shadowOf(summary).peekNextStartedActivity() != null }
        val order = sent("POST", "/order/v1/orders").json()!!.asJsonObject
        assertEquals("DELIVERY", order.get("orderType").asString)
        // The pickup phone is under "from", and the drop-off is the first entry of the "to" array.
        assertEquals("0811111111", order.getAsJsonObject("from").get("phone").asString)
        assertEquals("99 Rama IV Rd", order.getAsJsonArray("to")[0].asJsonObject.get("address").asString)
        assertEquals("net.zalralia.elmedex.activities.ElmeDexSearchingActivity", shadowOf(summary).nextStartedActivity.component!!.className)
    }

    /** Places the order of the filled form and opens the search for a driver that the summary starts. */
    private fun placeOrderAndOpenSearch(summary: SummaryActivity = openSummary()): ElmeDexSearchingActivity {
        ShadowLooper.idleMainLooper()
        summary.findViewById<View>(R.id.summary_findMan_button).performClick()
        ShadowLooper.idleMainLooper()
        @Suppress("DEPRECATION")
        val confirm = summary.fragmentManager.findFragmentByTag("confirm_phone") as DialogConfirmPhone
        confirm.view!!.findViewById<View>(R.id.confirm_button).performClick()
        waitFor { shadowOf(summary).peekNextStartedActivity() != null }
        val searchIntent = shadowOf(summary).nextStartedActivity
        assertEquals(ElmeDexSearchingActivity::class.java.name, searchIntent.component!!.className)
        return Robolectric.buildActivity(ElmeDexSearchingActivity::class.java, searchIntent).setup().get()
    }

    @Test
    fun theSearchShowsTheOrderWhileLookingAndOpensTheTrackingOnceADriverTakesIt() {
        val search = placeOrderAndOpenSearch()
        val status = search.findViewById<TextView>(R.id.tracking_mainStatus_tv)
        waitFor { status.text.isNotEmpty() }
        assertEquals("Searching for a driver", status.text.toString())
        assertEquals("Ann", search.findViewById<TextView>(R.id.tracking_from_tv).text.toString())
        assertEquals("Bob", search.findViewById<TextView>(R.id.tracking_to_tv).text.toString())
        assertEquals("Messenger", search.findViewById<TextView>(R.id.tracking_deliveryType_tv).text.toString())
        // The order just placed is taken as the last value of SharedRoutes.orders, which relies on
        // that map keeping insertion order.
        val orderId = SharedRoutes.orders.values.last().get("orderId").asString
        assertEquals("ASSIGNING_DRIVER", SharedRoutes.orders[orderId]!!.get("status").asString)

        // The screen asks again ten seconds later; by then a driver has taken the order.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        // When the second poll finds a driver, the screen starts the tracking screen with payment
        // method CASH and finishes itself.
        waitFor { shadowOf(search).peekNextStartedActivity() != null }
        val tracking = shadowOf(search).nextStartedActivity
        assertEquals("net.zalralia.elmedex.activities.OrderTrackingMultiActivity", tracking.component!!.className)
        assertEquals("CASH", tracking.getStringExtra("intent_payment_method"))
        assertTrue(search.isFinishing)
    }

    @Test
    fun anOrderNoDriverTakesShowsItsNoticeAndRetryReopensTheForm() {
        // A notice is set for "MESSENGER_SEARCH". The finally block removes it so later tests see
        // none.
        SharedRoutes.weatherNotices["MESSENGER_SEARCH"] = 1 to "Heavy rain: drivers are few"
        try {
            // With this drop-off, the poll after ten seconds reports that no driver was found. The
            // Rama IV stop used elsewhere gets a driver instead.
            val search = placeOrderAndOpenSearch(openSummary(to = stop("Pattaya Beach Rd", "Bob", "0822222222", 12.9236, 100.8825)))
            val notice = search.findViewById<TextView>(R.id.tracking_bad_weather_text)
            waitFor { notice.visibility == View.VISIBLE }
            assertEquals("Heavy rain: drivers are few", notice.text.toString())
            // the first poll's reply schedules the next poll ten seconds on
            waitFor { search.findViewById<TextView>(R.id.tracking_mainStatus_tv).text.isNotEmpty() }

            // Advancing the looper clock ten seconds runs the second poll.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
            val retry = search.findViewById<View>(R.id.tracking_retry_btn)
            waitFor { retry.visibility == View.VISIBLE }
            assertEquals("No driver found", search.findViewById<TextView>(R.id.tracking_mainStatus_tv).text.toString())
            assertEquals("No driver could take your order", search.findViewById<TextView>(R.id.tracking_searchSubStatus_tv).text.toString())
            retry.performClick()
            val form = shadowOf(search).nextStartedActivity
            assertEquals(FromToActivity::class.java.name, form.component!!.className)
            // Retry rebuilds the messenger form. Its "data" extra holds the stops' coordinates in
            // order: pickup latitude 13.7290, then drop-off latitude 12.9236.
            assertEquals(1, form.getIntExtra("delivery_type", 0))
            // the form is rebuilt on the order's stops
            val stops = form.getParcelableArrayListExtra<com.google.android.gms.maps.model.LatLng>("data")!!
            assertEquals(listOf(13.7290, 12.9236), stops.map { it.latitude })
            assertTrue(search.isFinishing)
        } finally {
            SharedRoutes.weatherNotices.remove("MESSENGER_SEARCH")
        }
    }

    @Test
    fun cancellingTheSearchAsksTheBackendForTheReasonsToPickFrom() {
        val search = placeOrderAndOpenSearch()
        val orderId = SharedRoutes.orders.values.last().get("orderId").asString
        // The action asks for confirmation in an AlertDialog. Confirming posts to the order's
        // cancel path, then opens CancellationReasonActivity with the order id and finishes the
        // search.
        search.findViewById<View>(R.id.tracking_action_tv).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(search).peekNextStartedActivity() != null }
        assertTrue(requests().any { it.method == "POST" && it.path == "/order/v1/orders/$orderId/cancel" })
        val reasons = shadowOf(search).nextStartedActivity
        assertEquals(CancellationReasonActivity::class.java.name, reasons.component!!.className)
        assertEquals(orderId, reasons.getStringExtra("extra_order_id"))
        assertTrue(search.isFinishing)
    }

    @Test
    fun tappingThePriceOpensItsDetailWithTheSameTotal() {
        val summary = openSummary()
        ShadowLooper.idleMainLooper()
        // Tapping the price label starts PriceDetailActivity. Its total must read exactly as the
        // summary's price text.
        summary.findViewById<View>(R.id.summary_quotePriceLabel_layout).performClick()
        val detailIntent = shadowOf(summary).nextStartedActivity
        assertEquals(PriceDetailActivity::class.java.name, detailIntent.component!!.className)

        val detail = Robolectric.buildActivity(PriceDetailActivity::class.java, detailIntent).setup().get()
        assertEquals(summary.findViewById<TextView>(R.id.summary_quotePrice_textView).text.toString(),
            detail.findViewById<TextView>(R.id.priceDetail_totalPrice_textView).text.toString())
        // The distance part of the breakdown is shown for this messenger order.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.priceDetail_distance_layout).visibility)
        detail.findViewById<View>(R.id.toolbar_close_imageButton).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun couponRowOpensTheCouponBookOfTheOrderTypeAndAPickedCouponGoesBack() {
        val summary = openSummary()
        ShadowLooper.idleMainLooper()
        // Robolectric's active network is given the internet capability before the coupon row is
        // checked and tapped.
        val cm = summary.getSystemService(android.net.ConnectivityManager::class.java)
        val online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        val row = summary.findViewById<View>(R.id.summary_order_RelativeLayout_coupon_book)
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        val couponIntent = shadowOf(summary).nextStartedActivity
        assertEquals(CouponWebViewActivity::class.java.name, couponIntent.component!!.className)

        val coupon = Robolectric.buildActivity(CouponWebViewActivity::class.java, couponIntent).setup().get()
        assertEquals("Coupon", coupon.findViewById<TextView>(R.id.toolbar_title_textView).text.toString())
        val webView = coupon.findViewById<android.webkit.WebView>(R.id.couponWebView_webView)
        val url = shadowOf(webView).lastLoadedUrl
        // The coupon book is loaded from the backend with the summary's order type, DELIVERY.
        assertEquals(BackendStandIn.url() + "promotion/v1/coupon-book?orderType=DELIVERY", url)
        // The page served there holds the linemanth coupon link that the next step follows.
        assertTrue(URL(url).readText().contains("linemanth://coupon?couponCode=SEND20"))
        val picked = mutableListOf<String>()
        // The greenrobot EventBus finds onEvent methods reflectively by name, so the method only
        // looks unused. The listener is registered just around the call and unregistered in
        // finally, so it does not stay on the bus after this test.
        val listener = object { @Suppress("unused") fun onEvent(bus: CouponApplyBus) { picked += bus.couponCode } }
        EventBus.getDefault().register(listener)
        try {
            // Calling the WebViewClient directly acts like a tap on the coupon link. The screen
            // answers by posting a CouponApplyBus with the link's couponCode and finishing.
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "linemanth://coupon?couponCode=SEND20")
        } finally {
            EventBus.getDefault().unregister(listener)
        }
        assertEquals(listOf("SEND20"), picked)
        assertTrue(coupon.isFinishing)
    }

    @Test
    fun groceryFormIsQuotedAsAGroceryPurchasePaidAtDropOff() {
        // Delivery type 3 is the grocery form, and the helper gives its pickup stop a list of two
        // Milk.
        val summary = openSummary(deliveryType = 3)
        val quote = sent("POST", "/order/v1/quote").json()!!.asJsonObject
        assertEquals("GROCERY_PURCHASE", quote.get("orderType").asString)
        // "TO" is the payment option that the test's name calls paying at drop-off.
        assertEquals("TO", quote.get("paymentOption").asString)
        // Each list item is sent as a quote item whose description is the item's name.
        assertEquals("Milk", quote.getAsJsonArray("items")[0].asJsonObject.get("description").asString)
        // The first row of the grocery block shows the listed item's name and quantity.
        val row = summary.findViewById<android.view.ViewGroup>(R.id.summary_groceryMenuRoot_linearLayout).getChildAt(0)
        assertEquals("Milk", row.findViewById<TextView>(R.id.goodsRow_name_textView).text.toString())
        assertEquals("2", row.findViewById<TextView>(R.id.goodsRow_quantity_textView).text.toString())
        // The grocery quote must equal a DELIVERY quote between the same two points.
        assertEquals("${quotedPrice(13.7290, 100.5340, 13.7200, 100.5600)} THB",
            summary.findViewById<TextView>(R.id.summary_quotePrice_textView).text.toString())
        assertEquals("99 Rama IV Rd", summary.findViewById<TextView>(R.id.summary_toAddr_textView).text.toString())
    }
}
