package net.zalralia.elmedex.start

import android.net.Uri
import net.zalralia.elmedex.v2.feature.main.MainActivity
import net.zalralia.elmedex.view.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsSplashThenMainScreenWithItsTabs() {
        val activity = AppLauncher.launch()

        assertTrue(SplashActivity.hasProceeded())
        assertEquals(MainActivity::class.java, activity.javaClass)
        assertTrue(AppLauncher.visibleTexts(activity).containsAll(listOf("Home", "Orders", "Inbox", "More")))
    }

    @Test
    fun tappedLinkGoesThroughSplashToMainScreenWithTheLink() {
        val link = Uri.parse("lineman://home?source=test")

        val activity = AppLauncher.launch(link)

        assertEquals(MainActivity::class.java, activity.javaClass)
        assertEquals(link, activity.intent.getParcelableExtra<Uri>("extra_deep_link"))
    }
}
