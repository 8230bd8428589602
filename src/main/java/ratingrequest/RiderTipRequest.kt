package ratingrequest

import com.google.gson.annotations.SerializedName

/** A tip for the rider of an order. */
data class RiderTipRequest(@SerializedName("orderId") val orderId: String, @SerializedName("amount") val amount: Double,
    @SerializedName("paymentMethodId") val paymentMethodId: String? = null)
