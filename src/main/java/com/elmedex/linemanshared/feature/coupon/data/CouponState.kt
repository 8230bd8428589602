package com.elmedex.linemanshared.feature.coupon.data

/** What the coupon book's enter-code dialog does next: close (and leave the book), or ask for a code. */
sealed class CouponState {
    object Dismiss : CouponState()
    object EnterCode : CouponState()
}
