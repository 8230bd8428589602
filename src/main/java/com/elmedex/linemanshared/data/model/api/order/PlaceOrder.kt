package com.elmedex.linemanshared.data.model.api.order

import com.google.gson.annotations.SerializedName

/** An order as the summary screens send it to be placed: the order plus who places it. */
class PlaceOrder : OrderModel() {
    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("userAccessToken")
    var userAccessToken: String? = null
}
