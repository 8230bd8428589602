package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder

import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem

/** The restaurant rows a list shows, in order: replaced by a new first page, extended by the next pages. */
class RestaurantsContentItemStore {
    val items = mutableListOf<RestaurantItem>()

    fun replace(newItems: List<RestaurantItem>) {
        items.clear()
        items.addAll(newItems)
    }

    fun append(moreItems: List<RestaurantItem>) {
        items.addAll(moreItems)
    }
}
