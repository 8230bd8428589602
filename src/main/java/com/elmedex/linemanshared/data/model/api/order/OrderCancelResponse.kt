package com.elmedex.linemanshared.data.model.api.order

import com.google.gson.annotations.SerializedName

/** What the order's cancellation looks like to customer support: who cancelled it and why. */
class OrderCancelResponse(
    @SerializedName("orderId") var orderId: String? = null,
    @SerializedName("cancelledBy") var cancelledBy: String? = null,
    @SerializedName("reason") var reason: String? = null,
)
