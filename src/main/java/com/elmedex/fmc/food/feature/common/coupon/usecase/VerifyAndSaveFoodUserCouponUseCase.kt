package com.elmedex.fmc.food.feature.common.coupon.usecase

import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeEntity
import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeRepository
import com.elmedex.fmc.food.feature.common.coupon.data.error.VerifyAndSaveFoodUserCouponErrorModel
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.google.gson.JsonParser
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Checks a food coupon code with the backend and, when it can be used, saves it among the user's
 * coupons there; the saved coupon is then the one the user holds for their next order. A refusal
 * carries the backend's message for the user.
 */
class VerifyAndSaveFoodUserCouponUseCase(private val userCouponCode: FoodUserCouponCodeRepository) {

    class VerifyAndSaveFoodUserCouponParams(val couponCode: String, val mode: CouponEntity.Mode)

    class SavedCoupon(val couponCode: String?, val name: String?)

    internal interface Api {
        @POST("v1/coupon-usage/check")
        suspend fun check(@Body body: Map<String, String>): SavedCoupon
    }

    suspend operator fun invoke(params: VerifyAndSaveFoodUserCouponParams): DataResult<SavedCoupon> = try {
        val api = ApiClient.getInstance().retrofit().create(Api::class.java)
        val saved = api.check(mapOf("couponCode" to params.couponCode, "mode" to params.mode.name, "service" to "FOOD"))
        userCouponCode.hold(saved.couponCode ?: params.couponCode, saved.name, FoodUserCouponCodeEntity.CouponMode.valueOf(params.mode.name))
        DataResult.Success(saved)
    } catch (e: HttpException) {
        val message = runCatching {
            JsonParser.parseString(e.response()?.errorBody()?.string()).asJsonObject.get("message").asString
        }.getOrNull()
        DataResult.Error(if (message != null) VerifyAndSaveFoodUserCouponErrorModel(message) else UnexpectedErrorModel(e.message()))
    } catch (e: Exception) {
        DataResult.Error(UnexpectedErrorModel(e.message.orEmpty()))
    }
}
