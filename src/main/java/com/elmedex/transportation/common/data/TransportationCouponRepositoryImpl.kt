package com.elmedex.transportation.common.data

import androidx.lifecycle.asFlow
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.response.UiComponentResponse
import com.elmedex.linemanshared.data.model.api.coupon.CouponRequest
import com.elmedex.linemanshared.data.model.api.coupon.CouponsDataResponse
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.elmedex.taxi.coupon.CouponManager
import com.elmedex.taxi.coupon.CouponVerifyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.summary.subview.coupon.loader.CouponApplyLoader
import retrofit2.http.GET
import retrofit2.http.Query
import transportationcoupon.CouponApplyResultStatus
import java.time.Instant

/**
 * The rides' coupon: the code the taxi screens hold (CouponManager) with the coupon it was taken
 * from, the user's ride coupons as the backend lists them, and the taxi API's check of a code.
 */
class TransportationCouponRepositoryImpl(private val couponManager: CouponManager) : TransportationCouponRepository {

    internal interface Api {
        @GET("transportation/v1/coupons")
        suspend fun couponsView(
            @Query("quoteId") quoteId: String,
            @Query("appliedCouponId") appliedCouponId: String,
            @Query("pickupSubareaIds") pickupSubareaIds: List<String>,
            @Query("destinationSubareaIds") destinationSubareaIds: List<String>,
        ): UiComponentResponse<CouponsDataResponse, BaseUiComponent>
    }

    private val coupon = MutableStateFlow<CouponEntity?>(null)

    /** The coupon taken, while its code is still the one the taxi screens hold. */
    private fun held(): CouponEntity? = coupon.value?.takeIf { it.couponCode == couponManager.getCouponCode() }

    override fun clearCoupon() {
        couponManager.clearCoupon()
        coupon.value = null
    }

    override fun getCampaignName(): String = held()?.campaignName.orEmpty()

    override fun getCoupon(): CouponEntity = held() ?: CouponEntity(couponCode = couponManager.getCouponCode(), mode = CouponEntity.Mode.NORMAL)

    override fun getCouponCode(): String = couponManager.getCouponCode().orEmpty()

    /** When the held coupon stops being valid (epoch ms), 0 when it has no end. */
    override fun getCouponExpired(): Long = held()?.validEndAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L

    override suspend fun getCouponsView(
        quoteId: String,
        appliedCouponId: String,
        pickupSubareaIds: List<String>,
        destinationSubareaIds: List<String>
    ): UiComponentResponse<CouponsDataResponse, BaseUiComponent> =
        ApiClient.getInstance().retrofit().create(Api::class.java).couponsView(quoteId, appliedCouponId, pickupSubareaIds, destinationSubareaIds)

    override fun getDiscountText(): String = held()?.discount.orEmpty()

    override fun hasCoupon(couponCode: String): Boolean = couponManager.getCouponCode().equals(couponCode.trim(), ignoreCase = true)

    override fun observeApplyCouponResultStatus(): Flow<CouponApplyResultStatus?> = couponManager.getApplyResultStatus().asFlow()

    override fun observeCoupon(): Flow<CouponEntity?> = coupon.map { held() }

    override fun setApplyCouponResultStatus(status: CouponApplyResultStatus?) = couponManager.setApplyResultStatus(status)

    override fun setCoupon(coupon: CouponEntity) {
        couponManager.setCouponCode(coupon.couponCode)
        this.coupon.value = coupon.copy(couponCode = couponManager.getCouponCode())
    }

    /** Drops the held coupon once its end has passed. */
    override fun validateCacheCoupon() {
        if (getCouponExpired() in 1..System.currentTimeMillis()) clearCoupon()
    }

    /** The taxi API's word on the code: accepted, with its discount; refused, with no code and the reason as its message. */
    override suspend fun verifyCoupon(couponRequest: CouponRequest): CouponVerifyResult = withContext(Dispatchers.IO) {
        val result = TaxiEndpointUpdater.dataSource
            .getTxCouponVarify(TaxiEndpointUpdater.url("coupons/verify"), CouponApplyLoader.CouponVerifyRequest(couponRequest.code))
            .execute().body()
        if (result?.resultCode == 0 && result.resultData != null) result.resultData!! else CouponVerifyResult(message = result?.errorMessage)
    }
}
