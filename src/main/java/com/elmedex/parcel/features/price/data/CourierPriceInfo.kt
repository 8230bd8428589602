package com.elmedex.parcel.features.price.data

import com.google.gson.annotations.SerializedName

/** Each courier's price per package size (GET misc/courier-price-info). */
class CourierPriceInfo(@SerializedName("couriers") val couriers: List<CourierPrice>? = null) {
    class CourierPrice(
        @SerializedName("name") val name: String? = null,
        @SerializedName("prices") val prices: List<SizePrice>? = null,
    )

    class SizePrice(
        @SerializedName("size") val size: String? = null,
        @SerializedName("price") val price: Double = 0.0,
    )
}
