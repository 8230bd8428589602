/*
 * Declares a Retrofit endpoint that sends a user's consents with an HTTP PUT; Retrofit generates
 * the implementation, and the suspend call must run inside a coroutine.
 */
package com.elmedex.linemanshared.data.repository.api.consents

import com.elmedex.linemanshared.data.model.api.consents.ConsentsRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface ConsentRemoteDataSource {
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: "
    )
    /**
     * userId fills the {userId} path segment, and the configured converter serializes the request
     * body; the call returns Unit.
     */
    @PUT("account/v1/user/{userId}/consents")
    suspend fun updateUserConsents(
        @Path("userId") userId: String,
        @Body requestBody: ConsentsRequest
    )
}
