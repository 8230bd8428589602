/*
 * Stores one coupon code string and reads it back; getCoupon may return null.
 */
package com.elmedex.taxi.coupon.repository

interface CouponDataSource {
    fun setCoupon(code: String)

    fun getCoupon(): String?
}
