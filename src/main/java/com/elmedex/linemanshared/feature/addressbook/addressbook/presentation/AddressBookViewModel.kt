package com.elmedex.linemanshared.feature.addressbook.addressbook.presentation

import addressmode.AddressBookMode
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookRepository
import com.elmedex.linemanshared.feature.addressbook.data.UserAddressResponse
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import kotlinx.coroutines.launch
import tracking.AddressTrackingPayload

/**
 * The address book list: the user's saved addresses from the backend, an "add" row first, and
 * placeholders while they load. Picking an address (select mode) or leaving closes the screen.
 */
class AddressBookViewModel(
    private val repository: AddressBookRepository,
    private val eventSender: TsEventSender?,
) : ViewModel() {

    private val _addresses = MutableLiveData<List<AddressBookModels>>()
    val addresses: LiveData<List<AddressBookModels>> = _addresses
    private val _snackbarMessage = MutableLiveData<String>()
    val snackbarMessage: LiveData<String> = _snackbarMessage
    private val _closeEvent = MutableLiveData<Unit>()
    val closeEvent: LiveData<Unit> = _closeEvent

    /** Whether an address was added, changed or deleted while the screen was open. */
    var hasChanged = false

    /** What the screen hands back as it closes: the picked address, or 202 when the saved ones changed. */
    private val _result = MutableLiveData<Pair<Int, Intent?>>()
    val result: LiveData<Pair<Int, Intent?>> = _result

    /** Set when the user leaves (with hasChanged) or picks an address; either closes the screen. */
    val resultEvent = MutableLiveData<Boolean>().apply { observeForever { close(if (it) RESULT_ADDRESSES_CHANGED else Activity.RESULT_CANCELED, null) } }
    val selectedAddress = MutableLiveData<AddressBookData>().apply { observeForever { close(Activity.RESULT_OK, Intent().putExtra("address_book_data", it)) } }

    private fun close(resultCode: Int, data: Intent?) {
        _result.value = resultCode to data
        _closeEvent.value = Unit
    }

    private var mode = AddressBookMode.VIEW

    fun loadAddresses(mode: AddressBookMode, clickSource: TSClickSource?, service: Service) {
        this.mode = mode
        _addresses.value = listOf(AddressBookModels.Header) + List(SKELETON_ROWS) { AddressBookModels.Skeleton }
    }

    fun fetchAddresses(mode: AddressBookMode) {
        this.mode = mode
        viewModelScope.launch {
            runCatching { repository.getMyAddresses() }
                .onSuccess { list -> _addresses.value = listOf(AddressBookModels.Header) + list.mapNotNull { it.toItem(mode) } }
                .onFailure { _snackbarMessage.value = it.message }
        }
    }

    fun refresh() {
        repository.clearCache()
        fetchAddresses(mode)
    }

    fun trackClick(mode: AddressBookMode, target: TSClickTarget, source: TSClickSource?, payload: AddressTrackingPayload?) {
        fun value(text: String) = TsEventSender.value(text, text, text, text, text, text)
        val params = mutableMapOf(TSParamKey.CLICK_TARGET to value(target.default), TSParamKey.SCREEN to value("address_book_${mode.value}"))
        source?.let { params[TSParamKey.CLICK_SOURCE] = value(it.default) }
        eventSender?.send(TSEvent.CLICK, params)
    }

    /** An address without an address text is not shown; one without a location can only be edited. */
    private fun UserAddressResponse.toItem(mode: AddressBookMode): AddressBookModels.AddressItem? {
        val text = address ?: return null
        val lat = location?.latitude
        val lng = location?.longitude
        return AddressBookModels.AddressItem(
            addressId = id,
            placeId = placeId,
            addressName = addressName,
            address = text,
            geoLocation = if (lat != null && lng != null) AddressBookModels.GeoLocation(lat, lng) else null,
            name = name,
            phone = phone,
            region = region,
            addressMemo = addressMemo,
            label = label,
            selectable = mode == AddressBookMode.SELECT && lat != null && lng != null,
        )
    }

    private companion object {
        const val SKELETON_ROWS = 3
        const val RESULT_ADDRESSES_CHANGED = 202
    }
}
