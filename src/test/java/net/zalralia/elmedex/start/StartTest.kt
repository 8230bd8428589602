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
    fun launcherShowsSplashThenHandsOverToTheMainScreen() {
        val launch = AppLauncher.launch()

        assertTrue(SplashActivity.hasProceeded())
        assertEquals(
            listOf(SplashActivity::class.java.name, MainActivity::class.java.name),
            launch.intents.map { it.component?.className },
        )
    }

    @Test
    fun tappedLinkGoesThroughSplashToTheMainScreenWithTheLink() {
        val link = Uri.parse("lineman://home?source=test")

        val launch = AppLauncher.launch(link)

        assertEquals(link, launch.intents[1].getParcelableExtra<Uri>("passScheme"))
        assertEquals(MainActivity::class.java.name, launch.intents.last().component?.className)
        assertEquals(link, launch.intents.last().getParcelableExtra<Uri>("extra_deep_link"))
    }
}
