/*
 * Declares the Retrofit endpoints for QR PromptPay payment of a food order: QR status and info, an
 * introduction, a slip-upload token, code generation, slip submission, payment verification,
 * switching the order to cash, and help-center content. Each method suspends. Under Retrofit's
 * suspend support, it returns the parsed body on success and throws on a non-2xx response. Every
 * method declares the same seven header names.
 */
package com.elmedex.fmc.food.feature.food.promptpay.common.data

import promptpayintroduction.QRPromptPayIntroduction
import promptpaymodel.ChangeToCashResult
import promptpaymodel.PaymentVerifyStatus
import promptpaymodel.QRPromptPayHelpCenter
import promptpaymodel.ValidateChangeToCashResult
import promptpayslip.SlipUploadToken
import promptpayslip.SubmitSlipRequest
import qrpromptpaymodel.QRPromptPayInfo
import qrpromptpaymodel.QRPromptPayStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface QRPromptPayRemoteDataSource {

    /**
     * This header set is repeated on each endpoint, so a change to it must be made in every
     * annotation.
     */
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
     * There is no leading slash, so this path resolves under the base URL's own path. The order id
     * is URL-encoded into its segment.
     */
    @GET("mobile/food/v1/qr-promptpay/{orderId}/qr-status")
    suspend fun getQRPromptPayStatus(@Path("orderId") orderId: String): QRPromptPayStatus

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
     * Both strings are non-null, so every request carries both query parameters.
     */
    @GET("mobile/food/v1/qr-promptpay/{orderId}/qr-info")
    suspend fun getQRPromptPayInfo(
        @Path("orderId") orderId: String,
        @Query("appInstalls") appInstalls: String,
        @Query("recentApp") recentApp: String,
    ): QRPromptPayInfo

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
     * The leading slash resolves this path from the host root and drops any path in the base URL,
     * unlike the paths written without one.
     */
    @GET("/mobile/food/v1/qr-promptpay/introduction")
    suspend fun getQRPromptPayIntroduction(): QRPromptPayIntroduction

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
     * This path also starts from the host root.
     */
    @GET("/mobile/food/v1/qr-promptpay/{orderId}/obs-auth-token")
    suspend fun getQRPromptPaySlipUploadToken(@Path("orderId") orderId: String): SlipUploadToken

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
     * A POST with no body parameter. It returns only the QR code part of QRPromptPayInfo.
     */
    @POST("mobile/food/v1/qr-promptpay/{orderId}/generate")
    suspend fun generateQRCode(@Path("orderId") orderId: String): QRPromptPayInfo.QRCode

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
     * It has no return type, so success yields Unit. The configured converter serializes the
     * SubmitSlipRequest as the body.
     */
    @POST("/mobile/food/v1/qr-promptpay/{orderId}/submit-slip")
    suspend fun submitQRPromptPaySlip(
        @Path("orderId") orderId: String,
        @Body requestBody: SubmitSlipRequest,
    )

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    @GET("/mobile/food/v1/qr-promptpay/{orderId}/verify-status")
    suspend fun verifyPaymentStatus(@Path("orderId") orderId: String): PaymentVerifyStatus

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
     * This sits under the order path, not qr-promptpay. Validating and confirming the change to
     * cash are separate POSTs.
     */
    @POST("/mobile/food/v1/order/{orderId}/validate-change-to-cash")
    suspend fun validateChangePaymentToCash(@Path("orderId") orderId: String): ValidateChangeToCashResult

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    @POST("/mobile/food/v1/order/{orderId}/change-to-cash")
    suspend fun confirmChangePaymentToCash(@Path("orderId") orderId: String): ChangeToCashResult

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
     * There is no leading slash, as with the status and info calls.
     */
    @GET("mobile/food/v1/qr-promptpay/{orderId}/help-center")
    suspend fun getQRPromptPayHelpCenter(@Path("orderId") orderId: String): QRPromptPayHelpCenter
}
