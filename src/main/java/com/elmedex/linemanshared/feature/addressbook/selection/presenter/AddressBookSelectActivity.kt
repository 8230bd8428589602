/*
 * Shows a list of the user's addresses, recently used addresses and action rows, and lets the user
 * pick a delivery, pick-up or destination address, which is returned to the caller as an activity
 * result. A tap on a row view goes to the cycler's Listener. The Listener writes to the view
 * model's observable fields and starts tracking coroutines, and the observers set up in
 * initObservables then navigate, open forms or finish the screen. onCreate must wire the recycler
 * before it observes items, and only after that start the first load. Results from screens opened
 * here come back through onActivityResult, which either sets the selected address or reloads the
 * list.
 */
package com.elmedex.linemanshared.feature.addressbook.selection.presenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.common.base.BaseActivity
import com.google.android.gms.maps.model.LatLng
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.data.model.analytics.TSService
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.databinding.ActivityAddressBookSelectBinding
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.elmedex.linemanshared.feature.addressbook.selection.model.AddressBookSelectModel
import com.elmedex.linemanshared.utils.ViewImpressionHelper
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import common.BaseViewModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import geocode.DeliveryMode
import kotlinx.coroutines.launch
import location.SelectedLocation
import location.SelectedLocationEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import skeleton.SkeletonLoader
import addressmode.AddressBookMode
import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressBookActivity
import com.elmedex.linemanshared.feature.addressbook.event.AddressBookUpdatedEvent
import impression.ImpressionProvider
import android.view.View

class AddressBookSelectActivity : BaseActivity() {
    private lateinit var binding: ActivityAddressBookSelectBinding
    private val viewModel: AddressBookSelectViewModel by viewModel()
    private val baseViewModel: BaseViewModel by viewModel()
    private val impressionHelper: ViewImpressionHelper by inject()

    /**
     * Each callback changes state only through the view model's fields, so all navigation and
     * finishing happen in the observers in initObservables. Tracking runs in viewModelScope
     * coroutines, so a click does not wait for it.
     */
    private val cycler = AddressBookSelectCycler(object : AddressBookSelectCycler.Listener {
        override fun onClickBanner() {
            val bannerName = viewModel.addressBookSelectData?.banner?.id
            viewModel.viewModelScope.launch {
                viewModel.trackBannerClick(bannerName)
            }
            // The use case decides between two outcomes. One opens the web dialog and keeps the
            // screen open. The other sends bannerClick, whose observer finishes the screen with
            // RESULT_CANCELED.
            if (viewModel.shouldShowBannerDialog.execute(Unit)) {
                val dialogUrl = viewModel.addressBookSelectData?.messengerTutorialDialog?.url
                // A missing dialog URL is passed on as an empty string, not as null.
                viewModel._openBannerDialog.value =
                    Event(TSScreen.SELECT_DELIVERY_ADDRESS_POPUP to (dialogUrl ?: ""))
            } else {
                viewModel._bannerClick.value = Event(Unit)
            }
        }

        override fun onClickSearchOnMap() {
            viewModel._searchOnMapClick.value = Unit
            viewModel.viewModelScope.launch {
                viewModel.trackSearchOnMapClick()
            }
        }

        override fun onClickAddNewAddress() {
            viewModel._addNewAddressClick.value = Unit
            viewModel.viewModelScope.launch {
                viewModel.trackClick(null, TSClickTarget.MY_ADDRESS)
            }
        }

        // The end icon does a different thing for each type: it edits a user's address, or saves a
        // recently used one. Any other type ignores the tap.
        override fun onClickAddressEndIcon(item: AddressBookSelectItem.Address) {
            when (item.type) {
                AddressBookSelectItem.AddressType.MY_ADDRESS -> {
                    viewModel._editAddressClick.value = item
                    viewModel.viewModelScope.launch {
                        viewModel.trackEditAddressClick(item)
                    }
                }
                AddressBookSelectItem.AddressType.RECENTLY_USED -> {
                    viewModel._saveRecentAddressClick.value = item
                    viewModel.viewModelScope.launch {
                        viewModel.trackClick(item, TSClickTarget.RECENT_ADDRESS)
                    }
                }
                else -> Unit
            }
        }

        override fun onClickAddress(item: AddressBookSelectItem.Address) {
            // The location goes out on the event bus for other listeners and also back as the
            // activity result through _selectedAddress below.
            val selectedLocation: SelectedLocation = SelectedLocationEvent()
            selectedLocation.placeId = item.placeId
            selectedLocation.fullAddress = item.address
            selectedLocation.title = if (item.type == AddressBookSelectItem.AddressType.MY_ADDRESS) {
                item.name
            } else {
                // Other addresses are titled by the part before the first ':'
                val parts = item.address.split(":".toRegex()).toTypedArray()
                // For example, "partA : partB" gives the title "partA", and an address with no ':'
                // is used whole, trimmed.
                if (parts.isNotEmpty()) parts[0].trim { it <= ' ' } else item.address
            }
            selectedLocation.latLng = LatLng(item.latitude, item.longitude)
            selectedLocation.region = item.region
            selectedLocation.addressId = item.id
            selectedLocation.name = item.name
            // Both events are posted before _selectedAddress is set, because that field's observer
            // finishes the activity.
            viewModel.eventBus.post(selectedLocation)
            viewModel.eventBus.post(AddressBookUpdatedEvent())
            // The observer on selectedAddress returns this AddressBookData under
            // "extraAddressBookData" with RESULT_OK and closes the screen.
            viewModel._selectedAddress.value = AddressBookData(
                item.address,
                item.latitude,
                item.longitude,
                item.placeId,
                item.region,
                item.addressMemo,
                item.id,
                item.name,
                item.detail,
                item.note,
                item.tag
            )
            viewModel.viewModelScope.launch {
                viewModel.trackAddressClick(item)
            }
        }

        override fun onClickSeeAll(item: AddressBookSelectItem.SeeAll) {
            // Only the See All row for the user's addresses reacts. A See All row of any other
            // type does nothing.
            if (item.type == AddressBookSelectItem.AddressType.MY_ADDRESS) {
                viewModel._seeAllClick.value = Unit
                viewModel.viewModelScope.launch {
                    viewModel.trackSeeAllClick()
                }
            }
        }
    })
    private var skeletonScreen: SkeletonLoader? = null

    companion object {
        private const val EXTRA_CLICK_SOURCE = "extra_click_source"
        const val EXTRA_GEO_CODE_SERVICE = "extra_geo_code_service"
        private const val EXTRA_SERVICE = "extra_service"
        private const val EXTRA_LAT = "extra-lat"
        private const val EXTRA_LNG = "extra-lng"
        private const val EXTRA_ADDRESS = "extra-address"
        const val EXTRA_ADDRESS_BOOK_SELECT_DATA = "EXTRA_ADDRESS_BOOK_SELECT_DATA"
        const val EXTRA_TRIP_REF_ID = "EXTRA_TRIP_REF_ID"
        /**
         * Every argument is written as an extra, even when it is null. getService falls back to
         * Service.ALL when its extra is missing, and getGeoCodeService returns null.
         */
        fun createIntent(
                context: Context,
                clickSource: TSClickSource?,
                service: Service,
                geoCodeService: DeliveryMode,
                lat: Double? = null,
                lng: Double? = null,
                address: String? = null,
                addressBookSelectData: AddressBookSelectModel? = null,
                tripRefId: String? = null
        ): Intent =
                Intent(context, AddressBookSelectActivity::class.java).apply {
                    putExtra(EXTRA_CLICK_SOURCE, clickSource)
                    putExtra(EXTRA_SERVICE, service)
                    putExtra(EXTRA_GEO_CODE_SERVICE, geoCodeService)
                    putExtra(EXTRA_LAT, lat)
                    putExtra(EXTRA_LNG, lng)
                    putExtra(EXTRA_ADDRESS, address)
                    putExtra(EXTRA_ADDRESS_BOOK_SELECT_DATA, addressBookSelectData)
                    putExtra(EXTRA_TRIP_REF_ID, tripRefId)
                }
    }

    /**
     * The order matters. The recycler must exist before the items observer calls
     * cycler.recycler.update, and initViewModelFields starts the load last, after every observer
     * is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressBookSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        impressionHelper.callBack = object : ViewImpressionHelper.CallBack {
            override fun onImpression(view: View, position: Int, impressionProvider: ImpressionProvider) {
                // position indexes the recycler's current data, so impressions are reported for
                // whatever list the last items update installed.
                cycler.recycler.data[position].let { item -> viewModel.sendTrackImpression(item) }
            }
        }
        setupToolbar()
        setupRecyclerView()
        initObservables()
        initViewModelFields()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setupNavigationAttribute(ContextCompat.getDrawable(context, R.drawable.ic_close_black_25dp))
            setOnNavigationClickListener { finish() }
            // Only Service.TRANSPORTATION gets the pick-up or destination title, chosen by
            // delivery mode. Any other service, or a null mode, shows the delivery-address title.
            setTitle(
                if (getService() == Service.TRANSPORTATION && getGeoCodeService() == DeliveryMode.TRANSPORTATION_PICKUP)
                    getString(R.string.select_pick_up_point_title)
                else if (getService() == Service.TRANSPORTATION && getGeoCodeService() == DeliveryMode.TRANSPORTATION_DESTINATION)
                    getString(R.string.select_destination_title)
                else
                    getString(R.string.select_delivery_address_title)
            )
        }
    }

    private fun setupRecyclerView() {
        binding.rvAddressBookSelect.apply {
            layoutManager = LinearLayoutManager(this@AddressBookSelectActivity)
            // Each AddressBookSelectItem subtype maps to its own row view. Rows whose callback
            // takes no item set their click listener once in create. Address and SeeAll rows set
            // it in bind, so the listener captures the item currently bound.
            cycler.recycler = Recycler.adopt(this) {
                row<AddressBookSelectItem.Banner, AddressBookSelectBannerView> {
                    create { context ->
                        view = AddressBookSelectBannerView(context)
                        view.setOnClickListener { cycler.listener.onClickBanner() }
                        bind { _, item -> view.bind(item) }
                    }
                }
                row<AddressBookSelectItem.Header, AddressBookSelectHeaderView> {
                    create { context ->
                        view = AddressBookSelectHeaderView(context)
                        bind { _, item -> view.bind(item) }
                    }
                }
                row<AddressBookSelectItem.SearchOnMap, AddressBookSelectSearchOnMapView> {
                    create { context ->
                        view = AddressBookSelectSearchOnMapView(context)
                        view.setOnClickListener { cycler.listener.onClickSearchOnMap() }
                        bind { _, item -> view.bind(item) }
                    }
                }
                row<AddressBookSelectItem.AddNewAddress, AddressBookSelectAddNewAddressView> {
                    create { context ->
                        view = AddressBookSelectAddNewAddressView(context)
                        view.setOnClickListener { cycler.listener.onClickAddNewAddress() }
                        bind { _, item -> view.bind(item) }
                    }
                }
                row<AddressBookSelectItem.Address, AddressBookSelectAddressView> {
                    create { context ->
                        view = AddressBookSelectAddressView(context)
                        bind { _, item ->
                            view.bind(item)
                            view.setOnClickListener { cycler.listener.onClickAddress(item) }
                            view.setOnEndIconClickListener { cycler.listener.onClickAddressEndIcon(item) }
                        }
                    }
                }
                row<AddressBookSelectItem.SeeAll, AddressBookSelectSeeAllView> {
                    create { context ->
                        view = AddressBookSelectSeeAllView(context)
                        bind { _, item ->
                            view.bind(item)
                            view.setOnClickListener { cycler.listener.onClickSeeAll(item) }
                        }
                    }
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Scroll position goes to the view model only when scrolling stops, not on
                    // every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val visibleItemPosition =
                            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                                ?: return
                        viewModel.scrollStateIdle(visibleItemPosition, recyclerView.adapter)
                    }
                }
            })
        }
        // The skeleton placeholder is shown at once. The first emission of items hides it.
        skeletonScreen = SkeletonLoader(
            SkeletonLoader.Builder(binding.rvAddressBookSelect).apply {
                shimmerEnabled = true
                layoutRes = R.layout.view_address_book_select_skeleton
            }
        ).also { it.show() }
    }

    private fun initObservables() {
        observe(viewModel.items) { items ->
            skeletonScreen?.hide()
            // The whole data source is replaced on every emission, not merged with the old one.
            cycler.recycler.update { data = items.toDataSource() }
        }

        observeEvent(viewModel.errorMessage) {
            showSnackbarMessage(it)
        }

        observe(viewModel.seeAllClick) {
            // Request code 111 ties this launch to the 111 branch in onActivityResult.
            startActivityForResult(AddressBookActivity.createIntent(
                this, AddressBookMode.SELECT, viewModel.clickSource, getGeoCodeService(), getService(), getTripRefId()), 111)
        }

        observe(viewModel.searchOnMapClick) {
            openAddAddressOnMapView(this)
        }

        observe(viewModel.addNewAddressClick) {
            BaseWebViewActivity.launchAddressBookFormView(this)
        }

        observe(viewModel.editAddressClick) {
            BaseWebViewActivity.launchAddressBookFormView(this, it.latitude, it.longitude, it)
        }

        observe(viewModel.saveRecentAddressClick) {
            BaseWebViewActivity.launchAddressBookFormView(this, it.latitude, it.longitude, it)
        }

        // Every path that picks an address ends here: a row tap, a map result or an address book
        // result. It returns the data under "extraAddressBookData" with RESULT_OK.
        observe(viewModel.selectedAddress) {
            val returnIntent = Intent()
            returnIntent.putExtra("extraAddressBookData", it)
            setResult(RESULT_OK, returnIntent)
            finish()
        }

        observeEvent(viewModel.openBannerDialog) { (_, url) ->
            BaseWebViewActivity.launchWebViewURL(this, url)
        }

        observeEvent(viewModel.bannerClick) {
            setResult(RESULT_CANCELED)
            finish()
        }

        subscribeToBaseObservables(baseViewModel)
        observeEvent(baseViewModel.openUnknownErrorDialog) {
            showSnackbarMessage(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                if (resultCode == RESULT_OK) {
                    val geoAddress = data?.getParcelableExtra<GeoAddress>("extra_geo_address")
                    geoAddress?.let {
                        // A map result has no saved-address fields, so id, name, detail, note and
                        // tag stay null. A null address becomes "".
                        viewModel._selectedAddress.value =
                            AddressBookData(
                                it.address ?: "",
                                it.latitude,
                                it.longitude,
                                it.placeId,
                                it.region,
                                it.addressMemo,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                    }
                }
            }
            111 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        val addressData = data?.getParcelableExtra<AddressBookData>("address_book_data")
                        addressData?.let { viewModel._selectedAddress.value = it }
                    }
                    // Result code 202 from the address book screen does not return an address. It
                    // only makes this screen reload its list.
                    202 -> {
                        viewModel.getAddressesFromAPI()
                    }
                }
            }
            112, 113 -> {
                if (resultCode == RESULT_OK) {
                    // The reason for the edit is read from the result intent's action string. An
                    // unknown or missing action does nothing.
                    when (data?.action) {
                        "deleted" -> {
                            showSnackbarMessage(getString(R.string.my_address_toast_deleted))
                            viewModel.getAddressesFromAPI()
                        }
                        "updated" -> {
                            showSnackbarMessage(getString(R.string.my_address_toast_updated))
                            viewModel.getAddressesFromAPI()
                        }
                        "added" -> {
                            showSnackbarMessage(getString(R.string.my_address_toast_updated))
                            viewModel.getAddressesFromAPI()
                        }
                    }
                }
            }
            else -> {
                // For every other request code, any RESULT_OK reloads the list.
                if (resultCode == RESULT_OK) {
                    viewModel.getAddressesFromAPI()
                }
            }
        }
    }

    private fun initViewModelFields() {
        // These fields are set before getAddressesFromAPI and trackScreenView are called below.
        viewModel.clickSource = intent.getParcelableExtra<TSClickSource>(EXTRA_CLICK_SOURCE)
        viewModel.service = getService()
        // When the service has no TSService match, fromDefault gives null and the value falls back
        // to TSService.ALL.
        viewModel.tsService = TSService.fromDefault(viewModel.service?.value) ?: TSService.ALL
        viewModel.addressBookSelectData =
            intent?.getParcelableExtra<AddressBookSelectModel>(EXTRA_ADDRESS_BOOK_SELECT_DATA)
        viewModel.getAddressesFromAPI()
        viewModel.viewModelScope.launch {
            viewModel.trackScreenView()
        }
    }

    private fun getTripRefId(): String? = intent?.getStringExtra(EXTRA_TRIP_REF_ID)

    /**
     * Returns null when the extra is absent. An extra of another Serializable type makes the cast
     * throw.
     */
    private fun getGeoCodeService() = intent?.getSerializableExtra(EXTRA_GEO_CODE_SERVICE) as DeliveryMode?

    private fun getService(): Service =
            intent.getSerializableExtra(EXTRA_SERVICE) as Service? ?: Service.ALL
}
