package com.elmedex.fmc.messenger

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton
import com.linecorp.linemanth.R
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.MessengerRoutes
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity.LandingMode
import com.elmedex.fmc.messenger.feature.order.MessengerOrderViewModel
import com.elmedex.fmc.messenger.feature.summary.presentation.MessengerNavigator
import com.elmedex.linemanshared.bff.uicomponent.data.remote.MessengerBffRemoteDataSource
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.requests
import testsupport.textView
import testsupport.texts
import testsupport.waitFor

/** The courier order screens' host: which screen an order lands on, its cancel from tracking, an intent without order. */
@RunWith(RobolectricTestRunner::class)
class MessengerOrderTrackingGraphActivityTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Puts the order under its id in the shared route map, so a second call with the same id
     * replaces the first order rather than adding another.
     */
    private fun order(id: String, status: String) {
        MessengerRoutes.orders[id] = JsonObject().apply { addProperty("orderId", id); addProperty("status", status) }
    }

    /**
     * Builds the view model directly over the data source Koin provides, so findOrder and
     * cancelOrder can be driven without any screen.
     */
    private fun viewModel() = MessengerOrderViewModel(KoinJavaComponent.get(MessengerBffRemoteDataSource::class.java))

    @Test
    fun summaryIntentWithoutOrder_closesTheScreen() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The order id extra is present but empty, so the host has no order to show and must close
        // during setup.
        val intent = Intent().setClassName(context, MessengerNavigator.TRACKING_SCREEN).putExtra("EXTRA_ORDER_ID", "")
        val activity = Robolectric.buildActivity(MessengerOrderTrackingGraphActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun runningOrderLandsOnTracking_finishedOneOnItsDetail() {
        order("MO-T1", "DRIVER_ASSIGNED")
        order("MO-T2", "DELIVERED")
        val vm = viewModel()
        // With AUTO, the order's status picks the landing: DRIVER_ASSIGNED counts as running and
        // should go to tracking, DELIVERED counts as finished and should go to its detail.
        vm.findOrder("MO-T1", LandingMode.AUTO)
        vm.findOrder("MO-T2", LandingMode.AUTO)
        // Both values are awaited together, so it does not matter which backend answer comes back
        // first.
        waitFor { vm.trackingRequests.value != null && vm.orderScreenRequests.value != null }

        assertEquals("MO-T1", vm.trackingRequests.value)
        assertEquals("MO-T2", vm.orderScreenRequests.value)
        // Shows that the landing choice is made from the status route, not from data held locally.
        assertTrue(requests().any { it.path == "/mobile/view/messenger-order/MO-T1/status" })
    }

    @Test
    fun placedOrderSearchingForADriver_cancelWithAReason_showsItCancelled() {
        val summary = openCourierSummary()
        summary.findViewById<ElmedexButton>(R.id.button_messenger_summary_confirm_order).button.performClick()
        waitFor { shadowOf(summary).peekNextStartedActivity() != null }
        // The tracking host is built from the intent the summary started, so its order id is the
        // one the backend just created.
        val host = Robolectric.buildActivity(MessengerOrderTrackingGraphActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()
        waitFor { "Looking for a driver" in texts(host.window.decorView) }

        host.findViewById<View>(R.id.buttonMessengerTrackingOverlayButton).performClick()
        // The first reason in the list must be this text; the PUT below must then carry the code
        // CHANGE_PLAN for it.
        assertEquals("I changed my plans", confirmCancelWithFirstReason())
        waitFor { "Order cancelled" in texts(host.window.decorView) }

        assertTrue(texts(host.window.decorView).toString(), listOf("Order cancelled", "Book again").all { it in texts(host.window.decorView) })
        // The order id is generated by the backend, so the request is matched by pattern; last
        // picks this test's PUT even if an earlier one is still recorded.
        val sent = requests().last { it.method == "PUT" && it.path.matches(Regex("/mobile/data/messenger-order/[^/]+/cancel")) }
        assertEquals("CHANGE_PLAN", sent.json()!!.asJsonObject["code"].asString)
    }

    @Test
    fun runningOrdersDetail_cancelOrderAsksForAReasonThenCancels() {
        order("MO-T5", "DRIVER_ASSIGNED")
        val host = Robolectric.buildActivity(MessengerOrderTrackingGraphActivity::class.java, MessengerOrderTrackingGraphActivity.createIntent(
            ApplicationProvider.getApplicationContext(), "MO-T5", LandingMode.DETAIL)).setup().get()
        // In DETAIL mode, the cancel action only appears once the order has loaded, so the test
        // waits until it is shown before clicking it.
        waitFor { textView(host.window.decorView, "Cancel order")?.isShown == true }

        textView(host.window.decorView, "Cancel order")!!.performClick()
        ShadowLooper.idleMainLooper()
        // From the detail screen, cancel first opens a dialog with "Choose a reason", and only
        // that leads to the same confirm-and-pick dialog that tracking uses.
        textView(ShadowDialog.getLatestDialog().window!!.decorView, "Choose a reason")!!.performClick()
        confirmCancelWithFirstReason()
        waitFor { "Order cancelled" in texts(host.window.decorView) }

        assertEquals("CANCELLED", MessengerRoutes.orders["MO-T5"]!!["status"].asString)
        assertTrue(requests().any { it.method == "PUT" && it.path == "/mobile/data/messenger-order/MO-T5/cancel" })
    }

    @Test
    fun orderTheBackendDoesNotKnow_closesTheScreen() {
        val host = Robolectric.buildActivity(MessengerOrderTrackingGraphActivity::class.java, MessengerOrderTrackingGraphActivity.createIntent(
            ApplicationProvider.getApplicationContext(), "MO-UNKNOWN")).setup().get()
        // For an id the backend does not know, the host finishes only after the status request has
        // failed, so the test waits for it instead of checking right after setup.
        waitFor { host.isFinishing }

        assertTrue(host.isFinishing)
        assertTrue(requests().any { it.path == "/mobile/view/messenger-order/MO-UNKNOWN/status" })
    }

    /** Confirms the host's cancel dialog and picks the first reason it lists; gives that reason. */
    private fun confirmCancelWithFirstReason(): Any {
        // Runs the main looper so the dialog that the click posted is showing before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper()
        textView(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel order")!!.performClick()
        // The reason list only appears after the confirm click has been handled, so the test waits
        // until the latest dialog is an AlertDialog that has a list.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView != null }
        val reasons = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicks position 0 with id 0, the first reason listed.
        reasons.performItemClick(null, 0, 0)
        // Returns the adapter's item, which is typed Any; callers compare it with the expected
        // reason text.
        return reasons.adapter.getItem(0)
    }

    @Test
    fun pickedUpOrder_cannotBeCancelled() {
        order("MO-T4", "PICKED_UP")
        val vm = viewModel()
        // PICKED_UP counts as too late to cancel: the view model should post a message, give no
        // reasons and send no cancel PUT.
        vm.cancelOrder("MO-T4")
        waitFor { vm.message.value != null }

        assertTrue(vm.cancellationReasons.value == null)
        assertTrue(requests().none { it.method == "PUT" && it.path == "/mobile/data/messenger-order/MO-T4/cancel" })
    }
}
