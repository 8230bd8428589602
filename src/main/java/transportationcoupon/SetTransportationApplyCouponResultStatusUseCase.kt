package transportationcoupon

import com.elmedex.taxi.coupon.CouponManager

/** Tells the taxi screens how the link's coupon ended; the request screen shows it. */
class SetTransportationApplyCouponResultStatusUseCase(private val couponManager: CouponManager) {

    class Params(val status: CouponApplyResultStatus)

    fun execute(params: Params) = couponManager.setApplyResultStatus(params.status)
}
