package com.elmedex.parcel.features.neworder.data

import com.google.gson.annotations.SerializedName

/** Price of an order before it is made (POST orders/quote-summary). */
class QuoteSummary(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("total_price") val totalPrice: Double = 0.0,
    @SerializedName("message") val message: String? = null,
) {
    class QuoteSummaryRequest(
        @SerializedName("courier_code") var courierCode: String? = null,
        @SerializedName("size") var size: Int = 0,
        @SerializedName("weight") var weight: Int = 0,
        @SerializedName("quantity") var quantity: Int = 0,
        @SerializedName("distance_km") var distanceKm: Double = 0.0,
    )
}
