package coupon

/** Posted when a coupon from a link could not be saved, with the reason shown to the user. */
class SaveCouponFailedEvent(val message: String)

/** Posted when a coupon from a link was saved, with the message shown to the user. */
class SaveCouponSuccessEvent(val message: String)
