package com.elmedex.fmc.food.feature.food.cart.domain

import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel

/** The cart's menu lines; null while there is no cart, or when [restaurantId] is another restaurant's. */
class GetAllCartMenuItemUseCase(private val repository: FoodCartRepository) {
    fun execute(restaurantId: String?): List<FoodMenuItemDomainModel>? {
        if (!repository.hasCart()) return null
        if (restaurantId != null && restaurantId != repository.cartRestaurantId) return null
        return repository.getCartMenus()
    }
}
