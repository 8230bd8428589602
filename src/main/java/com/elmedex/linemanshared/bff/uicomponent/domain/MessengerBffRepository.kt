/*
 * Declares the suspend calls the messenger ordering feature makes: loading main screens and
 * config, pricing and changing quotes, setting payment choices and coupons, placing, tracking,
 * cancelling and rating orders, and generating QR payments. Results come in two shapes:
 * UiComponentResponse, which pairs a payload with BaseUiComponent UI parts, and plain typed
 * responses. Calls that change an existing quote take a quoteId and order-level calls take an
 * orderId, so callers must already hold that identifier.
 */
package com.elmedex.linemanshared.bff.uicomponent.domain

import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.response.UiComponentResponse
import com.elmedex.linemanshared.feature.messenger.summary.data.MessengerQuoteRequest
import messengerconfig.MessengerConfig
import messengermain.MessengerMainV2Response
import messengerorder.OrderRequest
import messengerorder.OrderResponse
import messengerorder.PinResponse
import messengerorder.QrPaymentRequest
import messengerorder.QrPaymentResponse
import messengerorder.QuoteResponse
import messengerorder.ShareOrderTrackingResponse
import ordercancel.CancelOrderResponse
import ordercancel.CancelReasonRequest
import orderdetail.OrderDetail
import orderrating.OrderRating
import orderrating.OrderRatingRequest
import orderrequest.CreateOrderRequest
import orderrequest.PayByRequest
import payment.ApplyCouponRequest
import payment.UpdatePaymentRequest

interface MessengerBffRepository {

    /**
     * The payload type is Any, so callers must cast or inspect it themselves; the same holds for
     * every other method here that returns UiComponentResponse<Any, BaseUiComponent>.
     */
    suspend fun getMessengerMain(
        flow: String,
        orderId: String
    ): UiComponentResponse<Any, BaseUiComponent>

    suspend fun getMessengerConfig(): MessengerConfig

    suspend fun getOrderRating(): UiComponentResponse<OrderRating, BaseUiComponent>

    suspend fun getMessengerMainV2(
        requireAddressBook: Boolean,
        requireRecentAddress: Boolean,
    ): MessengerMainV2Response

    suspend fun updatePaymentMessenger(
        quoteId: String,
        request: UpdatePaymentRequest
    ): UiComponentResponse<Any, BaseUiComponent>

    /**
     * Among the quote calls that take an OrderRequest, only this one also needs a deliveryInfoId.
     */
    suspend fun createQuotePartner(deliveryInfoId: String, request: OrderRequest): QuoteResponse

    suspend fun updateQuotePayment(request: OrderRequest): QuoteResponse

    suspend fun updateQuotePayBy(request: OrderRequest): QuoteResponse

    suspend fun getOrderTrackingStatusMessenger(orderId: String): UiComponentResponse<OrderDetail, BaseUiComponent>

    suspend fun getShareOrderTracking(orderId: String): ShareOrderTrackingResponse

    suspend fun getEstimatePrice(request: OrderRequest): QuoteResponse

    /**
     * The root component of the response may be null (UiComponentResponse.root is nullable).
     * Callers must handle null components.
     */
    suspend fun updatePayByMessenger(
        quoteId: String,
        request: PayByRequest
    ): UiComponentResponse<Any, BaseUiComponent>

    suspend fun updateQuoteMessenger(
        quoteId: String,
        request: MessengerQuoteRequest
    ): UiComponentResponse<Any, BaseUiComponent>

    /**
     * This is the only OrderRequest quote call that also takes flow and orderId alongside the
     * request.
     */
    suspend fun createOrUpdateQuote(
        request: OrderRequest,
        flow: String,
        orderId: String,
    ): QuoteResponse

    suspend fun applyCouponMessenger(
        quoteId: String,
        request: ApplyCouponRequest
    ): UiComponentResponse<Any, BaseUiComponent>

    suspend fun renewQuoteMessenger(
        quoteId: String,
        request: MessengerQuoteRequest
    ): UiComponentResponse<Any, BaseUiComponent>

    suspend fun updateQuoteCoupon(request: OrderRequest): QuoteResponse

    /**
     * The request is nullable, so implementations must accept a null body.
     */
    suspend fun createOrderMessenger(
        request: CreateOrderRequest?
    ): UiComponentResponse<Any, BaseUiComponent>

    suspend fun getOrderDetailMessenger(orderId: String): UiComponentResponse<OrderDetail, BaseUiComponent>

    suspend fun cancelOrderMessenger(orderId: String): UiComponentResponse<CancelOrderResponse, BaseUiComponent>

    suspend fun submitMessengerOrderRating(
        orderId: String,
        request: OrderRatingRequest?
    ): UiComponentResponse<Any, BaseUiComponent>

    suspend fun createMessengerOrder(request: OrderRequest): OrderResponse

    /**
     * Unlike cancelOrderMessenger, this returns an OrderDetail payload rather than a
     * CancelOrderResponse.
     */
    suspend fun cancelReasonOrderMessenger(
        orderId: String,
        request: CancelReasonRequest
    ): UiComponentResponse<OrderDetail, BaseUiComponent>

    suspend fun generateQrPayment(request: QrPaymentRequest): QrPaymentResponse

    suspend fun generatePinByOtherLink(): PinResponse

    /**
     * Returns Unit, so callers get no data back, and only normal completion of the call tells them
     * it finished.
     */
    suspend fun confirmPayment(orderId: String)

    /**
     * Takes the same MessengerQuoteRequest as updateQuoteMessenger and renewQuoteMessenger, but is
     * keyed by flow instead of a quoteId.
     */
    suspend fun createQuoteMessenger(
        flow: String,
        request: MessengerQuoteRequest
    ): UiComponentResponse<Any, BaseUiComponent>
}
