/*
 * Holds the status of one mart order as Gson decodes it from JSON, and exposes it through the
 * OrderStatusData interface. Several JSON keys differ from the property names: status fills
 * orderStatus, deliveryFee fills deliveryPrice, productPrice fills itemPrice and storeName fills
 * placeName. The store id, store type and both phone numbers are not interface members, so code
 * can reach them only through this concrete type.
 */
package com.elmedex.linemanshared.feature.mart.data.model

import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.bff.uicomponent.data.response.OrderStatusData
import com.elmedex.linemanshared.data.model.api.order.KeyValueParamsResponse
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.order.list.base.data.OrderStatusModel.OrderStatus
import com.elmedex.linemanshared.feature.order.list.base.data.OrderType

/**
 * Not every parameter has a default, so Kotlin generates no no-argument constructor. Gson then
 * builds the object without running any constructor, and keys missing from the JSON leave fields
 * null even where a default is written.
 */
data class MartOrderStatusDataResponse(
    @SerializedName("orderId") override val orderId: String?,
    @SerializedName("status") override val orderStatus: OrderStatus?,
    @SerializedName("orderType") override val orderType: OrderType?,
    @SerializedName("mobile") override val mobile: List<String>?,
    @SerializedName("totalPrice") override val totalPrice: Double?,
    @SerializedName("paymentMethod") override val paymentMethod: PaymentMethodType?,

    @SerializedName("directionUrl") override val directionUrl: String? = null,
    @SerializedName("paymentId") override val paymentId: String? = null,
    @SerializedName("additionalTracking")
    override val keyValueParamsResponse: KeyValueParamsResponse? = null,
    @SerializedName("userId") override val userId: String? = null,
    @SerializedName("unreadMessageCount") override val unreadMessageCount: Int? = null,
    @SerializedName("priceHistories") override val priceHistories: List<MartPriceHistoryResponse>?,
    @SerializedName("deliveryFee") override val deliveryPrice: Double?,
    @SerializedName("productPrice") override val itemPrice: Double?,
    @SerializedName("creditCardBrand") override val creditCardBrand: String? = null,
    @SerializedName("creditCardNumber") override val creditCardNumber: String? = null,
    @SerializedName("productOriginalPrice") override val originalPrice: Double? = null,
    @SerializedName("deliveryOriginalFee") override val deliveryOriginalPrice: Double? = null,
    @SerializedName("storeName") override val placeName: String?,
    @SerializedName("storeId") val storeId: String?,
    @SerializedName("storeType") val storeType: MartStoreType?,
    @SerializedName("restaurantPhone") val restaurantMobile: String?,
    @SerializedName("driverPhone") val driverMobile: String?
) : OrderStatusData
