/*
 * Builds a LineManCampaignBanner subclass straight from an attribute set and checks that the title
 * and description attributes reach their text views. It also checks that the trailing toggle stays
 * hidden until a Toggle trailing style is set. The subclass fills in the hooks the banner calls
 * while it builds itself: a color scheme, a text style and a leading icon size. It records each
 * value that onToggleChanged receives.
 */
package com.linecorp.linemanth.android.coreui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.message.LineManCampaignBanner
import com.linecorp.linemanth.android.coreui.component.text.LineManText
import com.linecorp.linemanth.android.coreui.element.LineManColor
import com.linecorp.linemanth.android.coreui.element.Typography
import com.linecorp.linemanth.android.coreui.state.ColorState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A campaign banner built from XML shows its texts and reports its trailing toggle. */
@RunWith(RobolectricTestRunner::class)
class LineManCampaignBannerTest {
    /**
     * Passing 0 as the default style attribute means no theme style attribute is consulted, so
     * only the given attributes and the hooks below shape the view.
     */
    class Banner(context: Context, attrs: AttributeSet?) : LineManCampaignBanner(context, attrs, 0) {
        val toggles = mutableListOf<Boolean>()
        override fun createColorScheme() = ColorScheme(ColorState(LineManColor.Navy400), ColorState(LineManColor.Navy400),
            ColorState(LineManColor.Navy100), ColorState(LineManColor.Transparent), ColorState(LineManColor.Navy400),
            ColorState(LineManColor.Navy500))
        override fun createTextStyle(textColorState: ColorState) =
            LineManText.Style(textColorState, textStyle = Typography.TextStyle.Body2, textWeight = Typography.TextWeight.Medium)
        /**
         * The incoming iconSize is ignored, so every leading icon gets 40 by 40.
         */
        override fun createLeadingIconSize(iconSize: Int) = LeadingIconSize(40f, 40f)
        override fun onToggleChanged(isSelected: Boolean) { toggles += isSelected }
    }

    @Test
    fun showsTextsAndReportsTheToggle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // buildAttributeSet supplies the custom attributes without a layout file, so the banner's
        // constructor must read them itself.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.lmCampaignTitle, "Co-pay campaign")
            .addAttribute(R.attr.lmCampaignDescription, "Half price up to 150")
            .build()
        val banner = Banner(activity, attrs)
        assertEquals("Co-pay campaign", banner.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("Half price up to 150", banner.findViewById<TextView>(R.id.tvSubtitle)!!.text.toString())
        val toggle = banner.findViewById<View>(R.id.tgTrailingToggle)!!
        // The toggle starts GONE as long as no trailing style has been applied.
        assertEquals(View.GONE, toggle.visibility)
        banner.setTrailingStyle(LineManCampaignBanner.TrailingStyle.Toggle(false))
        assertEquals(View.VISIBLE, toggle.visibility)
        toggle.performClick()
        // Toggle(false) starts unselected, so one click flips it and reports true exactly once.
        assertEquals(listOf(true), banner.toggles)
    }
}
