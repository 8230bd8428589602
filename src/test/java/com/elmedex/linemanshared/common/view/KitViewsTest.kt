/*
 * Builds three kit views in a ThemedActivity and checks what they display and which callbacks
 * fire. The first is the restaurant-page campaign notice in its ON and NORMAL states. The second
 * is the search box switching from its XML hint to a rotating carousel. The third is the contact
 * field, which suggests stored contacts and posts the chosen phone. The contact test touches
 * process-wide state, the ContactManager singleton and the default EventBus, so it seeds and
 * registers them and clears both in finally. Its suggestions appear asynchronously, hence the
 * polling helper.
 */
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.elmedex.linemanshared.data.model.api.FormContactData
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus
import de.greenrobot.event.EventBus
import java.util.concurrent.TimeUnit
import net.zalralia.elmedex.modules.ContactManager
import net.zalralia.elmedex.widgets.LmContactEditText
import testsupport.ThemedActivity

/** Search box, restaurant-page campaign notice and contact field, built in a plain activity, show and react. */
@RunWith(RobolectricTestRunner::class)
class KitViewsTest {
    /**
     * Created when the test object is built; JUnit makes a new instance per test, so each test has
     * its own activity.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    /**
     * Counts as shown only when exactly VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private fun View.shown() = visibility == View.VISIBLE

    @Test
    fun restaurantCampaignNoticeColoursItsStateAndTakesClicksOnlyWhenNormal() {
        val notice = GovernmentCampaignRestaurantDetailNoticeLayout(activity)
        val clicked = mutableListOf<String?>()
        // Records each action the notice passes to onActionClicked and ignores toggle changes.
        notice.setOnEventListener(object : GovernmentCampaignNoticeLayout.OnGovernmentCampaignEventListener {
            override fun onActionClicked(action: String?) { clicked += action }
            override fun onActionToggleChanged(buttonView: Boolean, isChecked: Boolean) {}
        })
        // Texts and link are the same for both models; only the state differs between the two
        // checks.
        fun model(state: GovernmentCampaignNoticeUiModel.State) =
            GovernmentCampaignNoticeUiModel(null, "Co-payment", "Half price", "Rights", "lineman://campaign", state)

        notice.setUiModel(model(GovernmentCampaignNoticeUiModel.State.ON))
        assertEquals("Co-payment", notice.tvNoticeTitle.text.toString())
        assertTrue(notice.switchNoticeToggle.shown())
        assertFalse(notice.btnNoticeRights.shown())
        // In the ON state the notice background is a ColorDrawable in theme_sea_green_50.
        val bg = notice.findViewById<View>(R.id.layout_government_campaign_notice).background as ColorDrawable
        assertEquals(ContextCompat.getColor(activity, R.color.theme_sea_green_50), bg.color)
        // A click in the ON state must record nothing, because clicked ends with a single entry.
        notice.viewNotice.performClick()

        notice.setUiModel(model(GovernmentCampaignNoticeUiModel.State.NORMAL))
        assertTrue(notice.btnNoticeRights.shown())
        assertFalse(notice.switchNoticeToggle.shown())
        // In NORMAL the click passes the model's link, which is the only entry in clicked.
        notice.viewNotice.performClick()
        assertEquals(listOf<String?>("lineman://campaign"), clicked)
    }

    @Test
    fun searchBoxShowsItsXmlHintThenRotatingSuggestionsInstead() {
        // Builds attributes the way a layout would pass them, with the hint under R.attr.hint.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.hint, "Search restaurants").build()
        val box = ElmedexSearchBox(activity, attrs)
        activity.setContentView(box)
        val hint = box.findViewById<android.widget.TextView>(R.id.tvSearchBoxHint)
        val carousel = box.findViewById<InfiniteVerticalCarouselView>(R.id.infiniteSearchBoxHint)
        assertEquals("Search restaurants", hint.hint.toString())
        assertTrue(hint.shown())
        assertFalse(carousel.shown())

        // Passes two texts, 3000L and no-op callbacks. The switch from hint to carousel is checked
        // only after the main looper idles.
        box.showCarousel(arrayListOf("Pad thai", "Som tum"), 3000L, { _, _ -> }, { _, _, _ -> })
        ShadowLooper.idleMainLooper()
        assertFalse(hint.shown())
        assertTrue(carousel.shown())
        assertEquals("Pad thai", carousel.currentText)
    }

    /**
     * Default EventBus subscriber that keeps every InputFormBus posted.
     */
    class FormCatcher {
        val got = mutableListOf<InputFormBus>()
        fun onEvent(event: InputFormBus) { got += event }
    }

    @Test
    fun contactFieldSuggestsStoredContactsOnFocusAndPostsTheChosenPhoneWithoutDashes() {
        // Anong has two numbers, and choosing her later opens a dialog listing them; Boon has one.
        val anong = FormContactData().apply { name = "Anong"; phoneList = arrayListOf("081-234-5678", "02-111-2222"); type = 2 }
        val boon = FormContactData().apply { name = "Boon"; phoneList = arrayListOf("0899999999"); type = 2 }
        // Seeds the ContactManager singleton; the finally block empties it again.
        ContactManager.getInstance().setContactList(arrayListOf(anong, boon))
        val input = LmContactEditText(activity)
        activity.setContentView(input)
        // Position 1 comes back in the posted event.
        input.setPosition(1)
        val catcher = FormCatcher()
        EventBus.getDefault().register(catcher)
        try {
            // Polls for up to 5000 ms, sleeping 20 ms and idling the main looper each round, then
            // asserts the adapter count whether or not it was reached.
            fun awaitSuggestions(count: Int) {
                val deadline = System.currentTimeMillis() + 5000
                while (input.adapter.count != count && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20)
                    ShadowLooper.idleMainLooper()
                }
                assertEquals(count, input.adapter.count)
            }
            input.setText("")
            // Empty text lists both stored contacts.
            awaitSuggestions(2)
            input.setText("an")
            // Dropping and regaining focus makes the field offer suggestions for "an". The 300 ms
            // idle lets delayed main-looper work run.
            input.clearFocus()
            input.requestFocus()
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            // Only Anong matches "an", ignoring case.
            awaitSuggestions(1)

            // Simulates tapping the first suggestion, Anong, with a null parent and view.
            input.onItemClickListener.onItemClick(null, null, 0, 0)
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            // Picks index 1 in the number list, "02-111-2222". It is posted as "021112222" with
            // the dashes removed.
            dialog.listView.performItemClick(null, 1, 0)
            ShadowLooper.idleMainLooper()
            // single() also fails if more than one event was posted.
            assertEquals("Anong", catcher.got.single().formData.name)
            assertEquals("021112222", catcher.got.single().formData.phone)
            assertEquals(1, catcher.got.single().position)
        } finally {
            EventBus.getDefault().unregister(catcher)
            ContactManager.getInstance().setContactList(arrayListOf())
        }
    }
}
