package com.elmedex.fmc.food.feature.common.coupon.data

/** The food coupon the user holds for their next order. */
class FoodUserCouponCodeRepository(private val dao: FoodUserCouponCodeDao) {

    /** The held coupon; null when the user holds none. */
    fun currentCoupon(): CouponSource? =
        dao.savedCouponCodeEntity?.let { entity -> entity.couponCode?.let { CouponSource(it, entity.couponStatus) } }

    /** Holds [couponCode] (with its text) from now on, in place of any coupon held before. */
    fun hold(couponCode: String, text: String?, mode: FoodUserCouponCodeEntity.CouponMode) =
        dao.saveCouponCodeEntity(FoodUserCouponCodeEntity(couponCode, text, mode))

    fun clear() = dao.clear()
}
