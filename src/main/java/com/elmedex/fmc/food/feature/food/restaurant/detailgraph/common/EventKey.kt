package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common

/** Where the user came from into the restaurant screens. */
enum class EventKey(val value: String) {
    CART("cart"),
    FOOD_SEARCH_LISTING("food_search_listing"),
    GP_EXPLORATION("gp_exploration"),
    FOOD_PORTAL_EXPLORATION_RECENT_ORDER("food_portal_exploration_recent_order"),
    /** Followed by the category's key. */
    FOOD_PORTAL_CATEGORY_("food_portal_category_"),
}
