/*
 * Drives the QR PromptPay help centre from a real QR screen and checks what it answers for unpaid,
 * cash-change, unanswerable and already paid orders. openHelpCenter seeds an order, opens the QR
 * screen and waits for its amount. It then runs an optional hook that changes backend state, taps
 * the help bubble and builds the started help-centre activity from the captured intent. tapTopic
 * expands a topic, runs a second hook, presses the topic's button and waits for the dialog. Each
 * test then checks the dialog text and the backend paths that were requested.
 */
package com.elmedex.fmc.food.feature.food.promptpay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.FoodOrderRoutes
import backend.FoodPaymentRoutes
import com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.FoodOrderQRPromptPayActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodQRPromptPayInfoDeepLinkData
import com.linecorp.linemanth.android.base.data.model.deeplink.QRPromptPayHelpCenterDeepLinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.await
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class QRPromptPayHelpCenterTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Depth-first search that returns the first TextView whose text contains the fragment. It
     * returns null when nothing matches, and it ignores visibility.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The QR screen of a new order; its help-centre bubble opens the help centre. */
    private fun openHelpCenter(orderId: String, beforeHelp: () -> Unit = {}): FragmentActivity {
        // The order total is 1 × 80.0 plus 20.0. The order must exist before the QR screen is
        // built, or its first load finds nothing.
        FoodOrderRoutes.orders[orderId] = FoodOrderRoutes.Order(orderId, "R1", "Noodle House",
            listOf(FoodOrderRoutes.Line("Pad Thai", 1, 80.0)), 20.0)
        val qr = Robolectric.buildActivity(FoodOrderQRPromptPayActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FoodOrderQRPromptPayActivity::class.java)
                .putExtra("com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.DEEP_LINK_DATA",
                    FoodQRPromptPayInfoDeepLinkData(orderId = orderId))).setup().get()
        // Waiting for the amount makes sure the QR screen has loaded with the unchanged state
        // before beforeHelp changes it.
        await { qr.findViewById<TextView>(R.id.tvQRAmount)?.text?.takeIf { it.isNotEmpty() } }
        beforeHelp()
        qr.findViewById<View>(R.id.infoBubbleHelpCenter).performClick()
        // Robolectric only records the started intent. The help centre is then built by hand from
        // the intent's component class name, so the test does not depend on that class at compile
        // time.
        val intent = shadowOf(qr).nextStartedActivity
        assertEquals(orderId, intent.getParcelableExtra<QRPromptPayHelpCenterDeepLinkData>("EXTRA_DEEPLINK_DATA")!!.orderId)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun anUnpaidOrderIsToldToUploadItsSlip() {
        val help = openHelpCenter("FD-HELP-1")
        val list = help.findViewById<RecyclerView>(R.id.rcvHelpCenter)
        val title = await { find(list, "I paid but the app still waits") }
        assertTrue(find(list, "Paid but the order has not moved on?") != null)

        (title.parent as View).performClick()
        await { find(list, "Check payment")?.takeIf { it.isShown } }
        ((title.parent.parent as ViewGroup).findViewById<View>(R.id.btnContent)).performClick()

        // The dialog is hosted in a child fragment manager of a top-level fragment, so the child
        // lists are flattened before the first DialogFragment is taken.
        val dialog = await {
            help.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        }
        assertEquals("Payment not found", dialog.findViewById<TextView>(R.id.tvTextTitle).text.toString())
        assertTrue(requests().any { it.path == "/mobile/food/v1/qr-promptpay/FD-HELP-1/verify-status" })
        dialog.findViewById<View>(R.id.btnPrimary).performClick()
        // Idling runs the navigation that the primary button posts, so the upload screen intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val upload = shadowOf(help).nextStartedActivity
        assertTrue(upload.component!!.className.endsWith("FoodOrderQRPromptPayUploadSlipActivity"))
        assertEquals("FD-HELP-1", upload.getStringExtra("EXTRA_ORDER_ID"))
    }

    /** Opens the topic titled [title] and taps its button; returns the dialog the help centre shows. */
    private fun tapTopic(help: FragmentActivity, title: String, beforeTap: () -> Unit = {}): android.app.Dialog {
        val list = help.findViewById<RecyclerView>(R.id.rcvHelpCenter)
        val topic = await { find(list, title) }
        (topic.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        beforeTap()
        ((topic.parent.parent as ViewGroup).findViewById<View>(R.id.btnContent)).performClick()
        return await {
            help.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        }
    }

    @Test
    fun cashIsRefusedOnceTheRestaurantHasAccepted() {
        // The hook sets the order's step to 1 only after the QR screen has loaded, so only the
        // help centre sees the change.
        val help = openHelpCenter("FD-HELP-3") { FoodOrderRoutes.orders["FD-HELP-3"]!!.step = 1 }
        val dialog = tapTopic(help, "I want to pay in cash")

        assertEquals("Cash is not possible now", dialog.findViewById<TextView>(R.id.tvTextTitle).text.toString())
        assertTrue(requests().any { it.path == "/mobile/food/v1/order/FD-HELP-3/validate-change-to-cash" })
        // The cash change is checked through the validate path and refused there, so the change
        // path itself is never called.
        assertFalse(requests().any { it.path == "/mobile/food/v1/order/FD-HELP-3/change-to-cash" })
        assertFalse(help.isFinishing)
    }

    @Test
    fun aPaymentCheckTheBackendCannotAnswerSaysSo() {
        val help = openHelpCenter("FD-HELP-4")
        // The QR record is removed after the topic is expanded and just before the tap, so the
        // verify call reaches a backend with no QR for this order.
        val dialog = tapTopic(help, "I paid but the app still waits") { FoodPaymentRoutes.qrs.remove("FD-HELP-4") }

        assertEquals("Unable to check your payment", dialog.findViewById<TextView>(R.id.tvTextTitle).text.toString())
    }

    @Test
    fun aPaidOrderGetsNoHelpTopics() {
        // Paying before the help centre opens makes it show its not-allowed page instead of
        // topics.
        val help = openHelpCenter("FD-HELP-2") { FoodPaymentRoutes.payQr("FD-HELP-2") }
        val notAllowed = await { help.findViewById<View>(R.id.layoutErrorNotAllowedPage)?.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(notAllowed.isShown)
    }
}
