package usecase

import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Tells the backend that a payment made in a banking or wallet app has come back to the app: the
 * return link (with its ref_id and status) is handed over as it is.
 */
class UpdateMobilePaymentStatusBffUseCase {

    class Params(val deepLink: String)

    internal interface Api {
        @POST("payment/v1/mobile-payment/status")
        suspend fun updateStatus(@Body body: JsonObject): JsonObject
    }

    suspend fun execute(params: Params): JsonObject =
        ApiClient.getInstance().retrofit().create(Api::class.java)
            .updateStatus(JsonObject().apply { addProperty("deeplink", params.deepLink) })
}
