/*
 * Opens the About screen against the backend started in setUp, taps the terms entry, and checks
 * that this leads to a view intent for the terms document. The personal data row is expected to be
 * hidden. The tap causes a consents request whose reply arrives later, so the test polls the main
 * looper and the started-activity queue until the intent shows up. It then checks the request's
 * type parameter and the intent's URL.
 */
package net.zalralia.elmedex.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Before
    fun setUp() {
        // The backend must be running before the activity is built, because the terms tap sends
        // its request to it.
        BackendStandIn.start()
    }

    @Test
    fun termsEntryOpensTheTermsDocumentTheBackendNames() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.createIntent(context)).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.about_personal_data_manage_layout).visibility)

        activity.findViewById<View>(R.id.about_terms_layout).performClick()
        var opened: Intent? = null
        // Polls up to 100 times, 50 ms apart (about five seconds in all), idling the main looper
        // each pass so that a reply posted from another thread gets handled. Once an intent is
        // found it is kept: return@repeat only ends that pass, and later passes leave it
        // unchanged.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            opened = opened ?: shadowOf(activity).nextStartedActivity
            if (opened != null) return@repeat
            Thread.sleep(50)
        }

        // The consents request names the document type in its query, and the URL that is opened is
        // built from the backend's answer.
        assertEquals("terms_of_service", sent("GET", "/account/v1/consents").query["type"])
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertTrue(opened!!.dataString!!.endsWith("web/legal/terms_of_service?v=3.0"))
    }
}
