/*
 * Retrofit interface asking the restaurant service for the id of the franchise branch nearest to a
 * coordinate. The returned Call sends nothing until it is executed or enqueued.
 */
package com.elmedex.linemanshared.data.repository.api.geolocation

import com.elmedex.linemanshared.data.model.api.geolocation.ClosestBranchIdResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface FranchiseBranchRemoteDataSource {

    /**
     * Call API at endpoint lm-restaurant/franchises/{franchiseId}/branch
     *
     * @return a call of ClosestBranchIdResponse
     */
    @Headers(
        "Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ",
        "X-Platform: ", "X-Lang: ", "X-Timezone: "
    )
    /**
     * The leading slash makes the path absolute on the base URL's host, dropping any path the base
     * URL has. A null lat or lng is left out of the query string.
     */
    @GET("/lm-restaurant/franchises/{franchiseId}/branch")
    open fun getClosestBranchIdByCoordinate(@Path("franchiseId") franchiseId: String,
                                       @Query("lat") lat: Double?,
                                       @Query("lng") lng: Double?
    ): Call<ClosestBranchIdResponse>
}
