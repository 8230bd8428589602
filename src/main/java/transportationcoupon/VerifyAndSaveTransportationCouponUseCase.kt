package transportationcoupon

import com.elmedex.linemanshared.data.error.errorModel
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.elmedex.linemanshared.feature.coupon.domain.model.VerifyAndSaveUserCouponErrorModel
import com.elmedex.taxi.coupon.CouponManager
import core.Result
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Checks a ride coupon with the backend for the ride's pickup district and destination areas and,
 * when it can be used, holds it for the next taxi request. A refusal carries the backend's message.
 */
class VerifyAndSaveTransportationCouponUseCase(private val couponManager: CouponManager) {

    /** quoteId is the quote the coupon is checked on, null before there is one. */
    class Params(
        val quoteId: String?,
        val couponCode: String,
        val mode: CouponEntity.Mode,
        val districtId: List<String>?,
        val transportOptionIds: List<String>?,
    )

    internal interface Api {
        @POST("transportation/v1/coupon-usage/check")
        suspend fun check(@Body body: Map<String, @JvmSuppressWildcards Any?>): CouponResponse
    }

    suspend fun execute(params: Params): Result<CouponResponse> = try {
        val api = ApiClient.getInstance().retrofit().create(Api::class.java)
        val coupon = api.check(mapOf(
            "couponCode" to params.couponCode, "quoteId" to params.quoteId, "mode" to params.mode.name, "service" to "TRANSPORTATION",
            "districtId" to params.districtId, "transportOptionIds" to params.transportOptionIds,
        ))
        couponManager.setCouponCode(coupon.code ?: params.couponCode)
        Result.Success(coupon)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e.errorModel(::VerifyAndSaveUserCouponErrorModel))
    }
}
