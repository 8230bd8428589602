package com.elmedex.fmc.messenger

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainActivity
import com.elmedex.fmc.messenger.feature.summary.presentation.MessengerSummaryActivity
import com.elmedex.linemanshared.common.view.linemandls.ElmedexApplyTextLayout
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.field.LineManTextInput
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

/** The booking form's Next opens the courier summary of its quote, which places the order. */
@RunWith(RobolectricTestRunner::class)
class MessengerSummaryActivityTest {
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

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

    /** Books Siam Paragon -> Chatuchak on the form and opens the summary from its Next button. */
    private fun openSummary(): Activity {
        val main = Robolectric.buildActivity(MessengerMainActivity::class.java,
            MessengerMainActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        val form = androidx.lifecycle.ViewModelProvider(main)[com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainViewModel::class.java]
        waitFor { form.content.value != null }
        fillStop(main, R.id.messenger_main_stop_sender, "Siam Paragon", "Ann", "0812345678")
        fillStop(main, R.id.messenger_main_stop_recipient, "Chatuchak Market", "Bee", "0898765432")
        main.findViewById<Button>(R.id.button_messenger_main_quote).performClick()
        val next = main.findViewById<Button>(R.id.button_messenger_main_next)
        waitFor { next.isEnabled }
        next.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MessengerSummaryActivity::class.java.name, intent.component!!.className)
        val summary = Robolectric.buildActivity(MessengerSummaryActivity::class.java, intent).setup().get()
        waitFor { "Bee" in texts(summary.window.decorView) }
        return summary
    }

    @Test
    fun summaryShowsTheQuote_confirmPlacesTheOrderAndOpensItsTracking() {
        val summary = openSummary()
        val shown = texts(summary.window.decorView)
        assertTrue(shown.toString(), listOf("Ann", "0812345678", "Chatuchak Market", "Delivery fee", "฿79").all { it in shown })

        summary.findViewById<ElmedexButton>(R.id.button_messenger_summary_confirm_order).button.performClick()
        waitFor { shadowOf(summary).peekNextStartedActivity() != null }

        val order = BackendStandIn.received.last { it.method == "POST" && it.path == "/mobile/data/messenger/order" }
        val quoteId = order.json()!!.asJsonObject["quoteId"].asString
        assertTrue(BackendStandIn.received.any { it.path == "/mobile/data/messenger/quote" && it.method == "POST" })
        val tracking = shadowOf(summary).nextStartedActivity
        assertEquals("com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity", tracking.component!!.className)
        assertTrue(tracking.getStringExtra("EXTRA_ORDER_ID")!!.startsWith("MO-"))
        assertTrue(quoteId.startsWith("mq-"))
        assertTrue(summary.isFinishing)
    }

    @Test
    fun couponCode_takesItsDiscountOffTheTotal() {
        val summary = openSummary()
        summary.findViewById<ElmedexApplyTextLayout>(R.id.apply_text_cart_summary_header_coupon).tvTitle.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = views(dialog.window!!.decorView).filterIsInstance<android.widget.EditText>().first()
        input.setText("elme20")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { "฿59" in texts(summary.window.decorView) }

        assertTrue(texts(summary.window.decorView).toString(), "฿59" in texts(summary.window.decorView))
        assertTrue(BackendStandIn.received.any { it.method == "PUT" && it.path.endsWith("/coupon") })
    }
}
