/*
 * Robolectric test of editing the display name. A stored profile is shown, and tapping the name
 * opens the editor. The save action is enabled only after the text is edited. Saving sends the
 * trimmed name in a PUT to the user's profile path, stores it in the local profile and finishes
 * with result code 202.
 */
package net.zalralia.elmedex.activities

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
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
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
class ProfileNameActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        testsupport.ButterKnifeClicks.enable()
    }

    @Test
    fun newNameIsSavedOnTheBackendAndInTheProfile() {
        // The profile is saved to Realm before the screen is built. The screen's label shows this
        // name, and "u-9" appears in the PUT path asserted below.
        RealmHelper.save(UserProfile().apply { userId = "u-9"; displayName = "Ann" })
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(ProfileNameActivity::class.java, ProfileNameActivity.createIntent(context)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the prefix is checked, because the label holds more than the bare name after "Ann
        // ".
        assertTrue(activity.findViewById<TextView>(R.id.profile_displayName_textView).text.startsWith("Ann "))
        val save = activity.findViewById<View>(R.id.toolbar_action_textView)
        assertFalse(save.isEnabled)

        activity.findViewById<View>(R.id.profile_displayName_textView).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.profile_editDisplayName_layout).visibility)
        // The leading and trailing spaces are typed on purpose. The body asserted below holds
        // "Bea", so the screen trims the name before sending it.
        activity.findViewById<EditText>(R.id.profile_displayName_editText).setText("  Bea ")
        assertTrue(save.isEnabled)
        save.performClick()
        // Up to 100 rounds of 50 ms. return@repeat only ends the current round, so after the
        // activity finishes the remaining rounds still idle the looper but skip the sleep.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return@repeat
            Thread.sleep(50)
        }

        assertEquals("{\"displayName\":\"Bea\"}", sent("PUT", "/account/v1/user/u-9/profile").body)
        assertTrue(activity.isFinishing)
        // 202 is the result code the screen sets after a successful save.
        assertEquals(202, shadowOf(activity).resultCode)
        // Reading the profile back from Realm shows the saved name was written locally as well as
        // sent to the backend.
        assertEquals("Bea", RealmHelper.getUserProfile()!!.displayName)
    }
}
