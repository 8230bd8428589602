/*
 * Holds one coupon's state as an immutable value: whether it applied, error and status text,
 * discount, campaign and display text, validity, and optional cashback details. Every property
 * defaults to null or false, so callers can build partial results with named arguments. The nested
 * CashbackDetail takes part in the outer class's generated equality through its own hand-written
 * equals and hashCode.
 */
package com.linecorp.linemanth.android.feature.coupon.domain.model

import androidx.annotation.Keep
import com.elmedex.android.base.feature.coupon.CouponDetail.CouponModel
import com.linecorp.linemanth.android.base.data.model.bff.component.TextTemplateConfig
import com.elmedex.linemanshared.data.model.api.order.KeyValueParamsResponse

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * nested model and cashbackDetail.
 */
@Keep
data class CouponDomainModel(
    val couponId: String? = null,
    val successfullyAppliedCouponFromDeepLink: Boolean = false,
    val couponErrorMessage: String? = null,
    val couponCode: String? = null,
    val couponDiscountPrice: Float? = null,
    val couponName: String? = null,
    val couponCategory: String? = null,
    val couponType: String? = null,
    val couponStatus: Status? = null,
    val couponStatusCode: String? = null,
    val couponStatusMessage: String? = null,
    val campaignUrl: String? = null,
    val campaignName: String? = null,
    val discountText: String? = null,
    val displayName: String? = null,
    val longDescription: String? = null,
    val shortDescription: String? = null,
    val validEndAt: String? = null,
    val deeplink: String? = null,
    val quantity: String? = null,
    val minGoodsValue: Double? = null,
    val campaignCode: String? = null,
    val audienceId: String? = null,
    val model: CouponModel? = null,
    val cashbackDetail: CashbackDetail? = null,
    val isMPCoupon: Boolean? = null
) {
    @Keep
    enum class Status {
        SUCCESS,
        WARN,
        REMOVE
    }

    /**
     * Each constant's value matches its name, so matching on either value or name gives the same
     * result.
     */
    @Keep
    enum class ErrorStatus(val value: String) {
        COUPON_ERROR_INSUFFICIENT_AMOUNT("COUPON_ERROR_INSUFFICIENT_AMOUNT")
    }

    /**
     * CashbackDetail is a plain class rather than a data class, so it has no copy, and its
     * equality, hashing and string form are written out below.
     */
    class CashbackDetail(
        val leadingIconUrl: String?,
        val noticeConcatTextList: List<TextTemplateConfig>?,
        val additionalTracking: List<KeyValueParamsResponse.KeyValue>?,
    ) {
        /**
         * isShowTopSeparator is true on every instance, so in equals and hashCode it never tells
         * two instances apart.
         */
        val isShowTopSeparator: Boolean = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CashbackDetail) return false
            if (this.leadingIconUrl != other.leadingIconUrl) return false
            if (this.noticeConcatTextList != other.noticeConcatTextList) return false
            if (this.isShowTopSeparator != other.isShowTopSeparator) return false
            if (this.additionalTracking != other.additionalTracking) return false
            return true
        }

        override fun hashCode(): Int {
            // Null properties contribute 0 and the boolean contributes 1, so with all three
            // properties null the hash is 31 * (31 * 0 + 1) + 0 = 31.
            var result = leadingIconUrl?.hashCode() ?: 0
            result = 31 * result + (noticeConcatTextList?.hashCode() ?: 0)
            result = 31 * result + (if (isShowTopSeparator) 1 else 0)
            result = 31 * result + (additionalTracking?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CashbackDetailDomainModel(leadingIconUrl=$leadingIconUrl, noticeConcatTextList=$noticeConcatTextList, isShowTopSeparator=$isShowTopSeparator, additionalTracking=$additionalTracking)"
        }
    }
}
