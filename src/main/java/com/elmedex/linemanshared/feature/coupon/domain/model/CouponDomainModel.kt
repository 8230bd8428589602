/*
 * Holds a coupon's state in the domain layer as one immutable data class. Every field has a
 * default, so callers can build it from partial data and change it with copy. Nested types give
 * the status as an enum, an error code as an enum with its string value, and cashback display
 * details.
 */
package com.elmedex.linemanshared.feature.coupon.domain.model

import androidx.annotation.Keep
import com.linecorp.linemanth.android.base.data.model.coupon.CouponModel
import com.linecorp.linemanth.android.base.data.model.bff.component.TextTemplateConfig
import com.elmedex.linemanshared.data.model.api.order.KeyValueParamsResponse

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
	val cashbackDetail: CashbackDetailDomainModel? = null,
) {

	/**
	 * The couponStatus field is nullable and defaults to null, so null means no status was set.
	 */
	@Keep
	enum class Status {
		SUCCESS,
		WARN,
		REMOVE,
	}

	/**
	 * Each constant's value equals its own name, so code can match on either.
	 */
	@Keep
	enum class ErrorStatus(val value: String) {
		COUPON_ERROR_INSUFFICIENT_AMOUNT("COUPON_ERROR_INSUFFICIENT_AMOUNT")
	}

	/**
	 * Only isShowTopSeparator has a default (true); the other three fields must be passed, though
	 * each may be null.
	 */
	data class CashbackDetailDomainModel(
		val leadingIconUrl: String?,
		val noticeConcatTextList: List<TextTemplateConfig>?,
		val isShowTopSeparator: Boolean = true,
		val additionalTracking: List<KeyValueParamsResponse.KeyValue>?,
	)
}
