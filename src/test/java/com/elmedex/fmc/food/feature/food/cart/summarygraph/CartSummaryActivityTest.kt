package com.elmedex.fmc.food.feature.food.cart.summarygraph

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
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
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
import org.robolectric.shadows.ShadowLooper
import testsupport.texts
import testsupport.waitFor

/** Checkout from the cart: the summary's price lines, placing the order, the confirmed screen. */
@RunWith(RobolectricTestRunner::class)
class CartSummaryActivityTest {
    private val cart: FoodCartRepository get() = KoinJavaComponent.get(FoodCartRepository::class.java)

    @Before
    fun setUp() {
        BackendStandIn.start()
        cart.clearCart()
    }

    @Test
    fun summaryShowsCartLines_placeOrderReachesBackend_thenConfirmed() {
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 2, basePrice = 60.0,
            options = arrayListOf(CartMenuItemOptionEntity("extras", "Extras", arrayListOf(CartMenuItemOptionValueEntity("egg", "Fried egg", 10.0))))))
        val activity = Robolectric.buildActivity(CartSummaryActivity::class.java,
            CartSummaryActivity.start(ApplicationProvider.getApplicationContext())).setup().get()
        ShadowLooper.idleMainLooper()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Basil Kitchen" in shown)
        assertTrue(shown.toString(), "2 × Pad Kra Pao  ฿140.00" in shown)

        activity.findViewById<Button>(R.id.button_cart_summary_place_order).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val order = BackendStandIn.received.last { it.path == "/lm-food/api/v1/user/order" }
        assertTrue(order.body, order.body.contains("\"id\":\"m11\"") && order.body.contains("\"egg\""))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderConfirmedActivity::class.java.name, next.component!!.className)
        val orderId = next.getStringExtra("extraOrderId")!!
        assertEquals(140.0 + 10.0, FoodOrderRoutes.orders[orderId]!!.total, 0.001)
        assertFalse(cart.hasCart() && cart.getCartMenus().isNotEmpty())
    }

    @Test
    fun closedRestaurantRefusesTheOrder_dialogSaysWhy_cartKept() {
        cart.createCart("r3", "r3", "Sweet Mango", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Mango Sticky Rice", keyName = "m31", quantity = 1, basePrice = 90.0))
        val activity = Robolectric.buildActivity(CartSummaryActivity::class.java,
            CartSummaryActivity.start(ApplicationProvider.getApplicationContext())).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<Button>(R.id.button_cart_summary_place_order).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is ElmedexDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ElmedexDialog>().single()
        assertTrue(texts(dialog.dialog!!.window!!.decorView).toString(), "Sweet Mango is closed" in texts(dialog.dialog!!.window!!.decorView))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(1, cart.getCartMenus().size)
    }

    @Test
    fun orderConfirmedClosesIntoTrackingOfTheOrder() {
        val intent = OrderConfirmedActivity.newIntent(ApplicationProvider.getApplicationContext(), "FD-9", null, null, "r1")
        val controller = Robolectric.buildActivity(OrderConfirmedActivity::class.java, intent).setup()
        assertEquals("Order confirmed", controller.get().findViewById<com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar>(R.id.toolbar).title)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(FoodOrderTrackingGraphActivity::class.java.name, next.component!!.className)
        assertEquals("FD-9", next.getStringExtra(FoodOrderTrackingGraphActivity.EXTRA_ORDER_ID))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun emptyCartOpensTheEmptyMenuPage_clearingEmptiesTheCartAndOpensFoodHome() {
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        val activity = Robolectric.buildActivity(CartSummaryActivity::class.java,
            CartSummaryActivity.start(ApplicationProvider.getApplicationContext())).setup().get()
        ShadowLooper.idleMainLooper()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Nothing left to order" in shown)

        activity.findViewById<Button>(R.id.button_bottom_alert_negative).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(cart.hasCart())
        assertEquals("net.zalralia.elmedex.view.food.landing.FoodMainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
