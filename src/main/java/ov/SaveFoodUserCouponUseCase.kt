package ov

import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeEntity
import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeRepository
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity

/** Keeps a coupon the user was given as the food coupon they hold for their next order; a coupon without a code is not kept. */
class SaveFoodUserCouponUseCase(private val userCouponCode: FoodUserCouponCodeRepository) {

    class Params(val coupon: CouponResponse?, val mode: CouponEntity.Mode)

    operator fun invoke(params: Params) {
        val code = params.coupon?.code ?: return
        userCouponCode.hold(code, params.coupon.description, FoodUserCouponCodeEntity.CouponMode.valueOf(params.mode.name))
    }
}
