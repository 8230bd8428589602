package couponbook

import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse

/** A coupon's Use button on the mart coupon book goes to the book's view model. */
class CouponBookCallBack(private val fragment: BaseCouponBookFragment) : CouponBookList.CallBack {
    override fun onUseCoupon(coupon: CouponResponse) {
        (fragment.getViewModel() as? MartCouponBookViewModel)?.useCoupon(coupon)
    }
}
