package com.elmedex.linemanshared.feature.coupon.data

import com.elmedex.linemanshared.data.error.backendMessage
import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeDao
import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeEntity
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.domain.mapper.FoodCouponMapper
import com.elmedex.linemanshared.data.model.api.coupon.CouponRequest
import com.elmedex.linemanshared.data.model.api.coupon.CouponsDataResponse
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.coupon.domain.model.CouponDomainModel
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import com.elmedex.taxi.coupon.CouponVerifyResult as VerifyCouponResult

/**
 * The food coupon the user holds for their next order (the one the coupon book and coupon links
 * save in FoodUserCouponCodeDao), as a CouponEntity: its code, its text and how it came. It keeps
 * no campaign, expiry or validator, so those read as empty.
 */
class FoodCouponRepositoryImpl(private val dao: FoodUserCouponCodeDao) : FoodCouponRepository {

    internal interface Api {
        @POST("v1/coupon-usage/check")
        suspend fun check(@Body body: Map<String, String>): VerifyCouponResult

        @GET("lm-coupon/v1/food/coupons/count")
        suspend fun count(): CouponsDataResponse
    }

    private fun api() = ApiClient.getInstance().retrofit().create(Api::class.java)

    /** Checks a code with the backend; a refusal comes back as its message. */
    override suspend fun verifyCoupon(couponRequest: CouponRequest): VerifyCouponResult = try {
        api().check(mapOf("couponCode" to couponRequest.code.orEmpty(), "mode" to CouponEntity.Mode.NORMAL.name,
            "service" to (couponRequest.orderType ?: CouponRequest.OrderType.FOOD).name))
    } catch (e: HttpException) {
        VerifyCouponResult(message = e.backendMessage() ?: e.message())
    }

    override suspend fun getCouponsData(): CouponsDataResponse = api().count()

    override fun getCouponCode(): String = dao.couponCode.orEmpty()

    override fun getCouponName(): String = getCouponCode()

    override fun getDeeplink(): String = FoodCouponMapper.FOOD_HOME_LINK

    override fun getCampaignUrl(): String = ""

    override fun getCampaignName(): String = ""

    override fun getDiscountText(): String = dao.savedCouponCodeEntity?.couponStatus.orEmpty()

    override fun getCouponExpired(): Long = 0L

    override fun getCoupon(): CouponEntity? = dao.savedCouponCodeEntity?.takeIf { it.couponCode != null }?.let {
        CouponEntity(
            couponCode = it.couponCode,
            couponName = it.couponCode,
            discount = it.couponStatus,
            shortDescription = it.couponStatus,
            couponStatus = getCouponStatus(),
            couponStatusMessage = it.couponStatus,
            deeplink = getDeeplink(),
            mode = getCouponMode(),
        )
    }

    override fun setCoupon(value: CouponEntity) = dao.saveCouponCodeEntity(
        FoodUserCouponCodeEntity(value.couponCode, value.discount ?: value.shortDescription, FoodUserCouponCodeEntity.CouponMode.valueOf(value.mode.name))
    )

    /** A stored entry without a code (a status or mode left from before) is no coupon: it goes. */
    override fun validateCacheCoupon() {
        if (dao.savedCouponCodeEntity != null && dao.couponCode == null) dao.clear()
    }

    override fun clearCoupon() = dao.clear()

    /** The held coupon keeps no validator, so there is none to clear. */
    override fun clearCouponValidator() {}

    override fun hasCoupon(couponCode: String): Boolean = dao.matchesCouponCode(couponCode)

    override fun getCouponMode(): CouponEntity.Mode = dao.dataVersion?.let { CouponEntity.Mode.valueOf(it.name) } ?: CouponEntity.Mode.NORMAL

    override fun setCouponMode(value: CouponEntity.Mode) = dao.setCouponMode(FoodUserCouponCodeEntity.CouponMode.valueOf(value.name))

    /** A held coupon is good for the next order; without one there is nothing to show. */
    override fun getCouponStatus(): CouponDomainModel.Status =
        if (dao.couponCode != null) CouponDomainModel.Status.SUCCESS else CouponDomainModel.Status.REMOVE

    override fun getCouponStatusCode(): String = ""

    override fun getCouponStatusMessage(): String = getDiscountText()

    override fun getDateExpired(): String = ""
}
