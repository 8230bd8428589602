package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel

/** What the checkout shows. */
class CartSummaryUiModel {
    /** The restaurant the cart is from. */
    data class RestaurantUiModel(val restaurantId: String?, val branchId: String?)
}
