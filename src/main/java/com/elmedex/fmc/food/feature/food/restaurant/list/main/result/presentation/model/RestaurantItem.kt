package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model

/**
 * One restaurant row; [title] and [message] are set when the row can't be ordered from (closed). [pageUrl] opens its
 * page; a cloud kitchen's row names the kitchen's restaurant and menu group.
 */
data class RestaurantItem(
    val restaurantId: String?,
    val name: String?,
    val category: String?,
    val distance: Double,
    val rating: Double,
    val isOpen: Boolean,
    val title: String? = null,
    val message: String? = null,
    val pageUrl: String = "",
    val cloudKitchen: CloudKitchen? = null,
    val menuGroupName: String = "",
) {
    class CloudKitchen(val restaurantId: String)
}
