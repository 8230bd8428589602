package com.elmedex.linemandeeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.elmedex.linemanshared.feature.inappupdate.presenter.InAppUpdateActivity
import com.elmedex.linemanshared.feature.inappupdate.model.InAppUpdateModel
import com.linecorp.linemanth.R
import backend.BackendStandIn
import backend.DeepLinkRoutes
import backend.SharedRoutes
import backend.TaxiRoutes
import com.google.gson.JsonObject
import com.elmedex.linemanshared.data.deeplink.DeepLinkCommand
import com.elmedex.linemanshared.data.deeplink.DeepLinkData
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import de.greenrobot.event.EventBus
import event.MobilePaymentCompletedEvent
import net.zalralia.elmedex.v2.feature.main.MainActivity
import net.zalralia.elmedex.view.main.SchemeActivity
import net.zalralia.elmedex.view.main.SplashActivity
import net.zalralia.elmedex.view.taxi.common.TxSchemeActivity
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.koin.java.KoinJavaComponent
import com.elmedex.linemanshared.feature.main.page.home.data.local.ClickSourceDao
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter
import java.time.Duration
import com.elmedex.linemanshared.feature.coupon.couponbook.presentation.BaseCouponBookActivity
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookType
import testsupport.sent
import usecase.GetTransportationDataModelUseCase
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import testsupport.clickText
import testsupport.texts
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class DeepLinkCommandsTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * A link tapped while the app is open: a VIEW intent at SchemeActivity, which is then not its
     * task's root. Returns the screen it opens, waiting for commands that ask the backend first.
     */
    private fun tap(link: String, opensScreen: Boolean = true): Intent? {
        val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        // With opensScreen false, no started screen is awaited and null is returned, for links
        // whose effect is a call or a toast.
        return if (opensScreen) awaitStarted(controller.get()) else null
    }

    /**
     * Polls for up to 5000 ms of real time. Each round advances the main looper by 50 ms and takes
     * any started intent, then sleeps 10 ms so background backend calls can finish. It returns
     * null on timeout. nextStartedActivity uses up the intent, so a second call returns the next
     * one.
     */
    private fun awaitStarted(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun linkTappedWhileTheAppIsClosedOpensItsScreenAfterTheSplashAndTheMainScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/food/restaurant/detail/r9"))
        // No setIsTaskRoot(false) here, so SchemeActivity treats the tap as a cold start: the link
        // goes through the splash screen, then the main screen, which finally opens the
        // restaurant.
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, link).setup().get()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(scheme).nextStartedActivity).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, awaitStarted(splash)).setup().get()

        val detail = awaitStarted(main)!!
        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, detail.component?.className)
        assertEquals("r9", detail.getParcelableExtra<FoodRestaurantDetailDeepLinkData>("extra-deep-link-data")?.restaurantId)
    }

    @Test
    fun restaurantLinksOpenTheRestaurantScreenOnTheirPage() {
        // A link with item keyword and memo opens the menu-option tag of the detail screen, and a
        // web link ending in /info opens the info tag.
        val detail = tap("lineman://app/food/restaurant/detail/r42?item_keyword=pad&item_memo=m1")!!
        val info = tap("https://elmedex.net/food/restaurant/r7/info")!!

        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, detail.component?.className)
        val detailData = detail.getParcelableExtra<FoodRestaurantDetailDeepLinkData>("extra-deep-link-data")!!
        assertEquals("r42" to "DETAIL_MENU_OPTION", detailData.restaurantId to detailData.displayTag)
        // Checks only the CLEAR_TOP bit of the flags, whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, detail.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val infoData = info.getParcelableExtra<FoodRestaurantDetailDeepLinkData>("extra-deep-link-data")!!
        assertEquals("r7" to "DETAIL_INFO", infoData.restaurantId to infoData.displayTag)
    }

    @Test
    fun webLinkTappedOnTheDeviceReachesTheAppAndOpensItsRestaurant() {
        // Sends the web link in as the device would; the screen it ends on is then taken off the
        // default EventBus, so events posted later in this process no longer reach it.
        val launch = net.zalralia.elmedex.start.AppLauncher.launch(Uri.parse("https://elmedex.net/food/restaurant/r7"))
        EventBus.getDefault().unregister(launch.screen)

        // The launch goes through SchemeActivity first, like any tapped link.
        assertEquals(SchemeActivity::class.java.name, launch.intents.first().component?.className)
        assertTrue(launch.screen is RestaurantDetailActivity)
        assertEquals("r7", launch.screen.intent.getParcelableExtra<FoodRestaurantDetailDeepLinkData>("extra-deep-link-data")?.restaurantId)
    }

    @Test
    fun referralAndCouponBookLinksOpenTheirScreens() {
        val share = tap("lineman://app/food/referral/share?code=FRIEND")!!
        val invite = tap("lineman://app/referral/invite_line_friends")!!
        val couponBook = tap("lineman://app/coupon/book")!!

        assertEquals(NavigationBuilder.USER_REFERRAL_MAIN, share.component?.className)
        // The share screen gets the whole link as deep link data, and its code query parameter
        // reads FRIEND.
        assertEquals("FRIEND", share.getParcelableExtra<DeepLinkData>(DeepLinkCommand.EXTRA_DEEP_LINK_KEY)?.uri?.getQueryParameter("code"))
        assertEquals(NavigationBuilder.USER_REFERRAL_INVITE_FRIEND, invite.component?.className)
        assertEquals(NavigationBuilder.COUPON_BOOK, couponBook.component?.className)
    }

    /**
     * Same polling as awaitStarted, but true as soon as the latest toast reads text, false after
     * 5000 ms.
     */
    private fun awaitToast(text: String): Boolean {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (ShadowToast.getTextOfLatestToast() == text) return true
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun couponBookLinkWithACouponSavesItOnceAndSaysSo() {
        // Saved coupons are shared between tests, so the set must hold only what this link saves.
        DeepLinkRoutes.savedCoupons.clear()
        val book = tap("lineman://app/coupon/book?coupon=food40")

        assertEquals(NavigationBuilder.COUPON_BOOK, book?.component?.className)
        assertTrue(awaitToast(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.food_coupon_received)))
        // The code is saved upper-cased: food40 becomes FOOD40, and the second tap below is
        // refused as already saved.
        assertEquals(setOf("FOOD40"), DeepLinkRoutes.savedCoupons.toSet())

        tap("lineman://app/coupon/book?coupon=FOOD40")
        assertTrue(awaitToast("Coupon FOOD40 is already saved"))
    }

    @Test
    fun martStoreCategoryLinkKeepsAValidCouponForTheQuoteAndOpensTheStoreTypesCategories() {
        val categories = tap("lineman://app/mart/store/category/fresh?coupon=mart50")!!

        assertEquals(NavigationBuilder.MART_CATEGORY, categories.component?.className)
        // The store type from the path, fresh, is passed to the category screen.
        assertEquals("fresh", categories.getStringExtra("EXTRA_TAG"))
        assertTrue(awaitToast(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.food_coupon_received)))
        // The coupon check request carries the code; both sides are compared upper-cased, so the
        // case sent does not matter.
        assertEquals("MART50", sent("POST", "/v1/coupon-usage/check").json()?.asJsonObject?.get("couponCode")?.asString?.uppercase())

        // An unknown code still fails the check, and the toast names it.
        tap("lineman://app/mart/store/category/fresh?coupon=NOPE")
        assertTrue(awaitToast("Coupon NOPE doesn't exist"))
    }

    /**
     * Collects ref ids from payment events; with this EventBus, an onEvent method is delivered on
     * the posting thread, so the list is guarded by synchronized.
     */
    class PaymentListener {
        val refIds = mutableListOf<String>()
        fun onEvent(event: MobilePaymentCompletedEvent) { synchronized(refIds) { refIds += event.refId } }
    }

    @Test
    fun paymentReturnLinksReportTheStatusThenAnnounceTheCompletedPayment() {
        val listener = PaymentListener()
        EventBus.getDefault().register(listener)
        // Records uncaught exceptions from any thread during the taps; the previous handler is put
        // back in finally.
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val uncaught = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // a return link without ref_id reports its status too, and announces no payment
            tap("lineman://app/payment/mobile_banking?status=success", opensScreen = false)
            tap("lineman://app/payment/mobile_banking?ref_id=MB1&status=success", opensScreen = false)
            tap("lineman://app/payment/rlp?ref_id=RLP2&status=cancel", opensScreen = false)
            // Two of the three links carry a ref_id, so exactly two events are expected.
            waitFor { synchronized(listener.refIds) { listener.refIds.size } == 2 }
            // main-thread subscribers (tracking screens left open by earlier tests) get theirs here: a delivery still
            // queued when the test ends is dropped with the looper, and the bus then sends no main-thread event again
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(setOf("MB1", "RLP2"), synchronized(listener.refIds) { listener.refIds.toSet() })
            // A success status is recorded as PAID and a cancel as FAILED.
            assertEquals("PAID", DeepLinkRoutes.payments["MB1"])
            assertEquals("FAILED", DeepLinkRoutes.payments["RLP2"])
            // The link without ref_id still reported its status, with a request body that has no
            // ref_id.
            assertTrue(testsupport.requests().any { it.path == "/payment/v1/mobile-payment/status" && "ref_id" !in it.body })
            // Delivering the events must not have crashed any thread.
            assertEquals(emptyList<Throwable>(), crashes.toList())
        } finally {
            EventBus.getDefault().unregister(listener)
            Thread.setDefaultUncaughtExceptionHandler(uncaught)
        }
    }

    @Test
    fun rideLinksOpenTheTaxiFormOrTheRideUnderWay() {
        // No trips means no ride under way, so the transportation links below go to the order
        // form.
        TaxiRoutes.trips.clear()
        // rides are open from this app's build on: the check sends the manifest's version
        DeepLinkRoutes.minTransportationBuild = 2385
        // The minimum build is reset to 0 in finally, so later tests see rides open even if this
        // check fails.
        try {
            // the taxi link's screen, which opens the user's taxi screen over it
            assertEquals(TxSchemeActivity::class.java.name, tap("lineman://app/taxi")?.component?.className)
        } finally {
            DeepLinkRoutes.minTransportationBuild = 0
        }
        // The feature-flag check sends the app's build as appVersion.
        assertEquals("2385", sent("GET", "/transportation/v1/feature-flag").query["appVersion"])
        assertEquals(NavigationBuilder.TAXI_MAKE_ORDER, tap("lineman://app/transportation")?.component?.className)

        // With a trip ON_GOING, the same link opens the ongoing ride with its trip id.
        TaxiRoutes.trips["T77"] = JsonObject().apply { addProperty("tripId", "T77"); addProperty("tripStatus", "ON_GOING") }
        val ongoing = tap("lineman://app/transportation")!!
        assertEquals(NavigationBuilder.TAXI_ONGOING, ongoing.component?.className)
        assertEquals("T77", ongoing.getStringExtra(NavigationBuilder.EXTRA_ORDER_ID))

        TaxiRoutes.trips["T77"]!!.addProperty("tripStatus", "COMPLETED")
        // A completed trip's link with rating=true opens it with both force-dismiss-on-back and
        // the overlay set.
        val ended = tap("lineman://app/transportation/order/T77?rating=true")!!
        assertEquals("T77", ended.getStringExtra(NavigationBuilder.EXTRA_ORDER_ID))
        assertEquals(true to true, ended.getBooleanExtra(NavigationBuilder.EXTRA_FORCE_DISMISS_ON_BACK, false) to
            ended.getBooleanExtra(NavigationBuilder.EXTRA_OPEN_OVERLAY, false))
    }

    @Test
    fun rideLinkOnAnAppTooOldForRidesOpensTheUpdateScreen() {
        // No build reaches Long.MAX_VALUE, so every ride link is sent to the update screen.
        DeepLinkRoutes.minTransportationBuild = Long.MAX_VALUE
        try {
            val update = tap("lineman://app/taxi")!!
            assertEquals(NavigationBuilder.IN_APP_UPDATE, update.component?.className)
            val screen = Robolectric.buildActivity(InAppUpdateActivity::class.java, update).setup().get()
            // The update screen's data carries the store link for the app's package.
            assertEquals("market://details?id=com.linecorp.linemanth", (update.getSerializableExtra("extraInAppUpdateData") as InAppUpdateModel).deepLink)
            assertEquals(screen.getString(R.string.transportation_line_man_ride), screen.findViewById<TextView>(R.id.tvInAppUpdateTitle).text.toString())
            // Cancel on the update screen closes it.
            screen.findViewById<View>(R.id.btnCancel).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(screen.isFinishing)
        } finally {
            DeepLinkRoutes.minTransportationBuild = 0
        }
    }

    @Test
    fun updateButtonWithoutAStoreUpdateOpensTheLinkToUpdateAndClosesTheScreen() {
        DeepLinkRoutes.minTransportationBuild = Long.MAX_VALUE
        try {
            // The intent from the tapped link is passed as is to build the update screen.
            val screen = Robolectric.buildActivity(InAppUpdateActivity::class.java, tap("lineman://app/taxi")).setup().get()
            screen.findViewById<View>(R.id.btnUpdate).performClick()

            // Without a store update, the button starts a VIEW intent for the store link, and the
            // screen closes.
            val store = awaitStarted(screen)!!
            assertEquals(Intent.ACTION_VIEW to "market://details?id=com.linecorp.linemanth", store.action to store.dataString)
            assertTrue(screen.isFinishing)
        } finally {
            DeepLinkRoutes.minTransportationBuild = 0
        }
    }

    @Test
    fun heldOrderLinkReopensTheOrderToPayElseTheMainScreen() {
        // A held order waiting for payment, with its chosen card and updatedAt 42.
        SharedRoutes.orders["H1"] = JsonObject().apply {
            addProperty("status", "WAITING_PAYMENT"); addProperty("paymentMethodId", "card-1"); addProperty("updatedAt", "42")
        }
        val held = tap("lineman://app/food/order/holding/H1")!!
        assertEquals(NavigationBuilder.FOOD_SUMMARY, held.component?.className)
        // The expected token carries the order id H1 and its updatedAt 42, and the card id is
        // passed unchanged.
        assertEquals("hold-H1-42" to "card-1", held.getStringExtra(NavigationBuilder.EXTRA_HOLDING_ORDER_TOKEN) to
            held.getStringExtra(NavigationBuilder.EXTRA_PAYMENT_METHOD_ID))

        // An order id the backend does not hold falls back to the main screen.
        assertEquals(MainActivity::class.java.name, tap("lineman://app/food/order/holding/NONE")?.component?.className)
    }

    @Test
    fun topUpFlagOnALinkOpensItsScreenThenTheWalletTopUpPage() {
        val restaurant = tap("lineman://app/food/restaurant/detail/r1?autoRedirectTopUpLinePay=true")
        // A fresh screen stands for whatever is on top after the restaurant opens; the top-up
        // intent is awaited from it.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, restaurant?.component?.className)
        val topUp = awaitStarted(screen)!!
        assertEquals(Intent.ACTION_VIEW, topUp.action)
        assertTrue(topUp.data.toString().startsWith(BackendStandIn.url() + "web/wallet/top-up?session="))
    }

    @Test
    fun itemMemoLinkOpensTheItemItsKeywordNames_theMemoGoesOnThatItemInTheCart() {
        val memos = KoinJavaComponent.get<restaurantdetail.RestaurantDetailRepository>(restaurantdetail.RestaurantDetailRepository::class.java).memoState
        // The pending memo and the cart are shared, so both are emptied before the link is tapped.
        memos.pendingItemMemo = null
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        cart.clearCart()
        // The keyword decodes to "kra pao||noodle" and is split on "||" into two keywords; the
        // memo decodes to "No chilli".
        val restaurant = tap("lineman://app/food/restaurant/detail/r1?item_keyword=kra%20pao%7C%7Cnoodle&item_memo=No%20chilli")!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(restaurantdetail.ItemMemo("No chilli", listOf("kra pao", "noodle")), memos.pendingItemMemo)

        val root = Robolectric.buildActivity(RestaurantDetailActivity::class.java, restaurant).setup().get().window.decorView
        // The detail screen opens the item that matches the keyword, Pad Kra Pao, with its
        // options.
        waitFor { texts(root).containsAll(listOf("Pad Kra Pao", "Spiciness", "Add to cart")) }
        clickText(root, "Mild")
        clickText(root, "Add to cart")
        waitFor { cart.totalCount == 1 }

        assertEquals(listOf("Pad Kra Pao" to "No chilli"), cart.getCartMenus().map { it.displayName to it.userMemo })
        // Adding the item to the cart uses the pending memo up, so it is null again.
        assertEquals(null, memos.pendingItemMemo)
        // Emptied again so the next test starts with no cart items.
        cart.clearCart()
    }

    @Test
    fun paotangLinkKeepsItsReferenceAndAdThenOpensTheMerchantsRestaurant() {
        // The merchant path r5.m77 opens restaurant r5, the part before the dot.
        val restaurant = tap("lineman://app/food/paotang/r5.m77?refId=REF1&campaign=halfhalf&featuredId=f1")!!
        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, restaurant.component?.className)
        assertEquals("r5", restaurant.getParcelableExtra<FoodRestaurantDetailDeepLinkData>("extra-deep-link-data")!!.restaurantId)
        val paotang = KoinJavaComponent.get<com.elmedex.linemanshared.feature.paotang.data.PaotangDao>(com.elmedex.linemanshared.feature.paotang.data.PaotangDao::class.java)
        // The whole path is kept as the merchant reference, with the ref id and campaign next to
        // it.
        assertEquals(listOf("REF1", "r5.m77", "halfhalf"), listOf(paotang.refId, paotang.merchantRefId, paotang.campaign))
        val ads = KoinJavaComponent.get<com.linecorp.linemanth.android.analytics.adsinfo.data.AdsInfoRepository>(com.linecorp.linemanth.android.analytics.adsinfo.data.AdsInfoRepository::class.java)
        // featuredId is recorded as the ad id for restaurant r5.
        assertEquals("f1", ads.getLastAdsInfo("r5")?.adId)
    }

    @Test
    fun shortLinkTappedInTheAppIsResolvedThenOpensItsScreenAsAnInternalLink() {
        TaxiRoutes.trips.clear()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // Routing a short link from inside the app starts SchemeActivity with the resolved link,
        // which is then tapped.
        DeepLinkRouter.getInstance().route(screen, Uri.parse("https://elmedex.net/l/ride"), false)
        val viewIntent = shadowOf(screen).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, viewIntent.component?.className)
        val opened = tap(viewIntent.data.toString())

        assertEquals(TxSchemeActivity::class.java.name, opened?.component?.className)
        // A link resolved from inside the app is recorded as an internal-link click.
        assertEquals(TSScreen.INTERNAL_LINK, KoinJavaComponent.get<ClickSourceDao>(ClickSourceDao::class.java).clickSourceScreen)
    }

    @Test
    fun shortLinkTheBackendDoesNotKnowSaysItCannotBeOpened() {
        tap("https://elmedex.net/l/gone", opensScreen = false)
        // The toast is awaited by hand because the link starts no screen.
        val deadline = System.currentTimeMillis() + 5000
        // (a page an earlier test left open may still toast its own error)
        while (ShadowToast.getTextOfLatestToast() != "This link can't be opened" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals("This link can't be opened", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rideCouponBookLinkOpensTheRideScreenWithTheRidesCouponBookOverIt() {
        TaxiRoutes.trips.clear()
        // Sets the campaign and offer ids that the ride coupon book should receive; they are
        // cleared in finally.
        GetTransportationDataModelUseCase.current = GetTransportationDataModelUseCase.TransportationDataModel(
            GetTransportationDataModelUseCase.Ids(listOf("camp-1")), listOf(GetTransportationDataModelUseCase.Ids(listOf("off-1", "off-2"))))
        try {
            tap("lineman://app/transportation/coupon_book", opensScreen = false)
            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

            // The link starts two screens, taken in turn by two awaits; listOfNotNull drops a
            // timed-out await, so a missing screen fails the set check.
            val opened = listOfNotNull(awaitStarted(screen), awaitStarted(screen))
            // Compared as a set, so the order of the two starts does not matter.
            assertEquals(setOf(NavigationBuilder.TAXI_MAKE_ORDER, BaseCouponBookActivity::class.java.name), opened.map { it.component?.className }.toSet())
            val book = opened.first { it.component?.className == BaseCouponBookActivity::class.java.name }
            assertEquals(CouponBookType.Transportation(listOf("camp-1"), listOf("off-1", "off-2")),
                book.getParcelableExtra<CouponBookType>("com.elmedex.linemanshared.feature.coupon.couponbook.presentation.coupon_book_type"))
        } finally {
            GetTransportationDataModelUseCase.current = null
        }
    }

    @Test
    fun linkNoCommandHandlesOpensTheMainScreen() {
        // A link path that no command handles falls back to the main screen.
        assertEquals(MainActivity::class.java.name, tap("lineman://app/unknown/page")?.component?.className)
    }

    @Test
    fun phoneLinkFromABannerOpensTheMainScreen() {
        // A non-app scheme such as tel also ends on the main screen.
        assertEquals(MainActivity::class.java.name, tap("tel:020000000")?.component?.className)
    }
}
