package com.elmedex.linemanshared.feature.coupon.data

/** What a coupon book's menu or a coupon's button does; the backend names it by [value]. */
enum class CouponAction(val value: String) {
    NONE("NONE"),
    ENTER_COUPON_CODE("ENTER_COUPON_CODE"),
    SAVE("SAVE"),
    APPLY("APPLY"),
}
