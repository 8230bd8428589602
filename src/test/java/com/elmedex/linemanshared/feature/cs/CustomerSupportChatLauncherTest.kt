/*
 * Robolectric tests of how the customer-support chat is reached. Two tests put an order into
 * FoodOrderRoutes.orders, open FoodOrderTrackingGraphActivity in DETAIL mode for it and tap its
 * help entry. The third calls the launcher directly for a service taken out of
 * PreChatRoutes.chatServices. The tests check, in turn, the prechat request the backend received
 * together with the resulting ACTION_VIEW intent and post-chat URL, the cancel-reason screen a
 * cancelled order opens, and that nothing opens at all. BackendStandIn.start() runs before each
 * test, and the views and waitFor helpers serve every test that taps through the screen.
 */
package com.elmedex.linemanshared.feature.cs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.linemanshared.feature.cs.cancel_reason.presentation.CSChatCancelReasonActivity
import com.elmedex.linemanshared.feature.cs.data.CustomerSupportRepository
import com.linecorp.linemanth.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class CustomerSupportChatLauncherTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * A getter, not a stored value, so Koin is asked on each access inside the test body, after
     * setUp has run, rather than when the test instance is built.
     */
    private val launcher get() = KoinJavaComponent.get<CustomerSupportChatLauncher>(CustomerSupportChatLauncher::class.java)

    /**
     * Flattens the view tree in pre-order: the view comes first, then each child's subtree, and a
     * non-ViewGroup yields a one-element list. For example, a layout holding two TextViews gives
     * [layout, text1, text2].
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Polls up to 200 times, sleeping 20 ms and idling the main looper between tries, so it waits
     * about 4 s at most. On timeout it returns silently, so the failure shows up in the next step
     * that needs the result.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun orderDetailsHelpRowOpensThePreChatPageOfTheOrderTheBackendGives() {
        // The id comes from the current map size, so an empty map gives "FD-CS0" and the next
        // order added gives "FD-CS1". This keeps orders in the shared map from overwriting each
        // other.
        val order = FoodOrderRoutes.Order("FD-CS${FoodOrderRoutes.orders.size}", "r1", "Basil Kitchen",
            listOf(FoodOrderRoutes.Line("Pad Kra Pao", 1, 60.0)), 25.0, 0).also { FoodOrderRoutes.orders[it.id] = it }
        val activity = Robolectric.buildActivity(FoodOrderTrackingGraphActivity::class.java, FoodOrderTrackingGraphActivity.newIntent(
            ApplicationProvider.getApplicationContext(), order.id, FoodOrderTrackingGraphActivity.TrackingMode.DETAIL)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_food_order_detail)
        waitFor { list.adapter!!.itemCount > 0 }
        // Scrolling to the last position makes the adapter bind the bottom rows, so the help row
        // exists as a view that views() can find.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShadowLooper.idleMainLooper()
        // first throws if no TextView has exactly the text "Need help?".
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.text == "Need help?" }.performClick()
        var opened: Intent? = null
        // Drains the started-activity queue until it finds an ACTION_VIEW intent and skips any
        // other starts. nextStartedActivity returns null once the queue is empty, which ends the
        // sequence for that poll.
        waitFor { opened = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; opened != null }

        // last picks the newest prechat request for this order id, so an earlier request for the
        // same id does not decide the result.
        val request = requests().last { it.path == "/mobile/data/prechat" && it.query["id"] == order.id }
        assertEquals("food", request.query["service"])
        assertEquals("https://support.example.test/chat/food?orderId=${order.id}", opened?.dataString)
        val repository = KoinJavaComponent.get<CustomerSupportRepository>(CustomerSupportRepository::class.java)
        assertEquals("https://support.example.test/survey/food", repository.postChatUrl)
    }

    @Test
    fun aCancelledOrdersHelpAsksTheCancelReasonBeforeTheChat() {
        val order = FoodOrderRoutes.Order("FD-CS${FoodOrderRoutes.orders.size}", "r1", "Basil Kitchen",
            listOf(FoodOrderRoutes.Line("Pad Kra Pao", 1, 60.0)), 25.0, 0).also { it.cancelled = true; FoodOrderRoutes.orders[it.id] = it }
        val activity = Robolectric.buildActivity(FoodOrderTrackingGraphActivity::class.java, FoodOrderTrackingGraphActivity.newIntent(
            ApplicationProvider.getApplicationContext(), order.id, FoodOrderTrackingGraphActivity.TrackingMode.DETAIL)).setup().get()
        waitFor { views(activity.window.decorView).any { it is TextView && it.text == "Cancelled" } }
        testsupport.clickText(activity.window.decorView, "Cancelled")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var opened: Intent? = null
        // Takes the first activity started, whatever it is; the next lines check that it is the
        // cancel-reason screen.
        waitFor { opened = shadowOf(activity).nextStartedActivity; opened != null }

        assertEquals(CSChatCancelReasonActivity::class.java.name, opened?.component?.className)
        assertEquals(order.id, opened?.getStringExtra("CSChatCancelReasonActivity.orderId"))
        FoodOrderRoutes.orders.remove(order.id)
    }

    @Test
    fun opensNothingWhenTheServiceHasNoChat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        backend.PreChatRoutes.chatServices.remove("mart")
        // try/finally puts "mart" back into the shared set even if launch throws, so later tests
        // see the full service list again.
        try {
            // runBlocking keeps the test thread waiting until launch completes, so the assertion
            // below sees anything it started.
            runBlocking { launcher.launch(activity, CustomerSupportChatLauncher.Destination.MartHome.instance) }
        } finally {
            backend.PreChatRoutes.chatServices.add("mart")
        }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
