package com.elmedex.linemanshared.feature.food.event

/** Posted on the event bus when a coupon was saved among the user's coupons. */
object CouponSavedEvent
