/*
 * Base recycler for the coupon book screen. It keeps the screen's click handler as its
 * OnClickListener, and it holds a presenter that is provided later through a lazy value.
 */
package com.elmedex.linemanshared.feature.coupon.couponbook.presentation.recycler

import coupon.Coupon
import couponbook.CouponBookPresenter
import couponbookscreen.CouponBookScreen
import couponitem.CouponItem
import lazyvalue.LazyValue
import r51.a_2
import recycler.BaseRecycler

class CouponBookRecycler(listener: CouponBookScreen.ClickHandler) : BaseRecycler(), a_2 {

    /**
     * The handler from the constructor is exposed as an OnClickListener, so
     * CouponBookScreen.ClickHandler must be a subtype of that interface.
     */
    val onClickListener: OnClickListener = listener

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterLazy: LazyValue<CouponBookPresenter>

    interface OnClickListener {
        fun onClickApplyCoupon(couponErrorItem: Coupon, couponDetail: CouponItem, position: Int)

        fun onClickViewCouponDetail(
            couponErrorDetail: CouponBookPresenter.CouponDetail,
            couponErrorItem: Coupon,
            position: Int,
        )
    }

    override fun getKoin() = r51.a_2.a_3.a()
}
