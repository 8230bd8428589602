package com.elmedex.linemanshared.feature.coupon.presentation.model

/** The coupon code input: its title, message and confirm button. */
data class CouponInputState(val title: String, val message: String, val positive: String)
