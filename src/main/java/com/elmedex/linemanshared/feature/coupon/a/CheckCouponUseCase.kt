package com.elmedex.linemanshared.feature.coupon.a

import com.elmedex.fmc.food.feature.common.coupon.data.error.VerifyAndSaveFoodUserCouponErrorModel
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.error.errorModel
import com.elmedex.linemanshared.data.model.api.coupon.CouponRequest
import com.elmedex.linemanshared.data.repository.api.ApiClient
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Asks the backend whether a coupon code can be used for an order of the given type (in mode CHECK nothing is saved;
 * a save mode such as NORMAL or DEEPLINK saves it among the user's coupons there). A refusal carries the backend's message.
 */
class CheckCouponUseCase {

    data class Param(val couponCode: String, val orderType: CouponRequest.OrderType, val mode: String = "CHECK")

    class CheckedCoupon(val couponCode: String?, val name: String?)

    internal interface Api {
        @POST("v1/coupon-usage/check")
        suspend fun check(@Body body: Map<String, String>): CheckedCoupon
    }

    suspend operator fun invoke(param: Param): DataResult<CheckedCoupon> = try {
        val api = ApiClient.getInstance().retrofit().create(Api::class.java)
        DataResult.Success(api.check(mapOf("couponCode" to param.couponCode, "mode" to param.mode, "service" to param.orderType.name)))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        DataResult.Error(e.errorModel(::VerifyAndSaveFoodUserCouponErrorModel))
    }
}
