/*
 * Fetches one ride order's status by id and wraps it in Result; any exception becomes a failure
 * with its message.
 */
package usecase

import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import core.Result
import order.TransportationOrderStatus
import retrofit2.http.GET
import retrofit2.http.Path

/** Reads a ride order's state from the backend. */
class TransportationOrderStatusUseCase {

    class Request(val orderId: String)

    class Response(val status: TransportationOrderStatus?)

    internal interface Api {
        /**
         * The request's orderId goes into the path, e.g. id A1 requests
         * transportation/v1/orders/A1/status.
         */
        @GET("transportation/v1/orders/{orderId}/status")
        suspend fun status(@Path("orderId") orderId: String): Response
    }

    suspend fun execute(request: Request): Result<Response> = try {
        Result.Success(ApiClient.getInstance().retrofit().create(Api::class.java).status(request.orderId))
    } catch (e: Exception) {
        Result.Failure(UnexpectedErrorModel(e.message.orEmpty()))
    }
}
