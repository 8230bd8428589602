package com.elmedex.fmc.food.feature.food.cart.data.dao

import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import com.elmedex.linemanshared.data.model.api.order.OrderOption

/** The restaurant a stored cart belongs to, as FoodCartDataDao writes it. */
data class CartInfoEntity(
    val restaurantId: String? = null,
    val restaurantName: String? = null,
    val restaurantCode: String? = null,
    val restaurantType: RestaurantType? = null,
    val flagOne: Boolean = false,
    val flagTwo: Boolean = false,
    val deliveryAddress: String? = null,
    val deliveryOption: CartDeliveryOptionEntity? = null,
    val orderOption: OrderOption? = null,
    val orderOptionFlag: Boolean? = null,
    val categories: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
