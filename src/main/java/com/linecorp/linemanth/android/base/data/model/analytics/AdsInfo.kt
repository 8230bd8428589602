package com.linecorp.linemanth.android.base.data.model.analytics

import com.google.gson.annotations.SerializedName
import java.time.Instant

/**
 * The ad a restaurant visit came from, sent with the food order. A featured (ad) id from a link is
 * kept as adId; without one the ad id is empty and the component "generic".
 */
data class AdsInfo(
    @SerializedName("restaurantId") val restaurantId: String?,
    @SerializedName("adId") val adId: String?,
    @SerializedName("componentType") val componentType: String?,
    @SerializedName("timestamp") val timestamp: Long? = Instant.now().toEpochMilli(),
    @SerializedName("appVersionCode") val appVersionCode: Int? = null,
) {
    companion object {
        private const val GENERIC = "generic"
        private const val ADS = "ads"

        fun create(restaurantId: String? = null, featuredId: String? = null) =
            if (featuredId.isNullOrEmpty()) AdsInfo(restaurantId, "", GENERIC) else AdsInfo(restaurantId, featuredId, ADS)

        fun from(featuredId: String?, restaurantId: String?) = create(restaurantId, featuredId)

        fun createDefault(restaurantId: String?) = create(restaurantId)
    }
}
