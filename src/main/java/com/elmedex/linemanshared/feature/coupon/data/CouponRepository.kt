/*
 * Contract for the coupon network data, with suspending calls that callers run from a coroutine.
 */
package com.elmedex.linemanshared.feature.coupon.data

import com.elmedex.linemanshared.data.model.api.coupon.CouponRequest
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.response.UiComponentResponse
import com.elmedex.linemanshared.data.model.api.coupon.CouponCountDataResponse
import com.elmedex.linemanshared.data.model.api.coupon.CouponsDataResponse

interface CouponRepository {

    /**
     * Either argument may be null; the result pairs coupons data with UI components.
     */
    suspend fun getCouponsView(
        quoteId: String?,
        appliedCouponId: String?,
    ): UiComponentResponse<CouponsDataResponse, BaseUiComponent>

    /**
     * Takes no input and returns only the count response.
     */
    suspend fun getCouponCount(): CouponCountDataResponse

    /**
     * Sends the given request for verification and returns the coupon response.
     */
    suspend fun verifyCoupon(couponRequest: CouponRequest): CouponResponse
}
