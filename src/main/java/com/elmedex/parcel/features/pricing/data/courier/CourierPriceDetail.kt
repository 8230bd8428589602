package com.elmedex.parcel.features.pricing.data.courier

import com.google.gson.annotations.SerializedName

/** Price of one size: label ("S"), its limit ("≤ 60 cm") and the price. */
class CourierPriceDetail(
    @SerializedName("label") val label: String? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("price") val price: String? = null,
)
