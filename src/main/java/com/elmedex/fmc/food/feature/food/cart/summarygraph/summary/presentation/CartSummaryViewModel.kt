package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel.CartSummaryUiModel.RestaurantUiModel

/**
 * The empty-menu page of the checkout: back to the restaurant to pick again (the cart is kept), or
 * give up the cart (it is cleared), or just close.
 */
class CartSummaryViewModel(private val cartRepository: FoodCartRepository) : ViewModel() {
    private val navigateToRestaurant = MutableLiveData<RestaurantUiModel>()
    private val closeAndClearCart = MutableLiveData<Unit>()
    private val finishActivity = MutableLiveData<Unit>()

    fun navigateToRestaurantEvent(): LiveData<RestaurantUiModel> = navigateToRestaurant
    fun closeAndClearCartEvent(): LiveData<Unit> = closeAndClearCart
    fun finishActivityEvent(): LiveData<Unit> = finishActivity

    fun onBackClicked() {
        finishActivity.value = Unit
    }

    /** Back to the cart's restaurant (or the one the page was opened for). */
    fun onPositiveButtonClicked(restaurantId: String?, branchId: String?) {
        navigateToRestaurant.value = RestaurantUiModel(restaurantId ?: cartRepository.cartRestaurantId, branchId)
    }

    fun onNegativeButtonClicked() {
        cartRepository.clearCart()
        closeAndClearCart.value = Unit
    }
}
