package com.elmedex.fmc.messenger.feature.order.tracking.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.messenger.feature.order.MessengerOrderViewModel.OrderRoute
import com.elmedex.fmc.messenger.feature.order.tracking.presentation.OrderTrackingState.Overlay.Stage
import com.elmedex.linemanshared.bff.uicomponent.data.model.MenuItemModel
import com.elmedex.linemanshared.feature.map.ui.RouteModel
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What an order's tracking screen shows, part by part (null = the part is hidden), and what it
 * asks of its host: another screen of the order, a link or phone number to open, messages to show.
 */
abstract class TrackingViewModel : ViewModel() {

    data class ToolbarState(val title: String?, val primaryTextMenu: ButtonComponent?)

    data class OrderInfo(
        val orderNo: TextComponent?,
        val price: TextComponent?,
        val status: TextComponent?,
        val hasAddress: Boolean,
        val fromName: TextComponent?,
        val toName: TextComponent?,
    )

    data class DriverInfo(
        val image: ImageComponent?,
        val name: TextComponent?,
        val description: TextComponent?,
        val phoneAction: ButtonComponent?,
    )

    data class MapRoutes(val origin: RouteModel?, val destination: RouteModel?, val waypoint: RouteModel?)

    data class OverlayState(val title: TextComponent?, val message: TextComponent?, val type: Stage, val button: MenuItemModel?)

    /** [data] is the order to rate once it was delivered. */
    data class RatingState(val data: String?)

    val orderId = MutableStateFlow<String?>(null)
    val toolbarState = MutableStateFlow<ToolbarState?>(null)
    val orderInfo = MutableStateFlow<OrderInfo?>(null)
    val driverInfo = MutableStateFlow<DriverInfo?>(null)
    val mapRoutes = MutableStateFlow<MapRoutes?>(null)
    val overlayState = MutableStateFlow<OverlayState?>(null)
    val ratingState = MutableStateFlow<RatingState?>(null)

    val navigateToRoute = MutableLiveData<Event<OrderRoute>>()
    /** A link to open (a phone number to call is a tel: link). */
    val openRoute = MutableLiveData<Event<String>>()
    val messages = MutableLiveData<Event<List<String>>>()
    /** A page of the order's flow to move to in this screen's graph; the courier answers name none. */
    val routeEvent = MutableLiveData<Event<String>>()
}
