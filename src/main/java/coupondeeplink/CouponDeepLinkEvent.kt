package coupondeeplink

/** A coupon link opened while the restaurant screen shows: the coupon [couponCode] for [restaurantId], from the link [uriDeeplink]. */
class CouponDeepLinkEvent(val restaurantId: String?, val couponCode: String, val uriDeeplink: String?)
