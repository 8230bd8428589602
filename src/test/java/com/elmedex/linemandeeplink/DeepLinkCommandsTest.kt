package com.elmedex.linemandeeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import backend.BackendStandIn
import backend.DeepLinkRoutes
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
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
    private fun tap(link: String): Intent? {
        val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(controller.get()).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun restaurantLinksOpenTheRestaurantScreenOnTheirPage() {
        val detail = tap("lineman://app/food/restaurant/detail/r42?item_keyword=pad&item_memo=m1")!!
        val info = tap("https://elmedex.net/food/restaurant/r7/info")!!

        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, detail.component?.className)
        val detailData = detail.getParcelableExtra<FoodRestaurantDetailDeepLinkData>("extra-deep-link-data")!!
        assertEquals("r42" to "DETAIL_MENU_OPTION", detailData.restaurantId to detailData.displayTag)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, detail.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val infoData = info.getParcelableExtra<FoodRestaurantDetailDeepLinkData>("extra-deep-link-data")!!
        assertEquals("r7" to "DETAIL_INFO", infoData.restaurantId to infoData.displayTag)
    }

    @Test
    fun referralLinksOpenTheReferralScreens() {
        val share = tap("lineman://app/food/referral/share?code=FRIEND")!!
        val invite = tap("lineman://app/referral/invite_line_friends")!!

        assertEquals(NavigationBuilder.USER_REFERRAL_MAIN, share.component?.className)
        assertEquals("FRIEND", share.getParcelableExtra<DeepLinkData>(DeepLinkCommand.EXTRA_DEEP_LINK_KEY)?.uri?.getQueryParameter("code"))
        assertEquals(NavigationBuilder.USER_REFERRAL_INVITE_FRIEND, invite.component?.className)
    }

    class PaymentListener {
        val refIds = mutableListOf<String>()
        fun onEvent(event: MobilePaymentCompletedEvent) { synchronized(refIds) { refIds += event.refId } }
    }

    @Test
    fun paymentReturnLinksReportTheStatusThenAnnounceTheCompletedPayment() {
        val listener = PaymentListener()
        EventBus.getDefault().register(listener)
        try {
            tap("lineman://app/payment/mobile_banking?ref_id=MB1&status=success")
            tap("lineman://app/payment/rlp?ref_id=RLP2&status=cancel")
            val deadline = System.currentTimeMillis() + 5000
            while (synchronized(listener.refIds) { listener.refIds.size } < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)

            assertEquals(setOf("MB1", "RLP2"), synchronized(listener.refIds) { listener.refIds.toSet() })
            assertEquals("PAID", DeepLinkRoutes.payments["MB1"])
            assertEquals("FAILED", DeepLinkRoutes.payments["RLP2"])
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun rideLinksOpenTheTaxiFormOrTheRideUnderWay() {
        TaxiRoutes.trips.clear()
        assertEquals(NavigationBuilder.TAXI_MAKE_ORDER, tap("lineman://app/taxi")?.component?.className)
        assertEquals(NavigationBuilder.TAXI_MAKE_ORDER, tap("lineman://app/transportation")?.component?.className)

        TaxiRoutes.trips["T77"] = JsonObject().apply { addProperty("tripId", "T77"); addProperty("tripStatus", "ON_GOING") }
        val ongoing = tap("lineman://app/transportation")!!
        assertEquals(NavigationBuilder.TAXI_ONGOING, ongoing.component?.className)
        assertEquals("T77", ongoing.getStringExtra(NavigationBuilder.EXTRA_ORDER_ID))

        TaxiRoutes.trips["T77"]!!.addProperty("tripStatus", "COMPLETED")
        val ended = tap("lineman://app/transportation/order/T77?rating=true")!!
        assertEquals("T77", ended.getStringExtra(NavigationBuilder.EXTRA_ORDER_ID))
        assertEquals(true to true, ended.getBooleanExtra(NavigationBuilder.EXTRA_FORCE_DISMISS_ON_BACK, false) to
            ended.getBooleanExtra(NavigationBuilder.EXTRA_OPEN_OVERLAY, false))
    }

    @Test
    fun rideLinkOnAnAppTooOldForRidesOpensTheUpdateScreen() {
        DeepLinkRoutes.minTransportationBuild = Long.MAX_VALUE
        try {
            val update = tap("lineman://app/taxi")!!
            assertEquals(NavigationBuilder.IN_APP_UPDATE, update.component?.className)
            assertEquals("market://details?id=com.linecorp.linemanth", update.getStringExtra(NavigationBuilder.EXTRA_UPDATE_DEEP_LINK))
        } finally {
            DeepLinkRoutes.minTransportationBuild = 0
        }
    }

    @Test
    fun linkNoCommandHandlesOpensTheMainScreen() {
        assertEquals(MainActivity::class.java.name, tap("lineman://app/unknown/page")?.component?.className)
    }
}
