package com.elmedex.linemanshared.feature.order.list.base.data

import com.google.gson.annotations.SerializedName

/** The service an order belongs to; [value] is the backend's name for it. */
enum class OrderType(val value: String) {
    @SerializedName("food") FOOD("food"),
    @SerializedName("mart") MART("mart"),
    @SerializedName("messenger") MESSENGER("messenger"),
    @SerializedName("taxi") TAXI("taxi"),
    @SerializedName("transportation") TRANSPORTATION("transportation"),
}
