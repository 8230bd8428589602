package com.elmedex.fmc.food.feature.food.referral

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import backend.FoodPaymentRoutes
import com.elmedex.fmc.food.feature.food.referral.presentation.main.UserReferralMainActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.await
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
class UserReferralMainTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /** A link tapped while the app is open: the screen SchemeActivity starts for it. */
    private fun tap(link: String): Intent {
        val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Marks SchemeActivity as not the task root, as when a link is tapped while the app is
        // already open.
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        // nextStartedActivity stays null until SchemeActivity has dispatched the link, so await
        // retries until an intent is there.
        return await { shadowOf(controller.get()).nextStartedActivity }
    }

    private fun open(link: String): Activity {
        val intent = tap(link)
        assertEquals(NavigationBuilder.USER_REFERRAL_MAIN, intent.component?.className)
        return Robolectric.buildActivity(UserReferralMainActivity::class.java, intent).setup().get()
    }

    @Test
    fun shareLinkOpensTheReferralPageWithTheUsersCodeAndItsShareSheet() {
        val screen = open("lineman://app/food/referral/share")
        val subtitle = screen.findViewById<TextView>(R.id.tvSubtitle)
        // The subtitle stays empty until the referral data has loaded, so emptiness is the signal
        // to wait on.
        await { subtitle.text.takeIf { it.isNotEmpty() } }

        // Fetches the recorded GET to the share-link path, so its headers can be checked.
        val request = sent("GET", "/lm-auth/v1/referral/share-link")
        assertEquals("FOOD", request.headers["service"])
        assertTrue(subtitle.text.contains("Your code ELM"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnShareLink).visibility)
        // The chooser is the activity this screen starts by itself on a share link; the test never
        // taps btnShareLink.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // A chooser wraps the real send intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
        // carries the referral URL with code ELM.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("food/referral?code=ELM"))
    }

    @Test
    fun aRecreatedShareLinkPageShowsItsContentAgainWithoutAnotherShareSheet() {
        // The controller is kept, rather than calling open, because the test needs recreate()
        // later.
        val controller = Robolectric.buildActivity(UserReferralMainActivity::class.java, tap("lineman://app/food/referral/share")).setup()
        await { controller.get().findViewById<TextView>(R.id.tvSubtitle).text.takeIf { it.isNotEmpty() } }
        // Takes the chooser started on first creation, so the null check after recreate speaks
        // only of the new instance.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(controller.get()).nextStartedActivity.action)

        // recreate() destroys and rebuilds the activity as on a configuration change, and get()
        // then returns the new instance.
        val screen = controller.recreate().get()
        await { screen.findViewById<View>(R.id.btnShareLink).takeIf { it.visibility == View.VISIBLE } }
        // Null here means the recreated page showed its content without opening the share sheet a
        // second time.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aBackendErrorShowsTheErrorSectionAndRetryLoadsThePage() {
        // With referralPaused set, the page's load ends in the error section, which the test then
        // waits for.
        FoodPaymentRoutes.referralPaused = true
        val screen = open("lineman://app/food/referral/share")
        await { screen.findViewById<View>(R.id.includeUserReferralError).takeIf { it.visibility == View.VISIBLE } }
        // The share button stays GONE while the error section is shown.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnShareLink).visibility)

        // Clearing the flag before the retry lets the next load succeed: the title fills in and
        // the error section goes back to GONE.
        FoodPaymentRoutes.referralPaused = false
        screen.findViewById<View>(R.id.btnErrorRetry).performClick()
        await { screen.findViewById<TextView>(R.id.tvTitle).text.takeIf { it.isNotEmpty() } }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.includeUserReferralError).visibility)
    }
}
