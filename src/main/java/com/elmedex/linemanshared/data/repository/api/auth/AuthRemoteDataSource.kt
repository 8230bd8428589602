/*
 * Retrofit API for sign-in and registration, offering the same auth endpoint as a Call and as an
 * RxJava Single.
 */
package com.elmedex.linemanshared.data.repository.api.auth

import com.elmedex.linemanshared.data.model.api.register.AuthBodyRequestData
import com.elmedex.linemanshared.data.model.api.register.RegisterData
import com.elmedex.linemanshared.data.model.api.user.UserIdData

import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthRemoteDataSource {

    @POST("oauth2/v1/auth")
    fun auth(
        @Body body: AuthBodyRequestData
    ) : Call<UserIdData>

    /**
     * Sends the same request as auth, but the Single runs it on subscribe, with no execute or
     * enqueue call.
     */
    @POST("oauth2/v1/auth")
    fun authRx(
        @Body body: AuthBodyRequestData
    ) : Single<UserIdData>

    /**
     * Only registration declares these headers here; the auth calls send none of them.
     */
    @Headers("X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ")
    @POST("mobile/data/account/v1/users/register")
    suspend fun registerUser(
        @Body data: RegisterData
    ): UserIdData
}
