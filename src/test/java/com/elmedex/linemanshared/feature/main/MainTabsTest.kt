package com.elmedex.linemanshared.feature.main

import android.app.Activity
import android.os.Looper
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.linecorp.linemanth.R
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.v2.feature.main.MainActivity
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
class MainTabsTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /** Runs the main looper until [text] shows (the backend answers on another thread). */
    private fun waitForText(activity: Activity, text: String): List<String> {
        var texts = emptyList<String>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = AppLauncher.visibleTexts(activity)
            if (texts.any { it.contains(text) }) return texts
            Thread.sleep(50)
        }
        return texts
    }

    private fun openTab(itemId: Int): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = itemId
        return activity
    }

    @Test
    fun homeTabShowsTheFeedTheBackendComposesForTheLocation() {
        val activity = openTab(R.id.homeFragment)

        val texts = waitForText(activity, "Restaurants near you")

        // Nearest first; the Chiang Mai restaurant is too far from the default location.
        assertTrue(texts.toString(), texts.indexOfFirst { it.startsWith("Siam Noodle House") } < texts.indexOfFirst { it.startsWith("Silom Rice Bowl") })
        assertTrue(texts.none { it.startsWith("Chiang Mai Khao Soi") })
        assertTrue(BackendStandIn.received.any { it.path == "/mobile/view/home/page" })
    }
}
