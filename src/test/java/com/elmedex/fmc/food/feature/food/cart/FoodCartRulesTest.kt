/*
 * Checks the cart repository's price totals, how lines merge and how lines are removed, on a cart
 * for restaurant r1 that is rebuilt before each test.
 */
package com.elmedex.fmc.food.feature.food.cart

import androidx.test.core.app.ApplicationProvider
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionEntity
import com.elmedex.fmc.food.feature.food.cart.data.dao.CartMenuItemOptionValueEntity
import com.elmedex.fmc.food.feature.food.cart.data.dao.FoodCartDataDao
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.cart.domain.GetAllCartMenuItemUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cart totals and line rules of the one food cart that is built (fmc copy). */
@RunWith(RobolectricTestRunner::class)
class FoodCartRulesTest {
    private lateinit var cart: FoodCartRepository

    /**
     * Each pair becomes one option value whose id and name are the pair's first part and whose
     * price is its second, all in one "extras" group on a 60 base price.
     */
    private fun kraPao(quantity: Int, vararg extras: Pair<String, Double>) = FoodMenuItemDomainModel(
        displayName = "Pad Kra Pao", keyName = "m11", quantity = quantity, basePrice = 60.0,
        options = arrayListOf(CartMenuItemOptionEntity("extras", "Extras",
            ArrayList(extras.map { CartMenuItemOptionValueEntity(it.first, it.first, it.second) }))),
    )

    @Before
    fun setUp() {
        cart = FoodCartRepository(FoodCartDataDao(ApplicationProvider.getApplicationContext()))
        // Clearing first means a cart from an earlier test cannot leak into this one.
        cart.clearCart()
        cart.createCart("r1", "r1", "Basil Kitchen", null)
    }

    @Test
    fun totalIsBasePlusOptionsTimesQuantity() {
        cart.insertMenu(kraPao(2, "egg" to 10.0, "pork" to 20.0))
        cart.insertMenu(kraPao(1))
        // The first line is (60 + 10 + 20) × 2 = 180 and the second is 60, so 240 in total; the
        // count is 3 items across 2 lines.
        assertEquals(2 * 90.0 + 60.0, cart.totalPrice!!, 0.001)
        assertEquals(3, cart.totalCount)
    }

    @Test
    fun sameItemAndOptionsMergeIntoOneLine_otherOptionsDoNot() {
        cart.insertMenu(kraPao(1, "egg" to 10.0))
        cart.insertMenu(kraPao(2, "egg" to 10.0))
        cart.insertMenu(kraPao(1, "rice" to 5.0))
        // Both egg lines merge into 1 + 2 = 3, and the rice line stays separate with 1.
        assertEquals(listOf(3, 1), cart.getCartMenus().map { it.quantity })
    }

    @Test
    fun quantityZeroRemovesLine_otherRestaurantStartsNewCart() {
        cart.insertMenu(kraPao(1))
        cart.insertMenu(kraPao(1, "egg" to 10.0))
        cart.updateQuantity(0, 0)
        // Only the egg line is left, at 60 + 10 = 70.
        assertEquals(70.0, cart.totalPrice!!, 0.001)
        cart.createCart("r2", "r2", "Noodle Corner", null)
        // A cart for another restaurant starts with no lines.
        assertEquals(emptyList<Int>(), cart.getCartMenus().map { it.quantity })
        assertNull(GetAllCartMenuItemUseCase(cart).execute("r1"))
        cart.clearCart()
        // A cleared cart has no total at all, rather than a total of zero.
        assertNull(cart.totalPrice)
    }
}
