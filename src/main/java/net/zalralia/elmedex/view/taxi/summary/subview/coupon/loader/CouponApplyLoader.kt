package net.zalralia.elmedex.view.taxi.summary.subview.coupon.loader

import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader

/** Verifies a coupon code for a taxi trip. */
class CouponApplyLoader : TxBaseLoader() {

    class CouponVerifyRequest(@SerializedName("couponCode") val couponCode: String?)
}
