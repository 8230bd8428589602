/*
 * Fetches one held order by id with a GET through the shared Retrofit client and wraps the answer
 * in a Result. Gson fills the response classes from the JSON keys named in @SerializedName. Their
 * private fields are read through accessor methods. Any exception becomes a Failure that carries
 * only the exception's message.
 */
package usecase

import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.google.gson.annotations.SerializedName
import core.Result
import java.io.Serializable
import retrofit2.http.GET
import retrofit2.http.Path

/** Reads a held food order (one waiting for its payment) and the token to resume it with. */
class GetHoldingOrderStatusUseCase {

    /**
     * This class is Serializable, so it can be put into an Intent or Bundle whole, together with
     * the HoldingOrderInfo that holds it.
     */
    class PaymentInfo(@SerializedName("methodId") private val methodId: String?) : Serializable {
        fun methodId() = methodId
    }

    class HoldingOrderInfo(
        @SerializedName("orderId") val orderId: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("paymentInfo") private val paymentInfo: PaymentInfo?
    ) : Serializable {
        fun paymentInfo() = paymentInfo
    }

    class HoldingOrderStatus(
        @SerializedName("holdingOrderInfo") private val holdingOrderInfo: HoldingOrderInfo,
        @SerializedName("token") private val token: String?
    ) {
        fun holdingOrderInfo() = holdingOrderInfo
        fun token() = token
    }

    internal interface Api {
        /**
         * Retrofit puts orderId into the {orderId} path segment and URL-encodes it.
         */
        @GET("food/v1/holding-orders/{orderId}")
        suspend fun status(@Path("orderId") orderId: String): HoldingOrderStatus
    }

    suspend fun getHoldingOrderStatus(orderId: String): Result<HoldingOrderStatus> = try {
        // A new Api implementation is created from the shared Retrofit instance on every call.
        Result.Success(ApiClient.getInstance().retrofit().create(Api::class.java).status(orderId))
    } catch (e: Exception) {
        // A null exception message becomes an empty string.
        Result.Failure(UnexpectedErrorModel(e.message.orEmpty()))
    }
}
