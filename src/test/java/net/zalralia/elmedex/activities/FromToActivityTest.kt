/*
 * Opens FromToActivity for a delivery type, starting the backend and ButterKnife clicks first. The
 * first test checks that type 1 starts with both stops empty and Next disabled, opens the quick
 * tips, and posts a popup request for the messenger page. The second posts InputFormBus events for
 * stops 0 and 1 and checks that Next turns on only once both stops have an address, a name and a
 * phone. Later tests check that the grocery tips open only once, tracked by a preference flag, and
 * that the tips screen layout is right.
 */
package net.zalralia.elmedex.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.common.custom.view.LmButton
import com.elmedex.linemanshared.data.PrefUtils
import com.elmedex.linemanshared.data.model.api.FormData
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testsupport.ButterKnifeClicks
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.requests
import testsupport.sent
import testsupport.texts

@RunWith(RobolectricTestRunner::class)
class FromToActivityTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    /**
     * Builds and fully starts the activity with only the delivery_type extra. 1 is used for the
     * messenger tests and 3 for grocery.
     */
    private fun open(type: Int) = Robolectric.buildActivity(
        FromToActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), FromToActivity::class.java).putExtra("delivery_type", type)
    ).setup().get()

    /**
     * Builds the form for one stop. An empty string in any field counts as missing.
     */
    private fun stop(address: String, name: String, phone: String) = FormData().apply {
        this.address = address; this.name = name; this.phone = phone
    }

    @Test
    fun messengerTileOpensEmptyFormWithTipsAndAsksForTheMessengerBadWeatherNotice() {
        val activity = open(1)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.from_empty_textView).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.to_empty_textView).visibility)
        assertFalse(activity.findViewById<LmButton>(R.id.fromTo_next_button).isEnabled)
        // The tips screen is the first activity the form starts, so nextStartedActivity returns
        // it.
        val tips = shadowOf(activity).nextStartedActivity
        assertEquals(TipsActivity::class.java.name, tips.component!!.className)
        assertEquals("tips_quick", tips.getStringExtra("tip_type"))

        val deadline = System.currentTimeMillis() + 5000
        // Waits up to five seconds for the popup request, which leaves the app off the main
        // thread. No looper idling is needed here, because only the request is checked.
        while (requests().none { it.path == "/setting/v1/get-popup" } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val sent = sent("POST", "/setting/v1/get-popup")
        assertEquals("MESSENGER_MAIN", sent.json()!!.asJsonObject["page"].asString)
    }

    @Test
    fun nextIsEnabledOnlyOnceEveryStopHasAddressNameAndPhone() {
        val activity = open(1)
        val next = activity.findViewById<LmButton>(R.id.fromTo_next_button)

        // Filling only the first stop (position 0) is not enough, so Next stays off.
        EventBus.getDefault().post(InputFormBus(stop("1 Silom Rd", "Ann", "0811111111"), 0))
        ShadowLooper.idleMainLooper()
        assertFalse(next.isEnabled)

        // The second stop has an empty phone, so Next still stays off. Posting position 1 again
        // below replaces this stop rather than adding a new one.
        EventBus.getDefault().post(InputFormBus(stop("9 Sathorn Rd", "Bob", ""), 1))
        ShadowLooper.idleMainLooper()
        assertFalse(next.isEnabled)

        EventBus.getDefault().post(InputFormBus(stop("9 Sathorn Rd", "Bob", "0822222222"), 1))
        ShadowLooper.idleMainLooper()
        // With both stops complete Next is enabled, and the second stop's address shows in the
        // destination field.
        assertTrue(next.isEnabled)
        assertEquals("9 Sathorn Rd", activity.findViewById<TextView>(R.id.to_address_textView).text.toString())
        // The activity is finished by hand, perhaps so that its EventBus subscription does not
        // stay active into later tests.
        activity.finish()
    }

    @Test
    fun groceryTipsOpenOnlyOnTheFirstVisit() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The flag starts false, because preferences are reset for each Robolectric test. The
        // first visit both opens the tips and sets the flag.
        assertFalse(PrefUtils.getBoolean(context, "tips_grocery"))
        val first = open(3)
        assertEquals("tips_grocery", shadowOf(first).nextStartedActivity.getStringExtra("tip_type"))
        assertTrue(PrefUtils.getBoolean(context, "tips_grocery"))

        val second = open(3)
        // With the flag already set, a second opening of the grocery form starts no activity at
        // all.
        assertNull(shadowOf(second).nextStartedActivity)
    }

    @Test
    fun tipsScreenShowsTheGroceryTipWithoutTheExtraNotice() {
        val activity = Robolectric.buildActivity(
            TipsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), TipsActivity::class.java).putExtra("tip_type", "tips_grocery")
        ).setup().get()

        assertEquals(activity.getString(R.string.instructions_grocery_title),
            activity.findViewById<TextView>(R.id.tips_title_textView).text.toString())
        // The extra notice block is hidden for the grocery tip, and the close button finishes the
        // screen.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tips_extraNoticeRoot_linearLayout).visibility)
        activity.findViewById<View>(R.id.tips_close_imageButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
