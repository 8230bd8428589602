/*
 * Runs checkout screens against BackendStandIn with the repository from Koin. One test fills the
 * cart, checks every summary row and places the order. It then finds the stored order through the
 * id passed to the confirmed screen. Another test opens the confirmed screen directly and waits
 * for it to hand over to tracking. A third test opens the summary on a cart with no lines and
 * clears it from the empty page.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionEntity
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionValueEntity
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryActivity
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.orderconfirmed.OrderConfirmedActivity
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.await
import testsupport.cartCheckout
import testsupport.placeOrderTo
import testsupport.texts
import testsupport.waitForRunningClock

/** Checkout from the cart: the full food summary (address, coupon, payment, fee, total), the order it places, the confirmed screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class CartSummaryActivityTest {
    /**
     * The repository comes from the app's Koin container on each access, so the test and the
     * screens work on the same cart.
     */
    private val cart: FoodCartRepository get() = KoinJavaComponent.get(FoodCartRepository::class.java)

    @Before
    fun setUp() {
        BackendStandIn.start()
        // Emptying the cart before each test stops lines from one test reaching the next.
        cart.clearCart()
    }

    /**
     * The strings gathered from the activity's whole window, which the checks search.
     */
    private fun shown(activity: Activity) = texts(activity.window.decorView)

    /** The address book, coupon book and payment picks from the launcher are FoodOrderFromHomeTest's; this is Place order with no address yet. */
    @Test
    fun placeOrderWithNoAddressAsksTheBookFirst() {
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 2, basePrice = 60.0,
            options = arrayListOf(CartMenuItemOptionEntity("extras", "Extras", arrayListOf(CartMenuItemOptionValueEntity("egg", "Fried egg", 10.0))))))
        // The items come to 2 × (60 + 10) = 140 plus 80 = 220; with the 10 delivery fee the
        // summary total is 230.
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Green Curry", keyName = "m12", quantity = 1, basePrice = 80.0))
        val checkout = cartCheckout()
        assertEquals(CartSummaryActivity::class.java.name, checkout.component?.className)
        val summary = Robolectric.buildActivity(CartSummaryActivity::class.java, checkout).setup().get()
        // The summary fills in after loading, so the check waits until the total line appears.
        waitForRunningClock { "Total  ฿230.00" in shown(summary) }
        // On failure, the message lists every text that was shown.
        assertTrue(shown(summary).toString(), shown(summary).containsAll(listOf("Basil Kitchen", "2 × Pad Kra Pao  ฿140.00", "1 × Green Curry  ฿80.00",
            "Choose a delivery address", "Apply a coupon", "Payment: Cash", "Delivery fee  ฿10.00")))

        placeOrderTo(summary)
        val confirmed = await { shadowOf(summary).nextStartedActivity }
        assertEquals(OrderConfirmedActivity::class.java.name, confirmed.component?.className)
        // The confirmed screen's order id is the key to the order FoodOrderRoutes recorded.
        val order = FoodOrderRoutes.orders[confirmed.getStringExtra("extraOrderId")]!!
        assertEquals("12 Silom Road", order.address)
        // The order's total is the 220 of items plus the order's own delivery fee.
        assertEquals(220.0 + order.deliveryFee, order.total, 0.001)
        // Placing the order leaves the cart with no lines.
        assertFalse(cart.getCartMenus().isNotEmpty())
    }

    @Test
    fun orderConfirmedClosesIntoTrackingOfTheOrder() {
        val intent = OrderConfirmedActivity.newIntent(ApplicationProvider.getApplicationContext(), "FD-9", null, null, "r1")
        val controller = Robolectric.buildActivity(OrderConfirmedActivity::class.java, intent).setup()
        assertEquals("Order confirmed", controller.get().findViewById<com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar>(R.id.toolbar).title)
        // The confirmed screen hands over to tracking only after time passes, so the looper is run
        // 1 s ahead.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(FoodOrderTrackingGraphActivity::class.java.name, next.component!!.className)
        // Tracking gets the same order id, "FD-9", that the confirmed screen was opened with.
        assertEquals("FD-9", next.getStringExtra(FoodOrderTrackingGraphActivity.EXTRA_ORDER_ID))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun emptyCartOpensTheEmptyMenuPage_clearingEmptiesTheCartAndOpensFoodHome() {
        // The cart exists but has no lines, which makes the summary show its empty page.
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        val activity = Robolectric.buildActivity(CartSummaryActivity::class.java,
            CartSummaryActivity.start(ApplicationProvider.getApplicationContext())).setup().get()
        ShadowLooper.idleMainLooper()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Nothing left to order" in shown)

        // The page's negative button is the one that clears the cart.
        activity.findViewById<Button>(R.id.button_bottom_alert_negative).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(cart.hasCart())
        // After clearing, food home is opened and the summary finishes.
        assertEquals("net.zalralia.elmedex.view.food.landing.FoodMainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
