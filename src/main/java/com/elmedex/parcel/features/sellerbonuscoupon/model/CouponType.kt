package com.elmedex.parcel.features.sellerbonuscoupon.model

/** Kind of a seller-bonus coupon. */
enum class CouponType { DISCOUNT, FREE_PICKUP }
