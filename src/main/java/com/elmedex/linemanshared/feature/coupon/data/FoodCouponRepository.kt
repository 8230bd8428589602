/*
 * Defines the food coupon contract. Two suspend calls verify a CouponRequest and fetch
 * CouponsDataResponse. Synchronous getters, setters and clear operations work on one CouponEntity,
 * its mode and its status fields.
 */
package com.elmedex.linemanshared.feature.coupon.data

import com.elmedex.linemanshared.data.model.api.coupon.CouponsDataResponse
import com.elmedex.linemanshared.feature.coupon.domain.model.CouponDomainModel
import com.elmedex.linemanshared.data.model.api.coupon.CouponRequest
import com.elmedex.taxi.coupon.CouponVerifyResult as VerifyCouponResult

interface FoodCouponRepository {
    suspend fun verifyCoupon(couponRequest: CouponRequest): VerifyCouponResult
    suspend fun getCouponsData(): CouponsDataResponse
    fun getCouponCode(): String
    fun getCouponName(): String
    fun getDeeplink(): String
    fun getCampaignUrl(): String
    fun getCampaignName(): String
    fun getDiscountText(): String
    fun getCouponExpired(): Long
    /**
     * Returns a nullable entity, unlike the mart and messenger contracts, so callers must handle
     * the case where no coupon is held.
     */
    fun getCoupon(): CouponEntity?
    fun setCoupon(value: CouponEntity)
    fun validateCacheCoupon()
    fun clearCoupon()
    fun clearCouponValidator()
    fun hasCoupon(couponCode: String): Boolean
    fun getCouponMode(): CouponEntity.Mode
    fun setCouponMode(value: CouponEntity.Mode)
    fun getCouponStatus(): CouponDomainModel.Status
    fun getCouponStatusCode(): String
    fun getCouponStatusMessage(): String
    fun getDateExpired(): String
}
