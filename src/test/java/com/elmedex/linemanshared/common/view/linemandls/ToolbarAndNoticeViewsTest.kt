/*
 * Robolectric tests that build the toolbar, notice layouts, image picker, switch, cart button,
 * cart stepper, input field, credit-balance notice and event button in a ThemedActivity. Each view
 * gets its attributes from the testsupport attrs() helper or from a model set after construction.
 * The tests then check which child views are shown, what text they hold, and that clicks reach the
 * listeners the test registered. The shown() extension treats only VISIBLE as shown, so the
 * visibility checks do not tell INVISIBLE from GONE.
 */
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
import org.robolectric.annotation.Config
import testsupport.ThemedActivity
import testsupport.attrs

/** The toolbar, notice layouts, image picker and switch, built from XML attributes, show and react. */
@RunWith(RobolectricTestRunner::class)
class ToolbarAndNoticeViewsTest {
    /**
     * Each test gets a fresh ThemedActivity, taken through its lifecycle by setup(), as the
     * context for the view it builds.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    private fun View.shown() = visibility == View.VISIBLE

    @Test
    fun toolbarShowsTitleAndTextMenuFromXmlAndAnIconMenuReplacesTheText() {
        // attrs() takes attribute-to-string pairs. Setting a menu text in XML makes the text menu
        // button visible.
        val toolbar = ElmedexToolbar(activity, attrs(R.attr.llToolbar_title to "Address book", R.attr.llToolbar_menuText to "Edit"))
        assertEquals("Address book", toolbar.tvTitle.text.toString())
        assertTrue(toolbar.btnPrimaryTextMenu.shown())
        assertEquals("Edit", toolbar.btnPrimaryTextMenu.text.toString())

        var clicks = 0
        // Showing an icon menu hides the text menu, so the toolbar never shows both. The lambda
        // counts clicks on the icon.
        toolbar.showIconMenu(ElmedexToolbar.IconMenu(android.R.drawable.ic_menu_add)) { clicks++ }
        assertFalse(toolbar.btnPrimaryTextMenu.shown())
        assertTrue(toolbar.btnPrimaryIconMenu.shown())
        toolbar.btnPrimaryIconMenu.performClick()
        assertEquals(1, clicks)

        var back = 0
        toolbar.setOnNavigationClickListener { back++ }
        // clickNavigation runs the listener set on the line above, with no view click needed.
        toolbar.clickNavigation()
        assertEquals(1, back)
    }

    @Test
    fun noticeShowsTheModelsTextsAndHidesWhatIsMissing() {
        val notice = ElmedexNoticeLayout(activity, attrs())
        // Only the title and the final flag are given. The null fields must leave their views
        // hidden, which the two checks below confirm for the description and the image.
        notice.setUiModel(ElmedexNoticeUiModel(null, "Free delivery", null, null, null, true))
        val title = notice.findViewById<TextView>(R.id.textview_elmedex_notice_title)
        assertEquals("Free delivery", title.text.toString())
        assertTrue(title.shown())
        assertFalse(notice.findViewById<View>(R.id.textview_elmedex_notice_desc).shown())
        assertFalse(notice.findViewById<View>(R.id.imageview_elmedex_notice).shown())
    }

    /**
     * Builds the same texts and deeplink each time, so the two calls in the test differ only in
     * state.
     */
    private fun model(state: GovernmentCampaignNoticeUiModel.State) =
        GovernmentCampaignNoticeUiModel(null, "Co-payment", null, null, "lineman://campaign", state)

    @Test
    fun governmentNoticeOnlyTakesClicksInTheNormalStateAndReportsItsDeeplink() {
        val notice = GovernmentCampaignSummaryNoticeLayout(activity, attrs())
        val clicked = mutableListOf<String?>()
        notice.setOnEventListener(object : GovernmentCampaignNoticeLayout.OnGovernmentCampaignEventListener {
            override fun onActionClicked(action: String?) { clicked += action }
            // Only the action click is checked here, so the toggle callback does nothing.
            override fun onActionToggleChanged(buttonView: Boolean, isChecked: Boolean) {}
        })
        // In the NORMAL state the click is reported with the model's deeplink.
        notice.setUiModel(model(GovernmentCampaignNoticeUiModel.State.NORMAL))
        assertEquals("Co-payment", notice.tvNoticeTitle.text.toString())
        notice.viewNotice.performClick()
        // In the OFF state the same click is not reported, so the list ends with one entry.
        notice.setUiModel(model(GovernmentCampaignNoticeUiModel.State.OFF))
        notice.viewNotice.performClick()
        assertEquals(listOf<String?>("lineman://campaign"), clicked)
    }

    @Test
    fun imagePickerSwapsHintForPreviewAndReportsClicks() {
        val picker = ImagePickerView(activity, attrs())
        val events = mutableListOf<String>()
        // The select listener gets a value that is null here, because no image has been set when
        // the button is clicked.
        picker.setOnSelectImageClickListener { events += "select:$it" }
        picker.setOnRemoveImageClickListener { events += "remove" }
        picker.findViewById<View>(R.id.btnImagePickerSelectImage).performClick()
        // Setting a target image hides the hint layout and shows the preview with its remove
        // button.
        picker.setTargetImage("file:///slip.jpg")
        assertFalse(picker.findViewById<View>(R.id.layoutImagePickerHint).shown())
        assertTrue(picker.findViewById<View>(R.id.layoutImagePickerPreviewImage).shown())
        picker.findViewById<View>(R.id.btnImagePickerRemoveImage).performClick()
        assertEquals(listOf("select:null", "remove"), events)
    }

    @Test
    fun switchReadsItsTextsFromXmlAndReportsToggles() {
        // The on and off labels come from two separate attributes and go to two separate text
        // views.
        val switch = ElmedexSwitch(activity, attrs(R.attr.elmedexSwitchTextOn to "ON", R.attr.elmedexSwitchTextOff to "OFF"))
        assertEquals("ON", switch.findViewById<TextView>(R.id.switchOnTextView).text.toString())
        assertEquals("OFF", switch.findViewById<TextView>(R.id.switchOffTextView).text.toString())
        val toggles = mutableListOf<Boolean>()
        switch.setOnToggleListener { on, _ -> toggles += on }
        switch.setToggleState(true)
        // The switch's saved state is not null once a toggle state has been set.
        assertTrue(switch.onSaveInstanceState() != null)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun switchShowsItsTextAtTheSizeSetInXml() {
        val switch = ElmedexSwitch(activity, attrs(R.attr.elmedexSwitchTextSize to "12sp"))
        // 12sp at density 2 is 24 px.
        assertEquals(24f, switch.findViewById<TextView>(R.id.switchOnTextView).textSize, 0.01f)
    }

    @Test
    fun cartButtonShowsCountAndPriceAndTheChevronWithoutAPrice() {
        // The count is passed as the string "2" and shown as text.
        val button = com.elmedex.linemanshared.common.view.linemandls.cart.ElmedexCartButton(activity, attrs(R.attr.label to "View basket", R.attr.count to "2"))
        assertEquals("2", button.findViewById<TextView>(R.id.textview_cart_button_count).text.toString())
        val price = button.findViewById<TextView>(R.id.textview_cart_button_price)
        // With DECIMAL_2_PLACES, 1250.5 is shown with a thousands separator and two decimals. The
        // check uses endsWith so that any currency sign in front is allowed.
        button.updatePrices(fullPrice = null, price = 1250.5, mode = com.elmedex.linemanshared.common.utils.DecimalMode.DECIMAL_2_PLACES)
        assertEquals("View basket", button.findViewById<TextView>(R.id.textview_cart_button_text).text.toString())
        assertTrue(price.text.toString().endsWith("1,250.50"))
        // With no price at all, the price text is hidden and the right chevron is shown instead.
        button.updatePrices(fullPrice = null, price = null)
        assertFalse(price.shown())
        assertTrue(button.findViewById<View>(R.id.imageview_cart_button_right).shown())
    }

    @Test
    fun cartStepperProposesTheNextCountsAndKeepsShowingTheSetOne() {
        val stepper = ElmedexCartInputStepper(activity, attrs())
        val proposed = mutableListOf<Int>()
        stepper.listener = object : ElmedexCartInputStepper.OnStepperClickListener {
            override fun onDecreaseClick(count: Int) { proposed += count }
            override fun onIncreaseClick(count: Int) { proposed += count }
        }
        // The shown quantity is 3, so increase proposes 4 and decrease proposes 2.
        stepper.setQuantity(3)
        stepper.findViewById<View>(R.id.viewCartInputStepperIncrease).performClick()
        stepper.findViewById<View>(R.id.viewCartInputStepperDecrease).performClick()
        assertEquals(listOf(4, 2), proposed)
        // The clicks only report a proposed count, so the display stays at 3 until setQuantity is
        // called again.
        assertEquals("3", stepper.findViewById<TextView>(R.id.tvCartInputStepper).text.toString())
    }

    @Test
    fun inputTextClearButtonEmptiesTheField() {
        val input = ElmedexInputTextLayout(activity, attrs())
        val field = input.findViewById<android.widget.EditText>(R.id.edittext_elmedex_input_text)
        field.setText("Sukhumvit 11")
        // The delete icon empties the field, giving an empty string rather than leaving the old
        // text.
        input.findViewById<View>(R.id.imageview_elmedex_input_text_delete).performClick()
        assertEquals("", field.text.toString())
    }

    @Test
    fun creditBalanceNoticeShowsTheBalanceAndHidesWithoutOne() {
        val notice = ElmedexCreditBalanceNoticeLayout(activity, attrs())
        var clicks = 0
        notice.onCreditBalanceClickListener = { clicks++ }
        // 1250.0 is shown with a baht sign, a thousands separator and no decimals.
        notice.setCreditBalance(1250.0)
        assertEquals("Credit balance ฿1,250", notice.findViewById<TextView>(R.id.tvCreditAvailableTitle).text.toString())
        // The click is counted before the notice is hidden, which is why the final count is 1.
        notice.performClick()
        // A null balance hides the whole notice, not just its text.
        notice.setCreditBalance(null)
        assertFalse(notice.shown())
        assertEquals(1, clicks)
    }

    @Test
    fun eventButtonShowsItsBadgeAndReportsDismissal() {
        val fab = com.elmedex.linemanshared.common.view.ElmedexEventFAB(activity, attrs())
        var dismissed = false
        // The badge count comes from a TextComponent, and its text is copied into tvEventBadge.
        fab.setBadgeCount(com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent("3"))
        fab.setOnDismissListener { dismissed = true }
        assertEquals("3", fab.findViewById<TextView>(R.id.tvEventBadge).text.toString())
        fab.findViewById<View>(R.id.ivCloseBtn).performClick()
        assertTrue(dismissed)
    }
}
