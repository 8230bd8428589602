/*
 * Declares the Retrofit contract for the messenger backend. Each suspend method stands for one
 * HTTP call: its arguments fill the query, path-variable, body and Service header parts, and the
 * JSON reply is converted into the declared return type. Endpoints under /mobile/data and
 * /mobile/view answer with a UiComponentResponse whose second type argument is BaseUiComponent.
 * Endpoints under a versioned /mobile/messenger path answer with plain models such as
 * QuoteResponse, OrderResponse or QrCodeResponse. No state is held here, and no method relies on
 * another having been called first.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.remote

import messenger.MessengerRequest
import messenger.OrderResponse
import messenger.PinResponse
import messenger.QrCodeRequest
import messenger.QrCodeResponse
import messenger.QuoteResponse
import messenger.ShareOrderResponse
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.response.UiComponentResponse
import com.elmedex.linemanshared.feature.messenger.summary.data.MessengerQuoteRequest
import rating.OrderRatingRequest
import rating.OrderRatingResponse
import messengerconfig.MessengerConfig
import messengerhome.MessengerMainV2Response
import ordercancel.CancelOrderResponse
import ordercancel.CancelReasonRequest
import orderdetail.OrderDetail
import messengerorder.OrderRequest
import messengerorder.PayByRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import quotepayment.ApplyCouponRequest
import quotepayment.PaymentRequest

/**
 * Retrofit generates the implementation. Every path starts with a slash, so it is resolved from
 * the host root of the base URL, and any path segment in the base URL is dropped. Because the
 * methods are suspend functions, a non-2xx reply is thrown to the caller as HttpException, and a
 * transport failure is thrown as an IOException, rather than returned.
 */
interface MessengerBffRemoteDataSource {

    /**
     * Each method carries its own copy of this header list, so renaming or adding a header here
     * affects only the method it annotates. The Service header, by contrast, takes its value from
     * an argument on every call.
     */
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * The flow parameter is always sent. When orderId is null, Retrofit leaves that query
     * parameter out entirely, so the request reaches the same path carrying only flow.
     */
    @GET("/mobile/data/messenger/home")
    suspend fun getMessengerMain(
        @Query("flow") flow: String,
        @Query("orderId") orderId: String?,
        @Header("Service") service: String,
    ): UiComponentResponse<Any, BaseUiComponent>

    /**
     * This is the only header list that also declares X-Lat and X-Lng; no other method here names
     * those two headers.
     */
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
        "X-Lat: ",
        "X-Lng: ",
    )
    /**
     * Boolean query values are written as text, so passing true and false produces
     * requireAddressBook=true&requireRecentAddress=false.
     */
    @GET("/mobile/messenger/v2/home")
    suspend fun getMessengerMainV2(
        @Query("requireAddressBook") requireAddressBook: Boolean,
        @Query("requireRecentAddress") requireRecentAddress: Boolean,
        @Header("Service") service: String,
    ): MessengerMainV2Response

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * There is no query or body, so the Service header is the only input that varies between
     * calls.
     */
    @GET("/mobile/messenger/v2/config")
    suspend fun getMessengerConfig(
        @Header("Service") service: String,
    ): MessengerConfig

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * Creating a quote uses POST with the flow query. The update and renew calls that follow use
     * PUT on a path that holds the quoteId, and they send the same MessengerQuoteRequest body
     * type.
     */
    @POST("/mobile/data/messenger/quote")
    suspend fun createQuoteMessenger(
        @Query("flow") flow: String,
        @Body request: MessengerQuoteRequest,
        @Header("Service") service: String,
    ): UiComponentResponse<Any, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * Retrofit URL-encodes path values by default, so a quoteId containing a slash is sent as %2F
     * and stays a single path segment.
     */
    @PUT("/mobile/data/messenger/quote/{quoteId}")
    suspend fun updateQuoteMessenger(
        @Path("quoteId") quoteId: String,
        @Body request: MessengerQuoteRequest,
        @Header("Service") service: String,
    ): UiComponentResponse<Any, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * Renew differs from update only by the /renew suffix; the body type and the wrapped return
     * type are the same.
     */
    @PUT("/mobile/data/messenger/quote/{quoteId}/renew")
    suspend fun renewQuoteMessenger(
        @Path("quoteId") quoteId: String,
        @Body request: MessengerQuoteRequest,
        @Header("Service") service: String,
    ): UiComponentResponse<Any, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * Each per-quote change in this group (payby, payment, coupon) takes its own request model.
     * The v4 methods further down reach similar sub-paths but all send MessengerRequest and return
     * QuoteResponse.
     */
    @PUT("/mobile/data/messenger/quote/{quoteId}/payby")
    suspend fun updatePayByMessenger(
        @Path("quoteId") quoteId: String,
        @Body request: PayByRequest,
        @Header("Service") service: String,
    ): UiComponentResponse<Any, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * The payment body is a PaymentRequest from the quotepayment package, not the messengerorder
     * model used by the payby call above.
     */
    @PUT("/mobile/data/messenger/quote/{quoteId}/payment")
    suspend fun updatePaymentMessenger(
        @Path("quoteId") quoteId: String,
        @Body request: PaymentRequest,
        @Header("Service") service: String,
    ): UiComponentResponse<Any, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * The coupon body is an ApplyCouponRequest, and the reply is wrapped the same way as the other
     * quote edits.
     */
    @PUT("/mobile/data/messenger/quote/{quoteId}/coupon")
    suspend fun applyCouponMessenger(
        @Path("quoteId") quoteId: String,
        @Body request: ApplyCouponRequest,
        @Header("Service") service: String,
    ): UiComponentResponse<Any, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * The data part is typed Any, so no concrete model is checked for it at compile time, and
     * callers cannot rely on its shape without a cast.
     */
    @POST("/mobile/data/messenger/order")
    suspend fun createOrderMessenger(
        @Body request: OrderRequest,
        @Header("Service") service: String,
    ): UiComponentResponse<Any, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * The path is versioned under /mobile/messenger/v2, yet the reply still uses the
     * UiComponentResponse wrapper, with OrderDetail as its data.
     */
    @GET("/mobile/messenger/v2/order/{orderId}")
    suspend fun getOrderDetailMessenger(
        @Path("orderId") orderId: String,
        @Header("Service") service: String,
    ): UiComponentResponse<OrderDetail, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * This call and cancelReasonOrderMessenger share one path. Only the HTTP method tells them
     * apart: POST here with no body, and PUT below with a CancelReasonRequest. Their replies
     * differ too, CancelOrderResponse here versus OrderDetail there.
     */
    @POST("/mobile/data/messenger-order/{orderId}/cancel")
    suspend fun cancelOrderMessenger(
        @Path("orderId") orderId: String,
        @Header("Service") service: String,
    ): UiComponentResponse<CancelOrderResponse, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * Sends the chosen cancel reason to the same cancel path, and the reply carries OrderDetail
     * rather than CancelOrderResponse.
     */
    @PUT("/mobile/data/messenger-order/{orderId}/cancel")
    suspend fun cancelReasonOrderMessenger(
        @Path("orderId") orderId: String,
        @Body request: CancelReasonRequest,
        @Header("Service") service: String,
    ): UiComponentResponse<OrderDetail, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * This is the only endpoint under /mobile/view; it still returns OrderDetail inside the
     * wrapper.
     */
    @GET("/mobile/view/messenger-order/{orderId}/status")
    suspend fun getOrderTrackingStatusMessenger(
        @Path("orderId") orderId: String,
        @Header("Service") service: String,
    ): UiComponentResponse<OrderDetail, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * No order id is sent. The request is chosen by the Service header and the shared header set
     * alone.
     */
    @GET("/mobile/data/messenger/order/ratings")
    suspend fun getOrderRatingMessenger(
        @Header("Service") service: String,
    ): UiComponentResponse<OrderRatingResponse, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * The rating goes in the body, and the order it belongs to is taken from the path.
     */
    @POST("/mobile/data/messenger/order/{orderId}/rate")
    suspend fun submitOrderRatingMessenger(
        @Path("orderId") orderId: String,
        @Body request: OrderRatingRequest,
        @Header("Service") service: String,
    ): UiComponentResponse<Any, BaseUiComponent>

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * The v4 quote edits share one body type, MessengerRequest, and one reply type, QuoteResponse,
     * so a caller can handle all three replies in the same way.
     */
    @PUT("/mobile/messenger/v4/quote/{quoteId}/payby")
    suspend fun updateQuotePayBy(
        @Path("quoteId") quoteId: String,
        @Body request: MessengerRequest,
        @Header("Service") service: String,
    ): QuoteResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * This uses the same quoteId path scheme as the v4 payby call, with /payment as the suffix.
     */
    @PUT("/mobile/messenger/v4/quote/{quoteId}/payment")
    suspend fun updateQuotePayment(
        @Path("quoteId") quoteId: String,
        @Body request: MessengerRequest,
        @Header("Service") service: String,
    ): QuoteResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * This uses the same quoteId path scheme as the other v4 edits, with /coupon as the suffix.
     */
    @PUT("/mobile/messenger/v4/quote/{quoteId}/coupon")
    suspend fun updateQuoteCoupon(
        @Path("quoteId") quoteId: String,
        @Body request: MessengerRequest,
        @Header("Service") service: String,
    ): QuoteResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * With no declared return type the method returns Unit, and Retrofit discards the response
     * body. Success is known only because no exception is thrown.
     */
    @PUT("/mobile/messenger/v2/confirm-payment/{orderId}")
    suspend fun confirmPayment(
        @Path("orderId") orderId: String,
        @Header("Service") service: String,
    )

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * The QrCodeRequest body is posted, and the reply is converted directly into QrCodeResponse
     * with no UiComponentResponse wrapper.
     */
    @POST("/mobile/messenger/v2/generate-qr")
    suspend fun generateQRCodePayment(
        @Body request: QrCodeRequest,
        @Header("Service") service: String,
    ): QrCodeResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * Kotlin parameter order does not affect the request, so the body coming first here changes
     * nothing. A null orderId drops that query parameter, while flow is always present.
     */
    @POST("/mobile/messenger/v3/quote")
    suspend fun createOrUpdateQuote(
        @Body request: MessengerRequest,
        @Query("flow") flow: String,
        @Query("orderId") orderId: String?,
        @Header("Service") service: String,
    ): QuoteResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * If deliveryInfoId is null, the call is sent with no query string, only the body.
     */
    @POST("/mobile/messenger/v2/partner-quote")
    suspend fun createQuotePartner(
        @Query("deliveryInfoId") deliveryInfoId: String?,
        @Body request: MessengerRequest,
        @Header("Service") service: String,
    ): QuoteResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * This is a separate endpoint from createOrderMessenger. It takes MessengerRequest rather than
     * OrderRequest, and it returns OrderResponse directly instead of the wrapper.
     */
    @POST("/mobile/messenger/v2/order")
    suspend fun createMessengerOrder(
        @Body request: MessengerRequest,
        @Header("Service") service: String,
    ): OrderResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * Although it is an estimate, it is a POST carrying a full MessengerRequest body. It answers
     * with the same QuoteResponse type as the quote calls.
     */
    @POST("/mobile/messenger/v2/price")
    suspend fun getEstimatePrice(
        @Body request: MessengerRequest,
        @Header("Service") service: String,
    ): QuoteResponse

    @GET("/mobile/messenger/v2/generate-pin-by-other")
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * Apart from the headers, no input is sent; the reply is converted into PinResponse.
     */
    suspend fun generatePinByOtherLink(
        @Header("Service") service: String,
    ): PinResponse

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: ",
        "X-Region: ",
    )
    /**
     * The orderId path segment comes right after v2, with no order segment before it, unlike
     * getOrderDetailMessenger.
     */
    @GET("/mobile/messenger/v2/{orderId}/share")
    suspend fun getShareOrderTracking(
        @Path("orderId") orderId: String,
        @Header("Service") service: String,
    ): ShareOrderResponse
}
