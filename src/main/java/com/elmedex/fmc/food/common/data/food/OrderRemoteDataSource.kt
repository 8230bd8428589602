/*
 * Retrofit service for order status, order lookup, cancellation, compensation, status updates, a
 * popup request and phone/OTP calls. Every method is a suspend function that returns the decoded
 * body, or completes with no value where no return type is declared, and throws when the call
 * fails. Paths begin with a slash, so Retrofit resolves them from the base URL's host root and
 * drops any path the base URL carries.
 */
package com.elmedex.fmc.food.common.data.food

import cancelorder.CancelOrderRequest
import cancelorder.CancelOrderResponse
import cancelorder.CompensationResponse
import com.elmedex.linemanshared.data.model.api.discovery.UpdateOrderStatusRequest
import order.Order
import orderstatus.OrderStatusResponse
import otp.OtpRequest
import otp.OtpResponse
import otpvalidate.OtpValidateRequest
import popup.PopupRequest
import popup.PopupResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * This interface defines the contract between the data layer model and the remote data source.
 */
interface OrderRemoteDataSource {

    /**
     * Endpoints under /lm-food add X-Region to the seven header names that the popup and lm-user
     * calls in this interface declare.
     */
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: "
    )
    @GET("/lm-food/api/v1/user/order/{orderId}/status")
    suspend fun getOrderStatus(
        @Path("orderId") orderId: String
    ): OrderStatusResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: "
    )
    @GET("/lm-food/api/v1/user/order/{orderId}")
    suspend fun getOrderById(
        @Path("orderId") orderId: String
    ): Order

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: "
    )
    /**
     * This PUT and the POST below target the same cancel path; only the PUT sends a
     * CancelOrderRequest body, and its Any result gives the caller no typed fields.
     */
    @PUT("/lm-food/api/v1/user/order/{orderId}/cancel")
    suspend fun putCancelOrder(
        @Path("orderId") orderId: String,
        @Body body: CancelOrderRequest
    ): Any

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: "
    )
    /**
     * This variant sends no body and decodes the reply as CancelOrderResponse.
     */
    @POST("/lm-food/api/v1/user/order/{orderId}/cancel")
    suspend fun postCancelOrder(
        @Path("orderId") orderId: String
    ): CancelOrderResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: "
    )
    /**
     * Sent as a POST with no body, although the name begins with get.
     */
    @POST("/lm-food/api/v1/user/order/{orderId}/compensation")
    suspend fun getOrderCompensation(
        @Path("orderId") orderId: String
    ): CompensationResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: "
    )
    /**
     * The reply is decoded as the same OrderStatusResponse type that getOrderStatus returns, so
     * both results go through one type.
     */
    @POST("/lm-food/api/v1/user/order/{orderId}/update-status")
    suspend fun updateOrderStatus(
        @Path("orderId") orderId: String,
        @Body request: UpdateOrderStatusRequest
    ): OrderStatusResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    /**
     * Unlike the order calls, this has no X-Region header and no path parameter; all input travels
     * in the PopupRequest body.
     */
    @POST("/setting/v1/get-popup")
    suspend fun getPopupBadWeather(
        @Body request: PopupRequest
    ): PopupResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    /**
     * No body and no declared return type: the call only completes or throws, and any reply
     * content is discarded.
     */
    @POST("/lm-user/v1/user/update-verified-phone")
    suspend fun updateVerifiedPhone()
    
    
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    /**
     * createOtp returns an OtpResponse, while validateOtp below sends its OtpValidateRequest and,
     * like updateVerifiedPhone, yields no value, so its success is signalled only by not throwing.
     */
    @POST("/lm-user/v1/otp")
    suspend fun createOtp(
        @Body request: OtpRequest
    ): OtpResponse
    
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    @POST("/lm-user/v1/otp/validate")
    suspend fun validateOtp(
        @Body request: OtpValidateRequest
    )
}
