package com.elmedex.linemandeeplink

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendStandIn
import backend.DeepLinkRoutes
import backend.FoodPaymentRoutes
import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeEntity
import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeRepository
import com.elmedex.fmc.food.feature.food.couponbook.presentation.CouponBookActivity
import com.elmedex.linemanshared.feature.coupon.dialog.CouponDialogFragment
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.test.core.app.ApplicationProvider
import testsupport.await

@RunWith(RobolectricTestRunner::class)
class CouponLinksTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        DeepLinkRoutes.savedCoupons.clear()
    }

    /** A link tapped while the app is open: a VIEW intent at SchemeActivity, not its task's root. */
    private fun tap(link: String): SchemeActivity {
        val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Set before setup, so the activity treats the link as tapped inside a running app and not
        // as a cold start.
        shadowOf(controller.get()).setIsTaskRoot(false)
        return controller.setup().get()
    }

    @Test
    fun couponDetailLinkShowsTheHeldCouponAndItsRemoveTakesItOff() {
        // A coupon link saves FOOD40 (now held for the next order) and opens the coupon book.
        val scheme = tap("lineman://app/coupon/book?coupon=FOOD40")
        // The coupon link ends by starting the coupon book, and that intent is used to build the
        // book.
        val bookIntent = await { shadowOf(scheme).nextStartedActivity }
        val book = Robolectric.buildActivity(CouponBookActivity::class.java, bookIntent).setup()
        // Waits until the backend has recorded FOOD40, then waits until the repository holds it
        // too.
        await { DeepLinkRoutes.savedCoupons.takeIf { "FOOD40" in it } }
        val held = KoinJavaComponent.get<FoodUserCouponCodeRepository>(FoodUserCouponCodeRepository::class.java)
        await { held.currentCoupon() }

        tap("lineman://app/coupon/detail?action=REMOVE")
        // The remove link's dialog appears only when the book resumes, so the tap is followed by a
        // pause and a resume.
        book.pause().resume()
        val dialog = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // The dialog shows the held coupon's description.
        assertEquals("40 THB off food above 200 THB", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())

        // Here the negative button is the one that takes the coupon off, so once the looper has
        // run the repository holds none.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(held.currentCoupon())
    }

    @Test
    fun theCouponDetailOpenWhenItsScreenIsRecreatedClosesInsteadOfRemovingNothing() {
        // Holds the coupon directly instead of going through a link, so only the detail link is
        // under test.
        KoinJavaComponent.get<FoodUserCouponCodeRepository>(FoodUserCouponCodeRepository::class.java)
            .hold("FOOD40", "40 THB off food above 200 THB", FoodUserCouponCodeEntity.CouponMode.NORMAL)
        val book = Robolectric.buildActivity(CouponBookActivity::class.java, CouponBookActivity.newIntent(ApplicationProvider.getApplicationContext(), null)).setup()
        tap("lineman://app/coupon/detail?action=REMOVE")
        book.pause().resume()
        // The detail dialog is found by its fragment tag once the book has resumed.
        await { book.get().supportFragmentManager.findFragmentByTag(CouponDialogFragment.TAG) }

        // After recreation the tag must find nothing: the restored dialog closes rather than
        // coming back with nothing to remove.
        book.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(book.get().supportFragmentManager.findFragmentByTag(CouponDialogFragment.TAG))
    }

    @Test
    fun friendsReferralLinkShowsTheRewardAndKeepsItsCouponOnlyOnce() {
        // Verified referrals are shared between tests, so they are cleared for the first use of
        // this code to be accepted.
        FoodPaymentRoutes.verifiedReferrals.clear()
        val open = Robolectric.buildActivity(CouponBookActivity::class.java, CouponBookActivity.newIntent(ApplicationProvider.getApplicationContext(), null)).setup()
        val link = "lineman://app/food/referral/verify?code=ELM0A1B2C3D"

        tap(link)
        open.pause().resume()
        val dialog = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("FRIEND50: 50 THB off your first food order. It is kept for your next food order.",
            dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        val held = KoinJavaComponent.get<FoodUserCouponCodeRepository>(FoodUserCouponCodeRepository::class.java)
        // Verifying the friend's code holds its reward coupon FRIEND50 for the next food order.
        assertEquals("FRIEND50", held.currentCoupon()?.couponCode)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // A second friend's code is refused: one per user.
        tap(link)
        open.pause().resume()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "You have already used a friend's referral code" } }
    }
}
