package com.elmedex.fmc.messenger

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.field.LineManTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The courier booking form: stops from the recent addresses, contacts typed in, price quoted by the backend. */
@RunWith(RobolectricTestRunner::class)
class MessengerMainActivityTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun open(): Activity {
        val activity = Robolectric.buildActivity(MessengerMainActivity::class.java,
            MessengerMainActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        waitFor { BackendStandIn.received.any { it.path == "/mobile/data/messenger/home" } }
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun fillStop(activity: Activity, stopId: Int, place: String, name: String, phone: String) {
        val stop = activity.findViewById<View>(stopId)
        stop.findViewById<View>(R.id.addressArea).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val index = (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it) == place }
        dialog.listView.performItemClick(null, index, index.toLong())
        ShadowLooper.idleMainLooper()
        stop.findViewById<LineManTextInput>(R.id.nameInput).setText(name)
        stop.findViewById<LineManTextInput>(R.id.phoneInput).setText(phone)
    }

    @Test
    fun stopsAndContacts_checkPrice_showsTheBackendQuote() {
        val activity = open()
        fillStop(activity, R.id.messenger_main_stop_sender, "Siam Paragon", "Ann", "0812345678")
        fillStop(activity, R.id.messenger_main_stop_recipient, "Chatuchak Market", "Bee", "0898765432")
        activity.findViewById<Button>(R.id.button_messenger_main_quote).performClick()
        val quote = activity.findViewById<TextView>(R.id.textview_messenger_main_quote)
        waitFor { quote.visibility == View.VISIBLE }

        val sent = BackendStandIn.received.last { it.method == "POST" && it.path == "/mobile/data/messenger/quote" }.json()!!.asJsonObject
        assertEquals("Ann", sent["sender"].asJsonObject["name"].asString)
        assertEquals("Chatuchak Market", sent["recipient"].asJsonObject["addressName"].asString)
        assertEquals("6.2 km · ฿79", quote.text.toString())
        assertTrue(activity.findViewById<Button>(R.id.button_messenger_main_next).isEnabled)
    }

    @Test
    fun wrongPhone_asksNoQuote() {
        val activity = open()
        fillStop(activity, R.id.messenger_main_stop_sender, "Siam Paragon", "Ann", "12345")
        fillStop(activity, R.id.messenger_main_stop_recipient, "ICONSIAM", "Bee", "0898765432")
        val before = BackendStandIn.received.size
        activity.findViewById<Button>(R.id.button_messenger_main_quote).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(before, BackendStandIn.received.size)
        assertFalse(activity.findViewById<Button>(R.id.button_messenger_main_next).isEnabled)
    }
}
