/*
 * Saves a signed-in user, gives the backend a friends list for that user, and opens
 * ContactLineActivity for the stop at position 0. The friends arrive after the first layout, so
 * the test keeps laying out the list until rows appear, checks they are sorted by name, then taps
 * one. The pick reaches the test as an InputFormBus on the default EventBus, carrying the friend's
 * name, id and the stop position, and the activity finishes.
 */
package net.zalralia.elmedex.activities

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.LegacyScreenRoutes
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.forgetUser
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class ContactLineActivityTest {

    /** The signed-in user this test stored is forgotten, so later tests start signed out. */
    @After
    fun tearDown() = forgetUser()

    /**
     * A separate subscriber object collects every InputFormBus posted while it is registered. It
     * is unregistered in finally.
     */
    class Received {
        val forms = mutableListOf<InputFormBus>()
        fun onEvent(bus: InputFormBus) {
            forms += bus
        }
    }

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Measures the list and lays it out at 480 by 1600 so the RecyclerView creates its child rows,
     * then returns the name text of each row that exists. It returns an empty list until the
     * adapter has items.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 480, 1600)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.contact_name_textView).text.toString() }
    }

    @Test
    fun listsTheUsersLineFriendsAndHandsThePickedOneToTheStop() {
        RealmHelper.save(UserProfile().apply { userId = "u-line" })
        // The friends are given in the order Somchai then Malee, so the sorted order asserted
        // below shows that the screen sorts them by name.
        LegacyScreenRoutes.friends["u-line"] = listOf(LegacyScreenRoutes.Friend("m-2", "Somchai"), LegacyScreenRoutes.Friend("m-1", "Malee"))
        val received = Received().also { EventBus.getDefault().register(it) }
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), ContactLineActivity::class.java)
                .putExtra("intent_from_to_position", 0)
            val activity = Robolectric.buildActivity(ContactLineActivity::class.java, intent).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.contact_list)
            rows(list) // the first frame, drawn before the friends come
            // Polls for up to five seconds, sleeping 20 ms and idling the main looper each time,
            // so that a friends reply delivered from another thread gets bound.
            val deadline = System.currentTimeMillis() + 5000
            while (rows(list).isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            assertEquals(listOf("Malee", "Somchai"), rows(list))
            // The friends request must name the signed-in user through its userId query parameter.
            assertTrue(requests().any { it.path == "/lm-user/v1/line/friends" && it.query["userId"] == "u-line" })

            // Child 1 is Somchai after sorting, so the event must carry Somchai's id, m-2, not the
            // id of the second friend as given.
            list.getChildAt(1).performClick()
            ShadowLooper.idleMainLooper()

            val form = received.forms.single()
            assertEquals("Somchai", form.formData.lineName)
            assertEquals("m-2", form.formData.lineId)
            // The position is the intent_from_to_position extra passed in, echoed back so the
            // receiver knows which stop to fill.
            assertEquals(0, form.position)
            assertTrue(activity.isFinishing)
        } finally {
            EventBus.getDefault().unregister(received)
        }
    }
}
