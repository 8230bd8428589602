package net.zalralia.elmedex.v2.feature.main

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.main.SchemeActivity
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.view.main.banners.BannerWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ButterKnifeClicks
import java.time.Duration
import testsupport.textView
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class LegacyHomeTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        ButterKnifeClicks.enable()
    }

    /** The legacy home in a plain screen (nothing in the app hosts it), once its banners show. */
    private fun openHome(): Activity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        waitForText(activity, "Ride safe with us")
        return activity
    }

    /** Taps the banner whose title is [title]; its link opens after the 300 ms the banner waits. */
    private fun tapBanner(activity: Activity, title: String) {
        var view: View = textView(activity.window.decorView, title)!!
        while (view.id != R.id.banner_item_contain) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun showsTheServiceTilesAndTheBannersTheBackendHasForThePlace() {
        val activity = openHome()
        val texts = AppLauncher.visibleTexts(activity)

        assertTrue(texts.toString(), texts.containsAll(listOf("Food", "Messenger", "Convenience", "Parcel", "Taxi", "My coupons")))
        assertTrue(texts.toString(), texts.any { it.startsWith("Tap a service") })
        // Restaurants within delivery reach of the place get a deal banner.
        assertTrue(texts.toString(), texts.contains("Basil Kitchen: 20% off"))
        assertTrue(BackendStandIn.received.any { it.path == "/api/v1/main/banners" && it.query["lat"] != null })
    }

    @Test
    fun aWebBannerOpensItsPageInTheBannerWebView() {
        val activity = openHome()

        tapBanner(activity, "Ride safe with us")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BannerWebViewActivity::class.java.name, started.component?.className)
        assertEquals(BackendStandIn.url() + "web/notice/rider_safety", started.getStringExtra("url"))
        val web = Robolectric.buildActivity(BannerWebViewActivity::class.java, started).setup().get()
        assertEquals(BackendStandIn.url() + "web/notice/rider_safety", shadowOf(web.webView).lastLoadedUrl)
    }

    @Test
    fun aDeepLinkBannerIsRoutedThroughTheSchemeScreenAsAnInternalLink() {
        val activity = openHome()

        tapBanner(activity, "Basil Kitchen: 20% off")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, started.component?.className)
        assertEquals("lineman://app/food/restaurant/detail/r1?external_link=false", started.dataString)
    }
}
