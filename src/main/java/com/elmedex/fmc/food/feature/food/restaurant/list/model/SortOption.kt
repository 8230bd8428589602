package com.elmedex.fmc.food.feature.food.restaurant.list.model

/** Order of a restaurant list; [type] is the value sent as the list request's sort.type. */
enum class SortOption(val type: String) {
    NEAREST("nearest"),
    POPULAR("popular")
}
