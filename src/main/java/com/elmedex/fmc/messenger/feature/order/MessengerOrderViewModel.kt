package com.elmedex.fmc.messenger.feature.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity.LandingMode
import com.elmedex.linemanshared.feature.map.ui.RouteModel
import com.elmedex.linemanshared.feature.order.tracking.action.ViewOrderAction
import com.elmedex.linemanshared.bff.uicomponent.data.remote.MessengerBffRemoteDataSource
import com.elmedex.linemanshared.feature.messenger.data.model.CancellationReasonsResult.CancelOrderResult
import com.linecorp.linemanth.android.base.data.constant.Service
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ordercancel.CancelReasonRequest

/**
 * The courier order screens' host, shared with its screens: looks the order up and asks for its
 * tracking screen while it runs (or when TRACKING is asked), else for its detail screen; cancels it
 * with a chosen reason; books it again; keeps the tab shown and where the map was left.
 */
class MessengerOrderViewModel(private val api: MessengerBffRemoteDataSource) : ViewModel() {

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
    /** Order whose support chat is to be opened. */
    val chatRequests = MutableLiveData<Event<String>>()
    /** The order could not be looked up: its screens go back. */
    val popbackStack = MutableLiveData<Event<Unit>>()

    /** The dialog about the order was closed: the screen shown looks the order up again. */
    val returnEvent = MutableLiveData<Event<Unit>>()

    /** The order's pick-up place and name, where its map opens. */
    var address: RouteModel? = null
    var label: String? = null
    private var tab: OrderTab? = null
    /** Why the map's camera last moved, and where it settled (lat, lng, zoom). */
    private var mapState: Int? = null
    private var tempLocation: Triple<Double, Double, Float>? = null

    private var orderId: String? = null
    private var cancellingOrderId: String? = null

    enum class OrderTab { TRACKING, DETAIL }

    /** A screen an order screen asks for: [action] on [orderId]. */
    class OrderRoute(val action: ViewOrderAction, val orderId: String)

    /** Starts the look-up of [orderId]; null when there is no order to look up. */
    fun findOrder(orderId: String, landingMode: LandingMode): Job? {
        if (orderId.isBlank()) return null
        this.orderId = orderId
        return viewModelScope.launch {
            runCatching { api.getOrderTrackingStatusMessenger(orderId, Service.MESSENGER.value).data }
                .onSuccess { order ->
                    order.sender?.location?.let { address = RouteModel(it.lat, it.lng) }
                    label = order.sender?.addressName
                    val running = order.status in RUNNING
                    if (landingMode == LandingMode.TRACKING || (landingMode == LandingMode.AUTO && running)) {
                        trackingRequests.value = orderId
                    } else {
                        orderScreenRequests.value = orderId
                    }
                }
                .onFailure { message.value = it.message; popbackStack.value = Event(Unit) }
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
        returnEvent.value = Event(Unit)
    }

    fun setTab(tab: OrderTab) {
        this.tab = tab
    }

    /** Opens what an order screen asked for: the order's detail, or its cancel dialog. */
    fun navigateTo(route: OrderRoute) {
        when (route.action) {
            ViewOrderAction.VIEW_ORDER_DETAIL -> orderScreenRequests.value = route.orderId
            ViewOrderAction.CANCEL_ORDER -> cancelOrderRequests.value = route.orderId
            else -> Unit
        }
    }

    /** Books the order shown again (after it failed): the booking form opens with its stops. */
    fun retry() {
        orderId?.let { retryRequests.value = it }
    }

    /** Books the order shown again: from the running list (it failed or was cancelled) as a retry, from the history as a re-order. */
    fun reOrderFromRunningList() = retry()

    fun reOrderFromHistoryList() {
        orderId?.let { reorderRequests.value = it }
    }

    fun gotoChatWithCS(orderId: String) {
        chatRequests.value = Event(orderId)
    }

    fun onMapStateChanged(state: Int) {
        mapState = state
    }

    fun onTempLocation(location: Triple<Double, Double, Float>) {
        tempLocation = location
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
