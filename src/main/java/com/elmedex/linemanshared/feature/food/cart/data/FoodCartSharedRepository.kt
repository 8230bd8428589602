/*
 * A narrower cart contract: check, clear, and a nullable restaurant id.
 */
package com.elmedex.linemanshared.feature.food.cart.data

interface FoodCartSharedRepository {
    fun hasCart(): Boolean

    fun clearCart()

    val cartRestaurantId: String?
}
