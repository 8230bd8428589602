package com.elmedex.taxi.coupon

import com.google.gson.annotations.SerializedName

/** A verified coupon: its code, its discount in baht and the message to show. */
class CouponVerifyResult(
    @SerializedName("couponCode") val couponCode: String? = null,
    @SerializedName("discount") val discount: Int = 0,
    @SerializedName("message") val message: String? = null,
    /** The payment method the coupon is for, when it is for one only. */
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
)
