/*
 * Builds views from the kit in a ThemedActivity, using attribute sets from a local attrs helper.
 * Each test checks what a view shows and how it reacts to taps, counts, state changes or touch
 * events. No test idles the main looper; each check reads state straight after the call that set
 * it.
 */
package com.elmedex.linemanshared.common.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.elmedex.linemanshared.common.custom.view.LargeCouponView
import com.elmedex.linemanshared.common.view.linemandls.ElmedexRadioButton
import com.elmedex.linemanshared.common.view.linemandls.banner.ussd.UssdRedeemBanner
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The kit's views no built screen places yet, built from XML attributes as a layout would: what they show and how they react. */
@RunWith(RobolectricTestRunner::class)
class UnplacedKitViewsTest {
    /**
     * Created once per test instance, so each test has its own activity.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(testsupport.ThemedActivity::class.java).setup().get()

    /**
     * Each pair is an attribute id and its value as XML text; with no pairs the set is empty.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    @Test
    fun largeCouponShowsItsDiscountInBahtWithCodeAndDescription() {
        val coupon = LargeCouponView(activity, attrs())
        coupon.setDiscount(50)
        coupon.setCouponCode("SAVE50")
        coupon.setDescription("Min. order 200")
        // 50 is shown as "50฿", the amount followed by the baht sign.
        assertEquals("50฿", coupon.findViewById<TextView>(R.id.textview_large_coupon_discount).text.toString())
        assertEquals("SAVE50", coupon.findViewById<TextView>(R.id.textview_large_coupon_code).text.toString())
        assertEquals("Min. order 200", coupon.findViewById<TextView>(R.id.textview_large_coupon_description).text.toString())
    }

    @Test
    fun cartCounterShowsItsBadgeOnlyForItemsInTheCart() {
        val fab = CartCounterFAB(activity, attrs())
        // A positive count shows the badge with the number; 0 hides it with GONE.
        fab.setCount(3)
        assertEquals(View.VISIBLE, fab.binding.badgeText.visibility)
        assertEquals("3", fab.binding.badgeText.text.toString())
        fab.setCount(0)
        assertEquals(View.GONE, fab.binding.badgeText.visibility)
    }

    @Test
    fun ussdRedeemBannerShowsItsTitleAndDescription() {
        // Title and description come only from the attributes and land in tvTitle and tvSubtitle.
        val banner = UssdRedeemBanner(activity, attrs(R.attr.lmCampaignTitle to "Dial to redeem", R.attr.lmCampaignDescription to "Free delivery code"))
        assertEquals("Dial to redeem", banner.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Free delivery code", banner.findViewById<TextView>(R.id.tvSubtitle).text.toString())
    }

    @Test
    fun radioButtonIsCheckedByATapAndStaysChecked() {
        val radio = ElmedexRadioButton(activity, attrs())
        assertFalse(radio.isChecked)
        // Two taps leave it checked: the first checks it and the second does not uncheck it.
        radio.performClick()
        radio.performClick()
        assertTrue(radio.isChecked)
    }

    @Test
    fun bothScrollViewsLeaveAWideSidewaysDragToTheirChildren() {
        // Makes a single-pointer event at (x, y), with both down time and event time set to now.
        fun event(action: Int, x: Float, y: Float) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)
        // Runs the same check on the two InterceptTouchNestedScrollView classes from different
        // packages.
        listOf<NestedScrollView>(InterceptTouchNestedScrollView(activity, attrs()), net.zalralia.elmedex.widgets.InterceptTouchNestedScrollView(activity, attrs())).forEach { view ->
            view.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 200f))
            // After a down at (100, 200), a move 40 px sideways and 10 px down is not intercepted,
            // so the drag goes to the children.
            assertFalse(view.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 140f, 210f)))
        }
    }

    @Test
    fun settingRowShowsTheTitleItsLayoutGivesIt() {
        val row = net.zalralia.elmedex.widgets.SettingItemView(activity, attrs(R.attr.settingItemTitle to "Notifications"))
        assertEquals("Notifications", row.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun wideButtonShowsItsTextAndTakesTaps() {
        // The label comes from the platform attribute android.R.attr.text.
        val button = net.zalralia.elmedex.common.view.button.WideButton(activity, attrs(android.R.attr.text to "Confirm"))
        var taps = 0
        button.setOnClickListener { taps++ }
        button.performClick()
        assertEquals("Confirm", button.text.toString())
        assertEquals(1, taps)
    }

    @Test
    fun filterChipShowsItsLabelAndCapsItsBadgeAtNinePlus() {
        val chip = com.elmedex.linemanshared.common.view.linemandls.filter.filterbar.v2.FilterChip(activity, attrs())
        chip.setText("Promotions")
        // 12 is shown as "9+"; 0 hides the badge with GONE.
        chip.setBadge(12)
        assertEquals("Promotions", chip.text.toString())
        assertEquals("9+", chip.badgeCount.text.toString())
        chip.setBadge(0)
        assertEquals(View.GONE, chip.badgeCount.visibility)
    }

    @Test
    fun governmentCampaignBannerTurnsItsToggleOffAndHidesItInTheNormalState() {
        val banner = com.elmedex.linemanshared.common.view.linemandls.banner.government.GovernmentCampaignBanner(activity,
            attrs(R.attr.governmentCampaignBannerState to "1", R.attr.lmCampaignTitle to "Co-pay campaign"))
        val toggle = banner.findViewById<com.linecorp.linemanth.android.coreui.component.input.ElmeDexToggle>(R.id.tgTrailingToggle)
        assertEquals("Co-pay campaign", banner.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, toggle.visibility)
        assertTrue(toggle.isChecked)
        // A tap turns the checked toggle off.
        toggle.performClick()
        assertFalse(toggle.isChecked)
        // Switching to the Normal state hides the toggle with GONE.
        banner.setState(com.elmedex.linemanshared.common.view.linemandls.banner.government.GovernmentCampaignBanner.State.Normal)
        assertEquals(View.GONE, toggle.visibility)
    }
}
