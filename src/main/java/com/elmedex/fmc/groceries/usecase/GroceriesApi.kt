package com.elmedex.fmc.groceries.usecase

import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Asks the backend for the access token with which the grocery site acts for the signed-in account. */
class GroceriesApi {

    data class Request(@SerializedName("accountId") val accountId: Long)

    data class Response(
        @SerializedName("accessToken") val accessToken: String?,
        @SerializedName("tokenType") val tokenType: String?,
        @SerializedName("expiresIn") val expiresIn: Long,
    )

    internal interface Service {
        @POST("groceries/v1/token")
        fun token(@Body request: Request): Call<Response>
    }

    /** Blocking: call it off the main thread. Throws when the backend does not answer a token. */
    operator fun invoke(request: Request): Response {
        val response = ApiClient.getInstance().retrofit().create(Service::class.java).token(request).execute()
        return response.body() ?: throw IllegalStateException("token request failed: ${response.code()}")
    }
}
