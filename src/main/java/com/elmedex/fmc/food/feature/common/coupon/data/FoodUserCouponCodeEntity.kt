package com.elmedex.fmc.food.feature.common.coupon.data

/** The food coupon the user holds for their next order, as FoodUserCouponCodeDao keeps it; the status is the coupon's text. */
data class FoodUserCouponCodeEntity(
    val couponCode: String? = null,
    val couponStatus: String? = null,
    val mode: CouponMode? = null,
) {
    /** How the coupon came: typed or tapped in the app, or from a link. */
    enum class CouponMode { NORMAL, DEEPLINK }
}
