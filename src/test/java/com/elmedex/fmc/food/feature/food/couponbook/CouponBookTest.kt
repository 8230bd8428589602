/*
 * Tests the coupon book against the backend routes. It covers opening the book through its deep
 * link, listing coupons and saving a tapped one, typed codes (accepted and refused), a coupon
 * dialog across activity recreation, and the referral card. setUp clears the saved coupons, so
 * each test starts with none saved; the row order and the toolbar count depend on that. open goes
 * through SchemeActivity and builds the coupon book from the intent it started.
 */
package com.elmedex.fmc.food.feature.food.couponbook

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.DeepLinkRoutes
import backend.FoodPaymentRoutes
import android.view.View
import com.elmedex.fmc.food.feature.food.referral.presentation.main.UserReferralMainActivity
import com.elmedex.fmc.food.feature.food.couponbook.presentation.CouponBookActivity
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.feature.coupon.dialog.CouponDialogFragment
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import testsupport.await
import testsupport.clickText
import testsupport.requests
import testsupport.texts
import net.zalralia.elmedex.start.AppLauncher

@RunWith(RobolectricTestRunner::class)
class CouponBookTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        DeepLinkRoutes.savedCoupons.clear()
    }

    /** The coupon book as the app opens it from its link (lineman://app/coupon/book). */
    private fun open(): Activity {
        val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/coupon/book")))
        // The scheme activity is marked as not the task root before setup runs its lifecycle.
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        val intent = await { shadowOf(controller.get()).nextStartedActivity }
        // The link must lead to the coupon book class and nothing else.
        assertEquals(NavigationBuilder.COUPON_BOOK, intent.component?.className)
        return Robolectric.buildActivity(CouponBookActivity::class.java, intent).setup().get()
    }

    /**
     * Reads only the rows currently attached to the list, in their laid-out order.
     */
    private fun rowTitles(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textview_coupon_book_item_title).text.toString() }

    @Test
    fun listsTheCouponsAndSavesATappedOne() {
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.rcvCouponBook)
        // Waits until exactly two rows are attached.
        await { list.childCount.takeIf { it == 2 } }
        assertEquals(listOf("FOOD40", "FREEDEL"), rowTitles(list))
        // The toolbar title counts saved coupons, so it reads 0 right after setUp.
        await { screen.findViewById<ElmedexToolbar>(R.id.tbCouponBook).title?.toString()?.takeIf { it == "My coupons (0)" } }

        // The second row is tapped, and the dialog's positive button saves that coupon.
        list.getChildAt(1).performClick()
        val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Waits until the save has reached the route's set.
        await { DeepLinkRoutes.savedCoupons.takeIf { it.isNotEmpty() } }
        assertEquals(setOf("FREEDEL"), DeepLinkRoutes.savedCoupons.toSet())
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Coupon FREEDEL saved" } }
        // Saved coupons come first in the book.
        await { rowTitles(list).takeIf { it == listOf("FREEDEL", "FOOD40") } }
        // the header counts the saved coupon
        await { screen.findViewById<ElmedexToolbar>(R.id.tbCouponBook).title?.toString()?.takeIf { it == "My coupons (1)" } }
    }

    @Test
    fun aCouponsDialogOpenWhenTheBookIsRecreatedClosesAndTheCouponCanBeTappedAgain() {
        // The book is built straight from newIntent rather than through the link.
        val book = Robolectric.buildActivity(CouponBookActivity::class.java, CouponBookActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup()
        await { book.get().findViewById<RecyclerView>(R.id.rcvCouponBook).takeIf { it.childCount == 2 } }.getChildAt(1).performClick()
        await { ShadowDialog.getLatestDialog() as? AlertDialog }

        book.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Collects fragments recursively through every child fragment manager, so a dialog nested
        // under another fragment is found too.
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        // After recreation, no coupon dialog fragment may remain anywhere in the tree.
        assertTrue(fragments(book.get().supportFragmentManager).none { it is CouponDialogFragment })

        // A fresh tap must open a new dialog, and confirming it must still save the coupon.
        await { book.get().findViewById<RecyclerView>(R.id.rcvCouponBook).takeIf { it.childCount == 2 } }.getChildAt(1).performClick()
        await { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await { DeepLinkRoutes.savedCoupons.takeIf { it.isNotEmpty() } }
        assertEquals(setOf("FREEDEL"), DeepLinkRoutes.savedCoupons.toSet())
    }

    @Test
    fun aTypedCodeIsSavedAndAnUnknownOneIsRefusedInTheDialog() {
        val screen = open()
        val menu = await { screen.findViewById<TextView>(R.id.textview_toolbar_primary_menu).takeIf { it.text == "Enter code" } }
        menu.performClick()
        val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        // The dialog's standard edit id is tried first; otherwise the first EditText found in the
        // window is used.
        val input = await { dialog.findViewById<EditText>(android.R.id.edit) ?: findEdit(dialog.window!!.decorView) }

        input.setText("nope")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for the check request carrying the typed code. The 200 ms idle then lets any close
        // triggered by the response run before the dialog is checked.
        await { requests().lastOrNull { it.path == "/v1/coupon-usage/check" && it.body.contains("nope") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(dialog.isShowing)
        assertTrue(!screen.isFinishing)

        // Typed in lower case, but the coupon is saved and announced in upper case.
        input.setText("food40")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A valid code finishes the book.
        await { screen.takeIf { it.isFinishing } }
        assertEquals(setOf("FOOD40"), DeepLinkRoutes.savedCoupons.toSet())
        assertEquals("Coupon FOOD40 saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fromHomesMyCouponsAnUnknownTypedCodeSaysWhyInTheDialog() {
        val main = AppLauncher.launch(user = "u-ann").screen
        AppLauncher.settle(main)
        clickText(main.window.decorView, "My coupons")
        val screen = Robolectric.buildActivity(CouponBookActivity::class.java, await { shadowOf(main).nextStartedActivity }).setup().get()
        clickText(screen.window.decorView, await { "Enter code".takeIf { it in texts(screen.window.decorView) } })
        val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        await { findEdit(dialog.window!!.decorView) }.setText("NOPE1")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The refusal reason is shown inside the still-open dialog.
        await { "Coupon NOPE1 doesn't exist".takeIf { it in texts(dialog.window!!.decorView) } }
        assertTrue(dialog.isShowing)
    }

    @Test
    fun theReferralCardOpensTheReferralPage() {
        // Set on the shared payment route so the referral card is shown.
        FoodPaymentRoutes.referralPaused = false
        val screen = open()
        val card = await { screen.findViewById<View>(R.id.cardCouponBook).takeIf { it.isShown } }
        assertEquals("Get a coupon for each friend", card.findViewById<TextView>(R.id.tvUserReferralCardTitle).text.toString())

        card.performClick()
        // The card's click starts the referral main screen directly, with no wait.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(NavigationBuilder.USER_REFERRAL_MAIN, intent.component?.className)
        val referral = Robolectric.buildActivity(UserReferralMainActivity::class.java, intent).setup().get()
        // Waits until the subtitle has text.
        val subtitle = await { referral.findViewById<TextView>(R.id.tvSubtitle).text.takeIf { it.isNotEmpty() } }
        assertTrue(subtitle.toString(), subtitle.contains("Your code ELM"))
    }

    /**
     * Depth-first search returning the first EditText found, or null if the tree has none.
     */
    private fun findEdit(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
