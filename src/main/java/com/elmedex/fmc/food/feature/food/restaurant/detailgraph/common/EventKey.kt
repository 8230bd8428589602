package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common

/** Where the user came from into the restaurant screens. */
enum class EventKey(val value: String) {
    CART("cart"),
}
