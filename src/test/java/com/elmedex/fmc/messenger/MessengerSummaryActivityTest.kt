/*
 * Checks the courier summary screen that openCourierSummary reaches after a booking of Siam
 * Paragon to Chatuchak. The screen first shows the quote: sender, recipient, fee. Confirming posts
 * the order and opens tracking. A coupon typed into the coupon dialog is sent with a PUT and
 * changes the total, or is refused inside the dialog. Choosing recipient pays sends a PUT to the
 * quote and switches the icon. One test reaches the summary fragment's presenter and sets its
 * payment value directly, to check that the payment row follows it.
 */
package com.elmedex.fmc.messenger

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import backend.BackendStandIn
import com.elmedex.fmc.messenger.feature.summary.presentation.MessengerSummaryFragment
import com.elmedex.fmc.messenger.feature.summary.presentation.MessengerSummaryPresenter
import com.elmedex.linemanshared.common.view.linemandls.ElmedexApplyTextLayout
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton
import com.elmedex.linemanshared.feature.messenger.summary.model.PaymentSummary
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.requests
import testsupport.sent
import testsupport.texts
import testsupport.views
import testsupport.waitFor

/** The booking form's Next opens the courier summary of its quote, which places the order. */
@RunWith(RobolectricTestRunner::class)
class MessengerSummaryActivityTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun summaryShowsTheQuote_confirmPlacesTheOrderAndOpensItsTracking() {
        val summary = openCourierSummary()
        val shown = texts(summary.window.decorView)
        assertTrue(shown.toString(), listOf("Ann", "0812345678", "Chatuchak Market", "Delivery fee", "฿79").all { it in shown })

        summary.findViewById<ElmedexButton>(R.id.button_messenger_summary_confirm_order).button.performClick()
        // Confirming posts the order and then starts tracking, so the test waits until an activity
        // start is recorded.
        waitFor { shadowOf(summary).peekNextStartedActivity() != null }

        val order = sent("POST", "/mobile/data/messenger/order")
        // The order must refer to the quote created earlier by the booking form's POST to the
        // quote route.
        val quoteId = order.json()!!.asJsonObject["quoteId"].asString
        assertTrue(requests().any { it.path == "/mobile/data/messenger/quote" && it.method == "POST" })
        val tracking = shadowOf(summary).nextStartedActivity
        assertEquals("com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity", tracking.component!!.className)
        assertTrue(tracking.getStringExtra("EXTRA_ORDER_ID")!!.startsWith("MO-"))
        assertTrue(quoteId.startsWith("mq-"))
        // The summary closes itself once tracking is open.
        assertTrue(summary.isFinishing)
    }

    @Test
    fun couponCode_takesItsDiscountOffTheTotal() {
        val summary = openCourierSummary()
        // Tapping the coupon row's title opens an input dialog, which is shown once the main
        // looper runs.
        summary.findViewById<ElmedexApplyTextLayout>(R.id.apply_text_cart_summary_header_coupon).tvTitle.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = views(dialog.window!!.decorView).filterIsInstance<android.widget.EditText>().first()
        // Entered in lower case; the refusal test shows the screen quoting codes in upper case.
        input.setText("elme20")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // elme20 takes 20 off the ฿79 fee, so the total reads ฿59 (79 − 20).
        waitFor { "฿59" in texts(summary.window.decorView) }

        assertTrue(texts(summary.window.decorView).toString(), "฿59" in texts(summary.window.decorView))
        assertTrue(requests().any { it.method == "PUT" && it.path.endsWith("/coupon") })
    }

    @Test
    fun unknownCouponCode_isRefusedInTheCouponInput() {
        val summary = openCourierSummary()
        summary.findViewById<ElmedexApplyTextLayout>(R.id.apply_text_cart_summary_header_coupon).tvTitle.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        views(dialog.window!!.decorView).filterIsInstance<android.widget.EditText>().first().setText("nope")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The error is shown inside the coupon dialog, so the test waits on the dialog's views,
        // not on the summary's.
        waitFor { "Coupon NOPE can't be used" in texts(dialog.window!!.decorView) }

        assertTrue(texts(dialog.window!!.decorView).toString(), "Coupon NOPE can't be used" in texts(dialog.window!!.decorView))
        // A refused code leaves the total at the undiscounted ฿79.
        assertTrue("฿79" in texts(summary.window.decorView))
    }

    @Test
    fun recipientPays_goesToTheQuoteAndMarksTheRecipient() {
        val summary = openCourierSummary()
        summary.findViewById<android.view.View>(R.id.layout_messenger_summary_header_pay_by_recipient).performClick()
        val icon = summary.findViewById<android.widget.ImageView>(R.id.imageview_messenger_summary_header_pay_by_recipient)
        // The pay-by icon changes only once the quote update is done, so the test waits for the
        // drawable's source resource.
        waitFor { shadowOf(icon.drawable).createdFromResId == R.drawable.ic_messenger_pay_by_on }

        assertEquals(R.drawable.ic_messenger_pay_by_on, shadowOf(icon.drawable).createdFromResId)
        // The quote id is generated, so the PUT is matched by pattern and the latest one is taken.
        val sent = requests().last { it.method == "PUT" && it.path.matches(Regex("/mobile/data/messenger/quote/[^/]+/payby")) }
        assertEquals("RECIPIENT", sent.json()!!.asJsonObject["payBy"].asString)
    }

    @Test
    fun paymentEnabledAgain_opensThePaymentRowAgain() {
        val summary = openCourierSummary() as FragmentActivity
        // The summary fragment is a child of the activity's first fragment, not a direct fragment
        // of the activity.
        val host = summary.supportFragmentManager.fragments.first()
        val fragment = host.childFragmentManager.fragments.filterIsInstance<MessengerSummaryFragment>().first()
        // Takes the presenter from the fragment's own ViewModel store, the instance whose payment
        // value the test expects the fragment to observe.
        val presenter = ViewModelProvider(fragment)[MessengerSummaryPresenter::class.java]
        val row = summary.findViewById<android.view.View>(R.id.layout_summary_payment)
        // The last argument set to true should disable the payment row; setting it back to false
        // must enable the row again and show its chevron.
        presenter.payment.value = PaymentSummary(null, "Cash", null, true)
        assertFalse(row.isEnabled)

        presenter.payment.value = PaymentSummary(null, "Cash", null, false)

        assertTrue(row.isEnabled)
        assertTrue(summary.findViewById<android.view.View>(R.id.imageview_summary_item_payment_chevron_right).isShown)
    }
}
