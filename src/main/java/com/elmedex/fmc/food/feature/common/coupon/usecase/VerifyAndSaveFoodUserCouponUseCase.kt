package com.elmedex.fmc.food.feature.common.coupon.usecase

import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeEntity
import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeRepository
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.model.api.coupon.CouponRequest
import com.elmedex.linemanshared.feature.coupon.a.CheckCouponUseCase
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity

/**
 * Checks a food coupon code with the backend and, when it can be used, saves it among the user's
 * coupons there; the saved coupon is then the one the user holds for their next order. A refusal
 * carries the backend's message for the user.
 */
class VerifyAndSaveFoodUserCouponUseCase(private val userCouponCode: FoodUserCouponCodeRepository) {

    private val checkCoupon = CheckCouponUseCase()

    class VerifyAndSaveFoodUserCouponParams(val couponCode: String, val mode: CouponEntity.Mode)

    suspend operator fun invoke(params: VerifyAndSaveFoodUserCouponParams): DataResult<CheckCouponUseCase.CheckedCoupon> {
        val result = checkCoupon(CheckCouponUseCase.Param(params.couponCode, CouponRequest.OrderType.FOOD, params.mode.name))
        if (result is DataResult.Success) {
            userCouponCode.hold(result.data.couponCode ?: params.couponCode, result.data.name, FoodUserCouponCodeEntity.CouponMode.valueOf(params.mode.name))
        }
        return result
    }
}
