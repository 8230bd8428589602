/*
 * Holds the seller-bonus coupon data read by Gson under the serialized names: the user's share
 * code and the list of coupons.
 */
package com.elmedex.parcel.features.sellerbonuscoupon.data

import com.elmedex.parcel.features.sellerbonuscoupon.model.CouponType
import com.google.gson.annotations.SerializedName

/** The user's seller-bonus coupons and the code to share with others. */
class SellerBonusCoupons(
    @SerializedName("coupon_code") val couponCode: String? = null,
    @SerializedName("coupons") val coupons: List<Coupon>? = null,
) {
    /**
     * Each coupon has a code, a kind and an optional title; built without arguments it has an
     * empty code, the DISCOUNT kind and no title.
     */
    class Coupon(
        @SerializedName("code") val code: String = "",
        @SerializedName("type") val type: CouponType = CouponType.DISCOUNT,
        @SerializedName("title") val title: String? = null,
    )
}
