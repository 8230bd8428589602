package com.elmedex.fmc.messenger.feature.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity.LandingMode
import com.elmedex.linemanshared.bff.uicomponent.data.remote.MessengerBffRemoteDataSource
import com.elmedex.linemanshared.feature.messenger.data.model.CancellationReasonsResult.CancelOrderResult
import com.linecorp.linemanth.android.base.data.constant.Service
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ordercancel.CancelReasonRequest

/**
 * The courier order screens' host: looks the order up and asks for its tracking screen while it
 * runs (or when TRACKING is asked), else for its detail screen; cancels it with a chosen reason.
 */
class MessengerOrderTrackingViewModel(private val api: MessengerBffRemoteDataSource) : ViewModel() {

    /** Order whose detail screen is to be shown. */
    val orderScreenRequests = MutableLiveData<String>()
    /** Order whose tracking screen is to be shown. */
    val trackingRequests = MutableLiveData<String>()
    /** Order the user asked to cancel (confirmed in a dialog first). */
    val cancelOrderRequests = MutableLiveData<String>()
    val cancellationReasons = MutableLiveData<List<CancelOrderResult?>?>()
    /** Restaurant ids to book again from (retry of a failed order, re-order of a finished one). */
    val retryRequests = MutableLiveData<String>()
    val reorderRequests = MutableLiveData<String>()
    val message = MutableLiveData<String?>()

    private var cancellingOrderId: String? = null

    /** Starts the look-up of [orderId]; null when there is no order to look up. */
    fun findOrder(orderId: String, landingMode: LandingMode): Job? {
        if (orderId.isBlank()) return null
        return viewModelScope.launch {
            runCatching { api.getOrderTrackingStatusMessenger(orderId, Service.MESSENGER.value).data }
                .onSuccess { order ->
                    val running = order.status in RUNNING
                    if (landingMode == LandingMode.TRACKING || (landingMode == LandingMode.AUTO && running)) {
                        trackingRequests.value = orderId
                    } else {
                        orderScreenRequests.value = orderId
                    }
                }
                .onFailure { message.value = it.message }
        }
    }

    /** Confirmed cancel: asks the backend for the reasons to choose from. */
    fun cancelOrder(orderId: String) {
        cancellingOrderId = orderId
        viewModelScope.launch {
            runCatching { api.cancelOrderMessenger(orderId, Service.MESSENGER.value).data }
                .onSuccess { cancellationReasons.value = it.reasons }
                .onFailure { message.value = it.message }
        }
    }

    /** The cancel dialog was closed without cancelling. */
    fun dismissCancelOrder() {
        cancellingOrderId = null
    }

    /** Cancels the order with the chosen reason, then shows its detail. */
    fun onCancellationReasonSelected(code: String) {
        val orderId = cancellingOrderId ?: return
        cancellationReasons.value = null
        viewModelScope.launch {
            runCatching { api.cancelReasonOrderMessenger(orderId, CancelReasonRequest(code), Service.MESSENGER.value) }
                .onSuccess { orderScreenRequests.value = orderId }
                .onFailure { message.value = it.message }
        }
    }

    private companion object {
        val RUNNING = setOf("SEARCHING_DRIVER", "DRIVER_ASSIGNED", "PICKED_UP")
    }
}
