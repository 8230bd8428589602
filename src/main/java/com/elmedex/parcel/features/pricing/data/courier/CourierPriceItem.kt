package com.elmedex.parcel.features.pricing.data.courier

import com.google.gson.annotations.SerializedName

/** One courier's row of the price chart: its name, its prices per size and a note. */
class CourierPriceItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("items") val items: List<CourierPriceDetail> = emptyList(),
    @SerializedName("description") val description: String? = null,
)
