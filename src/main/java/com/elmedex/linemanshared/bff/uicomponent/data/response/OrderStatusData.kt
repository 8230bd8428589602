/*
 * Declares the read-only fields that an order-status answer exposes, so screens can read any
 * implementing answer the same way. Prices, payment details and price history sit beside the ids.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.response

import com.elmedex.linemanshared.data.model.api.order.KeyValueParamsResponse
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.order.list.base.data.OrderStatusModel
import com.elmedex.linemanshared.feature.order.list.base.data.OrderType

/** An order's status as a food or mart order-status answer gives it. */
interface OrderStatusData {
    /**
     * Every member is a nullable val without a default, so each implementing class supplies the
     * values. Readers must handle null for every field, prices included.
     */
    val orderId: String?
    val orderStatus: OrderStatusModel.OrderStatus?
    val orderType: OrderType?
    val mobile: List<String>?
    val totalPrice: Double?
    val itemPrice: Double?
    val deliveryPrice: Double?
    val paymentMethod: PaymentMethodType?
    val priceHistories: List<PriceInfo>?
    val directionUrl: String?
    val paymentId: String?
    val keyValueParamsResponse: KeyValueParamsResponse?
    val userId: String?
    val unreadMessageCount: Int?
    val creditCardBrand: String?
    val creditCardNumber: String?
    val originalPrice: Double?
    val deliveryOriginalPrice: Double?
    val placeName: String?
}
