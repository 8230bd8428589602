/*
 * Resolves a link through the backend and wraps the answer in Result. HTTP error statuses get one
 * fixed message, and other exceptions carry their own message.
 */
package usecase

import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.google.gson.annotations.SerializedName
import core.Result
import retrofit2.http.GET
import retrofit2.http.Query

/** Asks the backend what a short or unknown link points to. */
class ResolveDeeplinkUseCase {

    /**
     * url stays null when the JSON lacks it.
     */
    class ResolvedLink(@SerializedName("url") private val url: String?) {
        fun url() = url
    }

    internal interface Api {
        @GET("deeplink/v1/resolve")
        suspend fun resolve(@Query("url") url: String): ResolvedLink
    }

    suspend fun execute(url: String): Result<ResolvedLink?> = try {
        Result.Success(ApiClient.getInstance().retrofit().create(Api::class.java).resolve(url))
    } catch (e: retrofit2.HttpException) {
        // Caught before the general Exception, so HTTP error statuses never reach that handler.
        Result.Failure(UnexpectedErrorModel("This link can't be opened"))
    } catch (e: Exception) {
        Result.Failure(UnexpectedErrorModel(e.message.orEmpty()))
    }
}
