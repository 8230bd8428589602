package orderusecase

import com.elmedex.linemanshared.data.repository.api.ApiClient
import orderdetail.OrderDetailResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** Loads a past food order in full (items with their options, addresses, coupon, payment). */
class GetOrderDetailUseCase(private val api: Api = ApiClient.getInstance().retrofit().create(Api::class.java)) {

    class Params(val orderId: String)

    interface Api {
        @GET("/lm-food/api/v2/user/order/{orderId}")
        suspend fun getOrderDetail(@Path("orderId") orderId: String): OrderDetailResponse
    }

    suspend operator fun invoke(params: Params): Result<OrderDetailResponse> = runCatching { api.getOrderDetail(params.orderId) }
}
