package com.elmedex.linemanshared.feature.order.list.base.data

import com.google.gson.annotations.SerializedName

/** One page of the user's orders of every service (OrderListRemoteDataSource.getOrders), newest first. */
class OrderListResponse(
    @SerializedName("orders") val orders: List<Order>?,
    @SerializedName("hasNext") val hasNext: Boolean = false,
) {
    /** An order as the order lists show it; [orderType] is its service (OrderType's value, or "parcel", "delivery"). */
    class Order(
        @SerializedName("orderId") val orderId: String,
        @SerializedName("orderType") val orderType: String?,
        @SerializedName("status") val status: OrderStatusModel.OrderStatus?,
        /** When it was placed, epoch milliseconds. */
        @SerializedName("createdAt") val createdAt: Long?,
        @SerializedName("pickupName") val pickupName: String?,
        @SerializedName("pickupImageUrl") val pickupImageUrl: String?,
        @SerializedName("destinationName") val destinationName: String?,
        @SerializedName("destinationImageUrl") val destinationImageUrl: String?,
        @SerializedName("total") val total: Double?,
        @SerializedName("itemImageUrl") val itemImageUrl: String?,
        @SerializedName("itemStatusImageUrl") val itemStatusImageUrl: String?,
        /** Whether the user can still rate it. */
        @SerializedName("ratable") val ratable: Boolean = false,
        @SerializedName("deeplink") val deeplink: String?,
    )
}
