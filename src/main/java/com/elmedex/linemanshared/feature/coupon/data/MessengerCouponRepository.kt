/*
 * Defines the same coupon contract as mart for the messenger flow: a suspend verifyCoupon call,
 * plus synchronous access, cache checks and clearing for one non-null CouponEntity.
 */
package com.elmedex.linemanshared.feature.coupon.data

import com.elmedex.linemanshared.data.model.api.coupon.CouponRequest
import com.elmedex.taxi.coupon.CouponVerifyResult as VerifyCouponResult

interface MessengerCouponRepository {
    suspend fun verifyCoupon(couponRequest: CouponRequest): VerifyCouponResult
    fun getCouponCode(): String
    fun getCampaignName(): String
    fun getDiscountText(): String
    fun getCouponExpired(): Long
    fun getCoupon(): CouponEntity
    fun setCoupon(value: CouponEntity)
    fun validateCacheCoupon()
    fun clearCoupon()
    fun hasCoupon(couponCode: String): Boolean
}
