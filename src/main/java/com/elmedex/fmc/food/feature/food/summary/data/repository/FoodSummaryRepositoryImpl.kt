/*
 * Sends the summary's quote and order calls to the remote data source and keeps per-session state
 * for the summary screens. Every quote call goes through the private keep helper. keep throws an
 * IOException when the response carries no quote, and otherwise stores the quote in
 * currentQuoteFromCache before returning it, so callers never receive an empty quote. The
 * contactless flag is read and written through ContactlessDao on each access. The other flags and
 * caches live only in this object's fields. clearCache empties the quote, the unavailable-payment
 * cache and the saved address notice in one step.
 */
package com.elmedex.fmc.food.feature.food.summary.data.repository

import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource.CreateOrderRequest
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource.QuoteResponse
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.model.ContactlessDao
import com.elmedex.linemanshared.feature.payment.data.PaymentProviderResponse
import com.linecorp.linemanth.android.base.data.model.payment.UnavailableQuotePayment
import ordersummary.DeliveryAddressNoticeRequest
import ordersummary.DeliveryAddressNoticeResponse
import quotedata.SuggestedMenu
import java.io.IOException

/**
 * The food summary's quote and order calls, and what the summary keeps between its screens and
 * the links that prepare it (one instance for the app). The contactless choice is stored.
 */
class FoodSummaryRepositoryImpl(
    private val remoteDataSource: CartSummaryRemoteDataSource,
    private val contactlessDao: ContactlessDao,
) : FoodSummaryRepository {

    /**
     * Stays set until clearLatestHighDemandRestaurantId sets it back to null; clearCache does not
     * touch it.
     */
    override var latestHighDemandRestaurantId: String? = null
    /**
     * An in-memory flag that no method here resets, so it keeps whatever value a caller last
     * wrote.
     */
    override var autoSelectSelfPickupFromDeeplink = false
    /**
     * Has no backing field: each get and set goes straight to ContactlessDao, so the value is
     * whatever the DAO holds, not per instance.
     */
    override var showContactless: Boolean
        get() = contactlessDao.isShowContactless
        set(value) { contactlessDao.isShowContactless = value }
    /**
     * Filled by setCacheUnavailablePaymentProviders and emptied by
     * clearCacheUnavailableQuotePayment or clearCache; its setter is public as well.
     */
    override var cacheUnavailableQuotePayment: UnavailableQuotePayment? = null
    /**
     * Only keep writes here, after a quote call has returned a non-null quote. A thrown exception
     * or an empty quote leaves the previous quote cached.
     */
    override var currentQuoteFromCache: QuoteResponse.Quote? = null
        private set
    /** This backend's quotes suggest no menus. */
    override val suggestedMenu: SuggestedMenu? = null
    /**
     * Starts true and changes only through setLinePointTopBanner; clearCache does not reset it.
     */
    override var shouldShowLinePointTopBanner = true
        private set
    /**
     * Starts true and changes only through setEsgShouldShowNewBadge; clearCache does not reset it.
     */
    override var shouldShowEsgNewBadge = true
        private set
    /**
     * Written by saveDeliveryAddressNoticeResponse and set back to null by clearCache.
     */
    private var deliveryAddressNotice: DeliveryAddressNoticeResponse? = null

    override fun clearCacheUnavailableQuotePayment() {
        cacheUnavailableQuotePayment = null
    }

    override fun setLinePointTopBanner(boolean: Boolean) {
        shouldShowLinePointTopBanner = boolean
    }

    override fun clearCurrentQuoteFromCache() {
        currentQuoteFromCache = null
    }

    /**
     * Returns the data source's result without caching it. The response is kept only if the caller
     * passes it to saveDeliveryAddressNoticeResponse.
     */
    override suspend fun getDeliveryAddressNotice(request: DeliveryAddressNoticeRequest) = remoteDataSource.getDeliveryAddressNotice(request)

    override fun saveDeliveryAddressNoticeResponse(deliveryAddressNoticeResponse: DeliveryAddressNoticeResponse) {
        deliveryAddressNotice = deliveryAddressNoticeResponse
    }

    /** Keeps the quote the backend answered; an answer without one is a failed call. */
    private suspend fun keep(call: suspend () -> QuoteResponse): QuoteResponse.Quote =
        (call().quote ?: throw IOException("The quote came back empty")).also { currentQuoteFromCache = it }

    /**
     * The cache is updated only after the call returns a quote. A failed call propagates its
     * exception and leaves currentQuoteFromCache as it was.
     */
    override suspend fun createQuote(request: CreateOrderRequest) = keep { remoteDataSource.createQuote(request) }

    override suspend fun updateQuote(quoteId: String, request: CreateOrderRequest) = keep { remoteDataSource.updateQuote(quoteId, request) }

    override suspend fun validateQuote(quoteId: String, removeCoupon: Boolean, request: CreateOrderRequest) =
        keep { remoteDataSource.validateQuote(quoteId, removeCoupon, request) }

    /**
     * Uses the same endpoint and caching as updateQuote; the campaign change travels inside the
     * request.
     */
    override suspend fun updateQuoteGovernmentCampaign(quoteId: String, request: CreateOrderRequest) = updateQuote(quoteId, request)

    /**
     * This update and the address, coupon, payment and items updates below differ only in the path
     * segment given to updateQuotePart. Each result passes through keep like a full update.
     */
    override suspend fun updateQuoteDeliveryMode(quoteId: String, request: CreateOrderRequest) =
        keep { remoteDataSource.updateQuotePart(quoteId, "delivery", request) }

    override suspend fun updateQuoteAddress(quoteId: String, request: CreateOrderRequest) =
        keep { remoteDataSource.updateQuotePart(quoteId, "address", request) }

    override suspend fun updateQuoteCoupon(quoteId: String, request: CreateOrderRequest) =
        keep { remoteDataSource.updateQuotePart(quoteId, "coupon", request) }

    override suspend fun updateQuotePayment(quoteId: String, request: CreateOrderRequest) =
        keep { remoteDataSource.updateQuotePart(quoteId, "payment", request) }

    override suspend fun updateQuoteMenuItems(quoteId: String, request: CreateOrderRequest) =
        keep { remoteDataSource.updateQuotePart(quoteId, "items", request) }

    /**
     * Wraps the list as given; an empty list still produces a non-null cache entry.
     */
    override fun setCacheUnavailablePaymentProviders(paymentProviders: List<PaymentProviderResponse>) {
        cacheUnavailableQuotePayment = UnavailableQuotePayment(paymentProviders)
    }

    /**
     * Does not reset latestHighDemandRestaurantId, the banner and badge flags,
     * autoSelectSelfPickupFromDeeplink or the stored contactless choice.
     */
    override fun clearCache() {
        currentQuoteFromCache = null
        cacheUnavailableQuotePayment = null
        deliveryAddressNotice = null
    }

    override fun clearLatestHighDemandRestaurantId() {
        latestHighDemandRestaurantId = null
    }

    /**
     * createOrder and getOrderListByQuoteId return the data source's results unchanged and do not
     * touch currentQuoteFromCache.
     */
    override suspend fun createOrder(request: CreateOrderRequest) = remoteDataSource.createOrder(request)

    override suspend fun getOrderListByQuoteId(quoteId: String) = remoteDataSource.getOrders(quoteId)

    override fun setEsgShouldShowNewBadge(boolean: Boolean) {
        shouldShowEsgNewBadge = boolean
    }
}
