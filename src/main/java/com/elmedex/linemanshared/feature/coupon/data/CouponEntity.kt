/*
 * Data holder for one coupon. Every field is optional and defaults to null, except mode, which has
 * to be given as NORMAL or DEEPLINK. Status is held as the domain model's enum.
 */
package com.elmedex.linemanshared.feature.coupon.data

import androidx.annotation.Keep
import com.linecorp.linemanth.android.base.data.model.coupon.CouponModel
import com.elmedex.linemanshared.feature.coupon.domain.model.CouponDomainModel

@Keep
data class CouponEntity(
    val couponId: String? = null,
    val campaignUrl: String? = null,
    val campaignName: String? = null,
    val discount: String? = null,
    val discountPrice: Float? = null,
    val shortDescription: String? = null,
    val longDescription: String? = null,
    val couponCode: String? = null,
    val couponName: String? = null,
    val couponStatus: CouponDomainModel.Status? = null,
    val couponStatusCode: String? = null,
    val couponStatusMessage: String? = null,
    val validEndAt: String? = null,
    val deeplink: String? = null,
    val mode: Mode,
    val quantity: String? = null,
    val restaurantId: String? = null,
    val validator: HashMap<String, String>? = null,
    val category: String? = null,
    val minGoodsValue: Double? = null,
    val campaignCode: String? = null,
    val audienceId: String? = null,
    val couponType: String? = null,
    val model: CouponModel? = null,
) {
    @Keep
    enum class Mode {
        NORMAL, DEEPLINK
    }
}
