/*
 * Builds the home feed from two separate backend calls and sends the fragment what to show and
 * where to go. loadPage fetches the page and posts a new ordered map of adapters: the address bar
 * first, then the shared order card adapter, then one HomeSectionAdapter per backend component.
 * loadOrderOnGoing fetches the order card on its own and posts it as an Event, but only between
 * onStart and onStop. A failed call posts nothing, so the last good value stays on screen. Taps
 * leave the view model only as Event LiveData for opening the address book, the address search or
 * a deep link.
 */
package com.elmedex.linemanshared.feature.main.page.home.presentation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.bff.uicomponent.data.remote.BffRemoteDataSource
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.data.model.api.banner.MainBannerListResponse
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.elmedex.linemanshared.feature.addressbook.event.AddressBookEvent
import com.elmedex.linemanshared.feature.addressbook.event.AddressBookUpdatedEvent
import com.elmedex.linemanshared.feature.main.page.home.model.HomeOrderState
import com.elmedex.linemanshared.feature.main.page.home.presentation.adapter.HomeSectionAdapter
import com.elmedex.linemanshared.feature.main.page.home.presentation.adapter.OrderOnGoingAdapter
import com.linecorp.linemanth.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The home feed: the delivery-address bar, the on-going order card and the sections of the home
 * page the backend composes for the chosen address. [sections] holds one adapter per section, in
 * feed order, keyed by section id.
 */
class HomeViewModel(
    private val context: Context,
    private val bffRemoteDataSource: BffRemoteDataSource,
) : ViewModel() {

    /**
     * A LinkedHashMap iterates in insertion order, so the feed's order is the order loadPage puts
     * sections in. Each load posts a new map and never changes the old one.
     */
    private val _sections = MutableLiveData<LinkedHashMap<String, RecyclerView.Adapter<*>>>()
    val sections: LiveData<LinkedHashMap<String, RecyclerView.Adapter<*>>> = _sections
    /**
     * Stays null until the first page load succeeds.
     */
    val sectionAdapters: Map<String, RecyclerView.Adapter<*>>? get() = _sections.value

    /** The legacy home's banner sections, as last loaded for the user's location. */
    private val _banners = MutableLiveData<MainBannerListResponse>()
    val banners: LiveData<MainBannerListResponse> = _banners

    /**
     * The Event holds null when the backend reports no order with an id.
     */
    private val _orderOnGoingState = MutableLiveData<Event<HomeOrderState?>>()
    val orderOnGoingState: LiveData<Event<HomeOrderState?>> = _orderOnGoingState

    private val _openAddressBookEvent = MutableLiveData<Event<Unit>>()
    val openAddressBookEvent: LiveData<Event<Unit>> = _openAddressBookEvent

    private val _openAddressSearchEvent = MutableLiveData<Event<Unit>>()
    val openAddressSearchEvent: LiveData<Event<Unit>> = _openAddressSearchEvent

    private val _openDeepLinkEvent = MutableLiveData<Event<String>>()
    val openDeepLinkEvent: LiveData<Event<String>> = _openDeepLinkEvent

    /** The address the feed is for, and whether it was picked from the address book. */
    private var addressText: String? = null
    /**
     * Decides which picker the address bar opens (see openAddress).
     */
    private var isAddressFromBook = false
    /**
     * Set only after a successful load, so refresh(false) keeps asking for the page until one load
     * succeeds.
     */
    private var pageLoaded = false
    private var started = false
    /**
     * Each load cancels the job it replaces, so an older response cannot overwrite a newer one.
     */
    private var pageJob: Job? = null
    private var orderJob: Job? = null

    /**
     * One instance lives for the whole view model, so every rebuilt map puts back the same card
     * adapter. A tap on an order with no deeplink does nothing.
     */
    private val orderOnGoingAdapter = OrderOnGoingAdapter { order -> order.deeplink?.let { openDeepLink(it) } }

    fun submitBanners(response: MainBannerListResponse?) {
        // A null response is ignored, so the banners last loaded stay.
        response?.let { _banners.value = it }
    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
        // Only the order request is cancelled; a page load in flight still finishes.
        orderJob?.cancel()
    }

    /** Reloads the on-going order card; the page itself only on first load or when forced. */
    fun refresh(isForceRefresh: Boolean) {
        // For example, refresh(false) after a page has loaded reloads only the order card.
        if (isForceRefresh || !pageLoaded) loadPage()
        loadOrderOnGoing()
    }

    fun updateAddress(address: GeoAddress) {
        // Only records the text; the address bar shows it when the page is next built.
        addressText = address.address
        isAddressFromBook = false
    }

    fun updateAddress(address: AddressBookData) {
        // An empty name falls back: addressName "" with address "12 Main Rd" shows "12 Main Rd". A
        // null name falls back the same way.
        addressText = address.addressName?.takeIf { it.isNotEmpty() } ?: address.address
        isAddressFromBook = true
    }

    /** An address-book change (a new pick, an edit, a removal) builds the feed again. */
    fun onEventBus(event: AddressBookEvent) {
        refresh(true)
    }

    fun onEventBus(event: AddressBookUpdatedEvent) {
        refresh(true)
    }

    private fun loadPage() {
        pageJob?.cancel()
        pageJob = viewModelScope.launch {
            // An exception or a null page ends the job without touching _sections or pageLoaded.
            val page = runCatching { bffRemoteDataSource.getHomePage() }.getOrNull() ?: return@launch
            val sections = LinkedHashMap<String, RecyclerView.Adapter<*>>()
            sections[ADDRESS_BAR_ID] = HomeSectionAdapter(
                context.getString(R.string.home_deliver_to),
                listOf(HomeSectionAdapter.Item(addressText ?: context.getString(R.string.home_choose_address), null, null)),
            ) { openAddress() }
            sections[ORDER_ON_GOING_CARD_ID] = orderOnGoingAdapter
            // A component without an id gets "section" plus its index among all components. If a
            // later component repeats an id, it replaces the earlier adapter but keeps that
            // adapter's place, because re-putting a key in a LinkedHashMap does not move it.
            page.root?.components.orEmpty().forEachIndexed { index, component ->
                val items = component.getPayload<List<Map<String, Any?>>>("items").orEmpty().mapNotNull { item ->
                    val title = item["title"] as? String ?: return@mapNotNull null
                    HomeSectionAdapter.Item(title, item["subtitle"] as? String, item["deeplink"] as? String)
                }
                sections[component.id ?: "section$index"] = HomeSectionAdapter(component.getPayload<String>("title"), items) { item ->
                    item.deeplink?.let { openDeepLink(it) }
                }
            }
            pageLoaded = true
            _sections.value = sections
        }
    }

    private fun loadOrderOnGoing() {
        orderJob?.cancel()
        orderJob = viewModelScope.launch {
            val card = runCatching { bffRemoteDataSource.getOrderOngoingCard() }.getOrNull() ?: return@launch
            // A null or empty orderId counts as no order and is posted as Event(null).
            val order = card.data?.takeIf { !it.orderId.isNullOrEmpty() }?.let {
                HomeOrderState(it.orderId.orEmpty(), it.title.orEmpty(), it.status.orEmpty(), it.deeplink)
            }
            // Skipped while the screen is stopped, so that result is lost until the next refresh.
            if (started) _orderOnGoingState.value = Event(order)
        }
    }

    private fun openAddress() {
        if (isAddressFromBook) _openAddressBookEvent.value = Event(Unit) else _openAddressSearchEvent.value = Event(Unit)
    }

    private fun openDeepLink(deepLink: String) {
        _openDeepLinkEvent.value = Event(deepLink)
    }

    private companion object {
        const val ADDRESS_BAR_ID = "addressBarId"
        /** HomeFragment looks the order card up under this id. */
        const val ORDER_ON_GOING_CARD_ID = "orderOnGoingCardId"
    }
}
