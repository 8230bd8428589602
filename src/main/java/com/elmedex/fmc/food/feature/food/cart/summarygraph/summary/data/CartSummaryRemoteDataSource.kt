package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** Places the food order of the checkout summary; the backend prices it from its menus. */
interface CartSummaryRemoteDataSource {

    @Headers("Authorization: ", "X-Device-ID: ", "X-Request-ID: ", "X-App-Version: ", "X-Platform: ", "X-Lang: ", "X-Timezone: ", "X-Region: ")
    @POST("/lm-food/api/v1/user/order")
    suspend fun createOrder(@Body request: CreateOrderRequest): CreateOrderResponse

    class CreateOrderRequest(val restaurantId: String, val items: List<Item>) {
        class Item(val id: String, val quantity: Int, val options: List<Option>)
        class Option(val name: String, val values: List<String>)
    }

    class CreateOrderResponse(val order: Order?) {
        class Order(val id: String?, val restaurantName: String?, val total: Double?)
    }
}
