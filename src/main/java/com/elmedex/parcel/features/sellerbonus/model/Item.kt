package com.elmedex.parcel.features.sellerbonus.model

import com.google.gson.annotations.SerializedName

/** One progress row of the seller-bonus screen. */
class Item(
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null,
)
