/*
 * Narrow cart contract: check for a cart, read its restaurant id, clear it.
 */
package com.elmedex.android.functional.presentation.feature.food.cart.data

interface FoodCartSharedRepository {
  fun hasCart(): Boolean

  fun getCartRestaurantId(): String

  fun clearCart()
}
