/*
 * Declares the suspend calls that load rating data for a delivery type, submit an order's rating
 * for a service and submit a rider tip, so callers must invoke them from a coroutine.
 */
package com.elmedex.linemanshared.feature.order.tracking.rating.domain.repository

import com.linecorp.linemanth.android.base.data.constant.Service

import delivery.DeliveryType

import ratingmodel.RatingInfo
import ratingmodel.SubmitRatingResult

import ratingrequest.OrderRatingRequest
import ratingrequest.RiderTipRequest

interface FoodRatingRepository {

    // Rating
    suspend fun getRating(deliveryType: DeliveryType): RatingInfo

    suspend fun submitOrderRating(
        orderId: String,
        request: OrderRatingRequest,
        serviceType: Service
    ): SubmitRatingResult

    suspend fun submitOrderRiderTip(request: RiderTipRequest)
}
