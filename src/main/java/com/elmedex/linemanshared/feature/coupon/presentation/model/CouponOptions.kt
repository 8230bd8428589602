package com.elmedex.linemanshared.feature.coupon.presentation.model

/** What to do with the coupon on the order: keep it (negative) or take it off (positive). */
data class CouponOptions(val title: String, val message: String, val negativeText: String, val positiveText: String)
