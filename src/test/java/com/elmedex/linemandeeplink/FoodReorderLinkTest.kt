/*
 * Robolectric tests for re-order links (mode RE_ORDER or RETRY). The tests check that these links
 * replace the cart with a past order from FoodOrderRoutes.orders and open FoodSummaryActivity with
 * a FoodCartSummaryMode extra. setUp seeds the cart with one r2 item, so a test can tell whether a
 * link replaced it or left it. summaryOf drains the activities a link starts and returns the last,
 * which must be the summary. The RETRY tests also check that the order's payment and address come
 * back. They then place an order from that summary, and a card or mobile banking choice must show
 * again on retry.
 */
package com.elmedex.linemandeeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import backend.FoodOrderRoutes
import backend.AddressPaymentRoutes
import com.google.gson.JsonParser
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.dao.FoodCartDataDao
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.summary.presentation.FoodSummaryActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.presentation.food.summary.FoodCartSummaryMode
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.clickText
import testsupport.waitForRunningClock
import testsupport.texts
import testsupport.await
import testsupport.sent

/** A re-order link (from an order message) fills the cart from the past order and opens its summary. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class FoodReorderLinkTest {
    /**
     * A getter, so each use looks the repository up in Koin again instead of keeping one instance.
     */
    private val cart: FoodCartRepository get() = KoinJavaComponent.get(FoodCartRepository::class.java)

    @Before
    fun setUp() {
        BackendStandIn.start()
        // The cart is emptied and then given one r2 item, m21; the unknown-order test expects
        // exactly this afterwards.
        cart.clearCart()
        cart.createCart("r2", "r2", "Noodle Corner", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Boat Noodles", keyName = "m21", quantity = 1, basePrice = 50.0))
    }

    /**
     * The scheme screen is marked as not the task root, as for a link tapped while the app is
     * open.
     */
    private fun tap(link: String): ActivityController<SchemeActivity> {
        val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        shadowOf(controller.get()).setIsTaskRoot(false)
        return controller.setup()
    }

    @Test
    fun reorderLinkPutsThePastOrdersMenusInTheCartAndOpensItsSummary() {
        // Lines are 2 × 70 = 140 and 1 × 35; the expected Total 185.00 is their sum, 175, plus the
        // order's 10.0.
        FoodOrderRoutes.orders["FD-R1"] = FoodOrderRoutes.Order("FD-R1", "r1", "Basil Kitchen",
            listOf(FoodOrderRoutes.Line("Pad Kra Pao", 2, 70.0, mapOf("spicy" to listOf("hot"), "extras" to listOf("egg"))), FoodOrderRoutes.Line("Thai Iced Tea", 1, 35.0)), 10.0, step = 3)
        val scheme = tap("lineman://app/food/reorder/FD-R1?mode=RE_ORDER")

        val summary = await { shadowOf(scheme.get()).nextStartedActivity }
        assertEquals(NavigationBuilder.FOOD_SUMMARY, summary.component?.className)
        // RE_ORDER maps to FoodCartSummaryMode.Reorder for the order's restaurant r1, with a null
        // second value.
        assertEquals(FoodCartSummaryMode.Reorder("r1", null), summary.getParcelableExtra<FoodCartSummaryMode>("EXTRA_MODE_DATA"))
        assertEquals("r1", cart.cartRestaurantId)
        // The order lines give names only, yet the cart must hold menu keys m11 and m13 with the
        // ordered quantities, and r2's seeded item is gone.
        assertEquals(listOf("m11" to 2, "m13" to 1), cart.getCartMenus().map { it.keyName to it.quantity })

        val screen = Robolectric.buildActivity(FoodSummaryActivity::class.java, summary).setup().get()
        // Each dish comes back with the options it was ordered with (Hot, Fried egg +10).
        val shown = await { texts(screen.window.decorView).takeIf { "Total  ฿185.00" in it } }
        assertTrue(shown.toString(), "2 × Pad Kra Pao  ฿140.00" in shown && "1 × Thai Iced Tea  ฿35.00" in shown)
    }

    /** Taps [link] and returns the summary it ends on (after the back stack it builds). */
    private fun summaryOf(link: String): Intent {
        // The helper's link may build a back stack, so several activities can start before the
        // summary does.
        val scheme = tap(link)
        val started = mutableListOf<Intent>()
        await {
            // Each poll drains every activity started so far into started, then returns only when
            // the last one is the summary.
            generateSequence { shadowOf(scheme.get()).nextStartedActivity }.forEach { started += it }
            started.lastOrNull()?.takeIf { it.component?.className == NavigationBuilder.FOOD_SUMMARY }
        }
        return started.last()
    }

    @Test
    fun retryLinkAlsoKeepsTheOrdersPaymentAndAddressAndOpensTheSummaryInRetryMode_anOrderPaidThereByMobileBankingComesBackWithIt() {
        // The order records cash, a delivery address and a map point, which RETRY must carry over
        // into the cart.
        FoodOrderRoutes.orders["FD-R2"] = FoodOrderRoutes.Order("FD-R2", "r1", "Basil Kitchen", listOf(FoodOrderRoutes.Line("Green Curry", 1, 80.0)), 10.0)
            .apply { paymentMethod = "CASH"; address = "12 Sukhumvit Rd"; point = 13.73 to 100.56 }
        val summary = summaryOf("lineman://app/food/reorder/FD-R2?mode=RETRY")
        assertEquals(FoodCartSummaryMode.Retry("r1", null), summary.getParcelableExtra<FoodCartSummaryMode>("EXTRA_MODE_DATA"))
        assertEquals(listOf("m12" to 1), cart.getCartMenus().map { it.keyName to it.quantity })
        // The cart's payment intention holds the order's method, so the summary needs no new
        // choice.
        assertEquals("CASH", KoinJavaComponent.get<FoodCartDataDao>(FoodCartDataDao::class.java).getPaymentIntention()?.type)

        // the summary quotes to the order's address, without asking for one
        val screen = Robolectric.buildActivity(FoodSummaryActivity::class.java, summary).setup().get()
        val shown = await { texts(screen.window.decorView).takeIf { it.any { text -> text.startsWith("Total") } } }
        assertTrue(shown.toString(), "12 Sukhumvit Rd" in shown && "Choose a delivery address" !in shown)
        // The quote must use the order's point: its latitude 13.73 must match exactly, with a
        // delta of 0.0.
        assertEquals(13.73, testsupport.sent("POST", "/lm-food/api/v1/user/quote").json()!!.asJsonObject["latitude"].asDouble, 0.0)

        // Paid by mobile banking there, the order's own retry link opens its summary with mobile banking again.
        clickText(screen.window.decorView, "Payment: Cash")
        // (the payment choice; with many open orders the busy-mobile-banking sheet may show too)
        val choice = await { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }.listView
        // The choice is found by its label, not by position, so extra entries in the list do not
        // move it.
        choice.performItemClick(null, (0 until choice.adapter.count).first { choice.adapter.getItem(it).toString() == "Mobile banking" }, 0)
        waitForRunningClock { "Payment: Mobile banking" in texts(screen.window.decorView) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap in 600 ms
        screen.findViewById<View>(R.id.cart_button_confirm_order).performClick()
        // The placed order's id comes from the screen that confirming opens, and its own retry
        // link is followed next.
        val orderId = await { shadowOf(screen).nextStartedActivity }.getStringExtra("extraOrderId")!!
        val again = Robolectric.buildActivity(FoodSummaryActivity::class.java, summaryOf("lineman://app/food/reorder/$orderId?mode=RETRY")).setup().get()
        waitForRunningClock { "Payment: Mobile banking" in texts(again.window.decorView) }
        assertTrue(texts(again.window.decorView).toString(), "Payment: Mobile banking" in texts(again.window.decorView))
        // The placed order is removed so later tests do not see it in the orders map.
        FoodOrderRoutes.orders.remove(orderId)
    }

    @Test
    fun retryLinkOfAnOrderPaidByCardOpensItsSummaryWithThatCardAndPlacesTheOrderWithIt() {
        // One saved card, CC2, whose label must show as MASTERCARD ending 4444; it is removed in
        // finally.
        AddressPaymentRoutes.payments[""] = mutableListOf(JsonParser.parseString(
            """{"providerName":"ELMEDEX_CREDIT_CARD","id":"CC2","info":{"creditCardNumber":"5555555555554444","creditCardBrandDisplay":"MASTERCARD"}}""").asJsonObject)
        // The past order was paid with CC2, so RETRY must select that card.
        FoodOrderRoutes.orders["FD-R3"] = FoodOrderRoutes.Order("FD-R3", "r1", "Basil Kitchen", listOf(FoodOrderRoutes.Line("Green Curry", 1, 80.0)), 10.0)
            .apply { paymentMethod = "CC2"; address = "12 Sukhumvit Rd"; point = 13.73 to 100.56 }
        try {
            val screen = Robolectric.buildActivity(FoodSummaryActivity::class.java, summaryOf("lineman://app/food/reorder/FD-R3?mode=RETRY")).setup().get()
            // The label and the total are awaited together, so the button is pressed only once
            // quoting is done.
            waitForRunningClock { texts(screen.window.decorView).let { "Payment: MASTERCARD •••• 4444" in it && it.any { text -> text.startsWith("Total") } } }
            assertTrue(texts(screen.window.decorView).toString(), "Payment: MASTERCARD •••• 4444" in texts(screen.window.decorView))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap in 600 ms
            screen.findViewById<View>(R.id.cart_button_confirm_order).performClick()
            // The new order is removed first, then the order request must name CC2 as its payment
            // method.
            FoodOrderRoutes.orders.remove(await { shadowOf(screen).nextStartedActivity }.getStringExtra("extraOrderId")!!)
            assertEquals("CC2", sent("POST", "/lm-food/api/v1/user/order").json()!!.asJsonObject["paymentMethod"].asString)
        } finally {
            AddressPaymentRoutes.payments.remove("")
            FoodOrderRoutes.orders.remove("FD-R3")
        }
    }

    @Test
    fun reorderLinkOfAnOrderTheBackendDoesNotKnowSaysSoAndLeavesTheCart() {
        // FD-GONE is not in the orders map, so the backend cannot return the order.
        val scheme = tap("lineman://app/food/reorder/FD-GONE?mode=RE_ORDER")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()

        val message = await {
            screen.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        }
        // The failure shows a generic snackbar rather than an error specific to the unknown order.
        assertEquals("Something went wrong. Please try again.", message)
        // No summary may start, and the cart must still hold setUp's r2 item m21.
        assertNull(shadowOf(scheme.get()).nextStartedActivity)
        assertEquals("r2" to listOf("m21"), cart.cartRestaurantId to cart.getCartMenus().map { it.keyName })
    }
}
