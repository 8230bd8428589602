/*
 * Suspending contract for order status: one call reads it by order id, another sends an update and
 * returns the resulting status.
 */
package com.elmedex.fmc.food.feature.food.order.tracking.main.domain.repository

import com.elmedex.linemanshared.data.model.api.discovery.UpdateOrderStatusRequest
import ordertrackingmodel.OrderStatusModel

interface OrderStatusRepository {

    suspend fun getStatus(orderId: String): OrderStatusModel

    suspend fun updateOrderStatus(
        orderId: String,
        request: UpdateOrderStatusRequest,
    ): OrderStatusModel
}
