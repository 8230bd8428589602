package com.elmedex.linemanshared.feature.coupon.data

import android.content.Context
import r7.c_2
import t7.b_2

internal class FoodCouponDao(context: Context) : c_2(context, r7.b_2.a) {

    private var dataVersion: Int by g()
    var couponEntity: CouponEntity? by b_2<CouponEntity>(CouponEntityTypeToken().type, null, true)
    var couponExpired: Long by h(-1L)

    /**
     * A concrete subclass keeps CouponEntity in its generic supertype at runtime, where erasure
     * would otherwise drop it.
     */
    class CouponEntityTypeToken : mg.a_2<CouponEntity>()
}
