/*
 * Fetches the user's ongoing ride from the backend and returns it in Result, with any exception
 * turned into a failure carrying its message.
 */
package usecase

import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import core.Result
import retrofit2.http.GET

/** Asks the backend whether the user has a ride under way, and which. */
class TransportationCheckOngoingOrderUseCase {

    /**
     * Both fields are nullable, so callers must handle an answer that lacks either one.
     */
    class OngoingOrder(val hasGoingOrder: Boolean?, val orderId: String?)

    internal interface Api {
        @GET("transportation/v1/orders/ongoing")
        suspend fun ongoing(): OngoingOrder
    }

    suspend operator fun invoke(params: Unit): Result<OngoingOrder> = try {
        Result.Success(ApiClient.getInstance().retrofit().create(Api::class.java).ongoing())
    } catch (e: Exception) {
        Result.Failure(UnexpectedErrorModel(e.message.orEmpty()))
    }
}
