/*
 * Holds an order's status and pricing as read from JSON, with Gson mapping each key to a property
 * through its serialized name. The class fills the shared order-status contract, and some JSON
 * keys land under other property names: "foodPrice" becomes itemPrice, "foodOriginalPrice" becomes
 * originalPrice, "restaurantName" becomes placeName and "additionalTracking" becomes
 * keyValueParamsResponse. Every property is nullable, and each default is null, so a key missing
 * from the payload leaves its property null.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.response

import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import com.elmedex.linemanshared.data.model.api.order.KeyValueParamsResponse
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.order.list.base.data.OrderStatusModel
import com.elmedex.linemanshared.feature.order.list.base.data.OrderType

/**
 * Properties without override are not part of OrderStatusData, so callers must hold this concrete
 * type to read them. These are the payment redirect link, the restaurant fields, the driver
 * numbers, the destination, the delivery-time message, the self-pickup flag and the dialog title.
 * The phone number fields are lists, so one party can carry several numbers or none.
 */
data class OrderStatusDataResponse(
    @SerializedName("orderId")
    override val orderId: String?,

    @SerializedName("orderStatus")
    override val orderStatus: OrderStatusModel.OrderStatus?,

    @SerializedName("orderType")
    override val orderType: OrderType?,

    @SerializedName("mobile")
    override val mobile: List<String>?,

    @SerializedName("totalPrice")
    override val totalPrice: Double?,

    @SerializedName("foodPrice")
    override val itemPrice: Double?,

    @SerializedName("deliveryPrice")
    override val deliveryPrice: Double?,

    @SerializedName("paymentMethod")
    override val paymentMethod: PaymentMethodType?,

    @SerializedName("priceHistories")
    override val priceHistories: List<FoodPriceHistoryResponse>?,

    @SerializedName("directionUrl")
    override val directionUrl: String? = null,

    @SerializedName("paymentId")
    override val paymentId: String? = null,

    @SerializedName("additionalTracking")
    override val keyValueParamsResponse: KeyValueParamsResponse? = null,

    @SerializedName("userId")
    override val userId: String? = null,

    @SerializedName("unreadMessageCount")
    override val unreadMessageCount: Int? = null,

    @SerializedName("paymentRedirectUrl")
    val paymentRedirectUrl: String? = null,

    @SerializedName("creditCardBrand")
    override val creditCardBrand: String? = null,

    @SerializedName("creditCardNumber")
    override val creditCardNumber: String? = null,

    @SerializedName("foodOriginalPrice")
    override val originalPrice: Double? = null,

    @SerializedName("deliveryOriginalPrice")
    override val deliveryOriginalPrice: Double? = null,

    @SerializedName("restaurantName")
    override val placeName: String?,

    @SerializedName("restaurantId")
    val restaurantId: String?,

    @SerializedName("restaurantType")
    val restaurantType: RestaurantType?,

    @SerializedName("restaurantMobile")
    val restaurantMobile: List<String>?,

    @SerializedName("driverMobile")
    val driverMobile: List<String>?,

    @SerializedName("toLocation")
    val toLocation: Location?,

    @SerializedName("timeToDeliveryMessage")
    val timeToDeliveryMessage: String?,

    @SerializedName("selfPickUp")
    val selfPickUp: Boolean?,

    @SerializedName("contactDialogTitle")
    val contactDialogTitle: String? = null
) : OrderStatusData {

    // Gives the destination coordinates for toLocation. Either lat or lng can be null on its own,
    // so callers should check both before using a point.
    data class Location(
        @SerializedName("lat")
        val lat: Double?,

        @SerializedName("lng")
        val lng: Double?
    )
}
