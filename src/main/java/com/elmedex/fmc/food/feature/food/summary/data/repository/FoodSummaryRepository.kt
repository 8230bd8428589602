/*
 * Declares the data contract for the order summary flow. Its properties hold cached state such as
 * the current quote, unavailable payment data and banner flags. Its suspend calls create, update
 * and validate a quote and place an order, so callers run them from a coroutine, and every quote
 * call returns the resulting Quote. The clear methods reset parts of that cached state.
 */
package com.elmedex.fmc.food.feature.food.summary.data.repository

import com.elmedex.linemanshared.feature.payment.data.PaymentProviderResponse
import com.linecorp.linemanth.android.base.data.model.payment.UnavailableQuotePayment
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource.CreateOrderRequest as QuoteRequest
import quotedata.SuggestedMenu
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource.CreateOrderRequest
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource.CreateOrderResponse
import ordersummary.DeliveryAddressNoticeRequest
import ordersummary.DeliveryAddressNoticeResponse
import orderlist.OrderListItem
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource.QuoteResponse.Quote

interface FoodSummaryRepository {

    var latestHighDemandRestaurantId: String?

    /**
     * variable that holds app deeplink behavior.
     * */
    var autoSelectSelfPickupFromDeeplink: Boolean

    /**
     * variables that holds the flag that, the user is in contactless mode or not
     * */
    var showContactless: Boolean

    /**
     * variables that holds the unavailable quote payment
     * */
    var cacheUnavailableQuotePayment: UnavailableQuotePayment?

    /**
     * Returns current quote response that being cached in memory
     */
    val currentQuoteFromCache: Quote?

    val suggestedMenu: SuggestedMenu?

    val shouldShowLinePointTopBanner: Boolean

    val shouldShowEsgNewBadge: Boolean

    fun clearCacheUnavailableQuotePayment()

    fun setLinePointTopBanner(boolean: Boolean)

    fun clearCurrentQuoteFromCache()

    suspend fun getDeliveryAddressNotice(
        request: DeliveryAddressNoticeRequest
    ): DeliveryAddressNoticeResponse

    fun saveDeliveryAddressNoticeResponse(deliveryAddressNoticeResponse: DeliveryAddressNoticeResponse)

    /**
     * Quote calls and createOrder share one request type, imported twice under different names.
     */
    suspend fun createQuote(request: QuoteRequest): Quote

    /**
     * Every update variant takes the quote id plus a full request and returns the resulting Quote.
     */
    suspend fun updateQuote(quoteId: String, request: QuoteRequest): Quote

    /**
     * Unlike the update calls, validation also takes a removeCoupon flag next to the request.
     */
    suspend fun validateQuote(
        quoteId: String,
        removeCoupon: Boolean,
        request: QuoteRequest
    ): Quote
    suspend fun updateQuoteGovernmentCampaign(quoteId: String, request: QuoteRequest): Quote
    suspend fun updateQuoteDeliveryMode(quoteId: String, request: QuoteRequest): Quote
    suspend fun updateQuoteAddress(quoteId: String, request: QuoteRequest): Quote
    suspend fun updateQuoteCoupon(quoteId: String, request: QuoteRequest): Quote
    suspend fun updateQuotePayment(quoteId: String, request: QuoteRequest): Quote
    suspend fun updateQuoteMenuItems(quoteId: String, request: QuoteRequest): Quote

    fun setCacheUnavailablePaymentProviders(paymentProviders: List<PaymentProviderResponse>)

    fun clearCache()

    /**
     * Clears the latest high demand restaurant id from cache
     * */
    fun clearLatestHighDemandRestaurantId()

    suspend fun createOrder(request: CreateOrderRequest): CreateOrderResponse

    /**
     * Returns a list, so a single quote id may yield several orders or none.
     */
    suspend fun getOrderListByQuoteId(quoteId: String): List<OrderListItem>

    fun setEsgShouldShowNewBadge(boolean: Boolean)
}
