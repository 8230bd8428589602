/*
 * Covers three screens from the cancel and rating flows. The first test creates and cancels an
 * order through direct HTTP posts to the backend, passes the returned reasons to
 * CancellationReasonActivity, ticks the second reason in its dialog, and waits for the
 * cancel_reason request. The second test types a reason into RatingInputOwnReasonActivity,
 * listening on the default EventBus through this class's onEvent. The third shows
 * DialogConfirmPhone on that activity and checks its number and its confirm callback.
 */
package net.zalralia.elmedex.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.data.model.api.buses.RatingOwnReasonBus
import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonData
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import net.zalralia.elmedex.dialogs.DialogCancellationReason
import net.zalralia.elmedex.dialogs.DialogConfirmPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks
import java.net.HttpURLConnection
import java.net.URL
import testsupport.requests
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
class CancellationReasonActivityTest {

    /**
     * Collects every RatingOwnReasonBus delivered to this test object while it is registered on
     * EventBus.
     */
    private val posted = mutableListOf<Any>()

    /**
     * EventBus finds this method by reflection through its onEvent name and parameter type, so it
     * has no callers in code.
     */
    @Suppress("unused")
    fun onEvent(bus: RatingOwnReasonBus) { posted.add(bus) }

    @Before
    fun setUp() {
        // Click handlers wired by ButterKnife are switched on for these tests. The dialog and
        // toolbar clicks below depend on them.
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    /**
     * Posts a JSON body straight to the backend, bypassing the app, and returns the raw reply
     * text. Both requests in the cancel test use it to set up server-side state before the
     * activity starts.
     */
    private fun post(path: String, body: String): String {
        val connection = URL(BackendStandIn.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun theTickedReasonIsSentForTheCancelledOrder() {
        // Creating the order first gives the cancel call a real orderId to act on. The id is read
        // from order.orderId in the reply.
        val orderId = JsonParser.parseString(post("order/v1/orders", """{"orderType":"DELIVERY","userId":"u-cancel"}"""))
            .asJsonObject.getAsJsonObject("order").get("orderId").asString
        // Cancelling returns the list of reasons, and each is mapped to a CancellationReasonData
        // of code and description. Their order is kept, because the test later picks the reason at
        // index 1.
        val reasons = JsonParser.parseString(post("order/v1/orders/$orderId/cancel", "{}")).asJsonObject
            .getAsJsonArray("cancellationReason").map {
                CancellationReasonData(it.asJsonObject.get("code").asString, it.asJsonObject.get("description").asString)
            }
        val intent = Intent(ApplicationProvider.getApplicationContext(), CancellationReasonActivity::class.java)
            .putExtra("extra_order_id", orderId).putParcelableArrayListExtra("extra_reason_data", ArrayList(reasons))
        val activity = Robolectric.buildActivity(CancellationReasonActivity::class.java, intent).setup().get()
        // Idling the main looper lets the dialog fragment's pending transaction run, so
        // findFragmentByTag can find it.
        ShadowLooper.idleMainLooper()

        @Suppress("DEPRECATION")
        val dialog = activity.fragmentManager.findFragmentByTag("cancellation_reason") as DialogCancellationReason
        val view = dialog.view!!
        val group = view.findViewById<RadioGroup>(R.id.cancelReasonDialog_reason_radioGroup)
        // The radio buttons must show the descriptions in the same order as the reasons the
        // backend returned, one button for each reason.
        assertEquals(reasons.map { it.description }, (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() })
        val submit = view.findViewById<View>(R.id.cancelReasonDialog_positive_button)
        // Submit stays disabled until a reason is ticked, and clicking the second radio button
        // enables it.
        assertFalse(submit.isEnabled)

        group.getChildAt(1).performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()
        // Submitting closes the activity right away. The cancel_reason request is sent afterwards,
        // which is why the test waits for it below.
        assertTrue(activity.isFinishing)

        val path = "/order/v1/orders/$orderId/cancel_reason"
        // Waits at most five seconds, checking every 20 ms, for a request to the cancel_reason
        // path. If none arrives, sent() below reports the failure.
        val deadline = System.currentTimeMillis() + 5000
        while (requests().none { it.path == path } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val sent = sent("POST", path).json()!!.asJsonObject
        // Only the value of the first JSON field is checked. It must equal the code of the ticked
        // reason, reasons[1].
        assertEquals(reasons[1].code, sent.entrySet().first().value.asString)
    }

    @Test
    fun ownRatingReasonIsHandedBackUnlessItIsTooLong() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), RatingInputOwnReasonActivity::class.java)
            .putExtra("title", "Tell us more")
        val activity = Robolectric.buildActivity(RatingInputOwnReasonActivity::class.java, intent).setup().get()
        val input = activity.findViewById<EditText>(R.id.inputText_main_editText)
        // Registering inside the test and unregistering in finally keeps this object from
        // receiving events after the test ends, even if an assertion fails.
        EventBus.getDefault().register(this)
        try {
            // 1001 characters count as too long here: submitting sends no event and the activity
            // does not finish.
            input.setText("x".repeat(1001))
            activity.findViewById<View>(R.id.toolbar_action_textView).performClick()
            assertFalse(activity.isFinishing)
            assertTrue(posted.isEmpty())

            // Idling the looper before retyping lets anything the rejected submit posted run
            // first, such as a message shown to the user.
            ShadowLooper.idleMainLooper()
            input.setText("The driver was kind")
            activity.findViewById<View>(R.id.toolbar_action_textView).performClick()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // Exactly one event must have arrived, and only from the accepted submit.
        assertEquals("The driver was kind", (posted.single() as RatingOwnReasonBus).reason)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun confirmPhoneDialogShowsTheNumberAndReportsTheConfirmation() {
        // The activity is only a host for the dialog here, so it is started without extras.
        val activity = Robolectric.buildActivity(RatingInputOwnReasonActivity::class.java).setup().get()
        var confirmed = false
        @Suppress("DEPRECATION")
        val dialog = DialogConfirmPhone.ConfirmPhoneBuilder().setPhoneNo("081-234-5678").setListener(object : DialogConfirmPhone.ConfirmPhoneListener {
            override fun onConfirm(v: View) { confirmed = true }
            override fun onRegisterAgain(v: View) {}
        }).show(activity.fragmentManager, "confirm_phone")
        ShadowLooper.idleMainLooper()
        assertEquals("081-234-5678", dialog.view!!.findViewById<TextView>(R.id.popup_confirm_phone_no).text.toString())
        // Confirm calls the listener's onConfirm, which sets the flag. onRegisterAgain is left
        // empty.
        dialog.view!!.findViewById<View>(R.id.confirm_button).performClick()
        assertTrue(confirmed)
    }
}
