/*
 * Retrofit API for one page of restaurants near a coordinate.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.data

import restaurant.RestaurantListResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The restaurant list near a point, in the given order. */
interface RestaurantsResultRemoteDataSource {
    /**
     * Page size 20, food ordering and chain grouping are fixed in the path; Retrofit leaves any
     * null query argument out of the request.
     */
    @GET("/lm-restaurant/api/v2/restaurants?features.foodOrder=true&page.size=20&chainGrouped=true")
    suspend fun getRestaurants(
        @Query("spatialInfo.coordinate.latitude") latitude: Double?,
        @Query("spatialInfo.coordinate.longitude") longitude: Double?,
        @Query("sort.type") sortType: String,
        @Query("q") keyword: String?,
        @Query("features.open") openOnly: Boolean?,
    ): RestaurantListResponse
}
