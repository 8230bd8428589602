package com.elmedex.fmc.food.feature.food.cart.data.dao

/** One stored cart line; lines with the same menuId are merged by FoodCartDataDao.addMenu. */
data class CartMenuItemEntity(
    val menuId: String? = null,
    val displayName: String? = null,
    val keyName: String? = null,
    var quantity: Int? = null,
    val userMemo: String? = null,
    val basePrice: Double? = null,
    val promotionId: String? = null,
    val options: ArrayList<CartMenuItemOptionEntity>? = null,
)
