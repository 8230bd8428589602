package com.linecorp.linemanth.android.analytics.wongnai

import com.google.gson.annotations.SerializedName

/** The restaurant detail the user last visited and when, kept as JSON for the Wongnai visit log. */
data class VisitRestaurantDetail(
    @SerializedName("restaurantId") val restaurantId: String?,
    @SerializedName("timestamp") val timestamp: Long,
)
