package com.elmedex.fmc.food.feature.food.cart.domain

import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository

/** The id of the restaurant the cart belongs to; null without a cart. The parameter is unused. */
class GetCartRestaurantIdUseCase(private val repository: FoodCartRepository) {
    fun execute(param: Unit?): String? = repository.cartRestaurantId
}
