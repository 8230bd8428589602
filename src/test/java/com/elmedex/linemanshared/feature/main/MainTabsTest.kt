/*
 * Drives MainActivity's bottom tabs. The inbox tab must show the tabs from remote_config and a
 * Leanplum message. The more tab's rows must start WebViewActivity, the address book, payment
 * settings and settings. A signed-in user's header opens the profile, and LOG OUT clears the token
 * and profile and returns to SplashActivity. A guest signs in from the header through a form.
 * BackendStandIn.start() runs before each test, and openTab plus the testsupport helpers
 * waitForText, textView, clickText, sent and requests carry the steps.
 */
package com.elmedex.linemanshared.feature.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao
import net.zalralia.elmedex.activities.ProfileNameActivity
import net.zalralia.elmedex.activities.setting.SettingActivity
import net.zalralia.elmedex.view.main.SplashActivity
import org.robolectric.shadows.ShadowDialog
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressBookActivity
import com.elmedex.linemanshared.feature.paymentsettings.PaymentSettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leanplum.Leanplum
import com.leanplum.LeanplumInboxMessage
import com.linecorp.linemanth.R
import net.zalralia.elmedex.activities.WebViewActivity
import net.zalralia.elmedex.v2.feature.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.widget.EditText
import net.zalralia.elmedex.start.AppLauncher
import testsupport.clickText
import testsupport.requests
import testsupport.sent
import testsupport.textView
import testsupport.views
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MainTabsTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Setting selectedItemId switches tabs through the navigation view as a tap would. Nothing is
     * idled here, so callers wait with waitForText.
     */
    private fun openTab(itemId: Int): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = itemId
        return activity
    }

    @Test
    fun inboxTabShowsTheLeanplumMessagesUnderTheConfiguredTabs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The second tab's filterValue "promotion" matches the message's type below, and the check
        // expects the display names "All" and "Promos" on screen.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putString(
            "82", """[{"displayName":"All","trackingValue":"all"},{"displayName":"Promos","filterValue":"promotion","trackingValue":"promotion"}]"""
        ).commit()
        Leanplum.getInbox().deliver(LeanplumInboxMessage("m1", "Free delivery today", "On food orders", null, JSONObject().put("type", "promotion")))

        val activity = openTab(R.id.appInboxFragment)
        // waitForText returns the screen's texts once the given text has appeared.
        val texts = waitForText(activity, "Free delivery today")

        assertTrue(texts.toString(), texts.containsAll(listOf("Inbox", "All", "Promos")))
        assertTrue(texts.toString(), texts.any { it.contains("Free delivery today") })
        // Waits until some request to a path ending in "/events" carries "inbox" in its body.
        waitFor { requests().any { it.path.endsWith("/events") && it.body.contains("inbox") } }
    }

    @Test
    fun moreTabListsTheHelpEntriesAndOpensOneInTheAppsWebView() {
        val activity = openTab(R.id.moreFragment)
        val texts = waitForText(activity, "Help center")

        assertTrue(texts.toString(), texts.containsAll(listOf("Sign up or log in", "Help center", "Terms of service", "Privacy policy")))
        textView(activity.window.decorView, "Help center")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("Help center", started.getStringExtra("title_webView"))
        // trimEnd drops a trailing slash from url() so the expected URL has exactly one slash
        // before "help".
        assertEquals(BackendStandIn.url().trimEnd('/') + "/help", started.getStringExtra("url_webView"))
        // Fetches the URL for real, so the check proves it serves a page containing that text.
        assertTrue(java.net.URL(started.getStringExtra("url_webView")).readText().contains("Payments and refunds"))
        textView(activity.window.decorView, "Privacy policy")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(java.net.URL(shadowOf(activity).nextStartedActivity.getStringExtra("url_webView")).readText().contains("privacy policy"))
    }

    @Test
    fun moreTabAddressBookAndPaymentMethodsRowsOpenTheirScreens() {
        val activity = openTab(R.id.moreFragment)
        waitForText(activity, "Help center")

        // The same MainActivity stays in front throughout, and each tap queues one started
        // activity, read back in order.
        textView(activity.window.decorView, "Address book")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AddressBookActivity::class.java.name, started.component?.className)
        // The address book is built by hand from the captured intent, since Robolectric does not
        // start it.
        val book = Robolectric.buildActivity(AddressBookActivity::class.java, started).setup().get()
        assertTrue(waitForText(book, "My addresses").contains("My addresses"))

        textView(activity.window.decorView, "Payment methods")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaymentSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        textView(activity.window.decorView, "Settings")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun moreTabOfASignedInUserOpensTheProfileFromTheHeaderAndLogsOutFromItsLastRow() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Token and profile are stored before the activity is built, so the more tab renders as
        // signed in from the start.
        ElmeDexCredentialDao(context).accessToken = "tok-more"
        RealmHelper.save(UserProfile().apply { userId = "u-more"; displayName = "Ann" })
        val activity = openTab(R.id.moreFragment)
        val texts = waitForText(activity, "Help center")
        // indexOf gives -1 for a missing text, so the check fails if LOG OUT is absent and
        // otherwise requires it after "Privacy policy".
        assertTrue(texts.toString(), texts.indexOf("LOG OUT") > texts.indexOf("Privacy policy"))

        // the header takes taps spaced apart in time (elapsed since boot)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.header).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProfileNameActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        textView(activity.window.decorView, "LOG OUT")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After confirming, both stored token and profile are gone, the splash screen is started
        // and MainActivity is finishing.
        assertEquals(null, ElmeDexCredentialDao(context).accessToken)
        assertEquals(null, RealmHelper.getUserProfile())
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moreTabOfAGuestSignsInFromTheHeaderAndThenShowsTheProfile() {
        // Starts through AppLauncher instead of building MainActivity, then taps the more tab's
        // item view.
        val main = AppLauncher.launch().screen
        main.findViewById<View>(R.id.moreFragment).performClick()
        waitForText(main, "Sign up or log in")
        // Advances the clock two seconds, as in the signed-in test, before tapping the header.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        main.findViewById<View>(R.id.header).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single throws unless exactly one EditText carries the hint "Account id"; the same field
        // is reused for each attempt below.
        val accountId = views(main.window.decorView).filterIsInstance<EditText>().single { it.hint == "Account id" }

        // An empty account id must produce the prompt. An unknown id must produce "No account
        // u-nobody". Only "u-ann" signs in.
        clickText(main.window.decorView, "Sign in")
        assertTrue(waitForText(main, "Type your account id").contains("Type your account id"))
        accountId.setText("u-nobody")
        clickText(main.window.decorView, "Sign in")
        assertTrue(waitForText(main, "No account u-nobody").contains("No account u-nobody"))
        accountId.setText("u-ann")
        clickText(main.window.decorView, "Sign in")

        val texts = waitForText(main, "LOG OUT")
        assertTrue(texts.toString(), "LOG OUT" in texts && "Sign up or log in" !in texts)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.imageviewMoreProfile).visibility)
        assertEquals("Ann", RealmHelper.getUserProfile()?.displayName)
        // The login request body must be exactly this JSON.
        assertEquals("""{"userId":"u-ann"}""", sent("POST", "/account/v1/users/login").body)
    }

    /**
     * Tries up to 100 times, idling then sleeping 50 ms, so about 5 s. Unlike the polling in the
     * customer-support test, it fails with "condition never held" on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("condition never held", condition())
    }
}
