package com.elmedex.fmc.food.common.data.restaurants

/** The food restaurants' store as the legacy order detail holds it (it reads restaurants through RestaurantService). */
class RestaurantRepository
