package quotepayment

/** Body of the courier quote coupon call. */
class ApplyCouponRequest
