package com.elmedex.linemanshared.feature.coupon.data

/** What became of a coupon typed in: applied to the order, or its input closed. */
enum class CouponStatus { Applied, Dismissed }
