/*
 * Exercises the courier booking form: filling both stops and asking for a price, reopening the
 * form from an earlier order, and refusing a bad phone number. BackendStandIn is started before
 * each test. The quote test reads the quote request back from the recorded requests to check what
 * the form sent, and the reorder test builds its order over plain HTTP before opening the form.
 */
package com.elmedex.fmc.messenger

import android.view.View
import android.widget.Button
import android.widget.TextView
import backend.BackendStandIn
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.field.LineManTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.requests
import testsupport.sent
import testsupport.waitFor

/** The courier booking form: stops from the recent addresses, contacts typed in, price quoted by the backend. */
@RunWith(RobolectricTestRunner::class)
class MessengerMainActivityTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun stopsAndContacts_checkPrice_showsTheBackendQuote() {
        val activity = openBookingForm()
        fillStop(activity, R.id.messenger_main_stop_sender, "Siam Paragon", "Ann", "0812345678")
        fillStop(activity, R.id.messenger_main_stop_recipient, "Chatuchak Market", "Bee", "0898765432")
        // The quote button asks the backend for a price. The test waits for the quote view to
        // become visible before it reads the request or the text.
        activity.findViewById<Button>(R.id.button_messenger_main_quote).performClick()
        val quote = activity.findViewById<TextView>(R.id.textview_messenger_main_quote)
        waitFor { quote.visibility == View.VISIBLE }

        val sent = sent("POST", "/mobile/data/messenger/quote").json()!!.asJsonObject
        assertEquals("Ann", sent["sender"].asJsonObject["name"].asString)
        assertEquals("Chatuchak Market", sent["recipient"].asJsonObject["addressName"].asString)
        // The quote text joins distance and price with a middle dot, and after a quote the next
        // button is enabled.
        assertEquals("6.2 km · ฿79", quote.text.toString())
        assertTrue(activity.findViewById<Button>(R.id.button_messenger_main_next).isEnabled)
    }

    /** Sends [body] to the backend stand-in as the app would and gives back the reply's data. */
    private fun post(path: String, body: String): com.google.gson.JsonObject {
        // The base URL is joined straight onto the path, so the path's leading slash is dropped to
        // avoid a double slash.
        val connection = java.net.URL(BackendStandIn.url() + path.removePrefix("/")).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The body is written and its stream closed before inputStream is read, and reading
        // inputStream sends the request. The reply is read whole as UTF-8.
        connection.outputStream.use { it.write(body.toByteArray()) }
        val reply = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        // A reply without a data object makes this line throw, which fails the test instead of
        // returning something empty.
        return com.google.gson.JsonParser.parseString(reply).asJsonObject["data"].asJsonObject
    }

    @Test
    fun reorder_opensTheFormWithTheOrdersStops() {
        // A quote and then an order are made directly over HTTP, so this test never uses the form
        // to place them. The quoteId ties the order to that quote's stops, memo and round trip
        // flag.
        val quoteId = post("/mobile/data/messenger/quote", """{"sender":{"name":"Cat","phone":"0811111111","addressName":"ICONSIAM",
            "location":{"lat":"13.7267","lng":"100.5106"}},"recipient":{"name":"Dan","phone":"0822222222","addressName":"Central World",
            "location":{"lat":"13.7466","lng":"100.5393"}},"memo":"Documents","roundTrip":true}""")["quoteId"].asString
        val orderId = post("/mobile/data/messenger/order", """{"quoteId":"$quoteId"}""")["orderId"].asString

        // Opened in reorder mode with the order id, the form must send the home request with that
        // orderId, as the last assertion checks, and fill its stops, memo and round trip from the
        // order.
        val activity = openBookingForm("reorder", orderId)
        val sender = activity.findViewById<View>(R.id.messenger_main_stop_sender)
        val recipient = activity.findViewById<View>(R.id.messenger_main_stop_recipient)
        assertEquals("ICONSIAM", sender.findViewById<TextView>(R.id.tvStopAddressName).text.toString())
        assertEquals("Dan", recipient.findViewById<LineManTextInput>(R.id.nameInput).text)
        assertEquals("Documents", activity.findViewById<TextView>(R.id.edittext_messenger_main_memo).text.toString())
        assertTrue(activity.findViewById<android.widget.CheckBox>(R.id.checkbox_messenger_main_round_trip).isChecked)
        assertTrue(requests().any { it.path == "/mobile/data/messenger/home" && it.query["orderId"] == orderId })
    }

    @Test
    fun wrongPhone_asksNoQuote() {
        val activity = openBookingForm()
        // The sender phone has only five digits, so no quote may be asked for.
        fillStop(activity, R.id.messenger_main_stop_sender, "Siam Paragon", "Ann", "12345")
        fillStop(activity, R.id.messenger_main_stop_recipient, "ICONSIAM", "Bee", "0898765432")
        // The request count is taken just before the click and must not change afterwards.
        val before = requests().size
        activity.findViewById<Button>(R.id.button_messenger_main_quote).performClick()
        // Idling the main looper lets any work the click posted run, so a request it queued would
        // be counted.
        ShadowLooper.idleMainLooper()

        assertEquals(before, requests().size)
        assertFalse(activity.findViewById<Button>(R.id.button_messenger_main_next).isEnabled)
    }
}
