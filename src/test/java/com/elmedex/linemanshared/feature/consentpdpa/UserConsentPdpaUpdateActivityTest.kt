/*
 * Checks the PDPA prompt screen. Its consent button starts the consent web form for a result. A
 * canceled result leaves the prompt open, so the user can still choose. Its skip button records a
 * declined consent for the saved user and then finishes.
 */
package com.elmedex.linemanshared.feature.consentpdpa

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.MainRoutes
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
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

@RunWith(RobolectricTestRunner::class)
class UserConsentPdpaUpdateActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun consentOpensTheFormAndSkippingRecordsNoConsentThenCloses() {
        RealmHelper.save(UserProfile().apply { userId = "u-3"; displayName = "Ann" })
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(UserConsentPdpaUpdateActivity::class.java, UserConsentPdpaUpdateActivity.createIntent(context)).setup().get()

        activity.findViewById<View>(R.id.consent).performClick()
        val form = shadowOf(activity).nextStartedActivityForResult
        // The form is matched by its class name as a string literal, so renaming or moving that
        // activity breaks this check.
        assertEquals("com.elmedex.linemanshared.feature.consent.presenter.UserConsentWebViewActivity", form.intent.component!!.className)
        shadowOf(activity).receiveResult(form.intent, Activity.RESULT_CANCELED, null)
        // Cancelling the form must not close the prompt.
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.skipFillInfo).performClick()
        // Skipping finishes asynchronously. This polls up to 100 rounds, idling the main looper
        // and sleeping 50 ms each, about five seconds in all, and stops early once finishing.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return@repeat
            Thread.sleep(50)
        }

        assertTrue(activity.isFinishing)
        // A skip is stored as version 1.0 with the accepted flag false.
        assertEquals(1.0 to false, MainRoutes.pdpaConsents["u-3"]!!["pdpa"])
    }
}
