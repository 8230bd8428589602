/*
 * Sealed coupon events: both carry a coupon code, and CouponValueIndexEvent also carries an index.
 */
package com.linecorp.linemanth.android.feature.restaurant.detail.presentation.coupon

sealed interface CouponEvent {
    class CouponValueEvent(val couponCode: String) : CouponEvent

    class CouponValueIndexEvent(val couponCode: String, val index: Int) : CouponEvent
}
