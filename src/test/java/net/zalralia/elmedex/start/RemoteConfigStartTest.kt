/*
 * Checks the screens that read the remote config when they are reached from the launcher, after
 * the splash has fetched the backend's config. launchMain starts the app through AppLauncher and
 * asserts that the config request was made. open then follows the intents a screen starts until it
 * finds one of a given class and builds that activity. The tall qualifier keeps the tested rows on
 * screen for clickText and the visibleTexts checks.
 */
package net.zalralia.elmedex.start

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.elmedex.linemanshared.feature.consentpdpa.presenter.UserConsentPdpaUpdateActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leanplum.Leanplum
import com.leanplum.LeanplumInboxMessage
import com.linecorp.linemanth.R
import net.zalralia.elmedex.activities.AboutActivity
import net.zalralia.elmedex.activities.setting.SettingActivity
import net.zalralia.elmedex.view.food.landing.FoodMainActivity
import net.zalralia.elmedex.view.main.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.await
import testsupport.clickText
import testsupport.requests
import testsupport.texts
import testsupport.waitFor
import testsupport.waitForText

/** The screens that read the remote config, opened from the launcher: the splash fetches and activates the backend's config first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RemoteConfigStartTest {

    private fun launchMain(): Activity {
        val main = AppLauncher.launch().screen
        // The config request must show up among the requests made, which proves the screens below
        // read the fetched values and not built-in defaults.
        assertTrue(requests().any { it.path == "/config/v1/remote-config" })
        return main
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        // Drains the screen's started intents and skips any of other classes until one of the
        // requested type appears; await retries while none has arrived yet.
        val intent = await { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name } }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun inboxTabShowsTheConfiguredTabsAndTheDeliveredMessages() {
        val main = launchMain()
        // The message is delivered straight to the Leanplum inbox, so no backend is involved; its
        // type, promotion, is what the Promotions tab filters on.
        Leanplum.getInbox().deliver(LeanplumInboxMessage("rc-1", "Weekend deals", "Half price on desserts", null, JSONObject().put("type", "promotion")))

        // Setting selectedItemId switches tabs the same way a tap on the Inbox item would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = R.id.appInboxFragment
        val texts = waitForText(main, "Weekend deals")

        // The tab labels All, Promotions and Updates come from the remote config.
        assertTrue(texts.toString(), texts.containsAll(listOf("All", "Promotions", "Updates")))
        assertTrue(texts.toString(), texts.any { it.contains("Weekend deals") })
    }

    @Test
    fun foodHomeShowsTheSectionsTheConfigTurnsOn() {
        val main = launchMain()
        waitForText(main, "Food")
        clickText(main.window.decorView, "Food")
        val food = open(main, FoodMainActivity::class.java)

        val trending = food.findViewById<View>(R.id.fd_landing_trendingContainer_frameLayout)
        val franchise = food.findViewById<View>(R.id.fd_landing_franchiseContainer_frameLayout)
        // Waits until the trending and franchise sections both hold their restaurants, since each
        // section fills in on its own.
        waitFor { texts(trending).contains("Noodle Corner") && texts(franchise).contains("Sweet Mango") }
        val shown = texts(food.window.decorView)
        assertTrue(shown.toString(), texts(trending).contains("Noodle Corner") && texts(franchise).contains("Sweet Mango"))
        // "Top rated Thai" is matched as a prefix, so any suffix the section title carries still
        // passes.
        assertTrue(shown.toString(), shown.contains("Dessert") && shown.any { it.startsWith("Top rated Thai") })
        assertEquals(View.VISIBLE, food.findViewById<View>(R.id.imageView_fd_main_gp_banner).visibility)
    }

    @Test
    fun settingsShowTheUsersReferenceNumberAndAboutThePersonalDataEntryWhichOpensTheConsentScreen() {
        // Signs in as u-ann before the start, so the settings screen has a user profile to show.
        val main = AppLauncher.launch(user = "u-ann").screen
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = R.id.moreFragment
        waitForText(main, "Settings")
        clickText(main.window.decorView, "Settings")
        val settings = open(main, SettingActivity::class.java)
        // LM100001 is the reference number stored with u-ann's profile during sign-in.
        assertTrue(AppLauncher.visibleTexts(settings).contains("LM100001"))
        settings.findViewById<View>(R.id.layoutAbout).performClick()
        val about = open(settings, AboutActivity::class.java)

        val entry = about.findViewById<View>(R.id.about_personal_data_manage_layout)
        // The personal-data entry is visible only because the config turns it on; the click must
        // then open the consent screen.
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        open(about, UserConsentPdpaUpdateActivity::class.java)
    }

    @Test
    fun splashShowsTheConfiguredImageOnTheNextStart() {
        launchMain()
        // A second SplashActivity built after the first start, which by then has the config,
        // including the splash image, from that start.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val custom = splash.findViewById<ImageView>(R.id.imageview_splash_custom)

        // (Glide may have the image from an earlier start in this process, so no request is asked for)
        await { custom.drawable }
        // With the custom image shown, the default icon view gets no drawable at all.
        assertEquals(null, splash.findViewById<ImageView>(R.id.imageview_splash_icon).drawable)
        splash.finish()
    }
}
