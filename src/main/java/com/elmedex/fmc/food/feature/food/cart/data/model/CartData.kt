package com.elmedex.fmc.food.feature.food.cart.data.model

import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType

/** The stored cart as the cart screen edits it: its restaurant and its lines. */
class CartData(
    val restaurantId: String?,
    val restaurantName: String?,
    val restaurantType: RestaurantType?,
    val menus: List<FoodMenuItemDomainModel>,
) {
    /** The stored cart keeps no branch. */
    val branchId: String? get() = null
}
