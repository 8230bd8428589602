package com.elmedex.linemanshared.feature.food.event

/** Posted on the event bus when a coupon could not be saved, with the reason shown to the user. */
class CouponSaveFailedEvent(val message: String)
