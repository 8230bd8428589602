/*
 * Retrofit service that fetches a delivery order with a suspending GET to a complete URL passed
 * per call, adding apiKey as a query parameter.
 */
package com.elmedex.fmc.food.common.data.restaurants.remote

import com.elmedex.linemanshared.data.model.api.wongnai.WongnaiDeliveryOrderResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface WongnaiRemoteDataSource {
    @GET
    @Headers("User-Agent: ")
    suspend fun getWongnaiOrder(
        @Url url: String,
        @Query("apiKey") apiKey: String,
    ): WongnaiDeliveryOrderResponse
}
