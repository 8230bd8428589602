/*
 * Opens a food coupon app link over a coupon book that already holds a coupon. It checks that the
 * detail dialog shows that coupon and that its remove button clears it. openTheLinkOverTheBook
 * puts FOOD40 in the book repository and creates the book screen. It then sets up the link
 * activity as a non-root task, and pauses and resumes the book. After that the detail dialog is
 * awaited. The second test checks that the detail modal does not survive recreation of its screen.
 */
package com.elmedex.linemanshared.feature.coupon

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeEntity
import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeRepository
import com.elmedex.fmc.food.feature.food.couponbook.presentation.CouponBookActivity
import com.elmedex.linemanshared.feature.coupon.data.FoodCouponRepository
import dialog.CouponDetailModalDialog
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.await

@RunWith(RobolectricTestRunner::class)
class FoodCouponDetailLinkTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * A getter, so each access looks the repository up in Koin at that moment.
     */
    private val book get() = KoinJavaComponent.get<FoodUserCouponCodeRepository>(FoodUserCouponCodeRepository::class.java)

    /** The coupon book holds FOOD40 for the next order and shows; the food coupon link (remove) is tapped over it. */
    private fun openTheLinkOverTheBook(): ActivityController<CouponBookActivity> {
        // The coupon is held before the book screen is created, so the book starts with it.
        book.hold("FOOD40", "40 THB off food above 200 THB", FoodUserCouponCodeEntity.CouponMode.NORMAL)
        val open = Robolectric.buildActivity(CouponBookActivity::class.java, CouponBookActivity.newIntent(ApplicationProvider.getApplicationContext(), null)).setup()
        val link = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/food/coupon/detail?action=REMOVE")))
        // Must be set before setup(), so it already holds while the link activity is created.
        shadowOf(link.get()).setIsTaskRoot(false)
        link.setup()
        // Pausing and resuming the book simulates returning to it once the link has been handled.
        open.pause().resume()
        return open
    }

    @Test
    fun foodCouponDetailLinkShowsTheCouponTheBookHoldsAndRemoveTakesItOff() {
        // The food coupon link reads the coupon the book holds.
        openTheLinkOverTheBook()
        // await returns the first non-null value; takeIf skips a dialog that exists but is not
        // showing yet.
        val dialog = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("40 THB off food above 200 THB", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())

        // The link asked for the REMOVE action; the negative button carries it out.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Removal must clear both the book's held coupon and the food coupon repository.
        assertNull(book.currentCoupon())
        assertNull(KoinJavaComponent.get<FoodCouponRepository>(FoodCouponRepository::class.java).getCoupon())
    }

    @Test
    fun theCouponDetailOpenWhenItsScreenIsRecreatedClosesInsteadOfRemovingNothing() {
        val open = openTheLinkOverTheBook()
        // Waits until the detail modal has been added to the book's fragment manager.
        await { open.get().supportFragmentManager.fragments.firstOrNull { it is CouponDetailModalDialog } }

        // recreate() destroys and rebuilds the activity. After idling, the modal must be gone
        // rather than restored with nothing to remove.
        open.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(open.get().supportFragmentManager.fragments.firstOrNull { it is CouponDetailModalDialog })
    }
}
