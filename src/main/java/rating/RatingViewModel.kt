/*
 * Loads a rating form and an order, holds the user's rating choice and comment, and sends the
 * rating. Each step is reported to the fragment through LiveData values and one-shot Events.
 * loadOrderRating reads orderId, serviceType and config, so those should be set before it runs,
 * and retry relaunches it together with the tip load. A confirm goes through onConfirm, which
 * checks that the rating is 1 to 5 before submitting or asking for tip confirmation. submitRating
 * reports (saved, withTip) so the fragment can send the tip after a saved rating.
 */
package rating

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.order.rating.presentation.model.OrderRatingUiModel
import com.elmedex.fmc.food.feature.food.order.rating.presentation.model.RatingReasonSelection
import com.elmedex.linemanshared.feature.order.tracking.rating.domain.repository.FoodRatingRepository
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import delivery.DeliveryType
import kotlinx.coroutines.launch
import livedata.sendEvent
import orderdetail.FoodOrderDetailApi
import pricedetail.PriceItem
import pricedetail.ServiceFeeItem
import ratingrequest.OrderRatingRequest
import ridertip.RiderTipRepository
import ridertipconfirm.RiderTipConfirmUiModel
import timber.log.Timber

data class RatingArgs(val orderId: String, val type: String, val serviceType: String?, val isTipEnabled: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RatingArgs(bundle.getString("orderId").orEmpty(), bundle.getString("type").orEmpty(),
            bundle.getString("serviceType"), bundle.getBoolean("isTipEnabled"))
    }
}

/** The rating screen's fixed texts: a label per rating 1 to 5. */
class RatingConfig(val ratingLabels: List<String>)

class GetRatingConfigUseCase(private val context: Context) {
    /**
     * Labels are in rating order, so index 0 is the label for rating 1.
     */
    fun execute(params: Unit) = RatingConfig(listOf(R.string.rating_1, R.string.rating_2, R.string.rating_3,
        R.string.rating_4, R.string.rating_5).map(context::getString))
}

/** Where the result dialogs take their texts from. */
class ResultDialogResources(val context: Context)

data class DriverUiModel(val phoneNumbers: List<String>)

enum class ScreenState { LOADING, CONTENT, ERROR }

/** Rating a delivered order: the reasons per rating, the chosen rating and comment, and sending them. */
class RatingViewModel(
    private val repository: FoodRatingRepository,
    private val orderApi: FoodOrderDetailApi,
    private val tips: RiderTipRepository,
    context: Context,
) : ViewModel() {
    val getConfigUseCase = GetRatingConfigUseCase(context)
    val resultDialogResources = ResultDialogResources(context)
    /**
     * Stays null until set, in which case loadOrderRating passes an empty label list.
     */
    var config: RatingConfig? = null
    var serviceType: String? = null
    var orderId: String = ""
    var isTipEnabled = false
    var clickSourceSubmitRating: TSClickSource? = null
    /**
     * Starts at rating 0, which onConfirm refuses.
     */
    private var selection = RatingReasonSelection(0, emptyList())
    private var comment: String? = null
    private var driverPhones: List<String> = emptyList()
    private var withTip = false

    val ratingUiModel = MutableLiveData<OrderRatingUiModel.RatingUiModel>()
    val driverUiModel = MutableLiveData<DriverUiModel>()
    val priceDetails = MutableLiveData<List<Any>>()
    val commentUiModel = MutableLiveData<String?>()
    val loadingState = MutableLiveData<Boolean>()
    val screenState = MutableLiveData<ScreenState>()
    val submitRatingEvent = MutableLiveData<Event<Unit>>()
    val submitRatingResultEvent = MutableLiveData<Event<Pair<Boolean, Boolean>>>()
    val callDriverEvent = MutableLiveData<Event<String>>()
    val commentDialogEvent = MutableLiveData<Event<String>>()
    val reasonEvent = MutableLiveData<Event<RatingReasonSelection>>()
    val riderTipConfirmEvent = MutableLiveData<Event<RiderTipConfirmUiModel>>()
    val orderDetailEvent = MutableLiveData<Event<String>>()
    val toastEvent = MutableLiveData<Event<Int>>()
    val closeEvent = MutableLiveData<Event<Unit>>()
    val selectPaymentEvent = MutableLiveData<Event<Unit>>()
    val ratingErrorEvent = MutableLiveData<Event<String>>()
    val confirmButtonEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Matches serviceType to a Service name, ignoring case. A null or unmatched value falls back
     * to FOOD.
     */
    private val service get() = Service.values().firstOrNull { it.name.equals(serviceType, true) } ?: Service.FOOD

    /** The reasons per rating (from the backend's rating form) and the order's rider and prices. */
    suspend fun loadOrderRating() {
        screenState.value = ScreenState.LOADING
        try {
            val form = repository.getRating(DeliveryType.of(service))
            val reasons = listOf(form.oneStar, form.twoStars, form.threeStars, form.fourStars, form.fiveStars)
                .map { list -> LinkedHashMap(list.orEmpty().associate { it.key to it.value }) }
            ratingUiModel.value = OrderRatingUiModel.RatingUiModel(reasons, config?.ratingLabels.orEmpty())
            val order = orderApi.getOrder(orderId)
            driverPhones = order.driverMobile.orEmpty()
            driverUiModel.value = DriverUiModel(driverPhones)
            // Builds one row per item as "quantity x name", priced at unit price times quantity,
            // then the delivery fee, then the total. For example, 2 of an item at 40 gives a row
            // priced 80.
            priceDetails.value = order.items.map { PriceItem("${it.quantity} x ${it.name}", it.unitPrice * it.quantity) } +
                ServiceFeeItem(order.deliveryFee) + PriceItem("Total", order.total)
            screenState.value = ScreenState.CONTENT
            // Confirm starts disabled until a rating is chosen.
            confirmButtonEvent.value = Event(false)
        } catch (e: Exception) {
            // Any failure, whether in the form or the order, shows the retry state, and values
            // already set stay as they are.
            screenState.value = ScreenState.ERROR
        }
    }

    /** The tip amounts for this order, when tipping is on. */
    suspend fun loadRiderTip(orderId: String) {
        // Does nothing when tipping is off.
        if (isTipEnabled) tips.load(orderId)
    }

    fun retry() {
        viewModelScope.launch { loadOrderRating() }
        // The two loads run side by side, and neither waits for the other.
        viewModelScope.launch { loadRiderTip(orderId) }
    }

    fun onRatingChosen() {
        commentUiModel.value = comment
    }

    fun onReasonsChosen(value: RatingReasonSelection) {
        selection = value
        sendEvent(value, reasonEvent)
        sendEvent(value.selectedRating in 1..5, confirmButtonEvent)
    }

    fun onCommentRequested() = sendEvent(comment.orEmpty(), commentDialogEvent)

    fun onCommentEntered(text: String) {
        // Blank text, including the empty string from the clear button, is stored as null.
        comment = text.takeIf { it.isNotBlank() }
        commentUiModel.value = comment
    }

    fun onCallDriver() {
        // With no phone, a toast is shown instead of dialling.
        driverPhones.firstOrNull()?.let { sendEvent(it, callDriverEvent) } ?: sendEvent(R.string.rating_no_rider_phone, toastEvent)
    }

    fun onDetails() = sendEvent(orderId, orderDetailEvent)

    fun onClose() = sendEvent(Unit, closeEvent)

    fun onSelectPayment() = sendEvent(Unit, selectPaymentEvent)

    /** Confirm: without a tip the rating goes at once; with one, the user first confirms the tip. */
    fun onConfirm(tip: RiderTipConfirmUiModel?) {
        // A rating outside 1 to 5 only shows a toast and ends here.
        if (selection.selectedRating !in 1..5) return sendEvent(R.string.rating_choose_first, toastEvent)
        // With a tip, submitRating(true) waits for the OK in the confirm dialog.
        if (tip != null) sendEvent(tip, riderTipConfirmEvent) else submitRating(false)
    }

    fun submitRating(withTip: Boolean) {
        this.withTip = withTip
        // The event goes out before loadingState, so the button turns off at once.
        sendEvent(Unit, submitRatingEvent)
        loadingState.value = true
        viewModelScope.launch {
            try {
                // Sends the stored rating, reason ids and comment, with false as the third
                // argument.
                repository.submitOrderRating(orderId, OrderRatingRequest(selection.selectedRating, selection.selectedReasonIds, false, comment), service)
                // The pair is (saved, withTip).
                sendEvent(true to withTip, submitRatingResultEvent)
            } catch (e: retrofit2.HttpException) {
                // Shows the raw error body as is, or the HTTP status message when the body is
                // absent.
                sendEvent(e.response()?.errorBody()?.string() ?: e.message(), ratingErrorEvent)
                sendEvent(false to false, submitRatingResultEvent)
            } catch (e: Exception) {
                // Any other error reports failure without a message.
                sendEvent(false to false, submitRatingResultEvent)
            } finally {
                // Runs on every outcome, so the confirm button comes back on.
                loadingState.value = false
            }
        }
    }

    fun trackResultDialog(screen: TSScreen, title: String, description: String?, isTip: Boolean) {
        // Only writes a log line through Timber.
        Timber.i("%s result dialog on %s: %s %s (click source %s)", if (isTip) "tip" else "rating", screen.default, title, description, clickSourceSubmitRating?.default)
    }
}
