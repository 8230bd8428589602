/*
 * Backs a restaurant search result screen: it runs a search for a query, loads further pages into
 * the same list, posts loading and empty states, and sends click, impression and ad tracking
 * events. A new search goes from search to fetchRestaurants(false) and then requestSearch, which
 * replaces the list. A load-more goes from fetchRestaurants(true) to requestMoreRestaurants, which
 * appends the next page. Both paths end in handleSuccess or handleFailure, which update totalCount
 * and the empty state. refreshDataIfNeeded starts a new search only when the delivery location has
 * moved, and the two job fields let a new search cancel a pending load-more.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.search.presentation.viewmodel

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmedex.base.extensions.runToCompletion
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.R
import com.elmedex.fmc.food.common.analytics.tracking.usecase.restaurant.TrackImpressionRestaurantListItemUseCase
import com.elmedex.fmc.food.common.analytics.tracking.usecase.restaurant.TrackScrollRestaurantListUseCase
import com.elmedex.fmc.food.common.analytics.tracking.usecase.restaurant.TrackWnImpressionUseCase
import com.elmedex.fmc.food.common.analytics.tracking.usecase.restaurant.TrackWnItemClickUseCase
import com.elmedex.fmc.food.common.analytics.tracking.usecase.restaurant.search.TrackRestaurantSearchItemClickUseCase
import com.elmedex.fmc.food.common.analytics.tracking.usecase.restaurant.search.TrackRestaurantSearchResultUseCase
import com.elmedex.fmc.food.common.analytics.tracking.model.ScreenSource
import com.elmedex.fmc.food.feature.food.restaurant.list.common.BaseRestaurantListViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.common.RestaurantListType
import com.elmedex.fmc.food.feature.food.restaurant.list.main.chains.domain.TrackClickViewMoreOutletUseCase
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.data.model.SearchRestaurantsRequest
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantPlaceholderItem
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantSearchPage
import com.elmedex.fmc.food.feature.food.restaurant.list.search.domain.GetRestaurantsUseCase
import com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.AdsInfoRepository
import com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model.AdsInfo
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfig
import com.elmedex.linemanshared.extensions.toLiveData
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.elmedex.linemanshared.data.getData
import com.elmedex.linemanshared.data.getError
import com.elmedex.linemanshared.data.isError
import com.elmedex.linemanshared.data.isSuccess
import com.elmedex.linemanshared.feature.food.delivery.FoodDeliveryInfoRepository
import com.elmedex.linemanshared.feature.food.delivery.model.DeliveryLocation
import com.elmedex.linemanshared.utils.TrackingUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Keeps the page number, item list and loading flags in BaseRestaurantListViewModel and reads them
 * through its helpers. Two separate GetRestaurantsUseCase instances serve the first page and later
 * pages.
 */
class RestaurantsSearchResultViewModel(
    private val app: Application,
    private val adsInfoRepository: AdsInfoRepository,
    private val trackingRestaurantSearchItemClickUseCase: TrackRestaurantSearchItemClickUseCase,
    private val foodDeliveryInfoRepository: FoodDeliveryInfoRepository,
    private val getRestaurantsUseCase: GetRestaurantsUseCase,
    private val getMoreRestaurantsUseCase: GetRestaurantsUseCase,
    private val trackClickViewMoreOutletUseCase: TrackClickViewMoreOutletUseCase,
    private val trackScrollRestaurantListUseCase: TrackScrollRestaurantListUseCase,
    private val trackImpressionRestaurantListItemUseCase: TrackImpressionRestaurantListItemUseCase,
    private val trackWNImpressionRestaurantListItemUseCase: TrackWnImpressionUseCase,
    private val trackWNRestaurantItemClickUseCase: TrackWnItemClickUseCase,
    private val trackImplRestaurantSearchResultUseCase: TrackRestaurantSearchResultUseCase,
    private val remoteConfig: RemoteConfig
) : BaseRestaurantListViewModel() {

    /**
     * Job of the latest first-page search. The next search hands it to runToCompletion before it
     * launches a new one.
     */
    private var requestJob: Job? = null
    /**
     * Job of the latest load-more request. A new search cancels it.
     */
    private var moreRequestJob: Job? = null

    /**
     * Last delivery location seen by refreshDataIfNeeded. While it is null, the next refresh
     * always searches.
     */
    var deliveryLocation: DeliveryLocation? = null

    /**
     * The setter ignores null, so once a Param is set, assigning null keeps the previous one.
     */
    var param: Param? = null
        set(value) {
            value ?: return
            field = value
        }

    /**
     * Both filters are vals set to null and never reassigned here, so each request sends null for
     * cuisines and chains.
     */
    val cuisines: List<String>? = null
    val chains: List<String>? = null

    /**
     * Overwritten on each successful page. requestMoreRestaurants compares it with the next page
     * number to stop paging.
     */
    private var totalCount: Int? = null

    private val mutableEvents = MutableLiveData<Event<Unit>>()
    val events: LiveData<Event<Unit>> = mutableEvents.toLiveData()

    /**
     * Posted by updateEmptyState only when the result is empty.
     */
    private val mutableEmptyMessage = MutableLiveData<String>()
    val emptyMessage: LiveData<String> = mutableEmptyMessage.toLiveData()

    /**
     * Fetch restaurant list using [searchQuery] when delivery location is changed.
     */
    fun refreshDataIfNeeded() = viewModelScope.launch {
        // Asks the repository to refresh the location from the API and post it to the event bus
        // before comparing.
        val location = foodDeliveryInfoRepository.getDeliveryLocation(
            refreshFromApi = true,
            postToEventBus = true
        )
        // A search runs when no location was stored or either coordinate changed. If only other
        // fields of the location differ, nothing is fetched.
        val updateData = deliveryLocation == null
                || deliveryLocation?.latitude != location.latitude
                || deliveryLocation?.longitude != location.longitude

        // A copy is stored, so the stored value is a separate instance from the one the repository
        // returned.
        deliveryLocation = location.copy()

        if (updateData) {
            search(param?.searchQuery)
        }
    }

    fun search(searchQuery: String?) {
        // The page is reset first, so the request that follows uses the base class's starting
        // page.
        resetPage()
        clearEmptyMessage()
        fetchRestaurants(searchQuery, false)
    }

    fun retrySearch() {
        // Passes isMore = true, so a retry takes the load-more path and asks for currentPage + 1
        // instead of restarting the search.
        fetchRestaurants(param?.searchQuery, true)
    }

    fun fetchRestaurants(searchQuery: String?, isMore: Boolean) {
        if (isMore) {
            requestMoreRestaurants(searchQuery)
        } else {
            requestSearch(searchQuery)
        }
    }

    private fun requestSearch(searchQuery: String?) {
        // The pending load-more is cancelled so its page cannot be appended to the new list. The
        // more-loading indicator is reset here because a cancelled job may never reach its own
        // hide calls.
        runToCompletion(requestJob)
        moreRequestJob?.cancel()
        hideMoreLoading()
        setLoadingMore(false)
        requestJob = viewModelScope.launch {
            // The old list is cleared inside the coroutine before the loading indicator shows.
            clearRestaurants()
            // The query is stored only if a Param already exists, because param?. skips the
            // assignment when it is null.
            param?.searchQuery = searchQuery
            postShowLoading()
            val requestData = getRestaurantsUseCase.invoke(
                SearchRestaurantsRequest(
                    searchQuery,
                    cuisines?.joinToString(",") { it },
                    chains?.joinToString(",") { it },
                    page = currentPage
                )
            )
            // Loading is dismissed before tracking, so every branch below starts with the spinner
            // hidden.
            postDismissLoading()

            // The search-result event is sent for successful and failed results alike.
            trackImplRestaurantSearchResultUseCase(
                TrackRestaurantSearchResultUseCase.create(searchQuery, requestData)
            )

            // A result that is neither success nor error leaves the list cleared and changes no
            // state.
            when {
                requestData.isSuccess -> handleSuccess(requestData.getData(), false)
                requestData.isError -> handleFailure(requestData.getError(), false)
                else -> Unit
            }
        }
    }

    private fun requestMoreRestaurants(searchQuery: String?) {
        // This job is stored in moreRequestJob, so a new search cancels a load-more request
        // that is still running.
        moreRequestJob = viewModelScope.launch {
            // Derived from the base page counter. For example, currentPage 2 gives nextPage 3.
            val nextPage = currentPage + 1

            if (hasReachedEnd()) return@launch

            // For example, totalCount 3 and currentPage 3 give nextPage 4, and because 3 < 4 no
            // request is sent. While totalCount is null, only hasReachedEnd can stop paging.
            if (totalCount != null && totalCount!! < nextPage) {
                return@launch
            }

            showMoreLoading()
            setLoadingMore(true)
            val requestData = getMoreRestaurantsUseCase.invoke(
                SearchRestaurantsRequest(
                    searchQuery,
                    cuisines?.joinToString(",") { it },
                    chains?.joinToString(",") { it },
                    nextPage
                )
            )
            hideMoreLoading()
            setLoadingMore(false)
            // If a new search cancelled this job during the request, this throws, so the old page
            // is neither appended nor counted.
            ensureActive()
            if (requestData.isSuccess) {
                // The page advances only on success, so a failed load-more can be retried for the
                // same page.
                setPage(nextPage)
                handleSuccess(requestData.getData(), true)
            } else {
                handleFailure(requestData.getError(), true)
            }
        }
    }

    /**
     * Hides whichever indicator matches the request kind, recomputes the empty state, then hands
     * the error to the base handleError.
     */
    private fun handleFailure(
        error: BaseErrorModel,
        isMore: Boolean
    ) {
        if (isMore) {
            hideMoreLoading()
        } else {
            postDismissLoading()
        }

        updateEmptyState()
        handleError(error)
    }

    private fun handleSuccess(
        data: RestaurantSearchPage,
        isMore: Boolean
    ) {
        // Stored on both paths, so the latest page's count governs the next load-more check.
        totalCount = data.totalCount
        if (isMore) {
            hideMoreLoading()
            appendRestaurants(data.items)
        } else {
            postDismissLoading()
            setRestaurants(data.items)
        }

        updateEmptyState()
    }

    /**
     * Uses postValue, so it can be called from any thread. The message is posted only for an empty
     * result and is not cleared when results appear.
     */
    fun updateEmptyState() {
        if (isEmptyResult()) {
            emptyStateLiveData().postValue(true)
            mutableEmptyMessage.postValue(getNoResultsMessage())
        } else {
            emptyStateLiveData().postValue(false)
        }
    }

    fun getNoResultsMessage(): String = app.getString(R.string.exp_no_results)

    fun getWnExperimentalVariant(): String {
        // Reads the experiment variant string from remote config on each call.
        return remoteConfig.get(RemoteConfig.RemoteConfigKey.WN_EXPERIMENTAL_VARIANT)
    }

    fun onRestaurantClick(position: Int, item: RestaurantItem?) {
        // Sends the search click event and the wongnai click event for the same tap.
        trackItemClick(item, param?.searchQuery, position)
        trackWnItemClick(position, item)
    }

    private fun trackItemClick(item: RestaurantItem?, searchQuery: String?, position: Int) {
        // The search click is sent only when the item, the query, the item id and the item name
        // are all present.
        if (item != null && searchQuery != null && item.id != null && item.name != null) {
            trackingRestaurantSearchItemClickUseCase.execute(
                TrackRestaurantSearchItemClickUseCase.Params(item, searchQuery, position)
            )
        }
    }

    fun sendAdsInfo(item: RestaurantItem?) {
        // A null item adds nothing. Otherwise the ad record uses the item id, the campaign id as a
        // string, and a ScreenSource mapped from adsType.
        item?.run {
            adsInfoRepository.addAdsInfo(
                AdsInfo(
                    id,
                    campaignId?.toString(),
                    ScreenSource.fromValue(adsType)
                )
            )
        }
    }

    /**
     * Fields of a null item are sent as nulls, alongside the search listing screen and the given
     * queryId.
     */
    fun trackViewModeOutletClick(item: RestaurantItem?, queryId: String) = viewModelScope.launch {
        trackClickViewMoreOutletUseCase.invoke(
            TrackClickViewMoreOutletUseCase.Params(
                TSScreen.FOOD_SEARCH_LISTING,
                item?.id,
                item?.chainId,
                item?.adsType,
                queryId
            )
        )
    }

    /**
     * Records scroll progress for the search listing. shouldCloseSession is passed through to the
     * use case as given.
     */
    fun trackRestaurantImpression(restaurantId: String, shouldCloseSession: Boolean) {
        trackScrollRestaurantListUseCase.execute(
            TrackScrollRestaurantListUseCase.Params(
                screen = TSScreen.FOOD_SEARCH_LISTING,
                restaurantId = restaurantId,
                shouldCloseSession = shouldCloseSession
            )
        )
    }

    fun trackImpression(position: Int, sourceId: String, provider: TrackingUtils.Provider) {
        val items = items.value
        // Returns early when the position is out of range or the row is not a RestaurantItem, for
        // example a placeholder.
        val item = items?.getOrNull(position) as? RestaurantItem ?: return

        val type = RestaurantListType.SEARCH
        // The timestamp is read before launching, so the event keeps the provider's time rather
        // than when the coroutine runs.
        val analyticsEventTime = provider.timestamp

        // Handle the case when we have a `RestaurantPlaceholderItem` on first item.
        val finalPosition = if (this.items.value?.getOrNull(0) is RestaurantPlaceholderItem) {
            position - 1
        } else {
            position
        }

        viewModelScope.launch {
            // Only the "elmedex" and "wongnai" sources send an impression. Any other source is
            // silently ignored.
            when (provider.source) {
                "elmedex" ->
                    trackImpressionRestaurantListItemUseCase.invoke(
                        TrackImpressionRestaurantListItemUseCase.Params(
                            item,
                            type,
                            finalPosition,
                            analyticsEventTime,
                            sourceId
                        )
                    )
                "wongnai" -> {
                    // The wongnai impression carries no timestamp or sourceId, only the item, list
                    // type and adjusted position.
                    trackWNImpressionRestaurantListItemUseCase.invoke(
                        TrackWnImpressionUseCase.Params(
                            item,
                            type,
                            finalPosition
                        )
                    )
                }
            }
        }
    }

    /**
     * Unlike the impression, the position is sent as given, with no placeholder adjustment. A null
     * item sends nothing.
     */
    private fun trackWnItemClick(position: Int?, item: RestaurantItem?) {
        val itemSafe = item ?: return
        val type = RestaurantListType.SEARCH
        viewModelScope.launch {
            trackWNRestaurantItemClickUseCase(
                TrackWnItemClickUseCase.Params(itemSafe, type, position)
            )
        }
    }

    /**
     * Parcelable holder for the search query, so the query can be saved and restored with other
     * Parcelable state.
     */
    data class Param(
        var searchQuery: String? = null
    ) : Parcelable {
        /**
         * Reads the single string in the same order writeToParcel writes it. A null query
         * round-trips as null.
         */
        constructor(source: Parcel) : this(
            source.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(searchQuery)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Param> = object : Parcelable.Creator<Param> {
                override fun createFromParcel(source: Parcel): Param = Param(source)
                override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
            }
        }
    }
}
