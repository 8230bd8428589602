/*
 * Without the contacts permission being granted, ContactPhoneActivity lists the signed-in user and
 * a row telling that contact access is not allowed. Typing in the search bar filters that list by
 * name. Picking the user's own row posts an InputFormBus with the user's display name and the stop
 * position on the default EventBus, and the activity finishes. The stored user is removed in
 * tearDown.
 */
package net.zalralia.elmedex.activities

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.forgetUser

@RunWith(RobolectricTestRunner::class)
class ContactPhoneActivityTest {

    /** The signed-in user this test stored is forgotten, so later tests start signed out. */
    @After
    fun tearDown() = forgetUser()

    /**
     * Collects each InputFormBus posted while registered. A separate object is used so that only
     * this test's events are counted.
     */
    class Received {
        val forms = mutableListOf<InputFormBus>()
        fun onEvent(bus: InputFormBus) {
            forms += bus
        }
    }

    /**
     * Lays the list out at a fixed size so the RecyclerView creates its child rows, then reads
     * each row's name text.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 480, 1600)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.contact_name_textView).text.toString() }
    }

    @Test
    fun withoutTheContactsPermissionTheUserPicksThemselvesForTheStop() {
        // The displayName saved here is what appears as the first row and what is handed back when
        // that row is picked.
        RealmHelper.save(UserProfile().apply { userId = "u-contact"; displayName = "Ann" })
        val received = Received().also { EventBus.getDefault().register(it) }
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), ContactPhoneActivity::class.java)
                .putExtra("intent_from_to_position", 1)
            val activity = Robolectric.buildActivity(ContactPhoneActivity::class.java, intent).setup().get()
            ShadowLooper.idleMainLooper()
            val list = activity.findViewById<RecyclerView>(R.id.contact_list)
            // With no permission the list has two rows: the user's own name, then the notice row.
            assertEquals(listOf("Ann", "don't allow access contact"), rows(list))

            // typing filters the list by name
            activity.findViewById<EditText>(R.id.etSearchBar).setText("an")
            val deadline = System.currentTimeMillis() + 5000
            // Filtering may finish after setText returns, so the test polls for up to five seconds
            // until exactly one row is left. "an" matches "Ann" but not the notice row.
            while (rows(list).size != 1 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            assertEquals(listOf("Ann"), rows(list))

            // After filtering, child 0 is the user's own row.
            list.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()

            assertEquals("Ann", received.forms.single().formData.name)
            // The position echoes the intent_from_to_position extra, here 1.
            assertEquals(1, received.forms.single().position)
            assertTrue(activity.isFinishing)
        } finally {
            EventBus.getDefault().unregister(received)
        }
    }
}
