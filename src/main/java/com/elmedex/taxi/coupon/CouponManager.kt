package com.elmedex.taxi.coupon

/**
 * The coupon code a taxi link brought (see TxSchemeActivity), kept for the taxi request until it
 * is used or dropped.
 */
class CouponManager {
    @Volatile
    private var couponCode: String? = null

    fun setCouponCode(code: String?) {
        couponCode = code?.trim()?.takeIf { it.isNotEmpty() }
    }

    fun getCouponCode(): String? = couponCode

    fun hasCoupon(): Boolean = couponCode != null

    fun clearCoupon() {
        couponCode = null
    }
}
