/*
 * Contract for one current coupon. Synchronous getters read its code, campaign, discount text and
 * expiry. Flows let callers watch the coupon and the latest apply-result status. Suspend calls
 * fetch the coupon list view for a quote and verify a coupon request.
 */
package com.elmedex.transportation.common.data

import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.response.UiComponentResponse
import com.elmedex.linemanshared.data.model.api.coupon.CouponsDataResponse
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.elmedex.linemanshared.data.model.api.coupon.CouponRequest
import com.elmedex.taxi.coupon.CouponVerifyResult
import transportationcoupon.CouponApplyResultStatus as ApplyCouponResultStatus
import kotlinx.coroutines.flow.Flow

public interface TransportationCouponRepository  {
    public fun clearCoupon()

    public fun getCampaignName(): String

    public fun getCoupon(): CouponEntity

    public fun getCouponCode(): String

    public fun getCouponExpired(): Long

    /**
     * Builds the coupons screen for a quote. The applied coupon id and the pickup and destination
     * subarea id lists are sent with the request.
     */
    public suspend fun getCouponsView(
        quoteId: String,
        appliedCouponId: String,
        pickupSubareaIds: List<String>,
        destinationSubareaIds: List<String>
    ): UiComponentResponse<CouponsDataResponse, BaseUiComponent>

    public fun getDiscountText(): String

    /**
     * Answers for one code, so a caller can check whether that code is already held before setting
     * it.
     */
    public fun hasCoupon(couponCode: String): Boolean

    /**
     * The status type is the transportationcoupon CouponApplyResultStatus under an import alias.
     * Its Flow can emit null, because setApplyCouponResultStatus accepts null.
     */
    public fun observeApplyCouponResultStatus(): Flow<ApplyCouponResultStatus?>

    /**
     * Emits null when there is no coupon to publish. getCoupon, by contrast, returns a non-null
     * entity.
     */
    public fun observeCoupon(): Flow<CouponEntity?>

    public fun setApplyCouponResultStatus(status: ApplyCouponResultStatus?)

    public fun setCoupon(coupon: CouponEntity)

    public fun validateCacheCoupon()

    public suspend fun verifyCoupon(couponRequest: CouponRequest): CouponVerifyResult
}
