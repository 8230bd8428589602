/*
 * Opens FoodOrderTrackingGraphActivity for an order and delivers a food push to LmMessagingService
 * as a messaging-event intent. It then checks which dialog the tracking screen shows for each push
 * action and what that dialog's buttons do. Orders go into FoodOrderRoutes.orders first so that
 * the backend started in setUp can answer for them, and requests() lets the tests check which
 * calls the app made. The steps run in a fixed order: order, then openTracking, then push, then a
 * wait, because the dialogs appear asynchronously. pushedDialog finds a dialog by its
 * "<order>/<action>" tag, while dialogs() returns every ElmedexDialog on the screen.
 */
package com.linecorp.linemanth.android.feature.ongoing

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.elmedex.fmc.food.feature.food.order.updatestatus.confirmprice.presentation.FoodCheckPriceDialogFragment
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog.QRPromptPayDeliveryFeeChangedRefundCreditDialog
import com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog.QRPromptPayFoodFeeChangedRefundCreditDialog
import com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog.QrPromptPayProceedToPaymentDialog
import com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.FoodOrderQRPromptPayActivity
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodQRPromptPayInfoDeepLinkData
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.google.firebase.messaging.FirebaseMessagingService
import net.zalralia.elmedex.notification.LmMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.requests
import testsupport.texts
import testsupport.waitFor

/** A food push with an action (why the order changed) reaches the open tracking screen, which shows its dialog. */
@RunWith(RobolectricTestRunner::class)
class OngoingUpdatedDialogTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    private fun order(id: String) {
        // Two lines at 60.0 plus a 20.0 delivery fee: 2 × 60 + 20 = 140, which is the "฿140.00"
        // the tests expect.
        FoodOrderRoutes.orders[id] = FoodOrderRoutes.Order(id, "r1", "Basil Kitchen", listOf(FoodOrderRoutes.Line("Pad Kra Pao", 2, 60.0)), 20.0)
    }

    /**
     * The idle lets the screen finish its startup work before any push arrives.
     */
    private fun openTracking(orderId: String): FoodOrderTrackingGraphActivity =
        Robolectric.buildActivity(FoodOrderTrackingGraphActivity::class.java,
            FoodOrderTrackingGraphActivity.newIntent(ApplicationProvider.getApplicationContext(), orderId, FoodOrderTrackingGraphActivity.TrackingMode.TRACKING))
            .setup().get().also { ShadowLooper.idleMainLooper() }

    /** A food push as the messaging service receives it. */
    private fun push(orderId: String, action: String?) {
        // Every field goes in as a flat string extra, and the status is always "COOKING".
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(ApplicationProvider.getApplicationContext(), LmMessagingService::class.java)
            .putExtra("orderType", "food").putExtra("orderId", orderId).putExtra("orderStatus", "COOKING").putExtra("message", "Order $orderId")
        // With a null action, no "action" extra is added at all.
        action?.let { intent.putExtra("action", it) }
        // startCommand hands the intent to the service's onStartCommand, the way the system
        // delivers a messaging event.
        Robolectric.buildService(LmMessagingService::class.java, intent).create().startCommand(0, 1)
        ShadowLooper.idleMainLooper()
    }

    private fun dialogs(activity: FoodOrderTrackingGraphActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ElmedexDialog>()

    /** Opens the order's tracking, pushes [action] and waits until the screen shows the dialog it tags "<order>/<action>" and [ready] holds for it. */
    private inline fun <reified T : Fragment> pushedDialog(orderId: String, action: String, crossinline ready: (T) -> Boolean = { it.view != null }): Pair<FoodOrderTrackingGraphActivity, T> {
        val activity = openTracking(orderId)
        push(orderId, action)
        var dialog: T? = null
        // On each round, also stores the candidate in dialog. The block is true only when a
        // fragment under the tag is a T and ready holds for it; by default, ready waits for its
        // view to exist.
        waitFor { (activity.supportFragmentManager.findFragmentByTag("$orderId/$action") as? T)?.takeIf { ready(it) }.also { dialog = it } != null }
        return activity to dialog!!
    }

    @Test
    fun itemChangeOfTrackedOrder_showsUpdatedTotal_viewOrderOpensTracking() {
        order("FD-701")
        val activity = openTracking("FD-701")
        push("FD-701", "RMS_CHANGE_ITEM")
        waitFor { dialogs(activity).isNotEmpty() }
        // The push made the app fetch the order again, and the dialog text below is built from
        // that fetch.
        assertTrue(requests().any { it.method == "GET" && it.path == "/lm-food/api/v1/user/order/FD-701" })
        val shown = texts(dialogs(activity).single().dialog!!.window!!.decorView)
        assertTrue(shown.toString(), "Your order was updated" in shown)
        assertTrue(shown.toString(), "Your order from Basil Kitchen was updated. The total is now ฿140.00." in shown)

        // The button is found by its visible text, and single() fails if no button, or more than
        // one, carries "View order".
        val button = ArrayList<View>().also {
            dialogs(activity).single().dialog!!.window!!.decorView.findViewsWithText(it, "View order", View.FIND_VIEWS_WITH_TEXT)
        }.filterIsInstance<Button>().single()
        button.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FoodOrderTrackingGraphActivity::class.java.name, next.component!!.className)
        // The order id is passed on so that the screen it opens tracks the same order.
        assertEquals("FD-701", next.getStringExtra(FoodOrderTrackingGraphActivity.EXTRA_ORDER_ID))
    }

    @Test
    fun priceChangeOfTrackedOrder_checkPriceDialogShowsTheBackendsPrices_confirmReachesBackend() {
        order("FD-704")
        // The view exists before the prices are bound, so the wait holds out until the total text
        // is filled.
        val (_, dialog) = pushedDialog<FoodCheckPriceDialogFragment>("FD-704", "CONFIRM_PRICE") {
            it.view?.findViewById<TextView>(R.id.textview_check_price_dialog_total_value)?.text?.isNotEmpty() == true
        }
        assertEquals("฿140.00", dialog.requireView().findViewById<TextView>(R.id.textview_check_price_dialog_total_value).text.toString())

        dialog.requireView().findViewById<View>(R.id.button_check_price_dialog_confirm_order).performClick()
        waitFor { !dialog.isAdded }
        // The confirm tap posts to the order's confirm-price route, and the backend then marks the
        // order as accepted.
        assertTrue(requests().any { it.method == "POST" && it.path.endsWith("/order/FD-704/confirm-price") })
        assertEquals(true, FoodOrderRoutes.orders["FD-704"]!!.priceAccepted)
    }

    @Test
    fun lowerDeliveryFeeOfAPaidQrOrder_showsThePreviousAndNewFeeAndTheRefundCredit() {
        order("FD-705")
        // Previous fee 35.0 against the current 20.0 gives the refund credit 35 − 20 = 15, shown
        // as "฿15.00".
        FoodOrderRoutes.orders["FD-705"]!!.previousDeliveryFee = 35.0
        val (_, dialog) = pushedDialog<QRPromptPayDeliveryFeeChangedRefundCreditDialog>("FD-705", "QR_PROMPTPAY_DELIVERY_FEE_CHANGED_SUCCESS_WITHOUT_NEW_QR")
        val shown = texts(dialog.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Delivery fee changed", "฿35.00", "฿20.00", "Refund credit", "฿15.00")))

        dialog.requireView().findViewById<View>(R.id.btnPrimary).performClick()
        waitFor { !dialog.isAdded }
        // Once the wait has passed, this repeats that the primary tap removed the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun lowerFoodPriceOfAPaidQrOrder_showsThePricesAndTheRefundCredit_callRestaurantDials() {
        order("FD-707")
        // Previous subtotal 150.0 against the current 2 × 60 = 120 gives a refund credit of 30,
        // shown as "฿30.00".
        FoodOrderRoutes.orders["FD-707"]!!.previousSubtotal = 150.0
        val (activity, dialog) = pushedDialog<QRPromptPayFoodFeeChangedRefundCreditDialog>("FD-707", "QR_PROMPTPAY_FOOD_FEE_CHANGED_SUCCESS_WITHOUT_NEW_QR")
        val shown = texts(dialog.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Food price changed", "฿150.00", "฿120.00", "Refund credit", "฿30.00", "Call restaurant")))

        dialog.requireView().findViewById<View>(R.id.btnSecondary).performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(activity).nextStartedActivity
        // The secondary button starts an ACTION_DIAL intent, which opens the dialer rather than
        // placing the call.
        assertEquals(Intent.ACTION_DIAL, next.action)
        assertEquals("tel:020000001", next.dataString)
    }

    @Test
    fun higherFeeOfAQrOrder_asksToPayTheNewQr_payNowOpensTheOrdersQrPayment() {
        order("FD-706")
        // The WITH_NEW_QR action yields a dialog that asks for payment, unlike the refund-credit
        // dialogs above.
        val (activity, dialog) = pushedDialog<QrPromptPayProceedToPaymentDialog>("FD-706", "QR_PROMPTPAY_FOOD_FEE_CHANGED_SUCCESS_WITH_NEW_QR")
        assertTrue(texts(dialog.requireView()).toString(), "The price of your order from Basil Kitchen changed to ฿140.00. Please pay it with the new QR code." in texts(dialog.requireView()))

        dialog.requireView().findViewById<View>(R.id.btnPrimary).performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FoodOrderQRPromptPayActivity::class.java.name, next.component!!.className)
        // The order id travels inside parcelable deep-link data stored under that full extra key,
        // not as a plain string extra.
        assertEquals("FD-706", next.getParcelableExtra<FoodQRPromptPayInfoDeepLinkData>("com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.DEEP_LINK_DATA")!!.orderId)
    }

    @Test
    fun plainStatusAndTipOfAnOrderNotTracked_showNothing_restaurantCancelShowsOnce() {
        order("FD-702")
        order("FD-703")
        val activity = openTracking("FD-702")
        push("FD-702", null)
        push("FD-703", "RIDER_TIP")
        ShadowLooper.idleMainLooper()
        // Neither a push without an action for the tracked order nor a RIDER_TIP push for an
        // untracked order leads to a fetch of either order.
        assertFalse(requests().any { it.path == "/lm-food/api/v1/user/order/FD-703" || it.path == "/lm-food/api/v1/user/order/FD-702" })

        // A restaurant cancel does show a dialog, even though FD-703 is not the order this screen
        // tracks.
        push("FD-703", "CANCEL_BY_RESTAURANT")
        waitFor { dialogs(activity).isNotEmpty() }
        assertTrue(texts(dialogs(activity).single().dialog!!.window!!.decorView).contains("Basil Kitchen cancelled your order (฿140.00)."))
        // dismissNow removes the dialog synchronously, so the list is empty before the repeated
        // push arrives.
        dialogs(activity).single().dismissNow()
        push("FD-703", "CANCEL_BY_RESTAURANT")
        ShadowLooper.idleMainLooper()
        // The second, identical cancel push shows nothing, so each cancel is shown only once.
        assertTrue(dialogs(activity).isEmpty())
    }
}
