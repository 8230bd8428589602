package cartusecase

import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository

/** Empties the food cart: its restaurant, lines and payment. */
class ClearAllFoodCartUseCase(private val cartRepository: FoodCartRepository) {
    fun clear(params: Unit) = cartRepository.clearCart()
}
