package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data

import ordersummary.DeliveryAddressNoticeRequest
import ordersummary.DeliveryAddressNoticeResponse
import orderlist.OrderListItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Places the food order of the checkout summary; the backend prices it from its menus. */
interface CartSummaryRemoteDataSource {

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ", "X-Timezone: ", "X-Region: ")
    @POST("/lm-food/api/v1/user/order")
    suspend fun createOrder(@Body request: CreateOrderRequest): CreateOrderResponse

    /** Prices the items as the order would be, without placing it. */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ", "X-Timezone: ", "X-Region: ")
    @POST("/lm-food/api/v1/user/quote")
    suspend fun createQuote(@Body request: CreateOrderRequest): QuoteResponse

    /** Prices quote [quoteId] again with the whole request. */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ", "X-Timezone: ", "X-Region: ")
    @PUT("/lm-food/api/v1/user/quote/{quoteId}")
    suspend fun updateQuote(@Path("quoteId") quoteId: String, @Body request: CreateOrderRequest): QuoteResponse

    /** Prices quote [quoteId] again after one [part] of it changed: items, delivery, address, coupon or payment. */
    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ", "X-Timezone: ", "X-Region: ")
    @PUT("/lm-food/api/v1/user/quote/{quoteId}/{part}?withInvalid=true")
    suspend fun updateQuotePart(@Path("quoteId") quoteId: String, @Path("part") part: String, @Body request: CreateOrderRequest): QuoteResponse

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ", "X-Timezone: ", "X-Region: ")
    @PUT("/lm-food/api/v1/user/quote/{quoteId}/validate")
    suspend fun validateQuote(@Path("quoteId") quoteId: String, @Query("removeCoupon") removeCoupon: Boolean, @Body request: CreateOrderRequest): QuoteResponse

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ", "X-Timezone: ", "X-Region: ")
    @GET("/lm-food/api/v1/user/orders")
    suspend fun getOrders(@Query("quote_id") quoteId: String): List<OrderListItem>

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ", "X-Timezone: ", "X-Region: ")
    @POST("/lm-food/api/v1/user/quote/delivery-address-notice")
    suspend fun getDeliveryAddressNotice(@Body request: DeliveryAddressNoticeRequest): DeliveryAddressNoticeResponse

    /** The delivery point, address and payment are optional (the restaurant's own point without them). */
    class CreateOrderRequest(
        val restaurantId: String, val items: List<Item>, val latitude: Double? = null, val longitude: Double? = null,
        val address: String? = null, val paymentMethod: String? = null, val couponCode: String? = null,
    ) {
        class Item(val id: String, val quantity: Int, val options: List<Option>)
        class Option(val name: String, val values: List<String>)
    }

    class QuoteResponse(val quote: Quote?) {
        class Quote(val id: String?, val restaurantName: String?, val items: List<Item>?, val subtotal: Double?, val deliveryFee: Double?, val total: Double?,
            val discount: Double? = null) {
            class Item(val name: String?, val quantity: Int?, val unitPrice: Double?)
        }
    }

    class CreateOrderResponse(val order: Order?) {
        /** A payment made outside the app (mobile banking) has the page that takes it. */
        class Order(val id: String?, val restaurantName: String?, val total: Double?, val redirectPaymentUrl: String? = null, val paymentProvider: String? = null)
    }
}
