package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.review.presentation.model

/** A review card under a menu item, or the card that opens all reviews. */
sealed class MenuItemReviewUiModel {
    class ReviewData(
        val reviewId: String?,
        val restaurantId: String?,
        val branchId: String?,
        val cardIndex: Int,
        val rating: Int?,
        val text: String?,
        var liked: Boolean = false,
    ) : MenuItemReviewUiModel()

    object SeeAll : MenuItemReviewUiModel()
}
