package com.elmedex.fmc.food.feature.food.main.trending.data

import com.google.gson.annotations.SerializedName

/** A restaurant many people order from around a point. */
class TrendingRestaurantResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("rating") val rating: Double = 0.0,
)
