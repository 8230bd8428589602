package net.zalralia.elmedex.start

import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): `mvn -B -o test -Dtest=AppStart [-Dstart.uri=LINK] [-Dstart.user=ID]`
 * starts the app (signed in as the backend stand-in's account ID, as a sign-in from the More tab
 * would leave it), prints the visible texts of the screen it lands on and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val link = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let(Uri::parse)
        val launch = AppLauncher.launch(link, System.getProperty("start.user")?.takeIf { it.isNotBlank() })
        val activity = launch.screen
        launch.failure?.let { println("Could not open ${launch.intents.last().component?.className}: $it") }
        AppLauncher.settle(activity)
        println("Screen: ${activity.javaClass.name}")
        AppLauncher.visibleTexts(activity).forEach { println("  $it") }
        val png = AppLauncher.screenshot(activity, File("target/start-screen.png"))
        println("Screenshot: ${png.absolutePath}")
    }
}
