package com.elmedex.linemanshared.feature.main

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.BackendStandIn
import com.elmedex.linemanshared.feature.main.page.order.presentation.OrderFragment
import com.elmedex.linemanshared.feature.main.page.order.presentation.OrderSearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.linecorp.linemanth.R
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.v2.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OrderSearchTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun searchFromTheOrdersTabShowsTheOrderMatchingTheKeyword() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = R.id.orderFragment
        shadowOf(Looper.getMainLooper()).idle()
        val orders = allFragments(main.supportFragmentManager).filterIsInstance<OrderFragment>().single()
        orders.toolBar.btnPrimaryIconMenu.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OrderSearchActivity::class.java.name, intent.component?.className)

        val search = Robolectric.buildActivity(OrderSearchActivity::class.java, intent).setup().get()
        search.findViewById<EditText>(R.id.edtText).setText("noodle")
        var texts = emptyList<String>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts = AppLauncher.visibleTexts(search)
            if (texts.any { it.contains("LM-1001") }) return@repeat
            Thread.sleep(50)
        }

        assertTrue(texts.toString(), texts.any { it.contains("Noodle Corner") && it.contains("LM-1001") })
        assertTrue(texts.toString(), texts.none { it.contains("LM-0998") })
        assertTrue(BackendStandIn.received.any { it.path == "/mobile/view/orders" && it.query["keyword"] == "noodle" })
    }

    private fun allFragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }
}
