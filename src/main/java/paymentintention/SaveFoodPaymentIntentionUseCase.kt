package paymentintention

import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository

/** Keeps with the cart the payment the user means to pay with; callers write it through [cartRepository]. */
class SaveFoodPaymentIntentionUseCase(val cartRepository: FoodCartRepository)
