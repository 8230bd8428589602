/*
 * Turns order-update events into the dialog that tells the user about them.
 * checkFoodUpdateEventlistener maps an event's code to one LiveData per dialog, fetches the order
 * and posts a model built from it. showOrderUpdateDialog instead posts straight from a status
 * already in hand. Both share one set of shown keys, so a repeated event for the same order shows
 * nothing unless forced. The set empties when the view model is cleared, and loading and error
 * text go out through the BaseObservables flows.
 */
package com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.common.base.BaseObservables
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.order.ongoing.BaseOrderStatusResponse
import com.linecorp.linemanth.android.base.data.model.voip.DriverContactUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import orderdetail.FoodOrderDetailApi

/** One order-update dialog: the order it is about, why it shows (its dialog code) and what it tells. */
data class OngoingDialogUiModel(
    val orderId: String,
    val dialogCode: String,
    val restaurantName: String?,
    val total: Double?,
    val message: String?,
    val phones: List<String>,
    val deliveryFee: Double? = null,
    val previousDeliveryFee: Double? = null,
    val subtotal: Double? = null,
    val previousSubtotal: Double? = null,
    val restaurantPhones: List<String> = emptyList(),
)

/**
 * The order-update dialogs of one activity: an update of an order (its dialog code) is looked up at
 * the backend and sent to the dialog that tells about it. A code already shown for an order shows
 * again only when forced.
 */
class OngoingUpdatedDialogViewModel(private val api: FoodOrderDetailApi) : ViewModel(), BaseObservables {
    override val loading = MutableStateFlow(false)
    /**
     * With no replay and one extra slot, tryEmit does not suspend. With no collector the message
     * is dropped; with a slow collector one message waits and a further one is dropped.
     */
    override val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    var driverContactUiModel: DriverContactUiModel? = null
    /**
     * Copied into each fetched model's message field.
     */
    var customerLocationAddress: String? = null
    /**
     * Keys look like "orderId/dialogCode" or "orderId/serviceDescription", for example
     * "42/CANCEL_BY_DRIVER".
     */
    private val shown = HashSet<String>()

    /**
     * Each dialog is exposed read-only, and the class casts it back to MutableLiveData to post.
     */
    val failPaymentSameMethodTryAgainDialog: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val differentMethodDialog: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val qrEWalletFailPaymentDialog: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val ePaymentFailPaymentDialog: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val paymentFailToCashDialog: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val cashFailLessThan100Dialog: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val showSnackbarV3Event: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val cancelOrderDialog: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val doesntQualifyForTwinTripDialog: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val driverCancelOrderDialog: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val changePaymentMethodDialog: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val orderUpdateDialog: LiveData<OngoingDialogUiModel> = MutableLiveData()
    val tipDialog: LiveData<OngoingDialogUiModel> = MutableLiveData()

    /**
     * The dialog that tells about [dialogCode]: fee, price and item changes go to the order-update
     * dialog; a plain status (cooking, delivering ...) has none.
     */
    private fun dialogFor(dialogCode: String): LiveData<OngoingDialogUiModel>? = when (dialogCode) {
        "CANCEL_BY_RESTAURANT" -> cancelOrderDialog
        "CANCEL_BY_DRIVER" -> driverCancelOrderDialog
        "EPAYMENT_DELIVERY_FEE_CHANGED_TO_CASH" -> paymentFailToCashDialog
        "QR_PROMPTPAY_PAID_WRONG_AMOUNT" -> qrEWalletFailPaymentDialog
        "QR_PROMPTPAY_PAYMENT_SUCCESS" -> showSnackbarV3Event
        "EPAYMENT_FAIL_PAYMENT" -> ePaymentFailPaymentDialog
        "FAIL_PAYMENT_SAME_METHOD_TRY_AGAIN" -> failPaymentSameMethodTryAgainDialog
        "FAIL_PAYMENT_DIFFERENT_METHOD" -> differentMethodDialog
        "CASH_FAIL_LESS_THAN_100" -> cashFailLessThan100Dialog
        "DOESNT_QUALIFY_FOR_TWIN_TRIP" -> doesntQualifyForTwinTripDialog
        "CHANGE_PAYMENT_METHOD" -> changePaymentMethodDialog
        "RIDER_TIP" -> tipDialog
        "CONFIRM_PRICE", "RMS_CHANGE_ITEM", "RLP_RESOLVE_FOOD_FEE" -> orderUpdateDialog
        else -> if ("FEE_CHANGED" in dialogCode) orderUpdateDialog else null
    }

    suspend fun checkFoodUpdateEventlistener(serviceType: Service, orderId: String, dialogCode: String, forced: Boolean) {
        // Exact codes are matched before the FEE_CHANGED fallback. So
        // EPAYMENT_DELIVERY_FEE_CHANGED_TO_CASH goes to paymentFailToCashDialog, while
        // DELIVERY_FEE_CHANGED goes to orderUpdateDialog. A code with no dialog returns before any
        // loading or fetch.
        val dialog = dialogFor(dialogCode) as MutableLiveData? ?: return
        // forced skips this check, but the key is still recorded after a successful fetch.
        if (!forced && "$orderId/$dialogCode" in shown) return
        loading.value = true
        try {
            val order = api.getOrder(orderId)
            // Recorded only after the fetch succeeds, so a failed fetch leaves the event free to
            // show when it arrives again.
            shown += "$orderId/$dialogCode"
            // setValue must run on the main thread, so this coroutine has to resume there. Null
            // driver or restaurant numbers become empty lists.
            dialog.value = OngoingDialogUiModel(
                order.id, dialogCode, order.restaurantName, order.total, customerLocationAddress, order.driverMobile.orEmpty(),
                order.deliveryFee, order.previousDeliveryFee, order.subtotal, order.previousSubtotal, order.restaurantMobile.orEmpty(),
            )
        } catch (e: Exception) {
            // An exception without a message sends the fixed text instead.
            messages.tryEmit(e.message ?: "Network error")
        } finally {
            // Runs on success and failure alike, so loading is reset after every fetch.
            loading.value = false
        }
    }

    /** A status already fetched: its update dialog tells [serviceDescription], once per text unless [forced]. */
    fun showOrderUpdateDialog(status: BaseOrderStatusResponse, serviceDescription: String, forced: Boolean, serviceType: Service) {
        // A status without an order id shows nothing.
        val orderId = status.orderId ?: return
        if (!forced && "$orderId/$serviceDescription" in shown) return
        // Marked before posting, with the description as the key, so the same text for the same
        // order shows once. The model's dialogCode carries the service type's value, and the model
        // has no order details.
        shown += "$orderId/$serviceDescription"
        (orderUpdateDialog as MutableLiveData).value =
            OngoingDialogUiModel(orderId, serviceType.value, null, null, serviceDescription, emptyList())
    }

    public override fun onCleared() {
        super.onCleared()
        // Forgets every shown key, so a new view model shows each update again.
        shown.clear()
    }
}
