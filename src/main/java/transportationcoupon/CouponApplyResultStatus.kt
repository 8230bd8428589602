package transportationcoupon

/** How a coupon that came from a link ended for the ride: taken, or refused with the reason to show. */
sealed class CouponApplyResultStatus {
    object Success : CouponApplyResultStatus()
    class Error(val message: String) : CouponApplyResultStatus()
}
