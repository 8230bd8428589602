package com.elmedex.linemanshared.data.model.api.cs

import com.google.gson.annotations.SerializedName

/** A customer-support ticket sent as one JSON body (the inquiry form that has no order). */
class CustomerSupportTickets {
    @SerializedName("bound") var bound: String? = null
    @SerializedName("supplierId") var supplierId: String? = null
    @SerializedName("orderId") var orderId: String? = null
    @SerializedName("userId") var userId: String? = null
    @SerializedName("type") var type: String? = null
    @SerializedName("detail") var detail: String? = null
    @SerializedName("email") var email: String? = null
    @SerializedName("phone") var phone: String? = null
}
