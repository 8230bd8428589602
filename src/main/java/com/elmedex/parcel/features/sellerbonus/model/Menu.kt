package com.elmedex.parcel.features.sellerbonus.model

import com.google.gson.annotations.SerializedName

/** One menu row of the seller-bonus screen ("coupon", "promotion"). */
class Menu(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
)
