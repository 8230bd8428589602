/*
 * Declares a Retrofit service of suspending GET calls to the order-stat endpoints: a filtered
 * order list, the ongoing orders for one order type, and user order stats. The stats come in two
 * forms, bare or wrapped in a UiComponentResponse. Retrofit builds the implementation from these
 * annotations, and each call must run inside a coroutine.
 */
package com.elmedex.linemanshared.feature.order.list.base.data.source

import com.elmedex.linemanshared.bff.uicomponent.data.model.UiAction
import com.elmedex.linemanshared.bff.uicomponent.data.response.UiComponentResponse
import com.elmedex.linemanshared.feature.order.list.base.data.OrderListResponse
import com.elmedex.linemanshared.feature.order.list.base.data.OrderStats

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface OrderListRemoteDataSource {

    /**
     * Every endpoint repeats these same six header names, so a header change must be made in all
     * four blocks.
     */
    @Headers("Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ")
    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null, so each filter
     * here is optional.
     */
    @GET("lm-order-stat/v1/stats/orders")
    suspend fun getOrders(
        @Query("status") status: String?,
        @Query("sort") sort: String?,
        @Query("orderType") orderType: String?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): OrderListResponse

    @Headers("Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ")
    @GET("lm-order-stat/v1/stats/on-going")
    suspend fun getOnGoingOrders(
        @Query("orderType") orderType: String?
    ): OrderListResponse

    @Headers("Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ")
    @GET("lm-order-stat/v1/stats/user")
    suspend fun getOrderStats(): OrderStats


    @Headers("Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ")
    /**
     * Same stats path under the mobile/ prefix, but the body is decoded as a UiComponentResponse
     * of OrderStats with UiAction entries instead of bare OrderStats.
     */
    @GET("mobile/lm-order-stat/v1/stats/user")
    suspend fun getBffOrderStats(): UiComponentResponse<OrderStats, UiAction>
}
