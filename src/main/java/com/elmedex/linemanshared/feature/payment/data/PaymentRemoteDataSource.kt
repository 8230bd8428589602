/*
 * Retrofit service for the payment backend. It registers and deregisters a payment method,
 * confirms a registration, reads the user's payment status, requests a top-up redirect URL, and
 * changes or deletes stored payments. Every endpoint carries the same list of header names.
 * Register, register-confirm and user-info are each declared twice: once as a suspend function and
 * once returning an RxJava Single or Completable, so either calling style reaches the same path.
 * PaymentDetailFragment compares the payment type against the companion's string codes to choose
 * what to show.
 */
package com.elmedex.linemanshared.feature.payment.data

import com.elmedex.linemanshared.feature.payment.data.PaymentStatusResponse
import paymentmodel.ConfirmRegisterRlpRequest
import paymentmodel.DeregisterRequest
import paymentmodel.PaymentTopUpRedirectUrlRequest
import paymentmodel.PaymentTopUpRedirectUrlResponse
import paymentmodel.RegisterPaymentRequest
import paymentmodel.RegisterPaymentResponse
import paymentmodel.SetPrimaryPaymentRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Completable
import io.reactivex.Single

interface PaymentRemoteDataSource {

    companion object {
        /**
         * Payment type codes. PaymentDetailFragment shows the terms text only for CREDIT_CARD. For
         * BALANCE it hides the delete button and shows the wallet image.
         */
        const val RLP_WALLET_TYPE = "BALANCE"
        const val RLP_CREDIT_CARD_TYPE = "CREDIT_CARD"

        /**
         * Result status codes. INVALID_CREDIT_CARD, TOP_UP_REQUIRED and ERROR use the same strings
         * as the PAYMENT_STATUS_ group below, so comparing strings cannot tell which group a value
         * came from.
         */
        const val PAYMENT_RESULT_STATUS_SUCCESS = "SUCCESS"
        const val PAYMENT_RESULT_STATUS_PARTIAL = "PARTIAL"
        const val PAYMENT_RESULT_STATUS_ERROR = "ERROR"
        const val PAYMENT_RESULT_STATUS_INVALID_CREDIT_CARD = "INVALID_CREDIT_CARD"
        const val PAYMENT_RESULT_STATUS_TOP_UP_REQUIRED = "TOP_UP_REQUIRED"


        /**
         * NORMAL is the only one of these with no counterpart among the result codes above.
         */
        const val PAYMENT_STATUS_INVALID_CREDIT_CARD = "INVALID_CREDIT_CARD"
        const val PAYMENT_STATUS_NORMAL = "NORMAL"
        const val PAYMENT_STATUS_TOP_UP_REQUIRED = "TOP_UP_REQUIRED"
        const val PAYMENT_STATUS_ERROR = "ERROR"

        const val CREDIT_CARD_TYPE_VISA = "VISA"
        const val CREDIT_CARD_TYPE_MASTER = "MASTER"
        /**
         * MASTER and MASTERCARD are separate strings, so a check against one of them does not
         * match the other.
         */
        const val CREDIT_CARD_TYPE_MASTERCARD = "MASTERCARD"
        const val CREDIT_CARD_TYPE_JCB = "JCB"
        const val CREDIT_CARD_TYPE_THAI_PAYMENT = "DINERS"
        const val COUPON_PAYMENT_TYPE_ALL = "ALL"
    }

    /**
     * This annotation fixes the header names at compile time. Every method in this interface
     * repeats the same seven names, so adding or renaming a header means editing each block.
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
     * The suspend form returns the parsed body directly and throws on a failed call rather than
     * returning an error value.
     */
    @POST("/lm-payment/v1/platform/elmedex/register")
    suspend fun register(@Body body: RegisterPaymentRequest): RegisterPaymentResponse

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
     * Declared without a return value, so callers learn only whether the call completed or threw.
     */
    @POST("/lm-payment/v1/platform/elmedex/deregister")
    suspend fun deregister(@Body body: DeregisterRequest)


    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    @POST("/lm-payment/v1/platform/elmedex/register-confirm")
    suspend fun confirmRegister(@Body body: ConfirmRegisterRlpRequest)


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
     * Same path and body as register, but it returns an RxJava Single, so the request is made only
     * when something subscribes.
     */
    @POST("/lm-payment/v1/platform/elmedex/register")
    fun rxRegister(@Body body: RegisterPaymentRequest): Single<RegisterPaymentResponse>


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
     * Same path as confirmRegister, kept for callers on the Single/Completable return types.
     */
    @POST("/lm-payment/v1/platform/elmedex/register-confirm")
    fun rxConfirmRegister(@Body body: ConfirmRegisterRlpRequest): Completable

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
     * The Rx and suspend forms of the same user-info GET differ only in how they return the
     * result.
     */
    @GET("/lm-payment/v1/platform/elmedex/user-info")
    fun rxGetPaymentUserInfo(): Single<PaymentStatusResponse>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    @GET("/lm-payment/v1/platform/elmedex/user-info")
    suspend fun getPaymentUserInfo(): PaymentStatusResponse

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
     * Sent as a POST with the request in the body, even though it fetches a URL back.
     */
    @POST("/lm-payment/v1/platform/elmedex/topup")
    suspend fun getPaymentTopUpRedirectUrl(@Body requestBody: PaymentTopUpRedirectUrlRequest): PaymentTopUpRedirectUrlResponse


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
     * Returns PaymentStatusResponse, the same type as user-info, so callers can read payment
     * status from the reply.
     */
    @POST("/lm-payment/v1/platform/elmedex/user/payment/set-primary")
    suspend fun setPrimaryPayment(@Body body: SetPrimaryPaymentRequest): PaymentStatusResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
    )
    @DELETE("/lm-payment/v1/platform/elmedex/user/payment/{paymentId}")
    suspend fun deletePayment(@Path("paymentId") paymentId: String): PaymentStatusResponse

}
