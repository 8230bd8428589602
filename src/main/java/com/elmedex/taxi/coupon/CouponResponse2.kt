package com.elmedex.taxi.coupon

import com.google.gson.annotations.SerializedName

/** Why the taxi API refused a coupon for a quote: its message, and the payment method the coupon needs with the question to switch to it. */
class CouponResponse2(
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("confirmMessage") val confirmMessage: String? = null,
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
)
