/*
 * Sends the code as the JSON body {"code": code} to the verify endpoint through the shared
 * ApiClient's Retrofit and wraps the reply in Result.Success, whose value may be null. Any failure
 * other than cancellation becomes Result.Failure, with the exception mapped by errorModel into a
 * ToastErrorModel.
 */
package i00

import com.elmedex.linemanshared.data.error.errorModel
import com.elmedex.linemanshared.data.error.ToastErrorModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import core.Result
import kotlin.coroutines.cancellation.CancellationException
import n00.ReferralUiModel
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** Checks a friend's referral code with the backend; a good one gives the user its reward. A refusal carries the backend's message. */
class VerifyUserReferralUseCase {

    class Params(val code: String)

    internal interface Api {
        @POST("/user-referral/api/referral/verify")
        @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
        suspend fun verify(@Body body: Map<String, String>): ReferralUiModel?
    }

    /**
     * A new Api implementation is created on every call; cancellation is rethrown so the caller's
     * scope can stop.
     */
    suspend operator fun invoke(params: Params): Result<ReferralUiModel?> = try {
        Result.Success(ApiClient.getInstance().retrofit().create(Api::class.java).verify(mapOf("code" to params.code)))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e.errorModel(::ToastErrorModel))
    }
}
