/*
 * Checks the consent update screen end to end. A profile is saved first, so the agreement can be
 * stored for that user. The screen loads a message naming the current terms version, and keeps the
 * agree button disabled until the checkbox row is tapped. Agreeing records the versions, then
 * starts the PDPA screen for a result. Once that result comes back, even as canceled, the screen
 * finishes with RESULT_OK.
 */
package com.elmedex.linemanshared.feature.consent

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.MainRoutes
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.elmedex.linemanshared.feature.consent.presenter.UserConsentUpdateActivity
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
class UserConsentUpdateActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun agreeingSavesTheCurrentVersionsThenAsksForPdpaAndCloses() {
        // The agreement is expected under this user id in MainRoutes.agreedConsents, so the
        // profile must exist before the activity starts.
        RealmHelper.save(UserProfile().apply { userId = "u-5"; displayName = "Ann" })
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(UserConsentUpdateActivity::class.java, UserConsentUpdateActivity.createIntent(context)).setup().get()
        val message = activity.findViewById<TextView>(R.id.tvUserConsentUpdateMessage)
        // The message text arrives asynchronously; waitFor polls until it is non-empty.
        waitFor { message.text.isNotEmpty() }
        assertTrue(message.text.contains("terms of service (version 3.0)"))

        val agree = activity.findViewById<View>(R.id.btnUserConsentUpdateAgree)
        assertFalse(agree.isEnabled)
        // Tapping the row, not just the checkbox itself, is what enables agree.
        activity.findViewById<View>(R.id.layoutUserConsentUpdateCheckbox).performClick()
        assertTrue(agree.isEnabled)
        agree.performClick()
        // The agreed-consent assertion below runs only after this wait, so it relies on the
        // agreement being recorded before the PDPA screen is started.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }

        // Versions are stored as doubles per document key: terms 3.0, matching the version in the
        // message, and privacy policy 2.0.
        assertEquals(mapOf("terms_of_service" to 3.0, "privacy_policy" to 2.0), MainRoutes.agreedConsents["u-5"])
        val pdpa = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UserConsentPdpaUpdateActivity::class.java.name, pdpa.intent.component!!.className)
        // A canceled PDPA result still makes this screen finish with RESULT_OK.
        shadowOf(activity).receiveResult(pdpa.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
