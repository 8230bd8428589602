package com.elmedex.fmc.food.feature.common.coupon.data

/** The held food coupon as the coupon screens read it: its code and its text. */
class CouponSource(val couponCode: String, val couponStatus: String?)
