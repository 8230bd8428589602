package u90

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.common.common.nonlibrary.geocode.geolocation.GeoCodeHelper
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookMapDao
import com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.addressmap.model.AddressBookMapDataModel
import com.elmedex.linemanshared.feature.addressbook.selection.model.AddressSearchResultModel
import com.google.android.gms.maps.model.LatLng
import com.linecorp.linemanth.R
import geocode.DeliveryMode
import v90.AddressMapEvent

/**
 * The address map: the pin's place (kept in AddressBookMapDao, so the edit step reads and edits
 * it), looked up as an address (the geocode service) when the user drags the map, taken from the place search, or the
 * device's location; confirm hands the place (as edited) back to the caller.
 */
class AddressMapViewModel(
    private val context: Context,
    private val dao: AddressBookMapDao,
    private val geoCodeHelper: GeoCodeHelper,
) : ViewModel() {

    private val address = MutableLiveData<GeoAddress>()
    val addressLiveData: LiveData<GeoAddress> = address
    private val loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading
    private val error = MutableLiveData<String>()
    val errorLiveData: LiveData<String> = error

    /** Where the map's camera goes. */
    val cameraTargetLiveData = MutableLiveData<Event<LatLng>>()

    /** The confirmed place, for the screen that opened the map. */
    val confirmedAddressLiveData = MutableLiveData<Event<GeoAddress>>()

    /** Opens the place search. */
    val openSearchLiveData = MutableLiveData<Event<Unit>>()

    val events = MutableLiveData<AddressMapEvent?>()

    private var data: AddressBookMapDataModel? = null

    /** The caller's own pin stands against the first device-location request unless it asked for the device's location. */
    private var keepCallerPin = false

    /** Whether the shown place is the user's edit of the pin's address. */
    val isEdited: Boolean get() = dao.editGeoAddress != null

    fun reset(addressBookMapData: AddressBookMapDataModel) {
        data = addressBookMapData
        dao.defaultAddressBookMapData = addressBookMapData
        dao.editGeoAddress = null
        val lat = addressBookMapData.lat
        val lng = addressBookMapData.lng
        dao.currentGeoAddress = if (lat != null && lng != null) {
            GeoAddress(lat, lng, addressBookMapData.formatAddress?.takeIf { it.isNotEmpty() }, addressBookMapData.addressMemo?.takeIf { it.isNotEmpty() })
        } else {
            null
        }
        keepCallerPin = dao.currentGeoAddress != null && !addressBookMapData.isFetchRealLocationNeeded
    }

    /** Shows the pin's place (the edit when there is one); a fresh screen first looks up a caller's pin given without its address. */
    suspend fun onStartLoad() {
        if (events.value == AddressMapEvent.Init) {
            events.value = null
            dao.currentGeoAddress?.takeIf { it.address.isNullOrEmpty() }?.let { lookUp(it.latLng) }
        }
        publish()
    }

    /** The map is ready: it looks at the pin, or at the service area's centre until there is one. */
    suspend fun loadMap(addressMapId: String, deliveryMode: DeliveryMode?) {
        cameraTargetLiveData.value = Event(dao.currentGeoAddress?.latLng ?: DEFAULT_CENTRE)
    }

    /** The user dragged the map to [latLng]: the pin's new place; an earlier edit no longer applies. */
    suspend fun onPinMoved(latLng: LatLng) {
        dao.editGeoAddress = null
        lookUp(latLng)
    }

    /** The device is at [latLng]: the pin goes there (but for the caller's own pin, see keepCallerPin). */
    suspend fun onDeviceLocation(latLng: LatLng) {
        if (keepCallerPin) {
            keepCallerPin = false
            return
        }
        keepCallerPin = false
        dao.editGeoAddress = null
        cameraTargetLiveData.value = Event(latLng)
        lookUp(latLng)
    }

    suspend fun handleSearchResult(addressResult: AddressSearchResultModel, addressMapId: String) {
        val latLng = addressResult.latLng ?: return
        dao.editGeoAddress = null
        dao.currentGeoAddress = GeoAddress(latLng.latitude, latLng.longitude, addressResult.address ?: addressResult.placeName, data?.addressMemo?.takeIf { it.isNotEmpty() }, addressResult.placeId)
        publish()
        cameraTargetLiveData.value = Event(latLng)
    }

    /** A new search starts afresh: the pin's place and any edit are dropped, then the place search opens. */
    suspend fun clearAllData() {
        dao.currentGeoAddress = null
        dao.editGeoAddress = null
        openSearchLiveData.value = Event(Unit)
    }

    suspend fun confirm() {
        val picked = dao.editGeoAddress ?: dao.currentGeoAddress
        if (picked == null || picked.address.isNullOrEmpty()) {
            error.value = context.getString(R.string.address_map_pick_place_first)
            return
        }
        confirmedAddressLiveData.value = Event(picked)
    }

    private fun publish() {
        (dao.editGeoAddress ?: dao.currentGeoAddress)?.let { address.value = it }
    }

    /** Counts lookups, so only the latest one sets the pin's place. */
    private var lookUpSeq = 0

    private suspend fun lookUp(latLng: LatLng) {
        val seq = ++lookUpSeq
        loading.value = true
        val found = geoCodeHelper.fetchDeliveryAddress(latLng.latitude, latLng.longitude, data?.deliveryMode)
        if (seq != lookUpSeq) return
        loading.value = false
        dao.currentGeoAddress = GeoAddress(latLng.latitude, latLng.longitude, found?.streetName, data?.addressMemo?.takeIf { it.isNotEmpty() }, region = found?.province)
        if (found == null) error.value = context.getString(R.string.address_map_no_address_here)
        publish()
    }

    private companion object {
        /** Bangkok, where the services run. */
        val DEFAULT_CENTRE = LatLng(13.7563, 100.5018)
    }
}
