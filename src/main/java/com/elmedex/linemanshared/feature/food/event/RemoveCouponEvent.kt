package com.elmedex.linemanshared.feature.food.event

/** Posted on the event bus when the user took their held food coupon off. */
object RemoveCouponEvent
