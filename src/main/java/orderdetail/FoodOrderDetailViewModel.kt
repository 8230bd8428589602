/*
 * Loads one food order by id, reads the user's registered payment methods alongside it, and turns
 * the response into LiveData that the screen renders: the row list, status, toolbar id, bottom
 * button and tip tooltip. The screen sets args, then calls init once, onStart on each return and
 * refresh on demand. All three lead into load, which keeps the last response in order. Taps come
 * back through handleAction, which maps an action string to one event LiveData per kind of
 * navigation or side effect. It does nothing until a load has stored an order.
 */
package orderdetail

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.order.detail.presentation.uimodel.FoodOrderDetailUiModel
import com.elmedex.linemanshared.feature.payment.data.PaymentRemoteDataSource
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel.PaymentInfo
import com.elmedex.linemanshared.feature.payment.presentation.select.registeredPayments
import com.linecorp.linemanth.R
import items.FoodOrderDetailItem
import kotlinx.coroutines.launch
import livedata.sendEvent
import orderdetailmodel.OrderDetailItem
import orderdetailstatus.StatusItem
import retrofit2.http.GET
import retrofit2.http.Path
import summary.FoodSummaryViewModel

/**
 * Navigation arguments of the detail screen. fromBundle turns a missing "orderId" entry into an
 * empty string rather than null, so the args still build and load requests that empty id.
 */
data class FoodOrderDetailFragmentArgs(val orderId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FoodOrderDetailFragmentArgs(bundle.getString("orderId").orEmpty())
    }
}

/** A food order as the backend keeps it. */
class FoodOrderDetailResponse(
    val id: String,
    val restaurantId: String,
    val restaurantName: String,
    val status: String,
    val cancelled: Boolean = false,
    val subtotal: Double,
    val deliveryFee: Double,
    val total: Double,
    val tip: Double? = null,
    val rating: Int? = null,
    val paymentMethod: String? = null,
    val address: String? = null,
    val note: String? = null,
    val driverMobile: List<String>? = null,
    val items: List<Line> = emptyList(),
    val baseFare: Double? = null,
    val distanceKm: Double? = null,
    val previousDeliveryFee: Double? = null,
    val previousSubtotal: Double? = null,
    val restaurantMobile: List<String>? = null,
) {
    /**
     * One ordered dish. Its row price is unitPrice times quantity, e.g. 2 × 45.0 shows as 90.00.
     */
    class Line(val name: String, val quantity: Int, val unitPrice: Double, val imageUrl: String? = null)
}

interface FoodOrderDetailApi {
    /**
     * Retrofit fills {orderId} from the argument, so the id becomes one path segment. A failed
     * call throws out of the suspend function, and load turns that into an error event.
     */
    @GET("/lm-food/api/v1/user/order/{orderId}")
    suspend fun getOrder(@Path("orderId") orderId: String): FoodOrderDetailResponse
}

/** The bottom button: its label and the action it runs. */
data class BottomButtonState(val text: Int, val actionUrl: String)

/** Loads a food order and turns it into the detail list; every tap on the screen comes back here as an action. */
class FoodOrderDetailViewModel(private val api: FoodOrderDetailApi, private val paymentRemote: () -> PaymentRemoteDataSource) : ViewModel() {
    /**
     * Must be set before init, onStart, refresh, requestCustomerSupport or any load runs. Being
     * lateinit, it throws if read earlier.
     */
    lateinit var args: FoodOrderDetailFragmentArgs
    var startTimeSeconds = 0L
    /**
     * The last order shown, null until the first successful load. It gates onStart and
     * handleAction, and lets show tell a first load from a reload.
     */
    private var order: FoodOrderDetailResponse? = null
    /** The methods the user registered (lm-payment user-info), as last loaded. */
    private var registeredPayments: List<PaymentInfo> = emptyList()
    /**
     * True while load runs. Only refresh checks it, so repeated refreshes don't start a second
     * read; init and onStart do not look at it.
     */
    private var loading = false

    val orderState = MutableLiveData<String>()
    val detailItems = MutableLiveData<List<FoodOrderDetailItem>>()
    val toolbarState = MutableLiveData<String>()
    /**
     * Null means the screen shows no bottom button; see the when at the end of show.
     */
    val bottomButtonState = MutableLiveData<BottomButtonState?>()
    /**
     * True while the tip tooltip is up. The first load that can tip sets it, and dismissTooltip
     * clears it.
     */
    val tooltipState = MutableLiveData<Boolean>()
    val tipSectionState = MutableLiveData<Event<String>>()
    val openDeepLinkEvent = MutableLiveData<Event<String>>()
    val openWebViewEvent = MutableLiveData<Event<String>>()
    val openChatEvent = MutableLiveData<Event<String>>()
    val callPhoneEvent = MutableLiveData<Event<String>>()
    val showErrorEvent = MutableLiveData<Event<String>>()
    val showToastEvent = MutableLiveData<Event<Int>>()
    val cancelOrderEvent = MutableLiveData<Event<String>>()
    val cancelCompensationEvent = MutableLiveData<Event<String>>()
    val reorderEvent = MutableLiveData<Event<String>>()
    val rateOrderEvent = MutableLiveData<Event<String>>()
    val openReceiptEvent = MutableLiveData<Event<String>>()
    val openMapEvent = MutableLiveData<Event<String>>()
    val openGalleryEvent = MutableLiveData<Event<List<String>>>()
    val copyTextEvent = MutableLiveData<Event<String>>()
    val shareOrderEvent = MutableLiveData<Event<String>>()
    val helpChatEvent = MutableLiveData<Event<String>>()
    val closePageEvent = MutableLiveData<Event<Unit>>()
    val showTooltipEvent = MutableLiveData<Event<Int>>()
    val submitTipEvent = MutableLiveData<Event<Double>>()
    val showSnackbarEvent = MutableLiveData<Event<Int>>()
    val phoneNumbersEvent = MutableLiveData<Event<List<String>>>()
    val customerSupportEvent = MutableLiveData<Event<String>>()
    val priceDetailsEvent = MutableLiveData<Event<FoodOrderDetailUiModel.Summary>>()

    /** The first load of the order. */
    suspend fun init() = load()

    /** Coming back to the screen reads the order again (it may have moved on meanwhile). */
    suspend fun onStart() {
        // Before any order has arrived, a return to the screen reads nothing and leaves the first
        // read to init.
        if (order != null) load()
    }

    /** Reads the order again unless a read is already under way. */
    fun refresh() {
        if (!loading) viewModelScope.launch { load() }
    }

    /**
     * Reads the order first and the payment methods second. If the order read throws, the methods
     * are not read at all. If only the payment read fails, the methods from the previous load are
     * kept and the rows still render.
     */
    private suspend fun load() {
        loading = true
        try {
            val order = api.getOrder(args.orderId)
            // paymentRemote is a factory, so a data source is obtained anew on every load.
            runCatching { paymentRemote().registeredPayments() }.onSuccess { registeredPayments = it }
            show(order)
        } catch (e: Exception) {
            // The error text falls back to the order id when the exception has no message. The
            // rows already shown stay as they were.
            sendEvent(e.message ?: args.orderId, showErrorEvent)
        } finally {
            // Cleared in finally so that a failed or cancelled read cannot leave refresh blocked.
            loading = false
        }
    }

    /**
     * Two decimals, no currency sign, default locale: 12.5 gives "12.50".
     */
    private fun price(value: Double) = String.format("%.2f", value)

    /** The order's fees for its price details: base fare and distance fee (the rest of the delivery fee), food, total. */
    private fun priceDetails(order: FoodOrderDetailResponse): FoodOrderDetailUiModel.Summary {
        // The distance fee is the part of the delivery fee above the base fare, e.g. fee 40.0 with
        // base 25.0 gives 15.00. Without a base fare, the whole fee counts as distance fee. A base
        // fare above the fee gives a negative amount, and the flag passed as distanceFee > 0 is
        // then false.
        val distanceFee = order.deliveryFee - (order.baseFare ?: 0.0)
        return FoodOrderDetailUiModel.Summary(null, order.restaurantId, order.distanceKm?.let { String.format("%.1f km", it) }, null, null,
            "฿${price(order.total)}", "฿${price(order.subtotal)}", "฿${price(order.deliveryFee)}", false, order.baseFare?.let { "฿${price(it)}" },
            null, "฿${price(distanceFee)}", distanceFee > 0, null, false)
    }

    private fun show(order: FoodOrderDetailResponse) {
        // Read before order is overwritten, so it is true only on the first successful load, which
        // is what the tooltip check relies on.
        val first = this.order == null
        this.order = order
        // The cancelled flag overrides the backend status, so the rest treats the order as
        // "CANCELLED". Only "COMPLETED" counts as delivered. Tipping is open only when the order
        // is delivered and has no tip yet.
        val status = if (order.cancelled) "CANCELLED" else order.status
        val delivered = status == "COMPLETED"
        val canTip = delivered && order.tip == null
        orderState.value = status
        toolbarState.value = order.id
        // listOfNotNull drops the optional rows: the driver row once delivered or with no numbers,
        // the address when absent, the note when absent or blank, and the tip row before delivery.
        // The status label turns "WAITING_FOR_RESTAURANT" into "Waiting for restaurant", and a
        // cancelled status taps through to compensation. The summary total adds the tip, e.g.
        // 120.00 plus tip 20.00 shows 140.00.
        detailItems.value = listOfNotNull(
            FoodOrderDetailItem.Header(order.id, order.restaurantName),
            FoodOrderDetailItem.Status(StatusItem(status, status.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() },
                if (order.cancelled) "action:compensation" else null)),
            FoodOrderDetailItem.Merchant(order.restaurantName, order.restaurantId),
            order.driverMobile?.takeIf { it.isNotEmpty() && !delivered }?.let { FoodOrderDetailItem.Driver(it) },
            order.address?.let { FoodOrderDetailItem.Address(it) },
            FoodOrderDetailItem.Items(order.items.map { OrderDetailItem.EntryItem(it.name, it.quantity, price(it.unitPrice * it.quantity), it.imageUrl) }),
            FoodOrderDetailItem.Summary(listOfNotNull(
                OrderDetailItem.InfoItem("Food", price(order.subtotal)),
                OrderDetailItem.InfoItem("Delivery fee", price(order.deliveryFee)),
                order.tip?.let { OrderDetailItem.InfoItem("Tip", price(it)) },
                OrderDetailItem.InfoItem("Total", price(order.total + (order.tip ?: 0.0))),
            )),
            // Named as the summary names its choices: cash, mobile banking and the user's registered methods.
            (order.paymentMethod ?: FoodSummaryViewModel.CASH).let { method -> FoodOrderDetailItem.Payment(method,
                FoodSummaryViewModel.paymentChoices(registeredPayments).firstOrNull { it.paymentId == method }) },
            if (delivered) FoodOrderDetailItem.Tip(order.tip, canTip) else null,
            order.note?.takeIf { it.isNotBlank() }?.let { FoodOrderDetailItem.Note(it) },
            FoodOrderDetailItem.Help("action:help"),
            FoodOrderDetailItem.Footer(order.id),
        )
        // Checked in order. A cancelled order offers reorder whatever its status; a waiting order
        // offers cancel; a delivered order offers rating until it is rated, and reorder after
        // that. Any other status has no button.
        bottomButtonState.value = when {
            order.cancelled -> BottomButtonState(R.string.order_detail_reorder, "action:reorder")
            status == "WAITING_FOR_RESTAURANT" -> BottomButtonState(R.string.order_detail_cancel, "action:cancel")
            delivered && order.rating == null -> BottomButtonState(R.string.order_detail_rate, "action:rate")
            delivered -> BottomButtonState(R.string.order_detail_reorder, "action:reorder")
            else -> null
        }
        // The tooltip shows only on the first load that can tip. Later reloads skip it even while
        // tipping is still open.
        if (first && canTip) {
            tooltipState.value = true
            sendEvent(R.string.order_detail_tip_tooltip, showTooltipEvent)
        }
    }

    fun dismissTooltip() {
        tooltipState.value = false
    }

    /**
     * Hands the text over for copying and confirms it with a snackbar.
     */
    fun copyText(text: String) {
        sendEvent(text, copyTextEvent)
        sendEvent(R.string.order_detail_copied, showSnackbarEvent)
    }

    fun openMap(address: String) = sendEvent(address, openMapEvent)

    fun openGallery(urls: List<String>) = sendEvent(urls, openGalleryEvent)

    /**
     * Passes the chosen amount on unchanged; no tip is submitted here.
     */
    fun chooseTip(amount: Double) = sendEvent(amount, submitTipEvent)

    /** The user could not cancel here: customer support takes over for this order. */
    suspend fun requestCustomerSupport() = sendEvent(args.orderId, customerSupportEvent)

    /** What a tap asks for: a phone number, a web page, a deep link or one of the screen's own actions. */
    fun handleAction(source: String?, actionUrl: String?) {
        // Taps that arrive before a load has stored an order are ignored.
        val order = order ?: return
        // The order of cases matters. "tel:" numbers go to the dialer first. Any "http"-prefixed
        // URL, https included, opens in the web view before the "action:" names are tried. Only
        // after those does a string containing "://" count as a deep link, and anything left shows
        // the unavailable toast.
        when {
            actionUrl == null -> Unit
            actionUrl.startsWith("tel:") -> sendEvent(actionUrl.removePrefix("tel:"), callPhoneEvent)
            // Sends every driver number so the screen can offer a choice, or an empty list when
            // there are none.
            actionUrl == "action:call" -> sendEvent(order.driverMobile.orEmpty(), phoneNumbersEvent)
            // Chat uses the first driver number only; with no number, nothing happens.
            actionUrl == "action:chat" -> order.driverMobile?.firstOrNull()?.let { sendEvent(it, openChatEvent) }
            actionUrl.startsWith("http") -> sendEvent(actionUrl, openWebViewEvent)
            actionUrl == "action:cancel" -> sendEvent(order.id, cancelOrderEvent)
            actionUrl == "action:compensation" -> sendEvent(order.id, cancelCompensationEvent)
            actionUrl == "action:reorder" -> sendEvent(order.id, reorderEvent)
            actionUrl == "action:rate" -> sendEvent(order.id, rateOrderEvent)
            actionUrl == "action:receipt" -> sendEvent(order.id, openReceiptEvent)
            // Goes through openMap, so the map event carries the address; with no address, nothing
            // happens.
            actionUrl == "action:map" -> order.address?.let { openMap(it) }
            // The shared text is restaurant name, order id and total, e.g. "Name 123: 120.00".
            actionUrl == "action:share" -> sendEvent("${order.restaurantName} ${order.id}: ${price(order.total)}", shareOrderEvent)
            actionUrl == "action:help" -> sendEvent(order.id, helpChatEvent)
            actionUrl == "action:close" -> sendEvent(Unit, closePageEvent)
            actionUrl == "action:tip" -> sendEvent(order.id, tipSectionState)
            // Builds the price details from the stored order each time the action is tapped.
            actionUrl == "action:price_details" -> sendEvent(priceDetails(order), priceDetailsEvent)
            "://" in actionUrl -> sendEvent(actionUrl, openDeepLinkEvent)
            else -> sendEvent(R.string.order_detail_unavailable, showToastEvent)
        }
    }
}
