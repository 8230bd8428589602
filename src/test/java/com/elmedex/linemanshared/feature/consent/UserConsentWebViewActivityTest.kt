/*
 * Covers the PDPA consent web form. The form's accept button stays disabled until the page has
 * finished loading and has been scrolled to its end. Accepting records the consent and finishes
 * with RESULT_OK. The first test reaches the form through the PDPA prompt and hands the result
 * back to that prompt. The second checks that the same gate still works after the form goes
 * through a full stop and restart cycle.
 */
package com.elmedex.linemanshared.feature.consent

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.MainRoutes
import com.elmedex.linemanshared.common.custom.view.ObservableWebView
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.elmedex.linemanshared.feature.consent.presenter.UserConsentWebViewActivity
import com.elmedex.linemanshared.feature.consentpdpa.presenter.UserConsentPdpaUpdateActivity
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class UserConsentWebViewActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun reviewOpensTheConsentPageAndAcceptingRecordsTheConsent() {
        RealmHelper.save(UserProfile().apply { userId = "u-7"; displayName = "Bo" })
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The prompt's consent button starts the form for a result. Robolectric does not launch
        // started activities, so the test builds the form itself from the captured intent.
        val prompt = Robolectric.buildActivity(UserConsentPdpaUpdateActivity::class.java, UserConsentPdpaUpdateActivity.createIntent(context)).setup().get()
        prompt.findViewById<View>(R.id.consent).performClick()
        val started = shadowOf(prompt).nextStartedActivityForResult

        val form = Robolectric.buildActivity(UserConsentWebViewActivity::class.java, started.intent).setup().get()
        val webView = form.findViewById<ObservableWebView>(R.id.webView)
        // The form sets its URL asynchronously, so this waits until a load has happened.
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        // The v=1.0 parameter matches the version 1.0 recorded once the user accepts.
        assertTrue(shadowOf(webView).lastLoadedUrl!!.endsWith("web/legal/pdpa?v=1.0"))
        val accept = form.findViewById<Button>(R.id.btnUserConsentAccept)
        assertFalse(accept.isEnabled)

        // The page finishes loading, then the user scrolls to its end.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        // The activity must have set onScrollChangedCallback; the !! fails the test if it has not.
        webView.onScrollChangedCallback!!.onScrollToBottom()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(accept.isEnabled)

        accept.performClick()
        waitFor { form.isFinishing }
        assertTrue(form.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // pdpaConsents maps user id to document key to a pair of version and accepted flag, here
        // version 1.0 and accepted.
        assertEquals(1.0 to true, MainRoutes.pdpaConsents["u-7"]!!["pdpa"])

        // Handing RESULT_OK back to the prompt makes it finish as well.
        shadowOf(prompt).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(prompt.isFinishing)
    }

    @Test
    fun afterTheFormCameBackFromTheBackgroundReachingThePagesEndStillEnablesAccept() {
        // Built directly from newIntent with null and no saved profile; this test only checks the
        // accept gate.
        val controller = Robolectric.buildActivity(UserConsentWebViewActivity::class.java,
            UserConsentWebViewActivity.newIntent(ApplicationProvider.getApplicationContext(), null)).setup()
        val webView = controller.get().findViewById<ObservableWebView>(R.id.webView)
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        // The page finishes loading before the background cycle, and the scroll happens after it.
        // Accept must still enable, so the loaded state has to survive a pause, stop, restart,
        // start and resume.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        webView.onScrollChangedCallback!!.onScrollToBottom()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().findViewById<Button>(R.id.btnUserConsentAccept).isEnabled)
    }
}
