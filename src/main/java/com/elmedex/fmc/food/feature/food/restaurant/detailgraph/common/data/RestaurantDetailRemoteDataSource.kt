package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.data

import dto.RestaurantDetailResponseDto
import http.GetRequest
import http.PathParam
import http.QueryParam
import http.RequestHeaders

interface RestaurantDetailRemoteDataSource {

    @RequestHeaders(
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
     * restaurantId fills the {restaurantId} path segment; the four optional values are sent as
     * query parameters, and isEnabled is a nullable Boolean.
     */
    @GetRequest("/mobile/food/restaurants/{restaurantId}")
    suspend fun getRestaurantDetail(
        @PathParam("restaurantId") restaurantId: String,
        @QueryParam("refId") refId: String?,
        @QueryParam("campaign") campaign: String?,
        @QueryParam("isEnabled") isEnabled: Boolean?,
        @QueryParam("mpOrderId") mpOrderId: String?,
    ): RestaurantDetailResponseDto
}
