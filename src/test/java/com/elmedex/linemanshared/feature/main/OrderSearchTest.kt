package com.elmedex.linemanshared.feature.main

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.linemanshared.feature.main.page.order.presentation.OrderFragment
import com.elmedex.linemanshared.feature.main.page.order.presentation.OrderSearchActivity
import com.linecorp.linemanth.R
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.v2.feature.main.MainActivity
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
import testsupport.forgetUser
import testsupport.placeDeliveryOrder
import testsupport.textView
import testsupport.waitFor
import testsupport.requests
import testsupport.shownRows
import testsupport.texts
import testsupport.views

/**
 * Every test runs under Robolectric with a screen configuration 400dp wide and 1600dp tall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OrderSearchTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        // Two orders at different restaurants for the same user give the search one row it must
        // show and one it must hide.
        FoodOrderRoutes.orders["FD-9101"] = FoodOrderRoutes.Order("FD-9101", "r2", "Noodle Corner", listOf(FoodOrderRoutes.Line("Khao soi", 1, 60.0)), 25.0).apply { userId = "u-ann" }
        FoodOrderRoutes.orders["FD-9102"] = FoodOrderRoutes.Order("FD-9102", "r1", "Basil Kitchen", listOf(FoodOrderRoutes.Line("Rice bowl", 1, 80.0)), 20.0).apply { userId = "u-ann" }
    }

    @After
    fun tearDown() {
        FoodOrderRoutes.orders.keys.removeAll(listOf("FD-9101", "FD-9102"))
        // Removes every order the shared routes hold for u-ann, not only this test's, which takes
        // in the delivery order that placeDeliveryOrder adds in the guest test.
        backend.SharedRoutes.orders.values.removeIf { it["userId"]?.asString == "u-ann" }
        forgetUser()
    }

    @Test
    fun searchFromTheOrdersTabShowsTheOrdersMatchingTheKeywordAndOpensATappedOne() {
        val main = AppLauncher.launch(user = "u-ann").screen
        main.findViewById<View>(R.id.orderFragment).performClick()
        // Runs the queued main-looper work so the tab switch completes before the fragment tree is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one OrderFragment exists anywhere in the nested
        // fragment tree.
        val orders = allFragments((main as MainActivity).supportFragmentManager).filterIsInstance<OrderFragment>().single()
        orders.toolBar.btnPrimaryIconMenu.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The search button is expected to start OrderSearchActivity, so its Intent is read from
        // the activities the main screen started and reused below to build that activity.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OrderSearchActivity::class.java.name, intent.component?.className)

        val search = Robolectric.buildActivity(OrderSearchActivity::class.java, intent).setup().get()
        search.findViewById<EditText>(R.id.edtText).setText("noodle")
        // The search screen holds more than one list, so the results list is taken as the first
        // RecyclerView that is not the filter list.
        val list = views(search.window.decorView).filterIsInstance<RecyclerView>().first { it.id != R.id.rvListFilters }
        val row = await { shownRows(list).firstOrNull { "Noodle Corner" in texts(it) } }

        assertTrue(shownRows(list).none { "Basil Kitchen" in texts(it) })
        // The results are expected to be loaded from the order stats endpoint.
        assertTrue(requests().any { it.path == "/lm-order-stat/v1/stats/orders" })
        row.performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(FoodOrderTrackingGraphActivity::class.java.name, opened.component?.className)
        assertEquals("FD-9101", opened.getStringExtra(FoodOrderTrackingGraphActivity.EXTRA_ORDER_ID))
    }

    /** Ann's orders (food, and a delivery with names and phones) are hers: the Orders tab of a guest on the same backend lists none. */
    @Test
    fun aGuestsOrdersTabListsNoneOfAnotherUsersOrders() {
        forgetUser() // whoever an earlier test left signed in
        placeDeliveryOrder("u-ann")
        val main = AppLauncher.launch().screen
        main.findViewById<View>(R.id.orderFragment).performClick()
        // The first page of the order pager is read from its adapter; while the pager, adapter or
        // page view is missing the block gives null and await tries again.
        val page = await { (main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpgOrder)?.adapter as? orderpager.OrderPagerAdapter)?.fragments?.get(0)?.view }
        // waitFor holds until the empty-state text is on screen, so the row check below runs after
        // the list has loaded.
        waitFor { textView(page, "No orders")?.isShown == true }

        assertTrue(requests().any { it.path == "/lm-order-stat/v1/stats/orders" })
        assertEquals(emptyList<View>(), shownRows(views(page).filterIsInstance<RecyclerView>().first()))
    }

    /**
     * Collects fragments depth first, each one followed by the fragments of its own child manager
     * to any depth; a manager with no fragments gives an empty list.
     */
    private fun allFragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }
}
