/*
 * Checks PriceDetailsActivity's fee rows: once reached by tapping the total on a stored order's
 * detail, and once launched directly with a hand-built Summary to test the franchise case. row
 * gives a row's text only while its container is VISIBLE and null otherwise, so a null expectation
 * asserts the row is hidden. The first test also checks that the detail hands its own order's
 * amounts to the price screen.
 */
package com.elmedex.fmc.food.feature.food.order.detail

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.elmedex.fmc.food.feature.food.order.detail.presentation.price.PriceDetailsActivity
import com.elmedex.fmc.food.feature.food.order.detail.presentation.uimodel.FoodOrderDetailUiModel
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import testsupport.textView
import testsupport.waitFor

/** The order detail's total opens the price details: one row per fee the order has; a franchise shows one delivery fee instead. */
@RunWith(RobolectricTestRunner::class)
class PriceDetailsActivityTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * The Summary arguments are positional; franchise is the last one, and "฿55" is what the
     * franchise delivery fee row shows.
     */
    private fun open(franchise: Boolean) = Robolectric.buildActivity(PriceDetailsActivity::class.java,
        PriceDetailsActivity.newIntent(ApplicationProvider.getApplicationContext(), FoodOrderDetailUiModel.Summary(
            null, "r1", "5.2 km", null, null, "฿205", "฿150", "฿55", false, "฿15", null, "40", true, null, franchise,
        ))).setup().get()

    private fun row(activity: PriceDetailsActivity, row: Int, text: Int): String? =
        activity.findViewById<View>(row).takeIf { it.visibility == View.VISIBLE }?.let { activity.findViewById<TextView>(text).text.toString() }

    @Test
    fun orderDetailsTotalOpensThePriceDetailsOfTheStoredOrder() {
        // Food 2 × 60.0 = 120.0 plus a 25.0 fee makes the 145.00 total tapped below.
        val order = FoodOrderRoutes.Order("FD-PD1", "r1", "Basil Kitchen", listOf(FoodOrderRoutes.Line("Pad Kra Pao", 2, 60.0)), 25.0)
        FoodOrderRoutes.orders[order.id] = order
        val detail = Robolectric.buildActivity(FoodOrderTrackingGraphActivity::class.java, FoodOrderTrackingGraphActivity.newIntent(
            ApplicationProvider.getApplicationContext(), order.id, FoodOrderTrackingGraphActivity.TrackingMode.DETAIL)).setup().get()
        waitFor { textView(detail.window.decorView, "Total   145.00") != null }
        textView(detail.window.decorView, "Total   145.00")!!.performClick()
        val intent = shadowOf(detail).nextStartedActivity
        // The tap only fires the intent; the price screen is then built from it so it gets the
        // same extras.
        assertEquals(PriceDetailsActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(PriceDetailsActivity::class.java, intent).setup().get()
        assertEquals("PRICE DETAILS", activity.findViewById<TextView>(R.id.toolbar_title_textView).text.toString())
        // Base fare 10.00 plus distance fee 15.00 equals the order's 25.0 fee, and with 120.00
        // food the total is 145.00.
        assertEquals("฿10.00", row(activity, R.id.relativelayout_pricedetails_basefare, R.id.textview_pricedetails_basefare))
        assertEquals("1.5 km/฿15.00", row(activity, R.id.relativelayout_pricedetails_distancefee, R.id.textview_pricedetails_distancefee))
        assertEquals("฿120.00", row(activity, R.id.relativelayout_pricedetails_foodfee, R.id.textview_pricedetails_foodfee))
        assertEquals("฿145.00", row(activity, R.id.relativeLayout_pricedetails_total, R.id.textview_pricedetails_total))
        // The order has no coupon, so its row stays hidden and row returns null.
        assertEquals(null, row(activity, R.id.relativeLayout_pricedetails_coupon, R.id.textview_pricedetails_coupon))
    }

    @Test
    fun franchiseShowsDeliveryFeeInsteadOfBaseAndDistance() {
        val activity = open(franchise = true)
        // With franchise set, base fare and distance rows are hidden and one delivery fee row
        // shows the Summary's "฿55".
        assertEquals(null, row(activity, R.id.relativelayout_pricedetails_basefare, R.id.textview_pricedetails_basefare))
        assertEquals(null, row(activity, R.id.relativelayout_pricedetails_distancefee, R.id.textview_pricedetails_distancefee))
        assertEquals("฿55", row(activity, R.id.relativelayout_pricedetails_deliveryfee, R.id.textview_pricedetails_deliveryfee))
        // The toolbar close button finishes the activity.
        activity.findViewById<View>(R.id.toolbar_close_imageButton).performClick()
        assertEquals(true, activity.isFinishing)
    }
}
