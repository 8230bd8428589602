/*
 * Robolectric tests that drive the food cart screen against the local backend (BackendStandIn).
 * Each test seeds the Koin-held FoodCartRepository with a restaurant and menu lines, opens the
 * cart, and clicks rows, the checkout button or the add-more footer. It then checks the
 * repository, the latest toast, a shown dialog or the next started activity. Because setUp clears
 * the cart, no test sees lines left by another.
 */
package net.zalralia.elmedex.view.food.cart

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionEntity
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionValueEntity
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryActivity
import com.elmedex.linemanshared.common.view.linemandls.ElmedexCartButton
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.linecorp.linemanth.R
import net.zalralia.elmedex.activities.FromToActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testsupport.ButterKnifeClicks
import testsupport.openFoodCart
import testsupport.requests
import testsupport.texts
import testsupport.waitFor

/** The food cart screen, opened the way the legacy order form opens it (delivery type 2). */
@RunWith(RobolectricTestRunner::class)
class FdCartActivityTest {
    /**
     * A getter rather than a stored field, so each use resolves the repository from Koin at call
     * time instead of holding the instance from construction.
     */
    private val cart: FoodCartRepository get() = KoinJavaComponent.get(FoodCartRepository::class.java)

    /**
     * Order matters: click handling and the backend are set up before the cart is emptied, and
     * every test then creates its own cart before opening the screen.
     */
    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
        cart.clearCart()
    }

    private fun openCart() = openFoodCart()

    /**
     * Position 0 holds the restaurant header, so position 1 is the first menu line. The `!!` makes
     * a test fail at once if that position has not been laid out.
     */
    private fun row(activity: FdCartActivity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.fd_cart_recyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Five rounds of a 20 ms sleep followed by idling the main looper give about 100 ms for work
     * that finishes off the main thread to post back and be run.
     */
    private fun clickAndSettle(view: View) {
        view.performClick()
        repeat(5) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun cartShowsTheLinesOfTheBackendsRestaurant_plusRaisesTheQuantity_checkoutOpensTheSummary() {
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        // The listed price is the base plus the option: 60 + 10 = 70, which is why "70 THB" is
        // expected. The quantity 2 is shown separately as "2".
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 2, basePrice = 60.0,
            options = arrayListOf(CartMenuItemOptionEntity("extras", "Extras", arrayListOf(CartMenuItemOptionValueEntity("egg", "Fried egg", 10.0))))))
        val activity = openCart()

        // Opening the cart fetches the cart's restaurant, r1, from the backend.
        assertTrue(requests().any { it.path == "/mobile/food/restaurants/r1" })
        val shown = texts(activity.findViewById(R.id.fd_cart_recyclerView))
        assertTrue(shown.toString(), listOf("Basil Kitchen", "Pad Kra Pao", "70 THB", "Fried egg", "2").all { it in shown })

        // Plus on the first line must move the count from 2 to 3, both on screen and in the stored
        // line.
        clickAndSettle(row(activity, 1).findViewById(R.id.fd_cart_menu_ImageButton_plus))
        assertEquals("3", row(activity, 1).findViewById<TextView>(R.id.fd_cart_menu_LmTextView_count).text.toString())
        assertEquals(3, cart.getCartMenus().single().quantity)

        clickAndSettle(activity.findViewById<ElmedexCartButton>(R.id.cartbutton_cart).button)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CartSummaryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun plusPastTheRestaurantsItemLimitIsRefusedWithItsToast() {
        cart.createCart("r2", "r2", "Noodle Corner", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Boat Noodles", keyName = "m21", quantity = 5, basePrice = 50.0))
        val activity = openCart()

        clickAndSettle(row(activity, 1).findViewById(R.id.fd_cart_menu_ImageButton_plus))

        assertEquals("At most 5 items per order", ShadowToast.getTextOfLatestToast())
        assertEquals(5, cart.getCartMenus().single().quantity)
    }

    @Test
    fun overTheCashLimitARestaurantTakingRlpAsksToPayByRlpOnly() {
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Green Curry", keyName = "m12", quantity = 7, basePrice = 80.0))
        val activity = openCart()

        clickAndSettle(activity.findViewById<ElmedexCartButton>(R.id.cartbutton_cart).button)
        waitFor { activity.supportFragmentManager.fragments.any { it is ElmedexDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ElmedexDialog>().single()
        // The dialog's texts are read from its own window, because it is not inside the activity's
        // view tree.
        val dialogTexts = texts(dialog.dialog!!.window!!.decorView)
        assertTrue(dialogTexts.toString(), "Orders over ฿500 can be paid by RLP only." in dialogTexts)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun deleteRemovesTheLineFromTheCart_anEmptyCartHidesTheCheckoutButton() {
        cart.createCart("r2", "r2", "Noodle Corner", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Boat Noodles", keyName = "m21", quantity = 1, basePrice = 50.0))
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Tom Yum Noodles", keyName = "m22", quantity = 2, basePrice = 65.0))
        val activity = openCart()

        clickAndSettle(row(activity, 1).findViewById(R.id.fd_cart_menu_LmTextView_menu_delete))
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf("Tom Yum Noodles"), cart.getCartMenus().map { it.displayName })

        clickAndSettle(row(activity, 1).findViewById(R.id.fd_cart_menu_LmTextView_menu_delete))
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(cart.getCartMenus().isEmpty())
        assertEquals(View.GONE, activity.findViewById<ElmedexCartButton>(R.id.cartbutton_cart).visibility)
    }

    @Test
    fun aCartWhoseRestaurantTheBackendDoesNotKnowClosesWithItsToast() {
        cart.createCart("r404", "r404", "Gone Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Fried Rice", keyName = "m1", quantity = 1, basePrice = 40.0))
        // The cart intent comes from the form opened with delivery_type 2. All started intents are
        // drained until null, and the first one naming FdCartActivity is used.
        val form = Robolectric.buildActivity(FromToActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), FromToActivity::class.java).putExtra("delivery_type", 2)).setup().get()
        val intent = generateSequence { shadowOf(form).nextStartedActivity }.first { it.component?.className == FdCartActivity::class.java.name }
        val activity = Robolectric.buildActivity(FdCartActivity::class.java, intent).setup().get()

        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("Could not load the restaurant. Please try again.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCartBroughtBackWithUnavailableItemsSaysSo() {
        cart.createCart("r2", "r2", "Noodle Corner", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Boat Noodles", keyName = "m21", quantity = 1, basePrice = 50.0))
        val intent = Intent(ApplicationProvider.getApplicationContext(), FdCartActivity::class.java).putExtra("intentAvailableItem", true)
        val controller = Robolectric.buildActivity(FdCartActivity::class.java, intent).setup()
        // The screen waits for the list to fill before pausing, so the restart happens on a loaded
        // cart.
        waitFor { (controller.get().findViewById<RecyclerView>(R.id.fd_cart_recyclerView).adapter?.itemCount ?: 0) > 0 }
        controller.pause().stop()

        controller.newIntent(Intent(intent).putExtra("intentAvailableItem", false))
        controller.restart().resume()
        assertEquals("Some menu items are no longer available.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingALineKeepsTheMemosOfTheOthers() {
        cart.createCart("r2", "r2", "Noodle Corner", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Boat Noodles", keyName = "m21", quantity = 1, userMemo = "no chili", basePrice = 50.0))
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Tom Yum Noodles", keyName = "m22", quantity = 1, userMemo = "less sour", basePrice = 65.0))
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Thai", keyName = "m23", quantity = 1, userMemo = "no peanuts", basePrice = 60.0))
        val activity = openCart()

        clickAndSettle(row(activity, 1).findViewById(R.id.fd_cart_menu_LmTextView_menu_delete))
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf("less sour", "no peanuts"), cart.getCartMenus().map { it.userMemo })
    }

    @Test
    fun addMoreGoesBackToTheCartsRestaurant() {
        cart.createCart("r2", "r2", "Noodle Corner", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Boat Noodles", keyName = "m21", quantity = 1, basePrice = 50.0))
        val activity = openCart()
        val list = activity.findViewById<RecyclerView>(R.id.fd_cart_recyclerView)
        // Scrolling to the last adapter position binds the add-more footer so that findViewById
        // can reach it.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShadowLooper.idleMainLooper()

        // The footer must open restaurant detail for the cart's own restaurant, r2.
        clickAndSettle(activity.findViewById(R.id.fd_cart_add_more_LinearLayout))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity", started.component?.className)
        assertEquals("r2", started.getStringExtra("restaurant_id"))
    }
}
