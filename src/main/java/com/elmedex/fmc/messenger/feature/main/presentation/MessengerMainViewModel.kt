/*
 * Holds the courier booking form's state between the form fragment and the backend. load fetches
 * the messenger home once and maps it into content, seeding senderAddress and recipientAddress
 * from any prefilled contacts. The select methods replace a stop and clear the quote. requestQuote
 * validates the form and builds a MessengerQuoteRequest from the typed contacts and the chosen
 * addresses. On success it publishes the quote both in quote and in the shared repository, and it
 * drops results that arrive for stops the user has since changed.
 */
package com.elmedex.fmc.messenger.feature.main.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.messenger.feature.main.presentation.model.MessengerMainUiModel
import com.elmedex.linemanshared.bff.uicomponent.data.remote.MessengerBffRemoteDataSource
import com.elmedex.linemanshared.feature.messenger.data.MessengerQuoteRepository
import com.elmedex.linemanshared.feature.messenger.main.MessengerMainDomainModel
import com.elmedex.linemanshared.feature.messenger.model.MessengerQuote
import com.elmedex.linemanshared.feature.messenger.summary.data.MessengerQuoteRequest
import com.google.gson.Gson
import com.linecorp.linemanth.android.base.data.constant.Service
import confirmbooking.ConfirmBookingFormData
import kotlinx.coroutines.launch

/**
 * The courier booking form: loads the recent addresses (and, for a retry or re-order, the order's
 * contacts) from the messenger home, keeps the chosen stops and asks the backend for a quote, which
 * it keeps in [MessengerQuoteRepository] for the summary.
 */
class MessengerMainViewModel(
    private val api: MessengerBffRemoteDataSource,
    private val quotes: MessengerQuoteRepository,
    private val gson: Gson
) : ViewModel() {

    enum class Invalid { SENDER_ADDRESS, SENDER_NAME, SENDER_PHONE, RECIPIENT_ADDRESS, RECIPIENT_NAME, RECIPIENT_PHONE }

    private val _content = MutableLiveData<MessengerMainUiModel.Content>()
    val content: LiveData<MessengerMainUiModel.Content> = _content

    private val _quote = MutableLiveData<MessengerQuote>()
    val quote: LiveData<MessengerQuote> = _quote

    val invalidFields = MutableLiveData<Event<Set<Invalid>>>()
    val message = MutableLiveData<Event<String>>()
    val loading = MutableLiveData(false)

    private var flow: String = ""
    var senderAddress: MessengerMainUiModel.Content.RecentAddress? = null
        private set
    var recipientAddress: MessengerMainUiModel.Content.RecentAddress? = null
        private set

    fun load(flow: String?, orderId: String?) {
        // Returns once content exists, so a recreated fragment sharing this view model neither
        // refetches nor overwrites the stops.
        if (_content.value != null) return
        // A null flow is stored as "" and sent that way in both the home request and the quote
        // request.
        this.flow = flow.orEmpty()
        viewModelScope.launch {
            runCatching { api.getMessengerMain(this@MessengerMainViewModel.flow, orderId, Service.MESSENGER.value) }
                .onSuccess { response ->
                    val main = gson.fromJson(gson.toJsonTree(response.data), MessengerMainDomainModel::class.java)
                    val content = main.toContent()
                    // Prefilled contacts count as chosen stops, so a retry or re-order can be
                    // quoted without picking addresses.
                    senderAddress = content.sender?.toAddress()
                    recipientAddress = content.recipient?.toAddress()
                    _content.value = content
                }
                .onFailure { message.value = Event(it.message.orEmpty()) }
        }
    }

    fun selectSenderAddress(address: MessengerMainUiModel.Content.RecentAddress) {
        senderAddress = address
        // Clears the held quote so an old price is not shown for a changed trip. The shared
        // repository keeps its last value.
        _quote.value = null
    }

    fun selectRecipientAddress(address: MessengerMainUiModel.Content.RecentAddress) {
        recipientAddress = address
        _quote.value = null
    }

    /** Checks both stops and, when they are complete, asks the backend to price the trip. */
    fun requestQuote(form: ConfirmBookingFormData, memo: String?, roundTrip: Boolean) {
        // All six checks run before deciding, so every problem is reported at once. For example,
        // no sender address and recipient phone "12345" give {SENDER_ADDRESS, RECIPIENT_PHONE}.
        val invalid = mutableSetOf<Invalid>()
        if (senderAddress == null) invalid += Invalid.SENDER_ADDRESS
        if (form.sender.name.isNullOrBlank()) invalid += Invalid.SENDER_NAME
        if (!isPhone(form.sender.phone)) invalid += Invalid.SENDER_PHONE
        if (recipientAddress == null) invalid += Invalid.RECIPIENT_ADDRESS
        if (form.recipient.name.isNullOrBlank()) invalid += Invalid.RECIPIENT_NAME
        if (!isPhone(form.recipient.phone)) invalid += Invalid.RECIPIENT_PHONE
        if (invalid.isNotEmpty()) {
            invalidFields.value = Event(invalid)
            return
        }
        // The checks above returned on a null address, so neither !! here can throw.
        val request = MessengerQuoteRequest(
            sender = contact(form.sender, senderAddress!!),
            recipient = contact(form.recipient, recipientAddress!!),
            memo = memo?.takeIf { it.isNotBlank() },
            roundTrip = roundTrip
        )
        // Snapshot of the stops this request was built from, compared by identity when the answer
        // comes back.
        val sender = senderAddress
        val recipient = recipientAddress
        loading.value = true
        viewModelScope.launch {
            runCatching { api.createQuoteMessenger(flow, request, Service.MESSENGER.value) }
                .onSuccess {
                    // If a stop was replaced in the meantime, the answer is discarded, and quote
                    // stays null as the select method left it.
                    if (senderAddress !== sender || recipientAddress !== recipient) return@onSuccess
                    val quote = gson.fromJson(gson.toJsonTree(it.data), MessengerQuote::class.java)
                    quotes.quote = quote
                    _quote.value = quote
                }
                .onFailure { message.value = Event(it.message.orEmpty()) }
            // Reset after success, discard or failure alike.
            loading.value = false
        }
    }

    /** A Thai phone number: 9 or 10 digits starting with 0. */
    private fun isPhone(phone: String?): Boolean = phone != null && Regex("0\\d{8,9}").matches(phone)

    /**
     * Joins the address detail and the driver note with " / ": "Floor 3" and "Ring bell" give
     * "Floor 3 / Ring bell", and with both null the empty result becomes null. Coordinates are
     * sent as strings, and are null when missing.
     */
    private fun contact(item: ConfirmBookingFormData.FormItem, address: MessengerMainUiModel.Content.RecentAddress) =
        MessengerQuoteRequest.Contact(
            name = item.name,
            phone = item.phone,
            addressName = address.addressName,
            addressDetail = listOfNotNull(address.addressDetail, item.noteToDriver).joinToString(" / ").ifEmpty { null },
            placeId = address.placeId,
            location = MessengerQuoteRequest.Location(address.location?.lat?.toString(), address.location?.lng?.toString())
        )

    /**
     * Everything except recentAddresses comes from the home's quote section. When that section is
     * absent, the form starts empty.
     */
    private fun MessengerMainDomainModel.toContent() = MessengerMainUiModel.Content(
        recentAddresses = recentAddresses?.map {
            MessengerMainUiModel.Content.RecentAddress(it.addressName, it.addressDetail, it.placeId, it.name, it.phone, it.location?.toUi())
        }?.toMutableList(),
        sender = quote?.sender?.toUi(),
        recipient = quote?.recipient?.toUi(),
        memo = quote?.memo,
        roundTrip = quote?.roundTrip
    )

    private fun MessengerMainDomainModel.Contact.toUi() =
        MessengerMainUiModel.Content.Contact(name, phone, addressName, addressDetail, placeId, location?.toUi(), null)

    private fun MessengerMainDomainModel.Location.toUi() = MessengerMainUiModel.Content.Location(lat, lng)

    /**
     * Lets a prefilled contact stand in as a picked address for requestQuote and contact.
     */
    private fun MessengerMainUiModel.Content.Contact.toAddress() =
        MessengerMainUiModel.Content.RecentAddress(addressName, addressDetail, placeId, name, phone, location)
}
