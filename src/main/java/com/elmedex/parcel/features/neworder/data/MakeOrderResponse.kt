package com.elmedex.parcel.features.neworder.data

import com.google.gson.annotations.SerializedName

/** The order the backend made (POST orders). */
class MakeOrderResponse(
    @SerializedName("response_code") val responseCode: Int = 0,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("message") val message: String? = null,
) {
    class MakeOrderRequest
}
