package com.elmedex.fmc.food.feature.food.cart.domain

import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.CartData

/** The stored cart; null without one. The parameter is unused. */
class GetCartDataUseCase(private val repository: FoodCartRepository) {
    fun execute(param: Unit?): CartData? = repository.getCartData()
}
