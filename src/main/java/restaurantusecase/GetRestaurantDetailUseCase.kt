/*
 * Fetches one restaurant through a Retrofit GET keyed by its id. A response whose data is null, or
 * any exception thrown during the call, becomes a failed Result.
 */
package restaurantusecase

import com.elmedex.linemanshared.data.repository.api.ApiClient
import restaurantdetail.RestaurantDetailResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** Loads a restaurant's detail (the endpoint's "data"). */
class GetRestaurantDetailUseCase(private val api: Api = ApiClient.getInstance().retrofit().create(Api::class.java)) {

    class Params(val restaurantId: String)

    class Response(val data: RestaurantDetailResponse?)

    interface Api {
        @GET("/mobile/food/restaurants/{restaurantId}")
        suspend fun getRestaurantDetail(@Path("restaurantId") restaurantId: String): Response
    }

    /**
     * The error message names the restaurant id that returned no data.
     */
    suspend operator fun invoke(params: Params): Result<RestaurantDetailResponse> =
        runCatching { api.getRestaurantDetail(params.restaurantId).data ?: error("no restaurant ${params.restaurantId}") }
}
