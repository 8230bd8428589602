/*
 * Opens the food coupon book through BaseCouponBookActivity with a quote id, the food service and
 * a deep-link tracking source. It checks that the activity hosts the food fragment, saves a typed
 * code and applies a saved coupon to the quote. Saved coupons live on shared route state, so setUp
 * clears them.
 */
package com.elmedex.fmc.food.feature.food.couponbook

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.DeepLinkRoutes
import backend.FoodPaymentRoutes
import com.elmedex.fmc.food.feature.food.couponbook.presentation.FoodCouponBookFragment
import com.elmedex.linemanshared.feature.coupon.couponbook.presentation.BaseCouponBookActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookTrackingSource
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.await

@RunWith(RobolectricTestRunner::class)
class FoodCouponBookTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        DeepLinkRoutes.savedCoupons.clear()
    }

    /**
     * Titles of the currently attached rows, in list order.
     */
    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textview_coupon_book_item_title).text.toString() }

    /**
     * Null when no snackbar text view is in the tree.
     */
    private fun snackbarText(root: View): String? = root.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    @Test
    fun theFoodBookListsTheCouponsSavesATypedCodeAndPutsItOnTheQuote() {
        val link = "lineman://app/coupon/book"
        // "Q-FCB" is the quote id under which the applied coupon is later recorded on the payment
        // routes.
        val intent = BaseCouponBookActivity.newIntent(
            ApplicationProvider.getApplicationContext(), "Q-FCB", Service.FOOD, CouponBookType.Normal,
            CouponBookTrackingSource.Deeplink(TSScreen.fromUri(Uri.parse(link)), link),
        )
        val screen = Robolectric.buildActivity(BaseCouponBookActivity::class.java, intent).setup().get()
        // single() fails unless the activity holds exactly one fragment.
        assertTrue(screen.supportFragmentManager.fragments.single() is FoodCouponBookFragment)
        val list = screen.findViewById<RecyclerView>(R.id.rv_coupon_book)
        await { titles(list).takeIf { it == listOf("FOOD40", "FREEDEL") } }

        // The code is typed in lower case but saved in upper case.
        screen.findViewById<EditText>(R.id.coupon_book_code).setText("freedel")
        screen.findViewById<View>(R.id.coupon_book_use_code).performClick()
        await { snackbarText(screen.window.decorView)?.takeIf { it == "Coupon FREEDEL saved" } }
        assertEquals(setOf("FREEDEL"), DeepLinkRoutes.savedCoupons.toSet())
        // Saved coupons come first, with their Use button for the quote.
        await { titles(list).takeIf { it == listOf("FREEDEL", "FOOD40") } }

        // After saving, the first row is the saved coupon; its apply button finishes the screen
        // and records the coupon against the quote.
        list.getChildAt(0).findViewById<View>(R.id.button_coupon_book_item_apply).performClick()
        await { screen.takeIf { it.isFinishing } }
        assertEquals("FREEDEL", FoodPaymentRoutes.appliedCoupons["Q-FCB"])
    }
}
