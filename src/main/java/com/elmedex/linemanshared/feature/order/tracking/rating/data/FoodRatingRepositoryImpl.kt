/*
 * Adapts the rating repository to the Retrofit calls by turning typed delivery and service values
 * into the strings the endpoints take. Nothing is cached or caught here, so every failure reaches
 * the caller.
 */
package com.elmedex.linemanshared.feature.order.tracking.rating.data

import com.elmedex.linemanshared.feature.order.tracking.rating.domain.repository.FoodRatingRepository
import com.linecorp.linemanth.android.base.data.constant.Service
import delivery.DeliveryType
import ratingrequest.OrderRatingRequest
import ratingrequest.RiderTipRequest

class FoodRatingRepositoryImpl(private val remote: FoodRatingRemoteDataSource) : FoodRatingRepository {
    override suspend fun getRating(deliveryType: DeliveryType) = remote.getRating(deliveryType.value)

    /**
     * The argument order differs from the endpoint's, which takes the service before the request
     * body.
     */
    override suspend fun submitOrderRating(orderId: String, request: OrderRatingRequest, serviceType: Service) =
        remote.submitOrderRating(orderId, serviceType.value, request)

    override suspend fun submitOrderRiderTip(request: RiderTipRequest) = remote.submitOrderRiderTip(request)
}
