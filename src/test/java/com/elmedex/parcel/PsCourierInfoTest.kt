/*
 * Opens the courier-info screen the way the new-order form does and checks one tab per courier
 * from the misc/courier-info reply, with the first courier's prices on the shown page.
 */
package com.elmedex.parcel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import net.zalralia.elmedex.view.postal.courierinfo.PsCourierInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class PsCourierInfoTest {

    @Before
    fun setUp() {
        ParcelTestSupport.start()
    }

    @Test
    fun courierInfoShowsOnePageOfPricesPerCourier() {
        // the new-order form's courier-info link opens it this way
        val activity = Robolectric.buildActivity(PsCourierInfoActivity::class.java,
            PsCourierInfoActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Tabs are made only after the reply is handled, so the test waits for both of them.
        ParcelTestSupport.waitFor { tabs.tabCount == 2 }

        assertEquals(listOf("Post", "Express"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The loading bar must be hidden once the tabs exist.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.prgLoading).visibility)
        val page = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = ParcelTestSupport.texts(page)
        // Only the first eight texts are compared; texts() walks the views depth-first, so their
        // order follows the layout order of the page.
        assertEquals(listOf("Post", "Picks up at your door, 0.5 per km to its hub.", "Prices from", "S (up to 60 cm): 30.0",
            "M (up to 90 cm): 50.0", "L (up to 120 cm): 75.0", "XL (up to 150 cm): 110.0", "Cash on delivery"), shown.take(8))
        assertTrue(requests().any { it.path.endsWith("misc/courier-info") })
    }
}
