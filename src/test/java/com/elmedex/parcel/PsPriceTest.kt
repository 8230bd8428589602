package com.elmedex.parcel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ParcelRoutes
import net.zalralia.elmedex.application.AppState
import net.zalralia.elmedex.view.postal.compareprice.PsPriceActivity
import net.zalralia.elmedex.view.postal.compareprice.dialog.PsDlgHowSize
import net.zalralia.elmedex.view.postal.compareprice.dialog.PsDlgPriceGuide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testsupport.ButterKnifeClicks
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.requests
import testsupport.sent

@RunWith(RobolectricTestRunner::class)
class PsPriceTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        ParcelTestSupport.start()
    }

    /**
     * Tab 0 is the chart, tab 1 the measure view; "order" is passed as the intent's last argument.
     */
    private fun open(tab: Int): PsPriceActivity =
        Robolectric.buildActivity(PsPriceActivity::class.java,
            PsPriceActivity.newIntentWithTab(RuntimeEnvironment.getApplication(), tab, "order")).setup().get()

    @Test
    fun chartTabShowsEachCouriersPricesFromTheBackend() {
        // Set so that the guide is due; opening the chart shows it once and clears the flag, as
        // the last assertion checks.
        AppState.setShowPriceGuide(true)
        val activity = open(0)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        ParcelTestSupport.waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        val shown = ParcelTestSupport.texts(list)
        assertTrue(shown.containsAll(listOf("Post", "Express", "S", "60 cm", "(30.0\u0e3f)", "(45.0\u0e3f)", "XL", "(125.0\u0e3f)")))
        assertTrue(requests().any { it.path.endsWith("courier-price-info") })
        // the price guide opens on the first visit only
        ParcelTestSupport.waitFor { activity.supportFragmentManager.fragments.any { it is PsDlgPriceGuide } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is PsDlgPriceGuide })
        assertTrue(!AppState.shouldShowPriceGuide())
    }

    @Test
    fun measureTabShowsFeesOfTheSetWeightPerSizeTier() {
        val activity = open(1)
        val grid = activity.findViewById<RecyclerView>(R.id.recycleView)
        ParcelTestSupport.waitFor { (grid.adapter?.itemCount ?: 0) > 0 }

        assertEquals("Size: 20 cm", activity.findViewById<TextView>(R.id.txtSize).text.toString())
        assertEquals("Weight: 100 g", activity.findViewById<TextView>(R.id.txtWeight).text.toString())
        // Read row by row: the tier headers, then each courier's name and its fee for each tier;
        // only S is bracketed.
        assertEquals(listOf("[S]", "M", "L", "XL", "Post", "30.0", "50.0", "75.0", "110.0", "Express", "45.0", "65.0", "90.0", "125.0"), ParcelTestSupport.texts(grid))
        // The screen quotes with its defaults, 20 and 100, the same values shown in the size and
        // weight labels.
        val request = sent("POST", "/ps/app/api/v1/orders/quote-fee").json()!!.asJsonObject
        assertEquals(20, request["size"].asInt)
        assertEquals(100, request["weight"].asInt)

        activity.findViewById<View>(R.id.txtHow).performClick()
        ParcelTestSupport.waitFor { activity.supportFragmentManager.fragments.any { it is PsDlgHowSize } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is PsDlgHowSize })
    }

    @Test
    fun priceGrowsWithSizeWeightAndDistanceAndStopsAtTheLimits() {
        val post = ParcelRoutes.couriers.first()
        // Arguments are courier, size, weight and distance; size 60 with weight 1 and no distance
        // costs 30.
        assertEquals(30.0, ParcelRoutes.price(post, 60, 1, 0.0))
        // One more in size steps the price up to 50.
        assertEquals(50.0, ParcelRoutes.price(post, 61, 1, 0.0))
        // Weight 3 adds 20 on top, giving 70.
        assertEquals(70.0, ParcelRoutes.price(post, 61, 3, 0.0))
        // Distance 10 adds 5 more, giving 75.
        assertEquals(75.0, ParcelRoutes.price(post, 61, 3, 10.0))
        // Past the limits, size 151 or weight 21, there is no price at all.
        assertNull(ParcelRoutes.price(post, 151, 1, 0.0))
        assertNull(ParcelRoutes.price(post, 60, 21, 0.0))
    }
}
