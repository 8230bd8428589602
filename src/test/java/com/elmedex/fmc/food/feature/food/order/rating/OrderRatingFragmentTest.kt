/*
 * Opens a delivered order's detail in DETAIL mode, taps "Rate this order" and works the
 * OrderRatingFragment that appears: star buttons, reason chips, the tip view and the confirm
 * button. openRating returns only after the rating view is visible; fragment reaches the nav
 * host's current destination so tests can touch its binding and view model. Picking a tip payment
 * goes through startActivityForResult to SelectPaymentActivity, whose result the tests deliver
 * back by hand. Outcomes are checked on the stored FoodOrderRoutes order and the recorded
 * requests.
 */
package com.elmedex.fmc.food.feature.food.order.rating

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.order.rating.presentation.OrderRatingFragment
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.linemanshared.feature.order.rating.tip.data.RiderTipUiModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.linemanshared.feature.payment.presentation.select.SelectPaymentActivity
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import backend.AddressPaymentRoutes
import com.google.gson.JsonParser
import testsupport.clickText
import testsupport.requests
import testsupport.texts
import testsupport.views
import testsupport.waitFor

/** A delivered order's detail: "Rate this order" opens the rating screen, and the rating picked there reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class OrderRatingFragmentTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Id from the map's size as in the other order tests; last status step and no rating, so the
     * detail offers "Rate this order".
     */
    private fun delivered() = FoodOrderRoutes.Order("FD-R${FoodOrderRoutes.orders.size}", "r1", "Basil Kitchen",
        listOf(FoodOrderRoutes.Line("Pad Kra Pao", 2, 60.0)), 25.0, FoodOrderRoutes.statuses.lastIndex).also { FoodOrderRoutes.orders[it.id] = it }

    /**
     * The button's label appears only after the order loads, so the test waits for it before
     * tapping, then waits for the rating view.
     */
    private fun openRating(orderId: String): FoodOrderTrackingGraphActivity {
        val activity = Robolectric.buildActivity(FoodOrderTrackingGraphActivity::class.java,
            FoodOrderTrackingGraphActivity.newIntent(ApplicationProvider.getApplicationContext(), orderId, FoodOrderTrackingGraphActivity.TrackingMode.DETAIL)
        ).setup().get()
        val rate = activity.findViewById<TextView>(R.id.bottom_button_food_order_detail)
        waitFor { rate.text == "Rate this order" }
        rate.performClick()
        waitFor { activity.findViewById<View>(R.id.view_order_selected_rating)?.visibility == View.VISIBLE }
        return activity
    }

    /**
     * The cast fails unless the rating screen is the nav host's current destination.
     */
    private fun fragment(activity: FoodOrderTrackingGraphActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_food_order_tracking) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as OrderRatingFragment

    /** Taps the tip's payment selector and hands back cash from the payment screen it opens. */
    private fun choosePayment(activity: FoodOrderTrackingGraphActivity) {
        // Robolectric does not start the payment screen; the started intent is read and RESULT_OK
        // with a Cash payment under "EXTRA_PAYMENT_INFO" is delivered back as if it had returned.
        activity.findViewById<View>(R.id.btnBottomSheetDialogRiderTipSelectedPayment).performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectPaymentActivity::class.java.name, started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_PAYMENT_INFO", PaymentDomainModel.PaymentInfo.Cash("CASH")))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun tipPaymentSelector_opensSelectPaymentAndShowsTheChosenMethod() {
        val activity = openRating(delivered().id)
        waitFor { activity.findViewById<View>(R.id.view_order_selected_tip).visibility == View.VISIBLE }
        choosePayment(activity)
        // The tip view shows the method by the name "Cash", not the "CASH" passed in.
        assertEquals("Cash", fragment(activity).binding.viewOrderSelectedTip.tvSelectedPaymentName.text.toString())
    }

    @Test
    fun tipView_modelWithoutPresetAmountsLeavesOnlyTheCustomAmount() {
        val activity = openRating(delivered().id)
        waitFor { activity.findViewById<View>(R.id.view_order_selected_tip).visibility == View.VISIBLE }
        val tipView = fragment(activity).binding.viewOrderSelectedTip
        // Bound directly with no preset amounts and a 500 maximum, so the amount list is empty.
        tipView.bindRiderTip(RiderTipUiModel(tipAmountList = emptyList(), maxTipAmount = 500))
        ShadowLooper.idleMainLooper()
        assertEquals(0, tipView.rvSelectAmount.adapter!!.itemCount)
        // Typing 30 in the custom field alone is enough to count as a selected tip.
        tipView.edtCustomAmount.setText("30")
        assertTrue(tipView.hasTipSelected())
    }

    @Test
    fun detailRateButton_ratingWithReasonReachesBackend() {
        val order = delivered()
        val activity = openRating(order.id)
        // Five stars then the "Tasty food" chip; the backend stores that reason as "tasty".
        activity.findViewById<View>(R.id.rating_button_5).performClick()
        ShadowLooper.idleMainLooper()
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.text == "Tasty food" }.performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.btn_bottom_confirm_rating).performClick()
        // The completion sheet opens as a child of the rating fragment after the rating request
        // ends.
        waitFor { fragment(activity).childFragmentManager.fragments.any { it is completesheet.CompleteBottomSheetDialogFragment } }
        assertEquals(5, order.rating)
        assertEquals(listOf("tasty"), order.ratingReasons)
        assertTrue(requests().any { it.method == "POST" && it.path == "/mobile/data/order/${order.id}/rating" })
    }

    @Test
    fun ratingWithTip_tipIsPaidAfterTheRating() {
        val order = delivered()
        val activity = openRating(order.id)
        waitFor { activity.findViewById<View>(R.id.view_order_selected_tip).visibility == View.VISIBLE }
        // Four stars with a custom 30 tip and no payment chosen yet.
        activity.findViewById<View>(R.id.rating_button_4).performClick()
        ShadowLooper.idleMainLooper()
        val tipView = fragment(activity).binding.viewOrderSelectedTip
        tipView.edtCustomAmount.setText("30")
        // Without a payment the tip holds the rating back.
        activity.findViewById<View>(R.id.btn_bottom_confirm_rating).performClick()
        ShadowLooper.idleMainLooper()
        // A loading state that is not true shows no submit began, and a null rating shows nothing
        // reached the order.
        assertTrue(fragment(activity).ratingViewModel.loadingState.value != true && order.rating == null)

        // The payment screen offers cash and the user's card; the card picked there pays the tip.
        AddressPaymentRoutes.payments[""] = mutableListOf(JsonParser.parseString(
            """{"providerName":"ELMEDEX_CREDIT_CARD","id":"CC1","info":{"creditCardNumber":"4111111111114242","creditCardBrandDisplay":"VISA"}}""").asJsonObject)
        // The finally removes the added card so later tests see the payment list as before.
        try {
            activity.findViewById<View>(R.id.btnBottomSheetDialogRiderTipSelectedPayment).performClick()
            ShadowLooper.idleMainLooper()
            // Unlike choosePayment, this run launches SelectPaymentActivity for real with the
            // intent the tap fired.
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            val payment = Robolectric.buildActivity(SelectPaymentActivity::class.java, started).setup().get()
            waitFor { "VISA •••• 4242" in texts(payment.window.decorView).joinToString() }
            assertTrue(texts(payment.window.decorView).toString(), texts(payment.window.decorView).any { it.startsWith("Cash") })
            clickText(payment.window.decorView, texts(payment.window.decorView).first { it.startsWith("VISA •••• 4242") })
            waitFor { payment.isFinishing }
            // Relays the result code and data the payment screen set back to the tracking
            // activity.
            shadowOf(activity).receiveResult(started, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
            ShadowLooper.idleMainLooper()
        } finally {
            AddressPaymentRoutes.payments.remove("")
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // the button takes one tap a second
        activity.findViewById<View>(R.id.btn_bottom_confirm_rating).performClick()
        ShadowLooper.idleMainLooper()
        // With a payment chosen, the confirm tap opens an AlertDialog; its positive button sends
        // the rating and the tip.
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { fragment(activity).childFragmentManager.fragments.any { it is ridertip.TipResultDialogFragment } }
        assertEquals(4, order.rating)
        // The tip of 30 is paid with CC1, the id of the card added above.
        assertEquals(30.0 to "CC1", order.tip to order.tipPaymentMethod)
    }
}
