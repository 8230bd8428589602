/*
 * Turns one order of the order-list response into the row model that the order lists render,
 * formatting its date and total on the way.
 */
package orderlist

import com.elmedex.linemanshared.feature.order.list.base.data.OrderListResponse
import com.elmedex.linemanshared.feature.order.list.base.data.OrderStatusModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A row of the order lists (OrderListAdapter): what it shows, and the order it opens. */
class OrderUiModel(
    val orderId: String,
    val orderType: String?,
    val deeplink: String?,
    val date: String?,
    val status: OrderStatusModel.OrderStatus?,
    val orderPickupImageUrl: String?,
    val orderPickupName: String?,
    val orderDestinationImageUrl: String?,
    val orderDestinationName: String?,
    val orderTotal: String?,
    val hasRating: Boolean,
    val itemImageUrl: String?,
    val itemStatusImageUrl: String?,
) {
    companion object {
        /**
         * createdAt is read as epoch milliseconds and shown in the device locale as day, short
         * month, year and 24-hour time. The total uses US digits with a thousands separator, e.g.
         * 1234.5 gives "฿1,234.50". A missing date or total stays null, and ratable becomes
         * hasRating.
         */
        fun from(order: OrderListResponse.Order) = OrderUiModel(
            order.orderId, order.orderType, order.deeplink,
            order.createdAt?.let { SimpleDateFormat("d MMM yyyy, HH:mm", Locale.getDefault()).format(Date(it)) },
            order.status, order.pickupImageUrl, order.pickupName, order.destinationImageUrl, order.destinationName,
            order.total?.let { String.format(Locale.US, "฿%,.2f", it) }, order.ratable, order.itemImageUrl, order.itemStatusImageUrl,
        )
    }
}
