/*
 * Tests two note screens that hand their result back on the default EventBus, which this class
 * listens to through its two onEvent methods. InputTextActivity shows the title from its extras
 * and a character count. Its toolbar action posts the memo with the stop position and finishes,
 * and it asks the backend for recent memos of the given order type. RecentMemoActivity lists the
 * memos passed in and, when one is tapped, posts it and finishes.
 */
package net.zalralia.elmedex.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.linemanshared.data.model.api.buses.InputFormBus
import com.elmedex.linemanshared.data.model.api.buses.RecentMemoBus
import com.elmedex.linemanshared.data.model.api.order.RecentMemoData
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks
import testsupport.requests
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
class InputTextActivityTest {

    /**
     * Holds every InputFormBus and RecentMemoBus delivered while this object is registered. Each
     * test expects exactly one.
     */
    private val posted = mutableListOf<Any>()

    /**
     * EventBus calls these methods through reflection, picking one by its parameter type, so
     * nothing calls them directly.
     */
    @Suppress("unused")
    fun onEvent(bus: InputFormBus) { posted.add(bus) }

    @Suppress("unused")
    fun onEvent(bus: RecentMemoBus) { posted.add(bus) }

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    @Test
    fun memoIsSentBackForItsStopAndRecentMemosAreAskedForTheOrderType() {
        // The extras are type 1, stop position 2, the toolbar title, show_recent, and the order
        // type used for the recent-memos request.
        val intent = Intent(ApplicationProvider.getApplicationContext(), InputTextActivity::class.java)
            .putExtra("type", 1).putExtra("position", 2).putExtra("title", "Note to driver")
            .putExtra("show_recent", true).putExtra("order_type", "DELIVERY")
        val activity = Robolectric.buildActivity(InputTextActivity::class.java, intent).setup().get()
        assertEquals("Note to driver", activity.findViewById<TextView>(R.id.toolbar_title_textView).text.toString())

        activity.findViewById<EditText>(R.id.inputText_main_editText).setText("Ring twice")
        // The counter shows the typed length over the limit: "Ring twice" is 10 characters, giving
        // "10/1000".
        assertEquals("10/1000", activity.findViewById<TextView>(R.id.inputText_count_textView).text.toString())
        // Registering only around the click means that only the event from this action is
        // collected.
        EventBus.getDefault().register(this)
        try {
            activity.findViewById<View>(R.id.toolbar_action_textView).performClick()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        val bus = posted.single() as InputFormBus
        assertEquals("Ring twice", bus.formData.orderMemo)
        // The position is the "position" extra, handed back so the receiver knows which stop the
        // memo belongs to.
        assertEquals(2, bus.position)
        assertTrue(activity.isFinishing)

        val deadline = System.currentTimeMillis() + 5000
        // The recent-memos request can arrive after the activity finishes, so the test waits up to
        // five seconds, every 20 ms, before checking its orderType.
        while (requests().none { it.path == "/order/v1/orders-recent-delivery-memos" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("DELIVERY", sent("GET", "/order/v1/orders-recent-delivery-memos").query["orderType"])
    }

    @Test
    fun tappingARecentMemoHandsItBackAndCloses() {
        // A single memo is enough. The created-at time is set so the row has a date to show.
        val memos = arrayListOf(RecentMemoData().apply { memo = "Leave at the gate"; createdAt = 1_700_000_000L })
        val intent = Intent(ApplicationProvider.getApplicationContext(), RecentMemoActivity::class.java)
            .putParcelableArrayListExtra("intent_memo_list", memos)
        val activity = Robolectric.buildActivity(RecentMemoActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recent_memo_recyclerView)
        // Laying the list out at 1080 by 1920 makes the RecyclerView create its rows. Idling the
        // looper then lets any posted binding run.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()
        val row = list.getChildAt(0)
        assertEquals("Leave at the gate", row.findViewById<TextView>(R.id.item_recentMemoTitle_textView).text.toString())

        EventBus.getDefault().register(this)
        try {
            row.performClick()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // Tapping the row posts the memo text as a RecentMemoBus and closes the screen.
        assertEquals("Leave at the gate", (posted.single() as RecentMemoBus).memo)
        assertTrue(activity.isFinishing)
    }
}
