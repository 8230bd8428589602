package com.elmedex.parcel.features.price.data

import com.google.gson.annotations.SerializedName

/** Fee of one package of a given size and weight (POST orders/quote-fee). */
class QuoteFee(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("fee") val fee: Double = 0.0,
) {
    class QuoteFeeRequest(
        @SerializedName("size") var size: Int = 0,
        @SerializedName("weight") var weight: Int = 0,
    )
}
