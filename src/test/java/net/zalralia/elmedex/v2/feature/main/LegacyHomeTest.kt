/*
 * Checks the main screen's Home tab after a launcher start: the service tiles, guide, coupons and
 * banners it shows, and the screen each tap opens. openHome starts the app with AppLauncher and
 * waits until the banner text appears. tap clicks a title and returns the intent that was started,
 * and open builds the activity from that intent to check that it starts. TaxiTestData prepares the
 * backend before each test. The tall qualifier keeps all tiles and banners on screen.
 */
package net.zalralia.elmedex.v2.feature.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import backend.BackendStandIn
import backend.SharedRoutes
import com.elmedex.fmc.groceries.presenter.GroceriesWebViewActivity
import com.elmedex.taxi.common.model.TxLocationData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.activities.FromToActivity
import net.zalralia.elmedex.start.AppLauncher
import net.zalralia.elmedex.view.food.landing.FoodMainActivity
import net.zalralia.elmedex.view.main.SchemeActivity
import net.zalralia.elmedex.view.main.banners.BannerWebViewActivity
import net.zalralia.elmedex.view.postal.neworder.PsMakeOrderActivity
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.common.TaxiDialogs
import net.zalralia.elmedex.view.taxi.ongoing.TxOngoingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testsupport.await
import testsupport.clickText
import testsupport.requests
import testsupport.textView
import testsupport.waitForText

/** The main screen's Home tab, reached from the launcher icon: its service tiles, banners, coupons and guide. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class LegacyHomeTest {

    @Before
    fun setUp() {
        // the backend stand-in with no taxi trip, ButterKnife clicks on
        TaxiTestData.start()
    }

    /** Starts the app from its launcher icon and waits on its Home tab until the banners show. */
    private fun openHome(): Activity {
        // AppLauncher follows the splash into MainActivity, and the next assertion checks that it
        // landed there.
        val main = AppLauncher.launch().screen
        assertEquals(MainActivity::class.java.name, main.javaClass.name)
        // The banners load last, so waiting for their text means the tiles and coupons are already
        // in place.
        waitForText(main, "Ride safe with us")
        return main
    }

    /** Taps the tile (or row) showing [title] and gives the screen it opens. */
    private fun tap(home: Activity, title: String): Intent {
        clickText(home.window.decorView, title)
        // await retries until the click's activity request has been recorded.
        return await { shadowOf(home).nextStartedActivity }
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps the banner whose title is [title]; its link opens after the 300 ms the banner waits. */
    private fun tapBanner(activity: Activity, title: String) {
        // The title's TextView is found first, then its parents are walked up to the banner
        // container, which is the view that takes the click.
        var view: View = textView(activity.window.decorView, title)!!
        // If no parent has this id, the walk reaches a parent that is not a View and the cast
        // throws.
        while (view.id != R.id.banner_item_contain) view = view.parent as View
        view.performClick()
        // Advances the main looper clock 300 ms, the delay the banner waits before opening its
        // link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun homeTabShowsTheServiceTilesTheGuideTheCouponsAndTheBannersTheBackendHasForThePlace() {
        val home = openHome()
        val texts = AppLauncher.visibleTexts(home)

        assertTrue(texts.toString(), texts.containsAll(listOf("Food", "Messenger", "Convenience", "Parcel", "Mart", "Taxi", "My coupons")))
        assertTrue(texts.toString(), texts.any { it.startsWith("Tap a service") })
        // Restaurants within delivery reach of the place get a deal banner.
        assertTrue(texts.toString(), texts.contains("Basil Kitchen: 20% off"))
        // The banner request must carry a lat query parameter.
        assertTrue(requests().any { it.path == "/api/v1/main/banners" && it.query["lat"] != null })

        // The coupon tile's target is compared with the class name NavigationBuilder holds.
        assertEquals(NavigationBuilder.COUPON_BOOK, tap(home, "My coupons").component?.className)
    }

    @Test
    fun aWebBannerOpensItsPageInTheBannerWebView() {
        val activity = openHome()

        tapBanner(activity, "Ride safe with us")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BannerWebViewActivity::class.java.name, started.component?.className)
        // The banner's link is resolved against BackendStandIn.url(), and the WebView then loads
        // that same URL.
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
        // The deep link goes to SchemeActivity with external_link=false, which marks it as a link
        // from inside the app.
        assertEquals("lineman://app/food/restaurant/detail/r1?external_link=false", started.dataString)
    }

    @Test
    fun theBannersShowAgainWhenBackLeadsFromAnotherTabToTheHomeTab() {
        val main = openHome()
        // Moves to the Orders tab and drains the looper so the Home tab's views are really
        // replaced before back is pressed.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationMain).selectedItemId = R.id.orderFragment
        shadowOf(Looper.getMainLooper()).idle()

        main.onBackPressed()

        // Passes only if the banners are shown again after back returns to Home.
        assertTrue(waitForText(main, "Ride safe with us").contains("Ride safe with us"))
    }

    @Test
    fun foodTileOpensTheFoodHome() {
        val food = tap(openHome(), "Food")

        assertEquals(FoodMainActivity::class.java.name, food.component?.className)
        open(food)
    }

    @Test
    fun messengerAndConvenienceTilesOpenTheDeliveryFormForTheirService() {
        val home = openHome()

        val messenger = tap(home, "Messenger")
        assertEquals(FromToActivity::class.java.name, messenger.component?.className)
        // Messenger opens the form with delivery_type 1 and Convenience with 3; the default of 0
        // makes a missing extra fail.
        assertEquals(1, messenger.getIntExtra("delivery_type", 0))
        open(messenger)

        val convenience = tap(home, "Convenience")
        assertEquals(FromToActivity::class.java.name, convenience.component?.className)
        assertEquals(3, convenience.getIntExtra("delivery_type", 0))
    }

    @Test
    fun parcelTileOpensTheParcelOrderForm() {
        val parcel = tap(openHome(), "Parcel")

        assertEquals(PsMakeOrderActivity::class.java.name, parcel.component?.className)
        open(parcel)
    }

    @Test
    fun martTileOpensTheBackendsGrocerySiteOnlyWhileTheGroceryFeatureIsOn() {
        // With the feature off, the tile reads Coming soon. The override is cleared right after
        // the start, which has already fetched it, so the second start gets the normal config.
        SharedRoutes.remoteConfig["all_grocery_feature_enabled"] = "false"
        val off = openHome()
        SharedRoutes.remoteConfig.clear()
        clickText(off.window.decorView, "Coming soon")
        shadowOf(Looper.getMainLooper()).idle()
        // A null here means that tapping the disabled tile started no screen.
        assertNull(shadowOf(off).nextStartedActivity)

        // The remote config the splash fetched turns the feature on and names the grocery site.
        val mart = tap(openHome(), "Mart")
        assertEquals(GroceriesWebViewActivity::class.java.name, mart.component?.className)
        val web = open(mart).findViewById<WebView>(R.id.webview_groceries)
        // The grocery site's address comes from the fetched config and is relative to
        // BackendStandIn.url().
        assertEquals(BackendStandIn.url() + "groceries/web", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun taxiTileWithNoTripOpensTheTaxiRequestScreen() {
        val taxi = tap(openHome(), "Taxi")

        // The request screen is checked by its class name, after the app has asked the backend for
        // the taxi status.
        assertEquals("net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity", taxi.component?.className)
        assertTrue(requests().any { it.path == "/taxi/v1/status" })
    }

    @Test
    fun taxiTileWithATripUnderWayReopensTheTrip() {
        // a trip whose driver the backend has matched
        TaxiTestData.poll(TaxiTestData.requestTrip(), 2)
        val home = openHome()
        val icon = home.findViewById<ImageView>(R.id.taxi_category_icon)
        // The tile icon turns to ic_02_taxi_on once the app knows about the running trip, so the
        // tap is made only after that.
        await { icon.takeIf { shadowOf(it.drawable).createdFromResId == R.drawable.ic_02_taxi_on } }

        val trip = tap(home, "Taxi")

        assertEquals(TxOngoingActivity::class.java.name, trip.component?.className)
        // The ongoing screen receives the trip's origin, TaxiTestData.siam, under EXTRA_ORIGIN.
        assertEquals(TaxiTestData.siam.locationTitle, trip.getParcelableExtra<TxLocationData>(TaxiDialogs.EXTRA_ORIGIN)?.locationTitle)
        val screen = open(trip)
        // The matched driver's name appears once the ongoing screen has loaded the trip.
        assertTrue(waitForText(screen, "Somchai P.").contains("Somchai P."))
    }
}
