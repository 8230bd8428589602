package com.elmedex.linemanshared.data.model.api.order

import com.elmedex.linemanshared.data.model.api.FormData
import com.elmedex.linemanshared.data.model.api.location.LocationData

import com.google.gson.annotations.SerializedName

/** An order as the summary screens send it to be placed: the order plus who places it. */
class PlaceOrder : OrderModel() {
    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("userAccessToken")
    var userAccessToken: String? = null

    /** Order type by the legacy form's number: 1 messenger, 2 food, 3 grocery. */
    fun setOrderType(type: Int) {
        orderType = when (type) {
            1 -> "DELIVERY"
            2 -> "FOOD_PURCHASE"
            3 -> "GROCERY_PURCHASE"
            else -> ""
        }
    }

    /** The form's stops: the first is where the driver picks up, the rest where he drops off. */
    fun setOrderFromForm(stops: ArrayList<FormData>) {
        val points = stops.map { stop ->
            OrderFromTo(
                placeId = stop.placeId, name = stop.name, phone = stop.phone, address = stop.address,
                addressMemo = stop.addressDetail, mid = stop.lineId ?: "", lineDisplayName = stop.lineName,
                location = LocationData(stop.lat.toString(), stop.lng.toString()),
            )
        }
        if (points.isEmpty()) return
        fromAddress = points.first()
        toAddresses = ArrayList(points.drop(1))
        deliveryMemo = stops.mapNotNull { it.orderMemo }.lastOrNull() ?: ""
        items = ArrayList(stops.flatMap { it.orderItems.orEmpty() }.map { OrderItem().apply { description = it.name; qty = it.quantity ?: 0 } })
        if (stops.any { it.orderOptions > 0 }) deliveryOption = OrderOption(true)
    }
}
