package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** Places the food order of the checkout summary; the backend prices it from its menus. */
interface CartSummaryRemoteDataSource {

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ", "X-Timezone: ", "X-Region: ")
    @POST("/lm-food/api/v1/user/order")
    suspend fun createOrder(@Body request: CreateOrderRequest): CreateOrderResponse

    /** Prices the items as the order would be, without placing it. */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ", "X-Timezone: ", "X-Region: ")
    @POST("/lm-food/api/v1/user/quote")
    suspend fun createQuote(@Body request: CreateOrderRequest): QuoteResponse

    /** The delivery point, address and payment are optional (the restaurant's own point without them). */
    class CreateOrderRequest(
        val restaurantId: String, val items: List<Item>, val latitude: Double? = null, val longitude: Double? = null,
        val address: String? = null, val paymentMethod: String? = null,
    ) {
        class Item(val id: String, val quantity: Int, val options: List<Option>)
        class Option(val name: String, val values: List<String>)
    }

    class QuoteResponse(val quote: Quote?) {
        class Quote(val id: String?, val restaurantName: String?, val items: List<Item>?, val subtotal: Double?, val deliveryFee: Double?, val total: Double?) {
            class Item(val name: String?, val quantity: Int?, val unitPrice: Double?)
        }
    }

    class CreateOrderResponse(val order: Order?) {
        class Order(val id: String?, val restaurantName: String?, val total: Double?)
    }
}
