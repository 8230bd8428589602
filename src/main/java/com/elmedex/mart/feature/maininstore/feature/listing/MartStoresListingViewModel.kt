/*
 * Pages through mart stores. setDeeplinkUri turns the deep link's query into filters, loadStores
 * restarts at page 1, and loadMore asks for the next page. Both go through load, which runs the
 * blocking call on the IO dispatcher and appends each page's stores to the shown list. nextPage
 * and hasMore carry the paging position between calls, and loadJob keeps the running request so a
 * restart can cancel it.
 */
package com.elmedex.mart.feature.maininstore.feature.listing

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.mart.feature.search.presentation.store.model.StoreUiModel
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The stores of a mart listing, page by page. The listing's deep link says which stores: its query
 * parameters are sent as they are.
 */
class MartStoresListingViewModel(private val dispatchers: CoroutineDispatcherProvider) : ViewModel(), BaseObservables {

    internal class Page(
        @SerializedName("stores") val stores: List<StoreResponse>?,
        @SerializedName("hasMore") val hasMore: Boolean,
    )

    internal class StoreResponse(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("url") val url: String,
        @SerializedName("items") val items: List<ItemResponse>?,
    )

    internal class ItemResponse(@SerializedName("id") val id: String, @SerializedName("name") val name: String)

    internal interface Service {
        @GET("mart/v1/stores")
        fun stores(@QueryMap filters: Map<String, String>, @Query("page") page: Int): Call<Page>
    }

    private val _stores = MutableStateFlow<List<StoreUiModel>>(emptyList())
    private val _loading = MutableStateFlow(false)
    private val _loadMoreVisible = MutableStateFlow(false)
    private val messageChannel = Channel<String>(Channel.BUFFERED)
    private var filters: Map<String, String> = emptyMap()
    private var nextPage = 1
    private var hasMore = false
    private var loadJob: Job? = null

    val stores: StateFlow<List<StoreUiModel>> = _stores
    override val loading: StateFlow<Boolean> = _loading
    val loadMoreVisible: StateFlow<Boolean> = _loadMoreVisible
    override val messages: Flow<String> = messageChannel.receiveAsFlow()

    fun setDeeplinkUri(uri: Uri?) {
        // Each parameter name maps to its first value, or to an empty string when it has none; for
        // example, ?tag=fresh&sort gives {tag=fresh, sort=""}. A null URI gives no filters.
        filters = uri?.queryParameterNames?.associateWith { uri.getQueryParameter(it).orEmpty() }.orEmpty()
    }

    /** The first page, in place of what is shown. */
    fun loadStores() {
        // Cancelling the running request stops a late reply from appending to the list that is
        // cleared just below.
        loadJob?.cancel()
        nextPage = 1
        _stores.value = emptyList()
        load()
    }

    /** The next page, when there is one and none is on its way. */
    fun loadMore() {
        // The loading check keeps two requests from asking for the same page. hasMore stays false
        // until a page has said otherwise, so loadMore does nothing before the first load.
        if (hasMore && !_loading.value) load()
    }

    private fun load() {
        _loading.value = true
        loadJob = viewModelScope.launch {
            val page = withContext(dispatchers.io()) {
                runCatching { ApiClient.getInstance().retrofit().create(Service::class.java).stores(filters, nextPage).execute() }
            }.getOrNull()?.takeIf { it.isSuccessful }?.body()
            if (page != null) {
                _stores.value = _stores.value + page.stores.orEmpty().map { s ->
                    StoreUiModel(StoreUiModel.Store(s.id, s.name, s.url), s.items.orEmpty().map { StoreUiModel.Item(it.id, it.name) })
                }
                // Only a page that arrived moves the position; after a failure nextPage stays, so
                // the next call asks for the same page again. Page 1 with hasMore true leaves
                // nextPage at 2 and shows the load-more control.
                hasMore = page.hasMore
                nextPage++
            } else {
                messageChannel.trySend("Couldn't load the stores")
            }
            _loadMoreVisible.value = hasMore
            _loading.value = false
        }
    }
}
