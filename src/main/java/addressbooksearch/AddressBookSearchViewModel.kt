/*
 * Keeps the address search's state for its screen. Both the query setter and searchNow go through
 * search, which cancels the previous job, so only the latest keyword can publish loading, results
 * or errors. Results, errors and toasts are wrapped in Event so each is handled once. Navigation
 * carries a picked place only after select has checked that it has a location. Clicks go through
 * the optional event sender, and nothing is sent when it is null.
 */
package addressbooksearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.elmedex.linemanshared.feature.addressbook.selection.model.AddressSearchResultModel
import com.elmedex.linemanshared.feature.addressbook.selection.search.data.AddressSearchRemoteDataSource
import com.google.android.gms.maps.model.LatLng
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The address search: each change of [query] searches the places again once typing pauses;
 * picking a place hands it to the screen that asked for it.
 */
class AddressBookSearchViewModel(
    private val remoteDataSource: () -> AddressSearchRemoteDataSource,
    private val eventSender: TsEventSender?,
) : ViewModel() {

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    private val _addressBooks = MutableLiveData<Event<List<AddressSearchResultModel>>>()
    val addressBooks: LiveData<Event<List<AddressSearchResultModel>>> = _addressBooks
    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = _error
    private val _navigation = MutableLiveData<AddressSearchResultModel>()
    val navigation: LiveData<AddressSearchResultModel> = _navigation
    private val _toast = MutableLiveData<Event<String>>()
    val toast: LiveData<Event<String>> = _toast

    /**
     * Holds the running search. Cancelling it before a new one starts keeps a slow earlier
     * response from overwriting newer results.
     */
    private var searchJob: Job? = null

    var query: String = ""
        set(value) {
            // Setting the same text again does not restart the search or its wait.
            if (field == value) return
            field = value
            search(value, DEBOUNCE_MS)
        }

    /** Searches at once (the keyboard's search key), without waiting for typing to pause. */
    fun searchNow() = search(query, 0)

    private fun search(keyword: String, wait: Long) {
        searchJob?.cancel()
        // A blank keyword publishes an empty list without a network call and turns loading off
        // itself, because the job it just cancelled may never reach its own loading reset.
        if (keyword.isBlank()) {
            _loading.value = false
            _addressBooks.value = Event(emptyList())
            return
        }
        searchJob = viewModelScope.launch {
            // With a wait of 300, typing "ba" and then "ban" within 300 ms cancels the first job
            // during this delay, so only "ban" is searched.
            delay(wait)
            _loading.value = true
            // The data source comes from the factory on each search. The keyword is trimmed, so "
            // bangkok " searches "bangkok".
            runCatching { remoteDataSource().searchPlaces(keyword.trim()) }
                .onSuccess { response ->
                    val places = response.data.orEmpty().mapNotNull { it.toModel() }
                    _addressBooks.value = Event(places)
                }
                .onFailure {
                    // runCatching also catches cancellation. Rethrowing it ends a superseded job
                    // without showing an error and without resetting loading, which the newer job
                    // now owns.
                    if (it is CancellationException) throw it
                    _error.value = Event(it.message ?: it.toString())
                }
            _loading.value = false
        }
    }

    fun select(place: AddressSearchResultModel) {
        if (place.latLng == null) {
            // a place without a location can't be delivered to
            _toast.value = Event(place.placeName)
            return
        }
        _navigation.value = place
    }

    fun trackClick(query: String, target: TSClickTarget, position: Int?) {
        // A plain value repeats the same text in all six slots of TsEventSender.value.
        fun value(text: String) = TsEventSender.value(text, text, text, text, text, text)
        val params = mutableMapOf(TSParamKey.CLICK_TARGET to value(target.default), TSParamKey.SCREEN to value("address_search"))
        params[TSParamKey.SEARCH_KEYWORD] = value(query)
        // The item index is added only when a position is given.
        position?.let { params[TSParamKey.ITEM_INDEX] = value(it.toString()) }
        eventSender?.send(TSEvent.CLICK, params)
    }

    private fun com.elmedex.linemanshared.feature.addressbook.selection.search.data.PlaceResponse.toModel(): AddressSearchResultModel? {
        // Returns null without a placeId. The location is set only when both latitude and
        // longitude are present, and the name falls back to the address, then to "".
        val id = placeId ?: return null
        val lat = latitude
        val lng = longitude
        return AddressSearchResultModel(id, if (lat != null && lng != null) LatLng(lat, lng) else null, placeName ?: address.orEmpty(), address)
    }

    private companion object {
        const val DEBOUNCE_MS = 300L
    }
}
