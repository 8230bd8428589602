package com.linecorp.linemanth.android.base.presentation.coupon.book

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which coupons a coupon book shows: the service's usual ones, or the transportation campaigns and offers named. */
sealed class CouponBookType : Parcelable {
    @Parcelize
    object Normal : CouponBookType()

    @Parcelize
    data class Transportation(val campaignIds: List<String>?, val offerIds: List<String>?) : CouponBookType()
}
