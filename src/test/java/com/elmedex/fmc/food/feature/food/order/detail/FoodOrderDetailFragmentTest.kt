/*
 * Opens FoodOrderTrackingGraphActivity in TRACKING or DETAIL mode for orders placed in
 * FoodOrderRoutes.orders and checks what the detail shows and what it sends. order builds one line
 * of 2 × 60.0 with a 25.0 fee at a chosen status step and stores it; open starts DETAIL mode for
 * an id. Each test waits with waitFor until the loaded text appears, then checks the screen
 * through views and texts, and the backend through requests() or the stored order object, which
 * records the tip. The last test follows the reorder deep link through SchemeActivity to
 * FoodSummaryActivity and the refilled cart.
 */
package com.elmedex.fmc.food.feature.food.order.detail

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.order.detail.presentation.FoodOrderDetailFragment
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.summary.presentation.FoodSummaryActivity
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.view.main.SchemeActivity
import org.koin.java.KoinJavaComponent
import testsupport.await
import testsupport.requests
import testsupport.views
import testsupport.waitFor

/** A tap on the tracked order's info row opens the detail list of the stored order; a delivered order can be tipped from it. */
@RunWith(RobolectricTestRunner::class)
class FoodOrderDetailFragmentTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * Flattens every TextView under the view into its text, so assertions check that a text is
     * present anywhere in the tree.
     */
    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * The id comes from the map's current size, so with three stored orders it is FD-T3; food 2 ×
     * 60.0 = 120.0 plus the 25.0 fee gives the 145.00 total the tests look for.
     */
    private fun order(step: Int) = FoodOrderRoutes.Order("FD-T${FoodOrderRoutes.orders.size}", "r1", "Basil Kitchen",
        listOf(FoodOrderRoutes.Line("Pad Kra Pao", 2, 60.0)), 25.0, step).also { FoodOrderRoutes.orders[it.id] = it }

    private fun open(orderId: String) = Robolectric.buildActivity(FoodOrderTrackingGraphActivity::class.java,
        FoodOrderTrackingGraphActivity.newIntent(ApplicationProvider.getApplicationContext(), orderId, FoodOrderTrackingGraphActivity.TrackingMode.DETAIL)
    ).setup().get()

    @Test
    fun tappingTheTrackedOrdersInfoOpensItsDetail_showsTheStoredOrder() {
        val order = order(step = 0)
        // Starts in TRACKING mode first so the detail is reached through the info row, as a user
        // would.
        val tracking = Robolectric.buildActivity(FoodOrderTrackingGraphActivity::class.java,
            FoodOrderTrackingGraphActivity.newIntent(ApplicationProvider.getApplicationContext(), order.id, FoodOrderTrackingGraphActivity.TrackingMode.TRACKING)).setup().get()
        waitFor { "Waiting for the restaurant" in texts(tracking.window.decorView) }
        tracking.findViewById<View>(R.id.ordertrackinginfoview_food_order_tracking).performClick()
        // The click only fires an intent; the test reads it here and launches the activity itself
        // on the next lines.
        val detail = shadowOf(tracking).nextStartedActivity
        assertEquals(FoodOrderTrackingGraphActivity.TrackingMode.DETAIL.name, detail.getStringExtra(FoodOrderTrackingGraphActivity.EXTRA_TRACKING_MODE))
        val activity = Robolectric.buildActivity(FoodOrderTrackingGraphActivity::class.java, detail).setup().get()
        // 2 × 60.00 = 120.00 for the line plus 25.00 fee gives 145.00.
        waitFor { "Total   145.00" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Basil Kitchen" in shown && "2 x Pad Kra Pao   120.00" in shown && "Total   145.00" in shown)
        // Tracking read the order once more, so the restaurant is cooking: too late to cancel.
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.bottom_button_food_order_detail).visibility)
        // Confirms the detail fetched this order from the backend rather than reusing what
        // tracking had loaded.
        assertTrue(requests().any { it.method == "GET" && it.path == "/lm-food/api/v1/user/order/${order.id}" })
    }

    @Test
    fun deliveredOrder_tipFromTheSheetReachesTheBackend() {
        // lastIndex is the last status step, which the tests treat as delivered.
        val order = order(step = FoodOrderRoutes.statuses.lastIndex)
        val activity = open(order.id)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_food_order_detail)
        waitFor { list.adapter!!.itemCount > 0 }
        // The tip row sits near the end of the list; scrolling there makes it a laid-out view so
        // the text search can find it.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShadowLooper.idleMainLooper()
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.text == "Tip your rider" }.performClick()
        ShadowLooper.idleMainLooper()
        // The sheet has its own window, outside the activity's decor view, so the fragment is
        // reached through the nav host's current destination to get tipDialog.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_food_order_tracking) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as FoodOrderDetailFragment
        val sheet = fragment.tipDialog!!.dialog!!.window!!.decorView
        views(sheet).filterIsInstance<TextView>().first { it.text == "฿20.00" }.performClick()
        // Waits for both the backend order to hold a tip and the rebuilt list to show it, since
        // the two happen at different times.
        waitFor { order.tip != null && list.adapter!!.itemCount > 0 && "Tip given: 20.00" in texts(list) }
        assertEquals(20.0, order.tip)
        assertTrue(texts(list).toString(), "Tip given: 20.00" in texts(list))
    }

    @Test
    fun orderAgainRefillsTheCartFromTheOrderAndOpensItsSummary() {
        // Cleared first so the later check sees only the menus the reorder put in.
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java).apply { clearCart() }
        // Given a rating, the delivered order's bottom button reads "Order again" instead of "Rate
        // this order".
        val order = order(step = FoodOrderRoutes.statuses.lastIndex).apply { rating = 5 }
        val activity = open(order.id)
        val button = activity.findViewById<TextView>(R.id.bottom_button_food_order_detail)
        waitFor { button.text == "Order again" }
        button.performClick()
        val link = shadowOf(activity).nextStartedActivity
        // The button opens a deep link carrying the order id and RE_ORDER mode, not the summary
        // directly.
        assertEquals("lineman://app/food/reorder/${order.id}?mode=RE_ORDER", link.dataString)

        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, link)
        // Set before setup so the flag is already in place when the activity's lifecycle runs.
        shadowOf(scheme.get()).setIsTaskRoot(false)
        scheme.setup()
        // await retries until the scheme activity has started something, then returns that intent.
        val summary = await { shadowOf(scheme.get()).nextStartedActivity }
        assertEquals(NavigationBuilder.FOOD_SUMMARY, summary.component?.className)
        // The cart holds menu m11 with the order line's quantity of 2.
        assertEquals(listOf("m11" to 2), cart.getCartMenus().map { it.keyName to it.quantity })
        val screen = Robolectric.buildActivity(FoodSummaryActivity::class.java, summary).setup().get()
        // The summary shows the refilled line at 2 × 60 = 120.
        await { texts(screen.window.decorView).takeIf { "2 × Pad Kra Pao  ฿120.00" in it } }
    }
}
