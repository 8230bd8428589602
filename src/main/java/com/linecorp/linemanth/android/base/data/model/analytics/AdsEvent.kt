package com.linecorp.linemanth.android.base.data.model.analytics

import com.google.gson.annotations.SerializedName

/** One ad shown or followed for a restaurant, sent with the food order. */
data class AdsEvent(
    @SerializedName("restaurantId") val restaurantId: String?,
    @SerializedName("adId") val adId: String?,
    @SerializedName("featuredId") val featuredId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("timestamp") val timestamp: Long?,
)
