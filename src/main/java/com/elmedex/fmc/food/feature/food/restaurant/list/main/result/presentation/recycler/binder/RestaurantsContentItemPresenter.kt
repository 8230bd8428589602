package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.recycler.binder

import android.content.Context
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.linecorp.linemanth.R

/** The line under a restaurant's name: its closed message, else its cuisine, distance and rating. */
class RestaurantsContentItemPresenter {
    fun detail(context: Context, item: RestaurantItem): String =
        item.message ?: context.getString(R.string.restaurants_result_detail, item.category ?: "", item.distance, item.rating)
}
