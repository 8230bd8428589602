/*
 * Drives a re-order deep link through SchemeActivity to the food summary screen and checks the
 * multiple-pickup countdown shown there. The order goes into FoodOrderRoutes.orders, the shared
 * map that the backend started in setUp serves from, before the link is opened. tearDown removes
 * it again because that map outlives each test. The summary is treated as loaded once one of its
 * texts starts with "Total".
 */
package com.linecorp.linemanth.android.feature.multiplepickup

import android.content.Intent
import android.net.Uri
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.summary.presentation.FoodSummaryActivity
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.await
import testsupport.texts

/** An order that other restaurants' orders can still join: its re-order opens the summary with the time left to join. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class MultiplePickupBannerTest {
    @Before
    fun setUp() {
        // The backend must be running before any order is placed or any link opened.
        BackendStandIn.start()
    }

    /** The backend's orders outlive the test: the open multiple pickup must not reach other tests' restaurant pages. */
    @After
    fun tearDown() {
        FoodOrderRoutes.orders.remove("FD-MP1")
    }

    private fun summaryAfterReorderOf(order: FoodOrderRoutes.Order): List<String> {
        // Keyed by the order's id so the link built on the next line resolves to this order.
        FoodOrderRoutes.orders[order.id] = order
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/food/reorder/${order.id}?mode=RE_ORDER")))
        // Set before setup(), because setup() runs the lifecycle, and any task-root check made
        // there would otherwise see the default.
        shadowOf(scheme.get()).setIsTaskRoot(false)
        scheme.setup()
        // The deep link is expected to end in the summary screen's intent, which is checked by
        // class name and then replayed into a new FoodSummaryActivity.
        val summary = await { shadowOf(scheme.get()).nextStartedActivity }
        assertEquals(NavigationBuilder.FOOD_SUMMARY, summary.component?.className)
        val screen = Robolectric.buildActivity(FoodSummaryActivity::class.java, summary).setup().get()
        // takeIf keeps the block null until a "Total" line exists, so the returned texts come from
        // a summary that has bound its data.
        return await { texts(screen.window.decorView).takeIf { shown -> shown.any { it.startsWith("Total") } } }
    }

    @Test
    fun orderOpenForMultiplePickupShowsTheTimeLeftToJoin() {
        val shown = summaryAfterReorderOf(FoodOrderRoutes.Order("FD-MP1", "r1", "Basil Kitchen", listOf(FoodOrderRoutes.Line("Pad Kra Pao", 1, 70.0)), 10.0, step = 1)
            .apply { address = "99 Sukhumvit Rd"; joinUntil = System.currentTimeMillis() + 10 * 60_000 })
        // The pattern accepts anything from 10:00 down to 9:00, for example 9:58, which leaves up
        // to a minute for the screen to load; on failure the message lists every text shown.
        assertTrue(shown.toString(), shown.any { it.matches(Regex("Add another order within (9:[0-5]\\d|10:00)")) })
    }
}
