package com.elmedex.fmc.food.feature.food.restaurant.list.model

/** Which screen a restaurant list belongs to. */
enum class RestaurantListType { RECOMMEND, SEARCH }
