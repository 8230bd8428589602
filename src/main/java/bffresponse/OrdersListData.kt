package bffresponse

import com.google.gson.annotations.SerializedName

/** Answer of the order history list (BffRemoteDataSource.getOrdersList): one page of orders. */
class OrdersListData(
    @SerializedName("orders") val orders: List<Order>?,
    @SerializedName("hasNext") val hasNext: Boolean,
) {
    class Order(
        @SerializedName("orderId") val orderId: String,
        @SerializedName("service") val service: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("status") val status: String?,
    )
}
