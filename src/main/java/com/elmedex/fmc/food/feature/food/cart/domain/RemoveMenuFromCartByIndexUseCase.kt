package com.elmedex.fmc.food.feature.food.cart.domain

import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository

/** Removes the cart line at the index; an index out of range changes nothing. */
class RemoveMenuFromCartByIndexUseCase(private val repository: FoodCartRepository) {
    fun execute(index: Int) = repository.updateQuantity(index, 0)
}
