/*
 * initialize stores the service, order and chat tag, disables submit and loads the reasons. The
 * reasons LiveData holds all selection state: selectReason and updateOtherReason rewrite it with
 * copy and then recompute submitEnabled from it. submit sends the chosen reason and, on success,
 * posts the order id and chat tag to chatDialog. The screen then calls confirmCancel, which opens
 * the chat and posts close.
 */
package com.elmedex.linemanshared.feature.cs.cancel_reason.presentation

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.feature.cs.cancel_reason.data.CSChatCancelReasonDataSource
import com.elmedex.linemanshared.feature.cs.cancel_reason.presentation.adapter.CSChatCancelReasonUiModel
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import kotlinx.coroutines.launch

/**
 * Asks why the user cancels before the support chat takes over: one reason is chosen (an "other"
 * reason needs a text), it is sent to the backend, and the user is then offered the chat.
 */
class CSChatCancelReasonViewModel(
    private val dataSource: () -> CSChatCancelReasonDataSource,
    private val navigationController: NavigationController,
    private val otherReasonText: String,
) : ViewModel() {

    private val _reasons = MutableLiveData<List<CSChatCancelReasonUiModel>>()
    val reasons: LiveData<List<CSChatCancelReasonUiModel>> = _reasons
    private val _submitEnabled = MutableLiveData<Event<Boolean>>()
    val submitEnabled: LiveData<Event<Boolean>> = _submitEnabled
    private val _chatDialog = MutableLiveData<Event<Pair<String, String>>>()
    val chatDialog: LiveData<Event<Pair<String, String>>> = _chatDialog
    private val _close = MutableLiveData<Event<Unit>>()
    val close: LiveData<Event<Unit>> = _close

    /**
     * These hold defaults until initialize runs; confirmCancel reads service when it opens the
     * chat.
     */
    private var service = Service.FOOD
    private var orderId: String? = null
    private var chatTag: String? = null

    fun initialize(service: Service, orderId: String?, chatTag: String?) {
        this.service = service
        this.orderId = orderId
        this.chatTag = chatTag
        _submitEnabled.value = Event(false)
        viewModelScope.launch {
            // Any error yields no fetched reasons, so the list still shows the local other row.
            val fetched = runCatching { dataSource().getReasons(service.value) }.getOrDefault(emptyList())
            // The other row is always appended last with the injected label, so two fetched
            // reasons give three rows.
            _reasons.value = fetched.map { CSChatCancelReasonUiModel(it.key, false, it.text, style = CSChatCancelReasonUiModel.ChoiceStyle.NORMAL) } +
                CSChatCancelReasonUiModel(OTHER_KEY, false, otherReasonText, style = CSChatCancelReasonUiModel.ChoiceStyle.OTHER)
        }
    }

    fun selectReason(key: String) {
        // At most one row stays selected: the row with the matching key, or none for an unknown
        // key. Choosing any row clears an earlier missing-text error.
        _reasons.value = _reasons.value.orEmpty().map { it.copy(isSelected = it.key == key, showEditTextError = false) }
        updateSubmit()
    }

    fun updateOtherReason(reason: String) {
        // Only the other row's text changes, and it is kept even while another row is selected.
        _reasons.value = _reasons.value.orEmpty().map { if (it.style == CSChatCancelReasonUiModel.ChoiceStyle.OTHER) it.copy(otherReason = reason) else it }
        updateSubmit()
    }

    /** An "other" reason without text is not sent; its field shows an error instead. */
    fun submit() {
        val chosen = _reasons.value.orEmpty().firstOrNull { it.isSelected } ?: return
        if (chosen.style == CSChatCancelReasonUiModel.ChoiceStyle.OTHER && chosen.otherReason.isBlank()) {
            _reasons.value = _reasons.value.orEmpty().map { if (it.key == chosen.key) it.copy(showEditTextError = true) else it }
            return
        }
        // Without an order id nothing is sent.
        val order = orderId ?: return
        viewModelScope.launch {
            // Submit is disabled while the request runs, so the reason can't be sent twice. A
            // failure re-enables it through updateSubmit; a success leaves it off.
            _submitEnabled.value = Event(false)
            runCatching {
                dataSource().sendReason(order, CSChatCancelReasonDataSource.SentReason(chosen.key, chosen.otherReason.ifBlank { null }, chatTag))
            }.onSuccess { _chatDialog.value = Event(order to chatTag.orEmpty()) }
                .onFailure { updateSubmit() }
        }
    }

    /** Opens the support chat for the order, tagged for the cancellation, and leaves this screen. */
    fun confirmCancel(activity: Activity, orderId: String, chatTag: String) {
        navigationController.openChat(activity, orderId, null, null, chatTag, service.value, null)
        _close.value = Event(Unit)
    }

    /**
     * This is true whenever any row is selected. The other row's missing text is checked only in
     * submit.
     */
    private fun updateSubmit() {
        _submitEnabled.value = Event(_reasons.value.orEmpty().any { it.isSelected })
    }

    private companion object {
        const val OTHER_KEY = "OTHER"
    }
}
