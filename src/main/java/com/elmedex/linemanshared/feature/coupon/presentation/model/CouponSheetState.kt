package com.elmedex.linemanshared.feature.coupon.presentation.model

/** The coupon sheet: a title and what it says about the order's coupons. */
data class CouponSheetState(val title: String, val message: String)
