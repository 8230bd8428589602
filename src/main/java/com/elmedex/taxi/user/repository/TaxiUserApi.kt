/*
 * Retrofit declaration that fetches a UserStatusResponse by POST to a URL given on each call. The
 * listed header names, including X-Region, are sent with the request.
 */
package com.elmedex.taxi.user.repository

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import rx.Single
import userapi.UserStatusResponse

interface TaxiUserApi {
    @POST
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ","X-Timezone: ","X-Region: ")
    fun getUserStatus(@Url url: String):  Single<UserStatusResponse>
}
