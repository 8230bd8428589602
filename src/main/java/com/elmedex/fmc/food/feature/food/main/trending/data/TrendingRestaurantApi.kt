/*
 * Retrofit definition for fetching trending restaurants near a coordinate as a suspend call.
 */
package com.elmedex.fmc.food.feature.food.main.trending.data

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface TrendingRestaurantApi {
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    /**
     * Both coordinates are non-null, so lat and lng are always sent, and a failed request surfaces
     * as an exception thrown from the suspend call.
     */
    @GET("/lm-restaurant/trending/restaurants")
    suspend fun getTrendingRestaurants(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): List<TrendingRestaurantResponse>
}
