/*
 * Tests RestaurantDetailViewModel without a screen. It is built from Koin-provided dependencies,
 * loads restaurant "r2" and adds a menu item into the FoodCartRepository it was given. setUp
 * clears that cart, and the test first seeds a cart for "r1" so the add has to replace it. Two
 * adds of the same 50.0 item are expected to leave one r2 line of quantity 2, a total of 100.0,
 * and a menu state of 2.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph

import backend.BackendStandIn
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.domain.GetRestaurantDetailUseCase
import optionselector.OptionSelector
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantProxyRemoteDataSource
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import restaurantviewmodel.RestaurantDetailViewModel
import testsupport.requests

/** The restaurant screen's view model: the restaurant from the backend stand-in, and an item added into its cart. */
@RunWith(RobolectricTestRunner::class)
class RestaurantDetailViewModelTest {
    /**
     * Set in setUp from Koin, and the same instance is passed into the view model, so the
     * assertions read the cart the view model wrote to.
     */
    private lateinit var cart: FoodCartRepository

    @Before
    fun setUp() {
        BackendStandIn.start()
        cart = KoinJavaComponent.get(FoodCartRepository::class.java)
        cart.clearCart()
    }

    @Test
    fun loadsTheRestaurant_anAddedItemGoesIntoItsCartReplacingAnotherRestaurantsCart() {
        // A cart already held for another restaurant, so the later adds must move it to r2.
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        val viewModel = RestaurantDetailViewModel(KoinJavaComponent.get(GetRestaurantDetailUseCase::class.java), cart, KoinJavaComponent.get(RestaurantProxyRemoteDataSource::class.java), KoinJavaComponent.get(restaurantdetail.RestaurantDetailRepository::class.java))
        viewModel.restaurantId = "r2"
        viewModel.fetchRestaurantState()
        // Polls at most 250 times with 20 ms sleeps, about 5 seconds in all, idling the main
        // looper so that posted state updates are delivered. return@repeat only skips the rest of
        // one iteration, so once the state is set the remaining iterations end at once without
        // sleeping.
        repeat(250) {
            if (viewModel.detailState.value != null) return@repeat
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Noodle Corner", viewModel.detailState.value?.name)
        assert(requests().any { it.path == "/mobile/food/restaurants/r2" })

        // The same item is added twice, so the cart should hold one line with quantity 2 rather
        // than two lines.
        viewModel.addMenuItem(OptionSelector.MenuItem("m21", "Boat Noodles", 50.0), "Noodles", 0)
        viewModel.addMenuItem(OptionSelector.MenuItem("m21", "Boat Noodles", 50.0), "Noodles", 0)
        assertEquals("r2", cart.cartRestaurantId)
        assertEquals(listOf("Boat Noodles" to 2), cart.getCartMenus().map { it.displayName to it.quantity })
        // The total is 2 × 50.0 = 100.0, compared within 0.001.
        assertEquals(100.0, cart.totalPrice!!, 0.001)
        // menuState ends at 2, matching the quantity added.
        assertEquals(2, viewModel.menuState.value)
    }
}
