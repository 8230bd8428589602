package com.elmedex.linemanshared.data.model.api.coupon

import com.google.gson.annotations.SerializedName

/** How many coupons the user holds. */
data class CouponCountDataResponse(
    @SerializedName("count") val count: Int = 0,
)
