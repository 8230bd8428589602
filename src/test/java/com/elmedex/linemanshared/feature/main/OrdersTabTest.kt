package com.elmedex.linemanshared.feature.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.linecorp.linemanth.R
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.v2.feature.main.MainActivity
import org.junit.Assert.assertTrue
import orderpager.OrderPagerAdapter
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OrdersTabTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun ordersTabShowsTheStatusTabsAndTheOngoingOrdersFromTheBackend() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = R.id.orderFragment

        var texts = emptyList<String>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = AppLauncher.visibleTexts(activity)
            if (texts.any { it.contains("LM-1001") }) return@repeat
            Thread.sleep(50)
        }

        assertTrue(texts.toString(), texts.contains("Orders"))
        assertTrue(texts.toString(), texts.any { it.startsWith("Ongoing") } && texts.any { it.startsWith("Completed") } && texts.any { it.startsWith("Canceled") })
        // The ongoing tab lists the order still being delivered, not the completed or canceled ones.
        val pages = (activity.findViewById<ViewPager>(R.id.vpgOrder).adapter as OrderPagerAdapter).fragments
        val ongoing = textsOf(pages[0].requireView())
        assertTrue(ongoing.toString(), ongoing.any { it.contains("Noodle Corner") && it.contains("LM-1001") })
        assertTrue(ongoing.toString(), ongoing.none { it.contains("LM-0998") || it.contains("LM-0995") })
        assertTrue(BackendStandIn.received.any { it.path == "/mobile/view/orders" && it.query["status"] == "ongoing" })
    }

    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
