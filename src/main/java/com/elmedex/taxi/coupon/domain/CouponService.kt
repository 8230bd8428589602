package com.elmedex.taxi.coupon.domain

import com.elmedex.taxi.coupon.CouponManager

/** A coupon code the user typed for the taxi trip becomes the coupon the request is made with. */
class CouponService(private val couponManager: CouponManager) {

    class CouponRequest(val couponCode: String?)

    fun submit(request: CouponRequest) = couponManager.setCouponCode(request.couponCode)
}
