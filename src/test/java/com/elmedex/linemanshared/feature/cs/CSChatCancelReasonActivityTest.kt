/*
 * Checks the cancel reason screen for an order. It loads the reason list, and keeps submit
 * disabled until a reason is picked. Choosing "Other reason" and submitting with empty text must
 * send nothing and show an error on the text field. After text is typed, one request carrying key
 * OTHER, the typed text and the chat tag must be posted to the order's cancel-reason path.
 * requests() lists the requests that were sent, and rows() lists the list's row views.
 */
package com.elmedex.linemanshared.feature.cs

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.feature.cs.cancel_reason.presentation.CSChatCancelReasonActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.requests
import testsupport.rows

@RunWith(RobolectricTestRunner::class)
class CSChatCancelReasonActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Polls for up to 15 seconds of wall time, idling the main looper and sleeping 10 ms each
     * pass. On timeout it returns quietly, so the next assertion reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aTypedOtherReasonIsSentForTheOrderAndAnEmptyOneIsNot() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(CSChatCancelReasonActivity::class.java,
            CSChatCancelReasonActivity.newIntent(context, Service.FOOD, "LM42", "cancel")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvCSCancelReason)
        // The reasons load asynchronously; this waits until the adapter has any row.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        // Rows follow the order the reasons arrive in, with "Other reason" last.
        val texts = rows(list).map { it.findViewById<RadioButton>(R.id.radio_cs_cancel_reason).text.toString() }
        assertEquals(listOf("I ordered the wrong menu", "I changed my plans", "It is taking too long", "Other reason"), texts)
        val submit = activity.findViewById<Button>(R.id.btnCSCancelReason)
        assertFalse(submit.isEnabled)

        // Picks the last row, "Other reason", leaving its text empty.
        rows(list).last().findViewById<RadioButton>(R.id.radio_cs_cancel_reason).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Built from the order id LM42 given to newIntent.
        val sentPath = "/cs/v1/chat/orders/LM42/cancel-reason"
        // An empty other reason must produce no request at all.
        assertNull(requests().lastOrNull { it.path == sentPath })

        // the list shows the error (its diff is worked out off the main thread) before the user types
        idleUntil { rows(list).last().findViewById<EditText>(R.id.edittext_cs_cancel_reason_other).error != null }
        rows(list).last().findViewById<EditText>(R.id.edittext_cs_cancel_reason_other).setText("Ordered twice")
        submit.performClick()
        // Waits for the real send after text has been typed.
        idleUntil { requests().any { it.path == sentPath } }

        // single fails if the path was posted more than once, so the empty submit must not have
        // sent anything.
        val sent = com.google.gson.JsonParser.parseString(requests().single { it.path == sentPath }.body).asJsonObject
        assertEquals("OTHER", sent.get("key").asString)
        assertEquals("Ordered twice", sent.get("otherReason").asString)
        // The chat tag is the last argument passed to newIntent.
        assertEquals("cancel", sent.get("chatTag").asString)
    }
}
