package com.elmedex.linemanshared.feature.food.event

/** Posted on the event bus when the coupons shown should be loaded again. */
object CouponRefreshEvent
