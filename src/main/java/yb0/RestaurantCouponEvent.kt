package yb0

/** A coupon from a link for the restaurant screen that is showing; restaurantId is null when the link has none. */
class RestaurantCouponEvent(val restaurantId: String?, val couponCode: String, val deeplink: String)
