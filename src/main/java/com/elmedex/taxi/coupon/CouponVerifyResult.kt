package com.elmedex.taxi.coupon

import com.google.gson.annotations.SerializedName

/** A verified coupon: its code, its discount in baht and the message to show. */
class CouponVerifyResult(
    @SerializedName("couponCode") val couponCode: String? = null,
    @SerializedName("discount") val discount: Int = 0,
    @SerializedName("message") val message: String? = null,
)
