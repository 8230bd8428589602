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

/** The price details show one row per fee the order has; a franchise shows one delivery fee instead. */
@RunWith(RobolectricTestRunner::class)
class PriceDetailsActivityTest {
    private fun open(franchise: Boolean) = Robolectric.buildActivity(PriceDetailsActivity::class.java,
        PriceDetailsActivity.newIntent(ApplicationProvider.getApplicationContext(), FoodOrderDetailUiModel.Summary(
            null, "r1", "5.2 km", null, null, "฿205", "฿150", "฿55", false, "฿15", null, "40", true, null, franchise,
        ))).setup().get()

    private fun row(activity: PriceDetailsActivity, row: Int, text: Int): String? =
        activity.findViewById<View>(row).takeIf { it.visibility == View.VISIBLE }?.let { activity.findViewById<TextView>(text).text.toString() }

    @Test
    fun showsTheOrdersFees() {
        val activity = open(franchise = false)
        assertEquals("PRICE DETAILS", activity.findViewById<TextView>(R.id.toolbar_title_textView).text.toString())
        assertEquals("฿15", row(activity, R.id.relativelayout_pricedetails_basefare, R.id.textview_pricedetails_basefare))
        assertEquals("5.2 km/40", row(activity, R.id.relativelayout_pricedetails_distancefee, R.id.textview_pricedetails_distancefee))
        assertEquals("฿205", row(activity, R.id.relativeLayout_pricedetails_total, R.id.textview_pricedetails_total))
        assertEquals(null, row(activity, R.id.relativelayout_pricedetails_deliveryfee, R.id.textview_pricedetails_deliveryfee))
        assertEquals(null, row(activity, R.id.relativeLayout_pricedetails_coupon, R.id.textview_pricedetails_coupon))
    }

    @Test
    fun franchiseShowsDeliveryFeeInsteadOfBaseAndDistance() {
        val activity = open(franchise = true)
        assertEquals(null, row(activity, R.id.relativelayout_pricedetails_basefare, R.id.textview_pricedetails_basefare))
        assertEquals(null, row(activity, R.id.relativelayout_pricedetails_distancefee, R.id.textview_pricedetails_distancefee))
        assertEquals("฿55", row(activity, R.id.relativelayout_pricedetails_deliveryfee, R.id.textview_pricedetails_deliveryfee))
        activity.findViewById<View>(R.id.toolbar_close_imageButton).performClick()
        assertEquals(true, activity.isFinishing)
    }
}
