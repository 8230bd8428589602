/*
 * Builds the address picker's row list and relays its clicks and analytics. getAddressesFromAPI
 * fetches the saved addresses and drops any that lack a latitude, longitude or address. It then
 * publishes an ordered row list through items, or a one-shot message through errorMessage.
 * clickSource and addressBookSelectData are read at the moment of each call, so they must be set
 * before loading or tracking. addressBookSelectData decides whether a banner row leads the list
 * and, through ShouldShowBannerDialogUseCase, what the banner does. Every track call goes through
 * send, which tags the event with this screen and the current clickSource.
 */
package com.elmedex.linemanshared.feature.addressbook.selection.presenter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookRepository
import com.elmedex.linemanshared.feature.addressbook.selection.model.AddressBookSelectModel
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.data.model.analytics.TSService
import de.greenrobot.event.EventBus
import kotlinx.coroutines.launch

/** Whether the banner opens its dialog page (the picker was given one) instead of closing the picker. */
class ShouldShowBannerDialogUseCase(private val data: () -> AddressBookSelectModel?) {
    /**
     * The model is read through the lambda on every call, so the answer follows later changes to
     * addressBookSelectData; a null model, null dialog, null url or empty url all give false.
     */
    fun execute(params: Unit): Boolean = !data()?.messengerTutorialDialog?.url.isNullOrEmpty()
}

/**
 * The address picker: the map search and add rows, then the user's saved addresses from the backend
 * (those with a location, the first [SHOWN_ADDRESSES], "see all" when there are more). The row clicks
 * the activity reacts to are posted here.
 */
class AddressBookSelectViewModel(
    private val context: Context,
    private val repository: AddressBookRepository,
    private val eventSender: TsEventSender?,
) : ViewModel() {

    /**
     * The process-wide default bus, the same instance any other caller of getDefault receives.
     */
    val eventBus: EventBus = EventBus.getDefault()

    /**
     * Read by send on every track call; while null, events go out without a click-source
     * parameter.
     */
    var clickSource: TSClickSource? = null
    var service: Service? = null
    var tsService: TSService = TSService.ALL
    /**
     * Read on each load for the banner row and by shouldShowBannerDialog; null means no banner row
     * and a false dialog check.
     */
    var addressBookSelectData: AddressBookSelectModel? = null
    val shouldShowBannerDialog = ShouldShowBannerDialogUseCase { addressBookSelectData }

    /**
     * Replaced as a whole list on each successful load; a failed load leaves the previous list in
     * place.
     */
    private val _items = MutableLiveData<List<AddressBookSelectItem>>()
    val items: LiveData<List<AddressBookSelectItem>> = _items
    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = _errorMessage

    val _openBannerDialog = MutableLiveData<Event<Pair<TSScreen, String>>>()
    val openBannerDialog: LiveData<Event<Pair<TSScreen, String>>> = _openBannerDialog
    val _bannerClick = MutableLiveData<Event<Unit>>()
    val bannerClick: LiveData<Event<Unit>> = _bannerClick
    /**
     * Plain LiveData redelivers its last value to a newly attached observer, unlike the
     * Event-wrapped ones above.
     */
    val _searchOnMapClick = MutableLiveData<Unit>()
    val searchOnMapClick: LiveData<Unit> = _searchOnMapClick
    val _addNewAddressClick = MutableLiveData<Unit>()
    val addNewAddressClick: LiveData<Unit> = _addNewAddressClick
    val _editAddressClick = MutableLiveData<AddressBookSelectItem.Address>()
    val editAddressClick: LiveData<AddressBookSelectItem.Address> = _editAddressClick
    val _saveRecentAddressClick = MutableLiveData<AddressBookSelectItem.Address>()
    val saveRecentAddressClick: LiveData<AddressBookSelectItem.Address> = _saveRecentAddressClick
    val _seeAllClick = MutableLiveData<Unit>()
    val seeAllClick: LiveData<Unit> = _seeAllClick
    val _selectedAddress = MutableLiveData<AddressBookData>()
    val selectedAddress: LiveData<AddressBookData> = _selectedAddress

    /**
     * viewModelScope runs on the main dispatcher, which lets the callbacks set LiveData values
     * directly. clearCache runs before the fetch, so it takes effect even if the fetch then fails.
     */
    fun getAddressesFromAPI() {
        viewModelScope.launch {
            repository.clearCache()
            runCatching { repository.getMyAddresses() }
                .onSuccess { list ->
                    val addresses = list.mapNotNull { response ->
                        val lat = response.location?.latitude ?: return@mapNotNull null
                        val lng = response.location?.longitude ?: return@mapNotNull null
                        // Arguments are positional, so their order must match the Address
                        // constructor.
                        AddressBookSelectItem.Address(
                            response.id, response.placeId, response.addressName, response.address ?: return@mapNotNull null,
                            lat, lng, response.region, response.addressMemo, response.name, response.phone, response.label,
                            AddressBookSelectItem.AddressType.MY_ADDRESS,
                        )
                    }
                    val myAddress = AddressBookSelectItem.AddressType.MY_ADDRESS
                    // Row order: an optional banner, then search on map, the header, add new, up
                    // to 5 addresses, and SeeAll only when more than 5 survived. For example, 7
                    // addresses give 5 address rows plus SeeAll; exactly 5 give no SeeAll; 0 give
                    // only the fixed rows.
                    _items.value = listOfNotNull(addressBookSelectData?.banner?.url?.let { AddressBookSelectItem.Banner(it) }) +
                        AddressBookSelectItem.SearchOnMap +
                        AddressBookSelectItem.Header(context.getString(R.string.address_book_select_my_address), myAddress) +
                        AddressBookSelectItem.AddNewAddress +
                        addresses.take(SHOWN_ADDRESSES) +
                        listOfNotNull(AddressBookSelectItem.SeeAll(myAddress).takeIf { addresses.size > SHOWN_ADDRESSES })
                }
                .onFailure { _errorMessage.value = Event(it.message ?: context.getString(R.string.address_book_select_error)) }
        }
    }

    fun scrollStateIdle(position: Int, adapter: RecyclerView.Adapter<*>?) = Unit

    /**
     * Only banner rows log an impression; every other row type is ignored.
     */
    fun sendTrackImpression(item: AddressBookSelectItem) {
        if (item is AddressBookSelectItem.Banner) send(TSEvent.IMPRESSION, "banner")
    }

    /**
     * View events carry no click target, so only the screen and any clickSource are sent.
     */
    suspend fun trackScreenView() = send(TSEvent.VIEW, null)

    suspend fun trackBannerClick(bannerName: String?) = send(TSEvent.CLICK, "banner")

    suspend fun trackSearchOnMapClick() = send(TSEvent.CLICK, "search_on_map")

    suspend fun trackSeeAllClick() = send(TSEvent.CLICK, TSClickTarget.SEE_ALL.default)

    suspend fun trackEditAddressClick(item: AddressBookSelectItem.Address) = send(TSEvent.CLICK, "edit")

    suspend fun trackAddressClick(item: AddressBookSelectItem.Address) = send(TSEvent.CLICK, "address")

    suspend fun trackClick(item: AddressBookSelectItem.Address?, target: TSClickTarget) = send(TSEvent.CLICK, target.default)

    /**
     * Builds a fresh map per event: SCREEN is always present, CLICK_TARGET only for a non-null
     * target, and CLICK_SOURCE only when clickSource is set. When eventSender is null, nothing is
     * sent.
     */
    private fun send(event: TSEvent, target: String?) {
        fun value(text: String) = TsEventSender.value(text, text, text, text, text, text)
        val params = mutableMapOf(TSParamKey.SCREEN to value(SCREEN))
        target?.let { params[TSParamKey.CLICK_TARGET] = value(it) }
        clickSource?.let { params[TSParamKey.CLICK_SOURCE] = value(it.default) }
        eventSender?.send(event, params)
    }

    private companion object {
        /**
         * The list shows at most this many addresses; SeeAll appears only when there are more.
         */
        const val SHOWN_ADDRESSES = 5
        const val SCREEN = "select_delivery_address"
    }
}
