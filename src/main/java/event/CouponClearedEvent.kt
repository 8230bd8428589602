package event

/** Posted when the held food coupon is taken off, so screens that show it drop it. */
object CouponClearedEvent
