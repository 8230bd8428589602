/*
 * Retrofit declarations for the rating calls. Each is a suspend function whose result, or HTTP
 * failure, comes straight from the backend. FoodRatingRepositoryImpl wraps them in typed
 * arguments.
 */
package com.elmedex.linemanshared.feature.order.tracking.rating.data

import ratingmodel.RatingInfo
import ratingmodel.SubmitRatingResult
import ratingrequest.OrderRatingRequest
import ratingrequest.RiderTipRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The rating endpoints: the form for a kind of delivery, an order's rating, a rider's tip. */
interface FoodRatingRemoteDataSource {
    @GET("/mobile/data/rating/form")
    suspend fun getRating(@Query("deliveryType") deliveryType: String): RatingInfo

    /**
     * The order id fills the path segment while the service goes as a query parameter, so the
     * backend takes both to place the rating.
     */
    @POST("/mobile/data/order/{orderId}/rating")
    suspend fun submitOrderRating(@Path("orderId") orderId: String, @Query("service") service: String, @Body request: OrderRatingRequest): SubmitRatingResult

    /**
     * Declares no return value: a call counts as done when it returns without throwing.
     */
    @POST("/mobile/data/order/tip")
    suspend fun submitOrderRiderTip(@Body request: RiderTipRequest)
}
