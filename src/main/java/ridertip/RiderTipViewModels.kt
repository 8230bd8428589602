package ridertip

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.feature.order.rating.tip.data.RiderTipSelectAmountUiModel
import com.elmedex.linemanshared.feature.order.rating.tip.data.RiderTipUiModel
import com.elmedex.linemanshared.feature.order.tracking.rating.domain.repository.FoodRatingRepository
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentSelectionModel
import com.elmedex.linemanshared.feature.payment.presentation.select.title
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.data.model.promptpay.InfoBubble
import kotlinx.coroutines.launch
import livedata.sendEvent
import orderdetail.FoodOrderDetailApi
import payment.SelectedPaymentUiModel
import ratingrequest.RiderTipRequest

/** The rider tip of the order being rated, shared by the rating and tip view models of the screen. */
class RiderTipRepository(private val orderApi: FoodOrderDetailApi) {
    val riderTip = MutableLiveData<RiderTipUiModel>()

    /** Offers about 5, 10 and 15 percent of the order (at least 10 each), up to the order's total. */
    suspend fun load(orderId: String) {
        val order = orderApi.getOrder(orderId)
        if (order.tip != null || order.cancelled) return
        val amounts = listOf(0.05, 0.10, 0.15).map { maxOf(10, Math.round(order.total * it / 5.0).toInt() * 5) }.distinct()
        riderTip.value = RiderTipUiModel(tipAmountList = amounts.mapIndexed { i, amount -> RiderTipSelectAmountUiModel(i, amount.toString(), false) },
            maxTipAmount = order.total.toInt(), tipInfoBubble = InfoBubble(null, order.restaurantName))
    }
}

/** Maps a chosen payment to what the tip views show of it. */
class PaymentUiMapper(private val context: Context) {
    fun map(info: PaymentDomainModel.PaymentInfo) = SelectedPaymentUiModel(null, null, info.title(context), 0)
}

/** The tip the user chose and pays: its amount, the payment, and sending it. */
class TipViewModel(private val repository: FoodRatingRepository, tips: RiderTipRepository, val paymentUiMapper: PaymentUiMapper) : ViewModel() {
    var orderId: String? = null
    var screen: TSScreen? = null
    var clickSource: TSClickSource? = null
    var selectedPaymentInfo: PaymentDomainModel.PaymentInfo? = null
    private var amount: String? = null

    val tipUiModel = tips.riderTip
    val selectedPaymentUiModel = MutableLiveData<SelectedPaymentUiModel?>()
    val tipAmountEvent = MutableLiveData<Event<String>>()
    val paymentMethodsEvent = MutableLiveData<Event<SelectPaymentDataModel>>()
    val tipConfirmDialogEvent = MutableLiveData<Event<Unit>>()
    val tipSuccessEvent = MutableLiveData<Event<Double>>()
    val tipFailedEvent = MutableLiveData<Event<String>>()
    val paymentSelectionEvent = selectedPaymentUiModel.map { Event(it) }
    val tipLoadingEvent = MutableLiveData<Event<Boolean>>()
    val tipErrorEvent = MutableLiveData<Event<Int>>()
    val tipNoteEvent = selectedPaymentUiModel.map { Event(it?.name.orEmpty()) }
    val tipValidationEvent = MutableLiveData<Event<Boolean>>()

    fun onTipChanged(uiModel: RiderTipUiModel) {
        amount = uiModel.userSelectAmount.takeIf { it.isNotEmpty() }
        sendEvent(amount.orEmpty(), tipAmountEvent)
        sendEvent(uiModel.customAmount.isNullOrEmpty() || amount != null, tipValidationEvent)
    }

    /** Opens the payment choice for the tip (cash, and the methods the user registered), from the payment chosen so far. */
    fun showPaymentMethods() = sendEvent(SelectPaymentDataModel(PaymentSelectionModel.Screen.RATING_RIDER_TIP, selectedPaymentInfo,
        listOf(PaymentDomainModel.PaymentInfo.Cash("CASH")), null, null), paymentMethodsEvent)

    /** Whether the tip can be confirmed: a valid amount and, for it, a payment. */
    fun canConfirm(): Boolean = when {
        amount == null -> false.also { sendEvent(R.string.rating_tip_invalid, tipErrorEvent) }
        selectedPaymentUiModel.value == null -> false.also { sendEvent(Unit, tipConfirmDialogEvent) }
        else -> true
    }

    fun submitTip() {
        val order = orderId ?: return
        val value = amount?.toDoubleOrNull() ?: return
        sendEvent(true, tipLoadingEvent)
        viewModelScope.launch {
            try {
                repository.submitOrderRiderTip(RiderTipRequest(order, value, selectedPaymentInfo?.paymentId))
                sendEvent(value, tipSuccessEvent)
            } catch (e: Exception) {
                sendEvent(e.message ?: order, tipFailedEvent)
            } finally {
                sendEvent(false, tipLoadingEvent)
            }
        }
    }
}

/** Tells the rating screen the tip result dialog was closed. */
class RatingTipViewModel : ViewModel() {
    val ratingTipEvent = MutableLiveData<Event<Unit>>()
}

/** Hands the comment typed in the comment dialog back to the rating screen. */
class ReasonViewModel : ViewModel() {
    val reasonResultEvent = MutableLiveData<Event<String>>()
}
