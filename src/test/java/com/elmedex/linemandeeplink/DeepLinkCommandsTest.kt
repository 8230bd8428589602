package com.elmedex.linemandeeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import backend.BackendStandIn
import backend.DeepLinkRoutes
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

    /** A link tapped while the app is open: a VIEW intent at SchemeActivity, which is then not its task's root. */
    private fun tap(link: String): Intent? {
        val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(controller.get()).nextStartedActivity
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
    fun linkNoCommandHandlesOpensTheMainScreen() {
        assertEquals(MainActivity::class.java.name, tap("lineman://app/unknown/page")?.component?.className)
    }
}
