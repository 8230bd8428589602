package com.elmedex.parcel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ParcelRoutes
import com.elmedex.parcel.features.sellerbonus.SellerBonusActivity
import com.elmedex.parcel.features.sellerbonuscoupon.SellerBonusCouponActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class SellerBonusTest {

    @Before
    fun setUp() = ParcelTestSupport.start()

    private fun texts(list: RecyclerView): List<String> {
        // Laid out at a fixed 1080×1920 so the rows exist as children; every row must hold both
        // text_title and text_value, else findViewById returns null and the test fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).flatMap { i ->
            val row = list.getChildAt(i)
            listOf(R.id.text_title, R.id.text_value).map { row.findViewById<TextView>(it).text.toString() }
        }
    }

    /**
     * Each order carries only a DELIVERED status, which is all the counts below rely on.
     */
    private fun addOrders(n: Int) = repeat(n) { ParcelRoutes.orders += JsonObject().apply { addProperty("status", "DELIVERED") } }

    @Test
    fun sellerBonusShowsOrderCountAndMenus() {
        addOrders(3)
        val activity = Robolectric.buildActivity(SellerBonusActivity::class.java,
            SellerBonusActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView_seller_bonus)
        ParcelTestSupport.waitFor { list.adapter!!.itemCount > 0 }

        // Three orders show as "3 / 5"; the two menu rows have no value, hence the empty strings.
        assertEquals(listOf("Orders this month", "3 / 5", "My coupons", "", "Promotion details", ""), texts(list))
        assertTrue(requests().any { it.path.endsWith("seller-bonus/status") })
    }

    @Test
    fun couponScreenListsOneCouponPerFiveOrders() {
        addOrders(10)
        val activity = Robolectric.buildActivity(SellerBonusCouponActivity::class.java,
            SellerBonusCouponActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView_seller_bonus_coupon)
        ParcelTestSupport.waitFor { list.adapter!!.itemCount > 0 }

        // Ten orders give two coupons, one per five, coded SELLER1 and SELLER2.
        assertEquals(listOf("20 off your next parcel", "SELLER1", "20 off your next parcel", "SELLER2"), texts(list))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.constraintlayout_seller_bonus_coupon_empty).visibility)
    }

    @Test
    fun couponScreenWithoutCouponsShowsEmptyState() {
        // No orders are added, so the empty view is expected to turn visible once loading ends.
        val activity = Robolectric.buildActivity(SellerBonusCouponActivity::class.java,
            SellerBonusCouponActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val empty = activity.findViewById<View>(R.id.constraintlayout_seller_bonus_coupon_empty)
        ParcelTestSupport.waitFor { empty.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, empty.visibility)
    }
}
