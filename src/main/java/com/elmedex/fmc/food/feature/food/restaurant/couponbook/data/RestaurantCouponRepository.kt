/*
 * Defines the data contract for a restaurant's coupon book. One suspend call loads a restaurant's
 * coupons as server-driven UI components, taking the currently applied coupon into account, and
 * the other verifies a single coupon request.
 */
package com.elmedex.fmc.food.feature.food.restaurant.couponbook.data

import coupon.CouponRequest
import coupon.CouponVerifyResult

import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.response.UiComponentResponse
import com.elmedex.linemanshared.data.model.api.coupon.CouponsDataResponse

interface RestaurantCouponRepository {
    suspend fun getRestaurantCouponsView(
        restaurantId: String?,
        appliedCouponId: String?
    ): UiComponentResponse<CouponsDataResponse, BaseUiComponent>

    suspend fun verifyCoupon(couponRequest: CouponRequest): CouponVerifyResult
}
