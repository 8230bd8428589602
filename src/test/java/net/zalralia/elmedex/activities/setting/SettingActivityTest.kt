/*
 * Tests SettingActivity with a stored UserProfile. The screen must show the version as name plus
 * code in parentheses and the profile's referenceId, keep the update label GONE, and copy the
 * reference number to the system clipboard when its row is tapped. The about row must start
 * AboutActivity. The profile is saved before the activity is built so the screen can read it
 * during setup, and the looper idle afterwards lets queued work finish before any text is read.
 */
package net.zalralia.elmedex.activities.setting

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.linecorp.linemanth.R
import net.zalralia.elmedex.activities.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun settingsShowVersionAndReferenceNumberCopyItAndOpenAbout() {
        RealmHelper.save(UserProfile().apply { userId = "u-7"; displayName = "Ann"; referenceId = "REF-4711" })
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(SettingActivity::class.java, SettingActivity.newIntent(context)).setup().get()
        // Runs work queued on the main thread during setup, so the version and reference texts are
        // filled before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("10.0.1 (2385)", activity.findViewById<TextView>(R.id.setting_currentVersion_textView).text.toString())
        assertEquals("REF-4711", activity.findViewById<TextView>(R.id.setting_reference_number_textView).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvUpdate).visibility)

        activity.findViewById<View>(R.id.layout_reference_number).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first item of the primary clip must carry exactly the reference text, not a label or
        // a longer string.
        assertEquals("REF-4711", clipboard.primaryClip!!.getItemAt(0).text.toString())

        activity.findViewById<View>(R.id.layoutAbout).performClick()
        // The about row is expected to start AboutActivity, checked by the started intent's
        // component class name.
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
