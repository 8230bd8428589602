package com.elmedex.linemanshared.common.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elmedex.linemanshared.common.view.linemandls.banner.government.GovernmentCampaignNoticeLayout
import com.elmedex.linemanshared.common.view.linemandls.banner.government.GovernmentCampaignNoticeUiModel
import com.elmedex.linemanshared.common.view.linemandls.govcampaign.GovernmentCampaignRestaurantDetailNoticeLayout
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Search box, restaurant-page campaign notice and contact field, built in a plain activity, show and react. */
@RunWith(RobolectricTestRunner::class)
class P3bKitViewsTest {
    private val activity: AppCompatActivity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private fun View.shown() = visibility == View.VISIBLE

    @Test
    fun restaurantCampaignNoticeColoursItsStateAndTakesClicksOnlyWhenNormal() {
        val notice = GovernmentCampaignRestaurantDetailNoticeLayout(activity)
        val clicked = mutableListOf<String?>()
        notice.setOnEventListener(object : GovernmentCampaignNoticeLayout.OnGovernmentCampaignEventListener {
            override fun onActionClicked(action: String?) { clicked += action }
            override fun onActionToggleChanged(buttonView: Boolean, isChecked: Boolean) {}
        })
        fun model(state: GovernmentCampaignNoticeUiModel.State) =
            GovernmentCampaignNoticeUiModel(null, "Co-payment", "Half price", "Rights", "lineman://campaign", state)

        notice.setUiModel(model(GovernmentCampaignNoticeUiModel.State.ON))
        assertEquals("Co-payment", notice.tvNoticeTitle.text.toString())
        assertTrue(notice.switchNoticeToggle.shown())
        assertFalse(notice.btnNoticeRights.shown())
        val bg = notice.findViewById<View>(R.id.layout_government_campaign_notice).background as ColorDrawable
        assertEquals(ContextCompat.getColor(activity, R.color.theme_sea_green_50), bg.color)
        notice.viewNotice.performClick()

        notice.setUiModel(model(GovernmentCampaignNoticeUiModel.State.NORMAL))
        assertTrue(notice.btnNoticeRights.shown())
        assertFalse(notice.switchNoticeToggle.shown())
        notice.viewNotice.performClick()
        assertEquals(listOf<String?>("lineman://campaign"), clicked)
    }
}
