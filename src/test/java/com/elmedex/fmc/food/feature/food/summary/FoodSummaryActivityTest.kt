/*
 * Runs the food summary screen against BackendStandIn, mostly reached through a held order's deep
 * link. SchemeActivity handles the link, and the intent it starts is then launched as
 * FoodSummaryActivity. The cart comes from the shared FoodCartRepository, while orders, saved
 * coupons and held-order records live in static route maps. For that reason setUp clears the cart,
 * and each test that adds route entries removes them in finally. Tests wait with
 * waitForRunningClock while quotes load. They then compare visible texts with totals worked out
 * from the cart: dish price plus options, times quantity, plus the quoted delivery fee unless free
 * delivery or self pick-up drops it.
 */
package com.elmedex.fmc.food.feature.food.summary

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import backend.BackendStandIn
import backend.DeepLinkRoutes
import backend.FoodOrderRoutes
import backend.SharedRoutes
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionEntity
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionValueEntity
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.orderconfirmed.OrderConfirmedActivity
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.elmedex.linemanshared.feature.addressbook.selection.presenter.AddressBookSelectActivity
import com.elmedex.fmc.food.feature.food.summary.presentation.FoodSummaryActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.view.main.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration
import testsupport.await
import testsupport.clickText
import testsupport.requests
import testsupport.sent
import testsupport.texts
import testsupport.waitFor
import testsupport.waitForRunningClock

/** The food summary, opened the way a held order's link opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class FoodSummaryActivityTest {
    /**
     * A getter, so each use resolves the repository from Koin again.
     */
    private val cart: FoodCartRepository get() = KoinJavaComponent.get(FoodCartRepository::class.java)

    @Before
    fun setUp() {
        BackendStandIn.start()
        // Cleared before every test, so lines from an earlier test's cart never reach the summary.
        cart.clearCart()
    }

    /** Taps the held order's link (SchemeActivity) and returns the screen it opens. */
    private fun heldOrderLink(orderId: String, paymentMethodId: String = "card-1"): Intent {
        // Records the held order with status WAITING_PAYMENT and the given payment method. Reusing
        // an id overwrites the earlier record.
        SharedRoutes.orders[orderId] = JsonObject().apply {
            addProperty("status", "WAITING_PAYMENT"); addProperty("paymentMethodId", paymentMethodId); addProperty("updatedAt", "7")
        }
        val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/food/order/holding/$orderId")))
        // SchemeActivity is told it is not the task root before setup runs its creation.
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        // await retries until the link has started an activity, and that intent is what the caller
        // builds the summary from.
        return await { shadowOf(controller.get()).nextStartedActivity }
    }

    @Test
    fun emptyCartOpensTheEmptyMenuPage_findRestaurantsLeaves() {
        val intent = heldOrderLink("H7")
        assertEquals(NavigationBuilder.FOOD_SUMMARY, intent.component?.className)
        val activity = Robolectric.buildActivity(FoodSummaryActivity::class.java, intent).setup().get()
        // the held order is looked up first (the stand-in has no items for it)
        waitForRunningClock { "Your cart is empty" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Your cart is empty" in shown && "Add some dishes to your cart to order." in shown)

        // The empty page's positive button finishes the summary. The looper is idled so the finish
        // takes effect before isFinishing is read.
        activity.findViewById<View>(R.id.button_bottom_alert_positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun summaryShowsTheCartQuotedByTheBackend_orderGoesToTheChosenAddress_mobileBankingOpensItsPaymentPage() {
        // One cart line of 2 Pad Kra Pao at 60 with a fried egg at 10. The food comes to 2 × 70 =
        // 140, and the first quote's delivery fee of 10 makes 150.
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 2, basePrice = 60.0,
            options = arrayListOf(CartMenuItemOptionEntity("extras", "Extras", arrayListOf(CartMenuItemOptionValueEntity("egg", "Fried egg", 10.0))))))
        val activity = Robolectric.buildActivity(FoodSummaryActivity::class.java, heldOrderLink("H8", "ELMEDEX_WALLET")).setup().get()
        waitForRunningClock { "Total  ฿150.00" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Basil Kitchen" in shown && "2 × Pad Kra Pao  ฿140.00" in shown && "Delivery fee  ฿10.00" in shown)
        // The quote request must carry the cart line's key name m11, so the summary is shown to
        // quote the local cart.
        assertTrue(requests().any { it.path == "/lm-food/api/v1/user/quote" && it.body.contains("\"m11\"") })

        // No address yet: the order button opens the address book; the picked address is quoted again.
        activity.findViewById<View>(R.id.cart_button_confirm_order).performClick()
        val addressBook = await { shadowOf(activity).nextStartedActivity }
        assertEquals(AddressBookSelectActivity::class.java.name, addressBook.component?.className)
        // Picking this address quotes the cart again: the fee goes from 10 to 30 and the total
        // from 150 to 140 + 30 = 170.
        val home = AddressBookData("12 Silom Road", 13.7466 + 0.018, 100.5393, null, null, null, null, null, "Home", null, null)
        // The address comes back as an activity result, under the extraAddressBookData extra.
        shadowOf(activity).receiveResult(addressBook, Activity.RESULT_OK, Intent().putExtra("extraAddressBookData", home))
        waitForRunningClock { "Total  ฿170.00" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), "Delivery fee  ฿30.00" in texts(activity.window.decorView))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap in 600 ms
        activity.findViewById<View>(R.id.cart_button_confirm_order).performClick()
        val confirmed = await { shadowOf(activity).nextStartedActivity }
        assertEquals(OrderConfirmedActivity::class.java.name, confirmed.component?.className)
        // sent finds the POST the order button made, and its body must carry the chosen address.
        val order = sent("POST", "/lm-food/api/v1/user/order")
        assertTrue(order.body, order.body.contains("12 Silom Road"))
        // The backend's stored order, keyed by the id the confirmed screen was started with, must
        // total the same 170 the summary showed.
        assertEquals(170.0, FoodOrderRoutes.orders[confirmed.getStringExtra("extraOrderId")]!!.total, 0.001)
        // Placing the order empties the local cart.
        assertTrue(cart.getCartMenus().isEmpty())

        // Mobile banking is paid in the bank's app: leaving the confirmed screen opens the order's tracking and its payment page.
        val orderId = confirmed.getStringExtra("extraOrderId")
        val screen = Robolectric.buildActivity(OrderConfirmedActivity::class.java, confirmed).setup().get()
        screen.finish()
        // Drains every intent the confirmed screen started, since the payment page need not be the
        // first of them.
        val next = generateSequence { shadowOf(screen).nextStartedActivity }.toList()
        // The payment page is a VIEW intent to BackendStandIn's base url, followed by web/payment/
        // and the order id.
        assertTrue(next.toString(), next.any { it.action == Intent.ACTION_VIEW && it.data.toString() == "${BackendStandIn.url()}web/payment/$orderId" })
    }

    @Test
    fun closedRestaurantIsNotQuoted_errorPageSaysWhy_orderButtonStaysOff() {
        cart.createCart("r3", "r3", "Sweet Mango", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Mango Sticky Rice", keyName = "m31", quantity = 1, basePrice = 90.0))
        // For closed restaurant r3 the page names the closure, the order button stays disabled,
        // and the cart keeps its single item.
        val activity = Robolectric.buildActivity(FoodSummaryActivity::class.java, heldOrderLink("H9")).setup().get()
        waitForRunningClock { "Sweet Mango is closed" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), "Sweet Mango is closed" in texts(activity.window.decorView))
        assertTrue(!activity.findViewById<View>(R.id.cart_button_confirm_order).isEnabled)
        assertEquals(1, cart.getCartMenus().size)
    }

    /** A restaurant link with preferDelivery, then the cart's summary: [expected] is the delivery mode it opens with. */
    private fun summaryAfterLink(preferDelivery: String, heldOrder: String, expected: List<String>, absent: String) {
        // The restaurant link is opened first and must route to the restaurant page. Its
        // preferDelivery value is what the later summary is expected to open with.
        val link = Robolectric.buildActivity(SchemeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/food/restaurant/detail/r1?preferDelivery=$preferDelivery")))
        shadowOf(link.get()).setIsTaskRoot(false)
        link.setup()
        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, await { shadowOf(link.get()).nextStartedActivity }.component?.className)
        // The cart is 2 Pad Kra Pao at 60, so the food comes to 120. With delivery, the fee of 10
        // makes 130; with self pick-up the total stays 120.
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 2, basePrice = 60.0))
        val activity = Robolectric.buildActivity(FoodSummaryActivity::class.java, heldOrderLink(heldOrder)).setup().get()
        // Only the last expected text is waited on, so the callers put the total last.
        waitForRunningClock { expected.last() in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        // absent is matched as a prefix, so "Delivery" also rules out the "Delivery fee" line.
        assertTrue(shown.toString(), shown.containsAll(expected) && shown.none { it.startsWith(absent) })
    }

    @Test
    fun selfPickupLinkOpensTheNextSummaryWithSelfPickup_noDeliveryFee() =
        summaryAfterLink("selfPickup", "H10", listOf("Self pick-up", "Total  ฿120.00"), "Delivery")

    /**
     * Only the exact value selfPickup switches the mode; the upper-case value opens with delivery.
     */
    @Test
    fun otherPreferDeliveryValueLeavesDelivery() =
        summaryAfterLink("SELFPICKUP", "H11", listOf("Delivery", "Delivery fee  ฿10.00", "Total  ฿130.00"), "Self pick-up")

    @Test
    fun busyMobileBanking_sheetShowsTheBackendsNotice_changePaymentOpensThePaymentChoice() {
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 1, basePrice = 60.0))
        // Five open orders of r1, FD-HD1 to FD-HD5, are registered in FoodOrderRoutes before the
        // summary opens. finally removes them so later tests start without them.
        val open = (1..5).map { FoodOrderRoutes.Order("FD-HD$it", "r1", "Basil Kitchen", emptyList(), 10.0) }
        open.forEach { FoodOrderRoutes.orders[it.id] = it }
        try {
            Robolectric.buildActivity(FoodSummaryActivity::class.java, heldOrderLink("H10")).setup()
            // the sheet, past the quote's loading dialog that may come after it
            val sheets = { ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>() }
            waitForRunningClock { sheets().isNotEmpty() }
            val sheet = sheets().last().window!!.decorView
            // The sheet's texts must match the notice, and the high-demand request must have been
            // made.
            assertTrue(texts(sheet).toString(), "Mobile banking is busy" in texts(sheet) && "Change payment" in texts(sheet))
            assertTrue(requests().any { it.path == "/mobile/food/v1/high-demand" })

            // The sheet's positive button reads "Change payment". It opens a dialog that is not a
            // bottom sheet, and that dialog's texts include "Pay with".
            sheet.findViewById<View>(R.id.btnBottomAlertPositive).performClick()
            // Bottom sheets are left out, so the check cannot match the sheet that may still be
            // shown.
            val shown = { ShadowDialog.getShownDialogs().filter { it !is BottomSheetDialog }.flatMap { texts(it.window!!.decorView) } }
            waitForRunningClock { "Pay with" in shown() }
            assertTrue(shown().toString(), "Pay with" in shown())
        } finally {
            open.forEach { FoodOrderRoutes.orders.remove(it.id) }
        }
    }

    /** A held Basil Kitchen order of two Pad Kra Pao (hot, egg), to be paid by mobile banking, for 1 Silom Rd. */
    private fun heldBasilKitchenOrder(id: String) = FoodOrderRoutes.Order(id, "r1", "Basil Kitchen",
        listOf(FoodOrderRoutes.Line("Pad Kra Pao", 2, 70.0, mapOf("spicy" to listOf("hot"), "extras" to listOf("egg")))), 10.0).apply {
        paymentMethod = "ELMEDEX_WALLET"
        address = "1 Silom Rd"
        point = 13.72 to 100.53
        // The order adds itself to FoodOrderRoutes, so each caller removes it by id in finally.
        // Two dishes at 70 give the 140 the summary tests read.
        FoodOrderRoutes.orders[id] = this
    }

    @Test
    fun heldMobileBankingOrderReplacesTheCart_opensWithItsItemsTheirOptionsItsAddressPaymentAndCoupon() {
        val held = heldBasilKitchenOrder("FD-H1")
        held.couponCode = "FREEDEL"
        // The coupon is also put in the shared saved coupons so the summary can apply it; finally
        // takes it out again.
        DeepLinkRoutes.savedCoupons += "FREEDEL"
        try {
            // The cart held something else of the restaurant: the held order takes its place.
            cart.createCart("r1", "r1", "Basil Kitchen", null)
            cart.insertMenu(FoodMenuItemDomainModel(displayName = "Green Curry", keyName = "m12", quantity = 1, basePrice = 80.0))
            // The link is built here rather than through heldOrderLink. As a result no
            // SharedRoutes record is written for FD-H1, and the FoodOrderRoutes order above is the
            // held order.
            val controller = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("lineman://app/food/order/holding/FD-H1")))
            shadowOf(controller.get()).setIsTaskRoot(false)
            controller.setup()
            val intent = await { shadowOf(controller.get()).nextStartedActivity }
            val activity = Robolectric.buildActivity(FoodSummaryActivity::class.java, intent).setup().get()
            // Free delivery: the total is the food's.
            waitForRunningClock { "Total  ฿140.00" in texts(activity.window.decorView) }
            val shown = texts(activity.window.decorView)
            assertTrue(shown.toString(), "2 × Pad Kra Pao  ฿140.00" in shown && "1 Silom Rd" in shown && "Payment: Mobile banking" in shown)
            // FREEDEL is shown where the "Apply a coupon" prompt would be.
            assertTrue(shown.toString(), "FREEDEL" in shown && "Apply a coupon" !in shown && "Total  ฿140.00" in shown)
            // The local cart now holds only the held order's m11 with quantity 2; the Green Curry
            // m12 line is gone.
            assertEquals(listOf("m11" to 2), cart.getCartMenus().map { it.keyName to it.quantity })
        } finally {
            FoodOrderRoutes.orders.remove(held.id)
            DeepLinkRoutes.savedCoupons -= "FREEDEL"
        }
    }

    @Test
    fun refusedOrder_orderButtonIsOnAgainToRetry() {
        val held = heldBasilKitchenOrder("FD-H3")
        held.couponCode = "FREEDEL"
        DeepLinkRoutes.savedCoupons += "FREEDEL"
        try {
            val activity = Robolectric.buildActivity(FoodSummaryActivity::class.java, heldOrderLink(held.id, "ELMEDEX_WALLET")).setup().get()
            waitForRunningClock { "Total  ฿140.00" in texts(activity.window.decorView) }
            // The coupon was used elsewhere meanwhile: the backend refuses the order.
            DeepLinkRoutes.savedCoupons -= "FREEDEL"
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap in 600 ms
            val button = activity.findViewById<View>(R.id.cart_button_confirm_order)
            button.performClick()
            val shown = { ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) } }
            // The refusal appears in a dialog, so the texts of all shown dialogs are searched.
            waitForRunningClock { "Coupon FREEDEL is not among your coupons" in shown() }
            assertTrue(shown().toString(), "Coupon FREEDEL is not among your coupons" in shown())
            // After the refused order the button is enabled again.
            assertTrue(button.isEnabled)
        } finally {
            FoodOrderRoutes.orders.remove(held.id)
            DeepLinkRoutes.savedCoupons -= "FREEDEL"
        }
    }

    @Test
    fun heldOrderOverAnotherRestaurantsCart_addMoreItemsOpensTheOrdersRestaurant_theAddedDishJoinsTheHeldItems() {
        val held = heldBasilKitchenOrder("FD-H2")
        try {
            // A cart of another restaurant, r2, is open when the summary for the held r1 order is
            // launched.
            cart.createCart("r2", "r2", "Noodle Corner", null)
            cart.insertMenu(FoodMenuItemDomainModel(displayName = "Tom Yum Noodles", keyName = "m22", quantity = 1, basePrice = 65.0))
            val summary = Robolectric.buildActivity(FoodSummaryActivity::class.java, heldOrderLink(held.id, "ELMEDEX_WALLET")).setup()
            val root = summary.get().window.decorView
            waitForRunningClock { "2 × Pad Kra Pao  ฿140.00" in texts(root) }
            clickText(root, "Add more items")
            // Several intents may have been started. The first one for the restaurant page is
            // taken, and await retries until it appears.
            val page = await { generateSequence { shadowOf(summary.get()).nextStartedActivity }.firstOrNull { it.component?.className == NavigationBuilder.RESTAURANT_DETAIL } }
            // The summary is paused and stopped while the restaurant page is in front, so its
            // later restart and resume run its return path.
            summary.pause().stop()
            val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, page).setup()
            val menu = detail.get().window.decorView
            waitFor { texts(menu).any { it.startsWith("Green Curry") } }
            assertTrue(texts(menu).toString(), "Basil Kitchen" in texts(menu))
            clickText(menu, texts(menu).first { it.startsWith("Green Curry") })
            waitFor { "Add to cart" in texts(menu) }
            // Mild is picked before adding, as on the option page in the menu search test.
            clickText(menu, "Mild")
            clickText(menu, "Add to cart")

            // Back to the summary: the dish joins the held items, and the order carries both.
            detail.pause().stop().destroy()
            summary.restart().resume()
            // The Green Curry line at 80 joins the held 2 × Pad Kra Pao at 140.
            waitForRunningClock { "1 × Green Curry  ฿80.00" in texts(root) }
            assertTrue(texts(root).toString(), "2 × Pad Kra Pao  ฿140.00" in texts(root) && "1 × Green Curry  ฿80.00" in texts(root))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap in 600 ms
            summary.get().findViewById<View>(R.id.cart_button_confirm_order).performClick()
            // The latest order request is read, and it must contain both key names, m11 and m12.
            val order = await { requests().lastOrNull { it.path == "/lm-food/api/v1/user/order" } }
            assertTrue(order.body, order.body.contains("\"m11\"") && order.body.contains("\"m12\""))
        } finally {
            FoodOrderRoutes.orders.remove(held.id)
        }
    }
}
