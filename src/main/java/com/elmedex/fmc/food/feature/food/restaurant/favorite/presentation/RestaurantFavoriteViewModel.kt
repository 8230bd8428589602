/*
 * Pages through the user's favourite restaurants 20 at a time. loadFavorites fetches page 1 and
 * sets page, total and shown. loadMore then asks for page + 1 until shown reaches total, and sends
 * only the new rows on moreItems for the screen to append. Errors become text on messages, and
 * item taps are sent as click events.
 */
package com.elmedex.fmc.food.feature.food.restaurant.favorite.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantProxyRemoteDataSource
import favorite.FavoriteListResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The user's favourite restaurants, a page at a time: the first page replaces the list, later pages extend it. */
class RestaurantFavoriteViewModel(private val api: RestaurantProxyRemoteDataSource, private val sender: TsEventSender) : ViewModel(), BaseObservables {

    override val loading = MutableStateFlow(false)
    /**
     * With no collector an emitted message is dropped; the one-slot buffer lets tryEmit hand a
     * message over without suspending.
     */
    override val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val _favoriteItems = MutableLiveData<List<RestaurantItem>>()
    val favoriteItems: LiveData<List<RestaurantItem>> = _favoriteItems
    private val _moreItems = MutableLiveData<List<RestaurantItem>>()
    val moreItems: LiveData<List<RestaurantItem>> = _moreItems
    private val _isLoadingMore = MutableLiveData(false)
    val isLoadingMore: LiveData<Boolean> = _isLoadingMore
    private val _emptyEvent = MutableLiveData<Unit>()
    val emptyEvent: LiveData<Unit> = _emptyEvent

    /**
     * Zero until the first page loads, which keeps loadMore idle.
     */
    private var page = 0
    private var total = 0
    /**
     * Rows received so far, compared with total to stop paging.
     */
    private var shown = 0

    fun loadFavorites() {
        viewModelScope.launch {
            loading.value = true
            runCatching { api.getFavoriteList(1, PAGE_SIZE) }
                .onSuccess { result ->
                    page = 1
                    total = result.total
                    val items = result.data.orEmpty().map { it.toItem() }
                    shown = items.size
                    // An empty first page raises emptyEvent and leaves favoriteItems as it was.
                    if (items.isEmpty()) _emptyEvent.value = Unit else _favoriteItems.value = items
                }
                .onFailure { messages.tryEmit(it.message ?: it.toString()) }
            loading.value = false
        }
    }

    /** Nothing to do while a page loads or when every favourite is shown. */
    fun loadMore() {
        // E.g. with total 45, the pages bring shown to 20, 40 and then 45, and at 45 nothing more
        // is asked. The flag is set before launching, so a second call made right after returns.
        if (_isLoadingMore.value == true || page == 0 || shown >= total) return
        _isLoadingMore.value = true
        viewModelScope.launch {
            // On failure page stays the same, so the next call asks for the same page again.
            runCatching { api.getFavoriteList(page + 1, PAGE_SIZE) }
                .onSuccess { result ->
                    page++
                    val items = result.data.orEmpty().map { it.toItem() }
                    shown += items.size
                    _moreItems.value = items
                }
                .onFailure { messages.tryEmit(it.message ?: it.toString()) }
            _isLoadingMore.value = false
        }
    }

    fun trackItemClick(pageUrl: String, name: String?, position: Int) {
        // A null name is sent as an empty string; position 3 is tagged favorite_3.
        sender.send(TSEvent.CLICK, mapOf(
            TSParamKey.CLICK_TARGET to TsEventSender.value("favorite_restaurant", pageUrl, name.orEmpty(), "favorite_$position", pageUrl, pageUrl),
        ))
    }

    /**
     * Distance is set to 0.0 and a missing page URL to an empty string.
     */
    private fun FavoriteListResponse.Favorite.toItem() = RestaurantItem(id, name, category, 0.0, rating, isOpen, pageUrl = pageUrl.orEmpty())

    private companion object {
        const val PAGE_SIZE = 20
    }
}
