package com.elmedex.fmc.food.feature.food.restaurant.couponbook.data

import coupon.CouponRequest
import coupon.CouponVerifyResult

import com.linecorp.linemanth.android.base.data.model.bff.BaseUiComponent
import com.linecorp.linemanth.android.base.data.model.bff.UiComponentResponse
import com.elmedex.linemanshared.data.model.api.coupon.CouponsDataResponse

/**
 * Both lookup ids are nullable, so implementations must accept a missing restaurant and no applied
 * coupon.
 */
interface RestaurantCouponRepository {
    suspend fun getRestaurantCouponsView(
        restaurantId: String?,
        appliedCouponId: String?
    ): UiComponentResponse<CouponsDataResponse, BaseUiComponent>

    suspend fun verifyCoupon(couponRequest: CouponRequest): CouponVerifyResult
}
