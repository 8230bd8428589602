/*
 * Declares the Retrofit call that loads one restaurant's detail as a RestaurantDetailResponseDto.
 * Because it suspends, it must be called from a coroutine.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.data

import dto.RestaurantDetailResponseDto
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface RestaurantDetailRemoteDataSource {

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Lat: ",
        "X-Lng: "
    )
    /**
     * restaurantId fills the path segment. Retrofit leaves any null query argument out of the URL,
     * so refId, campaign, isEnabled and mpOrderId are each optional.
     */
    @GET("/mobile/food/restaurants/{restaurantId}")
    suspend fun getRestaurantDetail(
        @Path("restaurantId") restaurantId: String,
        @Query("refId") refId: String?,
        @Query("campaign") campaign: String?,
        @Query("isEnabled") isEnabled: Boolean?,
        @Query("mpOrderId") mpOrderId: String?,
    ): RestaurantDetailResponseDto
}
