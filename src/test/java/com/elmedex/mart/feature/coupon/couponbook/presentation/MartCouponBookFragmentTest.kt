/*
 * Opens BaseCouponBookActivity for the Mart service with a signed-in token and checks that it
 * hosts MartCouponBookFragment and lists the coupons from GET /mart/v1/coupons. A coupon the cart
 * does not yet qualify for shows the amount still missing and has its use button disabled. Using
 * the qualifying coupon finishes the activity with RESULT_OK and stores its code under the
 * preference name and key of SaveMartCouponCacheUseCase.
 */
package com.elmedex.mart.feature.coupon.couponbook.presentation

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.feature.coupon.couponbook.presentation.BaseCouponBookActivity
import com.elmedex.mart.feature.quote.b.SaveMartCouponCacheUseCase
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookTrackingSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.sent
import testsupport.waitForRunningClock

@RunWith(RobolectricTestRunner::class)
class MartCouponBookFragmentTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun theMartBookShowsTheCouponsCheckedAgainstTheCartAndUsingOneKeepsItForTheQuote() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Set before the activity is built, so the coupons request carries the header Bearer
        // tok-coupon-book.
        ElmeDexCredentialDao(context).accessToken = "tok-coupon-book"
        val intent = BaseCouponBookActivity.newIntent(context, null, Service.MART,
            trackingSource = CouponBookTrackingSource.Deeplink(null, "lineman://app/mart/coupon"))
        val activity = Robolectric.buildActivity(BaseCouponBookActivity::class.java, intent).setup().get()
        assertEquals(MartCouponBookFragment::class.java, activity.supportFragmentManager.fragments.single().javaClass)

        val list = activity.findViewById<RecyclerView>(R.id.rv_coupon_book)
        // Two coupons are expected: the one at position 0 is usable, and the one at position 1 is
        // short of the cart minimum.
        waitForRunningClock { list.childCount == 2 }
        val mart50 = list.getChildAt(1)
        assertEquals("Add 300.00 THB more to use it", mart50.findViewById<TextView>(R.id.tv_coupon_book_validation).text.toString())
        assertFalse(mart50.findViewById<Button>(R.id.btn_coupon_book_use).isEnabled)

        // Using the first coupon must save MART20 and finish with RESULT_OK. isFinishing is polled
        // because the finish is not expected within the click itself.
        list.getChildAt(0).findViewById<Button>(R.id.btn_coupon_book_use).performClick()
        waitForRunningClock { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("MART20", context.getSharedPreferences(SaveMartCouponCacheUseCase.PREFS, Context.MODE_PRIVATE)
            .getString(SaveMartCouponCacheUseCase.KEY_COUPON, null))
        assertEquals("Bearer tok-coupon-book", sent("GET", "/mart/v1/coupons").headers["authorization"])
    }
}
