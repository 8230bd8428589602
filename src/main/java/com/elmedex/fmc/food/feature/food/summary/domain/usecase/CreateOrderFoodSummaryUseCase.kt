/*
 * Creates a food order: execute checks four required identifiers, reads tracking data for the
 * restaurant from the ads info, ads event, visit source and search experiment repositories, and
 * packs it with the caller's choices into one FoodCreateOrderRequest. That request goes to
 * FoodSummaryRepository.createOrder, and the response becomes a FoodOrderResult only when it
 * carries an order id. A missing required input or order id ends the call with an exception
 * instead of a partial result.
 */
package com.elmedex.fmc.food.feature.food.summary.domain.usecase

import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.adsevent.data.AdsEventRepository
import com.linecorp.linemanth.android.analytics.adsinfo.data.AdsInfoRepository
import com.linecorp.linemanth.android.analytics.searchexperiment.data.SearchExperimentRepository
import com.linecorp.linemanth.android.analytics.visitsource.shared.data.VisitSourceRepository
import com.linecorp.linemanth.android.base.data.model.analytics.AdsInfo
import com.elmedex.android.functional.restaurant.data.model.RestaurantTracking
import com.elmedex.fmc.food.feature.food.summary.data.repository.FoodSummaryRepository
import condiment.Condiment
import domain.CoroutineDispatcherProvider
import domain.OrderMapper
import ordering.FoodCreateOrderRequest
import ordermodel.DeliveryOption
import ordermodel.OrderInfo
import result.FoodOrderResult
import usecase.UseCase

class CreateOrderFoodSummaryUseCase(
    private val foodSummaryRepository: FoodSummaryRepository,
    private val visitSourceRepository: VisitSourceRepository,
    private val adsInfoRepository: AdsInfoRepository,
    private val searchExperimentRepository: SearchExperimentRepository,
    private val orderMapper: OrderMapper,
    private val adsEventRepository: AdsEventRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : UseCase<CreateOrderFoodSummaryUseCase.Params, FoodOrderResult>(
    coroutineDispatcherProvider
) {
    /**
     * Only quoteId, restaurantId, restaurantName and paymentId have no defaults, yet all four are
     * nullable and are checked in execute; isOrderWithPartnerMembership defaults to true and the
     * rest may stay null.
     */
    @Keep
    data class Params(
        val quoteId: String?,
        val restaurantId: String?,
        val restaurantName: String?,
        val paymentId: String?,
        val mobileBankingPaymentId: String? = null,
        val isNoUtensil: Boolean? = null,
        val isNoCondiment: Boolean? = null,
        val condimentNote: String? = null,
        val contactless: DeliveryOption.Contactless? = null,
        val isContactless: Boolean? = null,
        val totalLinePoints: Double? = null,
        val usableLinePoints: Int? = null,
        val orderFlowType: OrderInfo.OrderFlowType? = null,
        val mpId: String? = null,
        val isUserClaimMp: Boolean? = null,
        val totalPrice: Double? = null,
        val isOrderWithPartnerMembership: Boolean = true,
    )

    override suspend fun execute(params: Params): FoodOrderResult {
        /**
         * The checks run in this order, so when several values are null the message names the
         * first, for example quoteId; after them the four values are used below as non-null.
         */
        if (params.quoteId == null) throw NullPointerException("quoteId is null")
        if (params.restaurantId == null) throw NullPointerException("restaurantId is null")
        if (params.restaurantName == null) throw NullPointerException("restaurantName is null")
        if (params.paymentId == null) throw NullPointerException("paymentId is null")

        /**
         * With no stored ads info for this restaurant, a default built from its id is sent, so the
         * tracking always has an AdsInfo.
         */
        val adsInfo = adsInfoRepository.getLastAdsInfo(params.restaurantId)
            ?: AdsInfo.createDefault(params.restaurantId)
        val adsEvents = adsEventRepository.getLatestAdsEvents(params.restaurantId)
        val visitSource = visitSourceRepository.getLastVisitSource()
        /**
         * Copies each stored experiment into a RestaurantTracking.Experiment; if the repository
         * returns null or its experiment list is null, the result is an empty mutable list, never
         * null.
         */
        val searchExperimentExperiments =
            searchExperimentRepository.getSearchExperiment(params.restaurantId)?.experiments
                ?.map {
                    RestaurantTracking.Experiment(
                        it.expId,
                        it.expName,
                        it.expGrpId,
                        it.expGrpName,
                        it.expPlatform,
                    )
                }.orEmpty().toMutableList()

        /**
         * Utensil and condiment choices travel together as one Condiment.Preference, and
         * LinePoints receives usable points before total points.
         */
        val response = foodSummaryRepository.createOrder(
            FoodCreateOrderRequest(
                params.quoteId,
                params.restaurantId,
                params.paymentId,
                Condiment.Preference(
                    params.isNoUtensil,
                    params.isNoCondiment,
                    params.condimentNote
                ),
                params.isContactless,
                FoodCreateOrderRequest.Tracking(
                    params.restaurantName,
                    adsInfo,
                    adsEvents,
                    visitSource,
                    searchExperimentExperiments,
                    FoodCreateOrderRequest.Tracking.LinePoints(
                        params.usableLinePoints,
                        params.totalLinePoints,
                    )
                ),
                params.mpId,
                params.orderFlowType,
                params.isUserClaimMp,
                params.totalPrice,
                params.isOrderWithPartnerMembership,
            )
        )

        /**
         * Success needs a non-null order id; the order's restaurant name, customer id and location
         * are then copied along with the payment and holding page, while a response with no order,
         * or an order without an id, throws.
         */
        return if (response.order()?.id() != null)
            FoodOrderResult(
                response.order()?.id()!!,
                response.order()!!.restaurantName(),
                response.order()!!.customerId(),
                response.order()!!.customerLocation(),
                response.payment(),
                response.holdingPage(),
            )
        else throw Exception("FoodCreateOrderResponse.Order.orderId is null")
    }
}
