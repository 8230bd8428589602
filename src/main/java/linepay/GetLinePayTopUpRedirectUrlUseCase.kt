package linepay

import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import core.Result
import retrofit2.http.POST

/** Asks the backend for the LINE Pay page where the user tops up the wallet. */
class GetLinePayTopUpRedirectUrlUseCase {

    class Response(val redirectUrl: String?)

    internal interface Api {
        @POST("payment/v1/linepay/top-up")
        suspend fun topUp(): Response
    }

    suspend operator fun invoke(params: Unit): Result<String?> = try {
        Result.Success(ApiClient.getInstance().retrofit().create(Api::class.java).topUp().redirectUrl)
    } catch (e: Exception) {
        Result.Failure(UnexpectedErrorModel(e.message.orEmpty()))
    }
}
