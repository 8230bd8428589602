package q00

import com.elmedex.linemanshared.data.error.errorModel
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.elmedex.linemanshared.feature.coupon.data.FoodCouponRepository
import com.elmedex.linemanshared.feature.coupon.domain.model.VerifyAndSaveUserCouponErrorModel
import core.Result
import retrofit2.http.Body
import retrofit2.http.POST
import kotlin.coroutines.cancellation.CancellationException

/**
 * Checks a coupon code for one restaurant with the backend and, when it can be used there, holds it
 * for the user's next food order. A refusal carries the backend's message for the user.
 */
class VerifyAndSaveRestaurantCouponUseCase(private val foodCouponRepository: FoodCouponRepository) {

    class Params(val code: String, val id: String, val mode: CouponEntity.Mode)

    internal interface Api {
        @POST("v2/coupon-usage/check")
        suspend fun check(@Body body: Map<String, String>): CouponResponse
    }

    suspend operator fun invoke(params: Params): Result<CouponResponse?> = try {
        val api = ApiClient.getInstance().retrofit().create(Api::class.java)
        val coupon = api.check(mapOf("couponCode" to params.code, "restaurantId" to params.id, "mode" to params.mode.name, "service" to "FOOD"))
        foodCouponRepository.setCoupon(
            CouponEntity(couponCode = coupon.code ?: params.code, discount = coupon.discountText ?: coupon.title, mode = params.mode)
        )
        Result.Success(coupon)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e.errorModel(::VerifyAndSaveUserCouponErrorModel))
    }
}
