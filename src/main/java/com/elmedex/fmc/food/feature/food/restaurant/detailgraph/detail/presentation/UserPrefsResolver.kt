package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.presentation

/** What the restaurant screen keeps for the user across screens: the restaurants whose see-all header must refresh on the next return. */
class UserPrefsResolver {
    val pendingRestaurantIds: MutableSet<String> = mutableSetOf()
}
