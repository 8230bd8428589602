/*
 * Robolectric tests for food deep links that carry a coupon, whether for a restaurant page in the
 * lineman scheme or a web link that starts the app. Each test opens SchemeActivity (or
 * AppLauncher) with an ACTION_VIEW intent and then polls the recorded requests() for a
 * coupon-usage check. It then expects one of two results: FoodCouponRepository holds the
 * upper-cased code and a status message, or a snackbar gives the backend's refusal.
 * DeepLinkRoutes.savedCoupons and EventBus registrations persist between tests, so tests that
 * touch them clear the entry or registration before and after.
 */
package com.elmedex.linemandeeplink

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import backend.DeepLinkRoutes
import androidx.test.core.app.ApplicationProvider
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.elmedex.linemanshared.feature.coupon.data.FoodCouponRepository
import com.google.gson.JsonParser
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.await
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class FoodCouponLinkTest {

    @Before
    fun setUp() {
        // Runs before every test so that the links' requests are answered and recorded for
        // requests() to read.
        BackendStandIn.start()
    }

    @Test
    fun couponOnARestaurantLinkIsCheckedForThatRestaurantAndHeld() {
        // The code is lower case here, but the test expects the check to send it as typed while
        // the repository holds it upper-cased (SHOP20).
        val link = "lineman://app/food/restaurant/detail/r42?coupon=shop20"
        val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // A scheme screen that is not the task root stands for a link tapped while the app is
        // already open.
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        // await polls until the scheme screen has started the next activity, which must be the
        // restaurant detail screen.
        val next = await { shadowOf(controller.get()).nextStartedActivity }
        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, next.component?.className)
        // A plain FragmentActivity is set up after the link, before the check is awaited; the
        // refusal test later reads its snackbar the same way.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()

        // The path suffix plus "r42" in the body picks this test's check out of earlier ones, and
        // lastOrNull takes the newest.
        val check = await { requests().lastOrNull { it.path.endsWith("/v2/coupon-usage/check") && "r42" in it.body } }
        val body = JsonParser.parseString(check.body).asJsonObject
        // Both values are compared as one pair: the code as typed in the query and the restaurant
        // id from the link's last path segment.
        assertEquals("shop20" to "r42", body["couponCode"].asString to body["restaurantId"].asString)
        val held = KoinJavaComponent.get<FoodCouponRepository>(FoodCouponRepository::class.java)
        // The check answers asynchronously, so this polls until the repository holds the code,
        // upper-cased.
        await { held.getCouponCode().takeIf { it == "SHOP20" } }
        assertEquals("20 THB off at restaurant r42", held.getCouponStatusMessage())
    }

    @Test
    fun couponLinkTappedWhileTheRestaurantsPageShowsIsCheckedThereAndHeld() {
        // Keys are restaurant/code; the entry is removed so an earlier save of SHOP20 at r2 is not
        // refused as already saved.
        DeepLinkRoutes.savedCoupons.remove("r2/SHOP20")
        // The restaurant page for r2 is opened first through its restaurant_id extra, so the link
        // arrives while that page shows.
        val page = Robolectric.buildActivity(RestaurantDetailActivity::class.java,
            Intent().setClassName(ApplicationProvider.getApplicationContext(), NavigationBuilder.RESTAURANT_DETAIL).putExtra("restaurant_id", "r2")).setup()
        val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/food/restaurant/detail/r2?coupon=shop20")))
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        // The page is paused and resumed after the link, as when the user returns to it.
        page.pause().resume()

        val check = await { requests().lastOrNull { it.path.endsWith("/v2/coupon-usage/check") && "r2" in it.body } }
        assertEquals("shop20", JsonParser.parseString(check.body).asJsonObject["couponCode"].asString)
        val held = KoinJavaComponent.get<FoodCouponRepository>(FoodCouponRepository::class.java)
        await { held.getCouponStatusMessage()?.takeIf { it == "20 THB off at restaurant r2" } }
        // The page is torn down and the saved entry removed so later tests using r2 start unsaved.
        page.pause().stop().destroy()
        DeepLinkRoutes.savedCoupons.remove("r2/SHOP20")
    }

    @Test
    fun aCouponAlreadySavedAtThatRestaurantIsRefusedWithTheBackendsReason() {
        // The same link is tapped twice: the first tap saves SHOP20 at r43, and the second must be
        // refused.
        val link = "lineman://app/food/restaurant/detail/r43?coupon=SHOP20"
        val tap = {
            val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            shadowOf(controller.get()).setIsTaskRoot(false)
            controller.setup()
        }
        tap()
        // The first check is awaited before the second tap, so the second tap meets an already
        // saved coupon.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        await { requests().lastOrNull { it.path.endsWith("/v2/coupon-usage/check") && "r43" in it.body } }

        tap()
        screen.pause().resume()
        val text = await {
            // Other snackbars may show, so only text starting with "Coupon" counts as the refusal.
            screen.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
                ?.takeIf { it.startsWith("Coupon") }
        }
        assertEquals("Coupon SHOP20 is already saved", text)
    }

    @Test
    fun couponLinksTappedWhileTheRestaurantsPageIsOpenSayThereWhatTheCheckGave() {
        // restaurant pages earlier tests left open would take the links' coupons too
        @Suppress("UNCHECKED_CAST")
        val subscribers = de.greenrobot.event.EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
            .get(de.greenrobot.event.EventBus.getDefault()) as Map<Any, *>
        // Reflection reads EventBus's subscriber map, and any RestaurantDetailActivity still
        // registered is unregistered before this page opens.
        subscribers.keys.filterIsInstance<RestaurantDetailActivity>().forEach(de.greenrobot.event.EventBus.getDefault()::unregister)
        DeepLinkRoutes.savedCoupons.remove("r1/SHOP20")
        // The page opens from a link without a coupon, so only the taps below carry coupons.
        val page = net.zalralia.elmedex.start.AppLauncher.launch(Uri.parse("lineman://app/food/restaurant/detail/r1")).screen
        // Only create() runs on the scheme screen here; the page's own snackbars are what the test
        // reads.
        val tap = { code: String ->
            val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/food/restaurant/detail/r1?coupon=$code")))
            shadowOf(controller.get()).setIsTaskRoot(false)
            controller.create()
        }
        // Collects every snackbar text in the page's view tree, so each message is matched by its
        // own content with lastOrNull.
        val said = { testsupport.views(page.window.decorView).filter { it.id == com.google.android.material.R.id.snackbar_text }.map { (it as TextView).text.toString() } }
        try {
            // A refused code comes first, then a valid one; each message must show on the open
            // page.
            tap("BOGUS")
            assertEquals("Coupon BOGUS doesn't exist", await { said().lastOrNull { "BOGUS" in it } })
            tap("shop20")
            assertEquals("20 THB off at restaurant r1", await { said().lastOrNull { "r1" in it } })
        } finally {
            // Runs even when an assertion fails, so this page cannot take coupons from links in
            // later tests.
            de.greenrobot.event.EventBus.getDefault().unregister(page)
            DeepLinkRoutes.savedCoupons.remove("r1/SHOP20")
        }
    }

    @Test
    fun aWebRestaurantLinkWithACouponThatStartsTheAppChecksItForThatRestaurant() {
        DeepLinkRoutes.savedCoupons.remove("r2/SHOP20")
        // A web link that starts the app must land on the restaurant detail screen and still check
        // its coupon.
        val launch = net.zalralia.elmedex.start.AppLauncher.launch(Uri.parse("https://elmedex.net/food/restaurant/r2?coupon=shop20"))
        try {
            assertEquals(RestaurantDetailActivity::class.java, launch.screen.javaClass)
            // The path is not filtered by restaurant here; the newest check must carry r2 in its
            // body.
            val check = await { requests().lastOrNull { it.path.endsWith("/v2/coupon-usage/check") } }
            val body = JsonParser.parseString(check.body).asJsonObject
            assertEquals("shop20" to "r2", body["couponCode"].asString to body["restaurantId"].asString)
            val held = KoinJavaComponent.get<FoodCouponRepository>(FoodCouponRepository::class.java)
            assertEquals("20 THB off at restaurant r2", await { held.getCouponStatusMessage()?.takeIf { "r2" in it } })
        } finally {
            de.greenrobot.event.EventBus.getDefault().unregister(launch.screen)
            DeepLinkRoutes.savedCoupons.remove("r2/SHOP20")
        }
    }
}
