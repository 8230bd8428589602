package com.elmedex.parcel.features.price.data

import com.google.gson.annotations.SerializedName

/**
 * Prices of a package of one weight in every size tier, per courier (POST orders/quote-fee); the
 * tier the package's size falls in is selectedSize (-1: too big for all).
 */
class QuoteFee(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("sizes") val sizes: List<String> = emptyList(),
    @SerializedName("couriers") val couriers: List<CourierFee> = emptyList(),
    @SerializedName("selected_size") val selectedSize: Int = -1,
) {
    /** A courier's price in each tier; null where it doesn't take the package. */
    class CourierFee(
        @SerializedName("name") val name: String? = null,
        @SerializedName("prices") val prices: List<Double?> = emptyList(),
    )

    class QuoteFeeRequest(
        @SerializedName("size") var size: Int = 0,
        @SerializedName("weight") var weight: Int = 0,
    )
}
