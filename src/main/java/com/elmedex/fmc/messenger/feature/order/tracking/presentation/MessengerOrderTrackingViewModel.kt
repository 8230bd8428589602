/*
 * Polls one courier order's tracking status and maps each answer onto the screen state inherited
 * from TrackingViewModel: toolbar, order info, driver, map routes, overlay and rating. load starts
 * a loop that refreshes, then waits POLL_INTERVAL_MS while the status is SEARCHING_DRIVER,
 * DRIVER_ASSIGNED or PICKED_UP; a failed lookup also keeps the loop going. Button taps become
 * OrderRoute events for the host's navigateTo, or a tel: link for the driver.
 */
package com.elmedex.fmc.messenger.feature.order.tracking.presentation

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.messenger.feature.order.MessengerOrderViewModel.OrderRoute
import com.elmedex.fmc.messenger.feature.order.tracking.presentation.OrderTrackingState.Overlay.Stage
import com.elmedex.linemanshared.bff.uicomponent.data.model.MenuItemModel
import com.elmedex.linemanshared.bff.uicomponent.data.remote.MessengerBffRemoteDataSource
import com.elmedex.linemanshared.feature.map.ui.RouteModel
import com.elmedex.linemanshared.feature.order.tracking.action.ViewOrderAction
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import orderdetail.OrderDetail

/**
 * The courier order's tracking screen: looks the order's status up at the backend every
 * [POLL_INTERVAL_MS] while the order runs and shows it (searching overlay, driver, map, rating once
 * delivered, retry once cancelled).
 */
class MessengerOrderTrackingViewModel(
    private val api: MessengerBffRemoteDataSource,
    private val app: Application,
) : TrackingViewModel() {

    /**
     * At most one loop runs, because load cancels the previous one before starting.
     */
    private var polling: Job? = null
    private var driverPhone: String? = null

    fun load(orderId: String) {
        this.orderId.value = orderId
        stopPolling()
        polling = viewModelScope.launch {
            // Refreshes first, then waits: a DELIVERED answer is shown and ends the loop with no
            // wait, while a PICKED_UP one is looked up again 10 s later.
            while (refresh(orderId)) delay(POLL_INTERVAL_MS)
        }
    }

    fun reload() {
        // Restarts polling for the current id; does nothing when none was loaded.
        orderId.value?.let(::load)
    }

    fun stopPolling() {
        polling?.cancel()
        polling = null
    }

    fun viewOrderDetail() {
        orderId.value?.let { navigateToRoute.value = Event(OrderRoute(ViewOrderAction.VIEW_ORDER_DETAIL, it)) }
    }

    fun cancelOrder() {
        orderId.value?.let { navigateToRoute.value = Event(OrderRoute(ViewOrderAction.CANCEL_ORDER, it)) }
    }

    fun callDriver() {
        // Uses the number from the last shown answer; with no driver or no phone, no event is
        // sent.
        driverPhone?.let { openRoute.value = Event("tel:$it") }
    }

    /** Shows the order's status; true while it runs (so it is looked up again). */
    private suspend fun refresh(orderId: String): Boolean {
        val order = runCatching { api.getOrderTrackingStatusMessenger(orderId, Service.MESSENGER.value).data }
            .getOrElse {
                // Rethrown so that cancelling the loop ends it instead of being shown as an error.
                if (it is CancellationException) throw it
                messages.value = Event(listOf(it.message ?: app.getString(R.string.messenger_tracking_error)))
                // Any other failure shows its message, or the fallback text when it has none, and
                // keeps polling.
                return true
            }
        show(orderId, order)
        return order.status in RUNNING
    }

    private fun show(orderId: String, order: OrderDetail) {
        toolbarState.value = ToolbarState(
            app.getString(R.string.messenger_tracking_title),
            ButtonComponent(app.getString(R.string.messenger_tracking_details)).apply { action = ViewOrderAction.VIEW_ORDER_DETAIL },
        )
        val sender = order.sender
        val recipient = order.recipient
        // hasAddress needs both stops, since either may be missing.
        orderInfo.value = OrderInfo(
            orderNo = TextComponent(app.getString(R.string.messenger_tracking_order_no, orderId)),
            price = order.total?.let { TextComponent(app.getString(R.string.messenger_summary_baht, it)) },
            status = TextComponent(order.statusText),
            hasAddress = sender != null && recipient != null,
            fromName = TextComponent(sender?.addressName),
            toName = TextComponent(recipient?.addressName),
        )
        val driver = order.driver
        // Refreshed with each answer, so a driver who has left clears the number that callDriver
        // uses.
        driverPhone = driver?.phone
        driverInfo.value = driver?.let {
            DriverInfo(
                image = ImageComponent(it.imageUrl),
                name = TextComponent(it.name),
                description = TextComponent(it.plate),
                phoneAction = it.phone?.let { ButtonComponent().apply { action = ViewOrderAction.CALL_DRIVER } },
            )
        }
        // Each route is null when its stop, or the driver, has no location.
        mapRoutes.value = MapRoutes(sender?.location?.route(), recipient?.location?.route(), driver?.location?.route())
        // Searching shows the cancel overlay and cancelled shows the retry overlay; any other
        // status clears it.
        overlayState.value = when (order.status) {
            SEARCHING -> overlay(order, Stage.DELIVERY_SEARCHING, R.string.dialog_messenger_cancel_order_confirm, ViewOrderAction.CANCEL_ORDER)
            CANCELLED -> overlay(order, Stage.RETRY, R.string.messenger_tracking_retry, ViewOrderAction.RETRY_ORDER)
            else -> null
        }
        // Cleared again for any status other than DELIVERED.
        ratingState.value = if (order.status == DELIVERED) RatingState(orderId) else null
    }

    private fun overlay(order: OrderDetail, stage: Stage, button: Int, action: ViewOrderAction) =
        OverlayState(TextComponent(order.statusText), TextComponent(order.message), stage, MenuItemModel(app.getString(button), action))

    private fun OrderDetail.Location.route() = RouteModel(lat, lng)

    private companion object {
        // 10 s between lookups.
        const val POLL_INTERVAL_MS = 10_000L
        const val SEARCHING = "SEARCHING_DRIVER"
        const val CANCELLED = "CANCELLED"
        const val DELIVERED = "DELIVERED"
        val RUNNING = setOf(SEARCHING, "DRIVER_ASSIGNED", "PICKED_UP")
    }
}
