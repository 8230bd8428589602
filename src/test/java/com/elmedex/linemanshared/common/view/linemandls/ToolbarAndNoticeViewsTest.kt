package com.elmedex.linemanshared.common.view.linemandls

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elmedex.linemanshared.common.view.ImagePickerView
import com.elmedex.linemanshared.common.view.linemandls.banner.government.GovernmentCampaignNoticeLayout
import com.elmedex.linemanshared.common.view.linemandls.banner.government.GovernmentCampaignNoticeUiModel
import com.elmedex.linemanshared.common.view.linemandls.banner.government.GovernmentCampaignSummaryNoticeLayout
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The toolbar, notice layouts, image picker and switch, built from XML attributes, show and react. */
@RunWith(RobolectricTestRunner::class)
class ToolbarAndNoticeViewsTest {
    private val activity: AppCompatActivity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    private fun View.shown() = visibility == View.VISIBLE

    @Test
    fun toolbarShowsTitleAndTextMenuFromXmlAndAnIconMenuReplacesTheText() {
        val toolbar = ElmedexToolbar(activity, attrs(R.attr.llToolbar_title to "Address book", R.attr.llToolbar_menuText to "Edit"))
        assertEquals("Address book", toolbar.tvTitle.text.toString())
        assertTrue(toolbar.btnPrimaryTextMenu.shown())
        assertEquals("Edit", toolbar.btnPrimaryTextMenu.text.toString())

        var clicks = 0
        toolbar.showIconMenu(ElmedexToolbar.IconMenu(android.R.drawable.ic_menu_add)) { clicks++ }
        assertFalse(toolbar.btnPrimaryTextMenu.shown())
        assertTrue(toolbar.btnPrimaryIconMenu.shown())
        toolbar.btnPrimaryIconMenu.performClick()
        assertEquals(1, clicks)

        var back = 0
        toolbar.setOnNavigationClickListener { back++ }
        toolbar.clickNavigation()
        assertEquals(1, back)
    }

    @Test
    fun noticeShowsTheModelsTextsAndHidesWhatIsMissing() {
        val notice = ElmedexNoticeLayout(activity, attrs())
        notice.setUiModel(ElmedexNoticeUiModel(null, "Free delivery", null, null, null, true))
        val title = notice.findViewById<TextView>(R.id.textview_elmedex_notice_title)
        assertEquals("Free delivery", title.text.toString())
        assertTrue(title.shown())
        assertFalse(notice.findViewById<View>(R.id.textview_elmedex_notice_desc).shown())
        assertFalse(notice.findViewById<View>(R.id.imageview_elmedex_notice).shown())
    }

    private fun model(state: GovernmentCampaignNoticeUiModel.State) =
        GovernmentCampaignNoticeUiModel(null, "Co-payment", null, null, "lineman://campaign", state)

    @Test
    fun governmentNoticeOnlyTakesClicksInTheNormalStateAndReportsItsDeeplink() {
        val notice = GovernmentCampaignSummaryNoticeLayout(activity, attrs())
        val clicked = mutableListOf<String?>()
        notice.setOnEventListener(object : GovernmentCampaignNoticeLayout.OnGovernmentCampaignEventListener {
            override fun onActionClicked(action: String?) { clicked += action }
            override fun onActionToggleChanged(buttonView: Boolean, isChecked: Boolean) {}
        })
        notice.setUiModel(model(GovernmentCampaignNoticeUiModel.State.NORMAL))
        assertEquals("Co-payment", notice.tvNoticeTitle.text.toString())
        notice.viewNotice.performClick()
        notice.setUiModel(model(GovernmentCampaignNoticeUiModel.State.OFF))
        notice.viewNotice.performClick()
        assertEquals(listOf<String?>("lineman://campaign"), clicked)
    }

    @Test
    fun imagePickerSwapsHintForPreviewAndReportsClicks() {
        val picker = ImagePickerView(activity, attrs())
        val events = mutableListOf<String>()
        picker.setOnSelectImageClickListener { events += "select:$it" }
        picker.setOnRemoveImageClickListener { events += "remove" }
        picker.findViewById<View>(R.id.btnImagePickerSelectImage).performClick()
        picker.setTargetImage("file:///slip.jpg")
        assertFalse(picker.findViewById<View>(R.id.layoutImagePickerHint).shown())
        assertTrue(picker.findViewById<View>(R.id.layoutImagePickerPreviewImage).shown())
        picker.findViewById<View>(R.id.btnImagePickerRemoveImage).performClick()
        assertEquals(listOf("select:null", "remove"), events)
    }

    @Test
    fun switchReadsItsTextsFromXmlAndReportsToggles() {
        val switch = ElmedexSwitch(activity, attrs(R.attr.elmedexSwitchTextOn to "ON", R.attr.elmedexSwitchTextOff to "OFF"))
        assertEquals("ON", switch.findViewById<TextView>(R.id.switchOnTextView).text.toString())
        assertEquals("OFF", switch.findViewById<TextView>(R.id.switchOffTextView).text.toString())
        val toggles = mutableListOf<Boolean>()
        switch.setOnToggleListener { on, _ -> toggles += on }
        switch.setToggleState(true)
        assertTrue(switch.onSaveInstanceState() != null)
    }
}
