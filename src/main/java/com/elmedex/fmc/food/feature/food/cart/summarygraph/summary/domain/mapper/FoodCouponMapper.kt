package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.domain.mapper

import com.elmedex.fmc.food.feature.common.coupon.data.CouponSource
import com.elmedex.linemanshared.feature.coupon.dialog.model.CouponDetailUiModel

/** The held food coupon as its detail dialog shows it; its restaurants are food's home. */
class FoodCouponMapper {

    fun map(coupon: CouponSource, actionType: CouponDetailUiModel.ActionType) =
        CouponDetailUiModel(coupon.couponCode, coupon.couponStatus, FOOD_HOME_LINK, actionType)

    companion object {
        const val FOOD_HOME_LINK = "lineman://app/food"
    }
}
