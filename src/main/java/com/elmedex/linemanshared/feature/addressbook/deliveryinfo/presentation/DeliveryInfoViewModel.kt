package com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookRepository
import com.elmedex.linemanshared.feature.addressbook.data.UserAddressLocationResponse
import com.elmedex.linemanshared.feature.addressbook.data.UserAddressResponse
import com.elmedex.linemanshared.feature.addressbook.deliveryinfo.model.DeliveryInfoState
import com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation.DeliveryInfoActivity.InvalidField
import com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation.DeliveryInfoActivity.Mode
import com.google.gson.JsonParser
import geocode.DeliveryMode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import text.hasText

/**
 * The delivery info form: the address, receiver and note, and whether the address goes into the
 * address book. Saving adds it (an address under a taken name is offered to replace the old one)
 * or, after the user confirms, updates the saved one; without saving the form goes back to the
 * caller as it is.
 */
class DeliveryInfoViewModel(
    private val repository: AddressBookRepository,
    private val eventSender: TsEventSender?,
) : ViewModel() {

    val loading = MutableLiveData(false)
    val state = MutableLiveData<DeliveryInfoState>()
    val errorMessage = MutableLiveData<String>()
    val closeEvent = MutableLiveData<Unit>()
    val savedAddress = MutableLiveData<UserAddressResponse>()
    val deleted = MutableLiveData<Unit>()

    /** Keep the address in the address book. */
    val isSaveChecked = MutableStateFlow(false)

    /** Let a new address take the place of a saved one under the same name. */
    val isUpdateChecked = MutableStateFlow(false)

    private val confirmUpdate = Channel<UserAddressResponse>(Channel.BUFFERED)
    val confirmUpdateEvent = confirmUpdate.receiveAsFlow()
    private val tooltip = Channel<Unit>(Channel.BUFFERED)
    val tooltipEvent = tooltip.receiveAsFlow()
    private val editAddressName = Channel<UserAddressResponse>(Channel.BUFFERED)
    val editAddressNameEvent = editAddressName.receiveAsFlow()
    private val replace = Channel<UserAddressResponse>(Channel.BUFFERED)
    val replaceEvent = replace.receiveAsFlow()
    private val invalidFields = Channel<Set<InvalidField>>(Channel.BUFFERED)
    val invalidFieldsEvent = invalidFields.receiveAsFlow()

    private var mode = Mode.ADD
    private var geoCodeService: DeliveryMode? = null
    private var initial: DeliveryInfoState? = null

    /** A new address is saved by default, with a hint to name it; an edit saves only when asked. */
    fun setup(mode: Mode, state: DeliveryInfoState, geoCodeService: DeliveryMode?) {
        this.mode = mode
        this.geoCodeService = geoCodeService
        initial = state
        setState(state)
        isSaveChecked.value = mode == Mode.ADD || mode == Mode.EDIT_WITH_DELETE
        if (mode == Mode.ADD) tooltip.trySend(Unit)
    }

    fun toggleSave() {
        isSaveChecked.value = !isSaveChecked.value
    }

    fun toggleUpdate() {
        isUpdateChecked.value = !isUpdateChecked.value
    }

    fun updateFormInput(addressName: String, name: String, phone: String, memo: String?) {
        val current = state.value ?: return
        setState(current.copy(addressName = addressName.ifBlank { null }, name = name, phone = phone, addressMemo = memo))
    }

    /** The label chip picked (home, office, others). */
    fun updateLabel(label: String?) {
        state.value?.let { setState(it.copy(label = label)) }
    }

    /** The place picked on the map; none keeps the current one. */
    fun updateGeoAddress(geoAddress: GeoAddress?) {
        geoAddress ?: return
        val current = state.value ?: return
        setState(
            current.copy(
                formatAddress = geoAddress.address,
                location = UserAddressLocationResponse(null, null, geoAddress.latitude, geoAddress.longitude),
                placeId = geoAddress.placeId,
                region = geoAddress.region ?: current.region,
            )
        )
    }

    /**
     * Checks the form (a receiver, a phone number of 9-10 digits starting with 0, and a name for an
     * address to be saved), then saves or hands the address back. An unchanged edit just closes.
     */
    fun submit(addressName: String, name: String, phone: String, memo: String?) {
        updateFormInput(addressName, name, phone, memo)
        val current = state.value ?: return
        val invalid = mutableSetOf<InvalidField>()
        val mustName = mode == Mode.EDIT_NON_SAVED && isUpdateChecked.value
        if (mustName && !hasText(addressName)) invalid += InvalidField.ADDRESS_NAME
        if (!hasText(name)) invalid += InvalidField.NAME
        if (!PHONE.matches(phone)) invalid += InvalidField.PHONE
        if (invalid.isNotEmpty()) {
            invalidFields.trySend(invalid)
            return
        }
        if (mode != Mode.ADD && current == initial) {
            closeEvent.value = Unit
            return
        }
        val address = current.toResponse()
        when (mode) {
            Mode.ADD -> when {
                !isSaveChecked.value -> savedAddress.value = address
                hasText(address.addressName) -> save(address)
                else -> editAddressName.trySend(address)
            }
            Mode.EDIT_NON_SAVED -> if (mustName) save(address) else savedAddress.value = address
            else -> if (isSaveChecked.value) confirmUpdate.trySend(address) else savedAddress.value = address
        }
    }

    /**
     * Stores [address]: [updateSaved] writes over the saved address of its id, otherwise it is
     * added ([replaceSameName]: in place of the saved one under its name). A taken name asks
     * whether to replace.
     */
    fun save(address: UserAddressResponse, updateSaved: Boolean = false, replaceSameName: Boolean = false) {
        loading.value = true
        viewModelScope.launch {
            runCatching {
                if (updateSaved && address.id != null && !replaceSameName) repository.updateAddress(address)
                else repository.createAddress(address.copy(id = null), replaceSameName || isUpdateChecked.value)
            }.onSuccess {
                savedAddress.value = it
            }.onFailure {
                if (it is HttpException && it.code() == NAME_TAKEN && !replaceSameName) replace.trySend(address)
                else errorMessage.value = messageOf(it)
            }
            loading.value = false
        }
    }

    fun delete() {
        val id = state.value?.id ?: return
        loading.value = true
        viewModelScope.launch {
            runCatching { repository.deleteAddress(id) }
                .onSuccess { deleted.value = Unit }
                .onFailure { errorMessage.value = messageOf(it) }
            loading.value = false
        }
    }

    fun trackClick(target: TSClickTarget, addressName: String?, memo: String?) {
        fun value(text: String) = TsEventSender.value(text, text, text, text, text, text)
        val params = mutableMapOf(
            TSParamKey.CLICK_TARGET to value(target.default),
            TSParamKey.SCREEN to value("delivery_info"),
            TSParamKey.MODE to value(mode.tracking),
        )
        addressName?.let { params[TSParamKey.CLICK_TARGET_NAME] = value(it) }
        memo?.let { params[TSParamKey.TAXI_PICKUP_NOTE_CONTENT] = value(it) }
        geoCodeService?.let { params[TSParamKey.SERVICE] = value(it.name.lowercase()) }
        eventSender?.send(TSEvent.CLICK, params)
    }

    private fun setState(value: DeliveryInfoState) {
        state.value = value
    }

    /** The backend's own message where it sends one. */
    private fun messageOf(error: Throwable): String =
        (error as? HttpException)?.response()?.errorBody()?.string()
            ?.let { body -> runCatching { JsonParser.parseString(body).asJsonObject.get("message")?.asString }.getOrNull() }
            ?: error.message.orEmpty()

    private companion object {
        val PHONE = Regex("0\\d{8,9}")
        const val NAME_TAKEN = 422
    }
}
