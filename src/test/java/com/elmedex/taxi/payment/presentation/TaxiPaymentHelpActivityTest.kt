/*
 * Drives the payment help screen under Robolectric with a booking id in the intent, and checks its
 * title and the dial intents its two buttons start. The report button's intent is read straight
 * after the click. The call-center intent only appears after asynchronous work, so the test polls
 * for it and then requires a POST to the taxi status path among the recorded requests.
 */
package com.elmedex.taxi.payment.presentation

import net.zalralia.elmedex.view.taxi.TaxiTestData
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class TaxiPaymentHelpActivityTest {

    @Before
    fun setUp() {
        // Runs before each test so the taxi data is in place when setup() creates the activity.
        TaxiTestData.start()
    }

    @Test
    fun offersTheCallCenterOfTheTaxiStatusAndTheSupportLine() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TaxiPaymentHelpActivity::class.java)
            .putExtra(TaxiPaymentHelpActivity.EXTRA_ORDER_ID, "T42")
        val activity = Robolectric.buildActivity(TaxiPaymentHelpActivity::class.java, intent).setup().get()
        assertEquals("Need help with the payment of booking T42?", activity.findViewById<TextView>(R.id.textview_payment_help_title_desc).text.toString())

        activity.findViewById<TextView>(R.id.button_payment_help_report_issue).performClick()
        assertEquals("tel:020000000", shadowOf(activity).nextStartedActivity.data.toString())

        activity.findViewById<TextView>(R.id.button_payment_help_call_center).performClick()
        // The call-center click resolves asynchronously. The loop drains the main looper and
        // checks for a started activity every 10 ms, giving up after 5 seconds. On timeout,
        // started stays null and the !! below fails the test.
        val end = System.currentTimeMillis() + 5000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        assertEquals(Intent.ACTION_DIAL, started!!.action)
        assertEquals("tel:1624", started.data.toString())
        assertTrue(requests().any { it.method == "POST" && it.path == "/taxi/v1/status" })
    }
}
