/*
 * Checks the start paths through AppLauncher: the launcher intent goes through SplashActivity to
 * MainActivity, and a tapped link is carried through the same chain. Each test reads the Launch
 * record, meaning the intents of the screens opened in turn and the screen the start landed on.
 */
package net.zalralia.elmedex.start

import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.linecorp.linemanth.R
import net.zalralia.elmedex.v2.feature.main.MainActivity
import net.zalralia.elmedex.view.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsSplashThenHandsOverToTheMainScreen() {
        val launch = AppLauncher.launch()

        // The splash records that it handed on, so a start that reached MainActivity some other
        // way would fail here.
        assertTrue(SplashActivity.hasProceeded())
        // Exactly two screens are opened, with no extra hop between the splash and the main
        // screen.
        assertEquals(
            listOf(SplashActivity::class.java.name, MainActivity::class.java.name),
            launch.intents.map { it.component?.className },
        )
    }

    @Test
    fun mainScreenShowsItsFourTabsAndTheHomeServices() {
        val launch = AppLauncher.launch()
        AppLauncher.settle(launch.screen)

        // The failure is null only if no screen in the chain threw while starting.
        assertNull(launch.failure)
        assertTrue(launch.screen is MainActivity)
        val tabs = launch.screen.findViewById<BottomNavigationView>(R.id.bottomNavigationMain).menu
        // The tab titles are compared in menu order, so reordering the tabs also fails the test.
        assertEquals(listOf("Home", "Orders", "Inbox", "More"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        val texts = AppLauncher.visibleTexts(launch.screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Food", "Messenger", "Convenience", "Parcel", "Taxi", "My coupons")))
    }

    @Test
    fun tappedLinkGoesThroughSplashToTheMainScreenWithTheLink() {
        val link = Uri.parse("lineman://home?source=test")

        val launch = AppLauncher.launch(link)

        // The splash receives the link under passScheme, at index 1 after the VIEW intent that
        // opened the splash, and hands it to MainActivity as extra_deep_link.
        assertEquals(link, launch.intents[1].getParcelableExtra<Uri>("passScheme"))
        assertEquals(MainActivity::class.java.name, launch.intents.last().component?.className)
        assertEquals(link, launch.intents.last().getParcelableExtra<Uri>("extra_deep_link"))
    }
}
