package tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.order.common.reorder.presentation.FoodReorderable
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.elmedex.linemanshared.bff.uicomponent.data.remote.BffRemoteDataSource
import com.elmedex.linemanshared.bff.uicomponent.data.response.OrderStatusDataResponse
import com.elmedex.linemanshared.feature.order.list.base.data.OrderStatusModel.OrderStatus
import com.linecorp.linemanth.android.base.data.model.deeplink.ClickSourceDeeplinkData
import kotlinx.coroutines.launch

/**
 * The food order tracking screen's state: the order's status from the BFF (`/mobile/view/order/{id}/status`),
 * re-read by [orderPoller] while the order is ongoing, and the one-shot events the screen acts on.
 */
class FoodOrderTrackingVm(private val bff: BffRemoteDataSource) : ViewModel() {

    /** The last status read; null until the first answer. */
    var orderStatus: OrderStatusDataResponse? = null
        private set

    val orderPoller = OrderPoller(viewModelScope, POLL_INTERVAL_MS) { orderStatus?.orderId?.let { fetch(it) } }

    private val _orderUiState = MutableLiveData<OrderStatus?>()
    val orderUiState: LiveData<OrderStatus?> = _orderUiState
    private val _uiOrder = MutableLiveData<BaseUiComponent?>()
    val uiOrder: LiveData<BaseUiComponent?> = _uiOrder
    private val _showLiveTrackingEta = MutableLiveData<String?>()
    val showLiveTrackingEta: LiveData<String?> = _showLiveTrackingEta
    private val _showOrderDriverInfo = MutableLiveData<List<String>>()
    val showOrderDriverInfo: LiveData<List<String>> = _showOrderDriverInfo
    private val _showOrderHint = MutableLiveData<String?>()
    val showOrderHint: LiveData<String?> = _showOrderHint
    private val _displayUiOrderStatus = MutableLiveData<String>()
    val displayUiOrderStatus: LiveData<String> = _displayUiOrderStatus
    private val _orderDetail = MutableLiveData<OrderStatusDataResponse>()
    val orderDetail: LiveData<OrderStatusDataResponse> = _orderDetail
    private val _showOrderInfo = MutableLiveData<Boolean>()
    val showOrderInfo: LiveData<Boolean> = _showOrderInfo
    private val _isOrderTrackingSilenceMode = MutableLiveData(false)
    val isOrderTrackingSilenceMode: LiveData<Boolean> = _isOrderTrackingSilenceMode

    /** The delivery fee before and after the restaurant or rider changed it. */
    val feeChangeDialogEvent = MutableLiveData<Event<Pair<Double, Double>>>()
    val setOrderCancelEvent = MutableLiveData<Event<String>>()
    val orderCancelError = MutableLiveData<Event<String>>()
    val _viewOrderDetailEvent = MutableLiveData<Event<String>>()
    val viewOrderDetailEvent: LiveData<Event<String>> = _viewOrderDetailEvent
    val _directionMapEvent = MutableLiveData<Event<String>>()
    val directionMapEvent: LiveData<Event<String>> = _directionMapEvent
    val _retryOrderEvent = MutableLiveData<Event<FoodReorderable.Params>>()
    val retryOrderEvent: LiveData<Event<FoodReorderable.Params>> = _retryOrderEvent
    val showLoading = MutableLiveData<Event<Boolean>>()
    val clickSourceDeeplinkEvent = MutableLiveData<Event<ClickSourceDeeplinkData>>()
    val callEvent = MutableLiveData<Event<List<String>>>()
    val adsBannerEvent = MutableLiveData<Event<BaseUiComponent?>>()
    val dialogEvent = MutableLiveData<Event<String>>()
    val _cancelOrderEvent = MutableLiveData<Event<String>>()
    val cancelOrderEvent: LiveData<Event<String>> = _cancelOrderEvent
    val showEtaPromptEvent = MutableLiveData<Event<String>>()
    val showOrderRatingEvent = MutableLiveData<Event<String>>()
    val showHelpAndHowItWorksEvent = MutableLiveData<Event<String>>()
    val _refreshOrderEvent = MutableLiveData<Event<Unit>>()
    val refreshOrderEvent: LiveData<Event<Unit>> = _refreshOrderEvent
    val showInAppStoryEvent = MutableLiveData<Event<String>>()
    val partnerFullAddressEvent = MutableLiveData<Event<String>>()
    val _paymentEvent = MutableLiveData<Event<Pair<String, String?>>>()
    val paymentEvent: LiveData<Event<Pair<String, String?>>> = _paymentEvent

    private var trackedOrderId: String? = null
    private var root: BaseUiComponent? = null

    /** Reads the order's status now, then keeps polling while it is ongoing. */
    fun loadOrder(orderId: String?) {
        if (orderId == null) return
        showLoading.value = Event(true)
        viewModelScope.launch {
            fetch(orderId)
            showLoading.value = Event(false)
            if (orderStatus?.orderStatus == OrderStatus.ONGOING) orderPoller.start()
        }
    }

    private suspend fun fetch(orderId: String) {
        val answer = runCatching { bff.getOrderStatus(orderId) }.getOrElse {
            orderCancelError.value = Event(it.message ?: it.toString())
            return
        }
        val data = answer.data
        val previous = orderStatus
        orderStatus = data
        root = answer.root
        _orderDetail.value = data
        _uiOrder.value = answer.root
        _showOrderInfo.value = true
        _showLiveTrackingEta.value = data.timeToDeliveryMessage
        _showOrderDriverInfo.value = data.driverMobile.orEmpty()
        _showOrderHint.value = data.contactDialogTitle
        answer.root?.getPayload<String>(STATUS_TEXT)?.let { _displayUiOrderStatus.value = it }
        _orderUiState.value = data.orderStatus
        val deliveryBefore = data.deliveryOriginalPrice
        val deliveryNow = data.deliveryPrice
        if (deliveryBefore != null && deliveryNow != null && deliveryBefore != deliveryNow &&
            previous?.deliveryPrice != deliveryNow
        ) {
            feeChangeDialogEvent.value = Event(deliveryBefore to deliveryNow)
        }
        if (data.orderStatus != OrderStatus.ONGOING) {
            orderPoller.stop()
            if (data.orderStatus == OrderStatus.COMPLETED && previous?.orderStatus != OrderStatus.COMPLETED) {
                showOrderRatingEvent.value = Event(orderId)
            }
        }
    }

    /** Shows the banner the order's screen carries, if any. */
    suspend fun loadAdsBanner() {
        adsBannerEvent.value = Event(root?.findComponentById(ADS_BANNER_ID))
    }

    suspend fun dismissAdsBanner() {
        adsBannerEvent.value = Event(null)
    }

    /** The details screen takes over: no polling until this screen starts again. */
    suspend fun onViewOrderDetailRequested() {
        orderPoller.stop()
    }

    /** The user asked to cancel: the order is not polled while the screen asks to confirm. */
    suspend fun onCancelOrderRequested() {
        orderPoller.stop()
    }

    /** The order is placed again from the cart: this one is no longer followed. */
    suspend fun onRetryOrderRequested(orderId: String?) {
        orderPoller.stop()
    }

    /** A finished LINE Pay registration may change how the order is paid: the order is read again. */
    suspend fun refreshRlpStatus(requestCode: Int?) {
        orderStatus?.orderId?.let { fetch(it) }
    }

    /** Remembers, once per order, which order this screen tracks. */
    suspend fun loadTrackingOnce(orderId: String?, trackingSource: String?) {
        if (trackedOrderId == orderId) return
        trackedOrderId = orderId
    }

    companion object {
        const val POLL_INTERVAL_MS = 10_000L
        private const val ADS_BANNER_ID = "ads_banner"
        private const val STATUS_TEXT = "statusText"
    }
}
