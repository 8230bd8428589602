/*
 * Loads one of the user's payment methods and lets the user make it the default or delete it.
 * Every public action goes through call, which launches on viewModelScope, locks the payment
 * selection while it runs and turns any thrown failure into an errorMessage event.
 * loadPaymentDetail fetches the whole user info and picks the provider with the matching id,
 * filling paymentDetailState and isDefaultPayment. saveToDefaultPayment reads isDefaultPayment, so
 * it can only skip its request after a load has set that value. The data source comes from a
 * function that is called again on each use.
 */
package paymentdetail

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.feature.payment.data.PaymentRemoteDataSource
import kotlinx.coroutines.launch
import paymentmodel.SetPrimaryPaymentRequest

/** One of the user's payment methods (lm-payment user-info): whether it is the default; making it the default; deleting it. */
class PaymentDetailViewModel(private val remote: () -> PaymentRemoteDataSource) : ViewModel() {

    /** What the detail shows; [paymentType] is the provider's payment method (PaymentRemoteDataSource types). */
    data class PaymentDetailState(val cardName: String?, val cardNumber: String?, val cardTypeImageDrawable: Drawable?, val paymentType: String?)

    val paymentDetailState = MutableLiveData<PaymentDetailState>()
    val isDefaultPayment = MutableLiveData<Boolean>()
    val isDefaultToggleSuccess = MutableLiveData<Event<Unit>>()
    val isDeletePaymentSuccess = MutableLiveData<Event<Unit>>()
    val errorMessage = MutableLiveData<Event<String>>()
    /**
     * Set to true before each call block and back to false after it, whether the block succeeded
     * or failed.
     */
    val isLockPaymentSelection = MutableLiveData<Event<Boolean>>()

    fun loadPaymentDetail(paymentId: String) = call {
        val status = remote().getPaymentUserInfo()
        /**
         * A null provider list is treated as empty, so it ends in the not-found exception, which
         * call shows as the error message.
         */
        val provider = status.paymentProviders.orEmpty().find { it.id == paymentId }
            ?: throw IllegalStateException("Payment method $paymentId not found")
        val info = provider.providerInfo
        /**
         * The name falls back from nickname to brand display to provider type. The number keeps
         * only its last four digits, so "4111111111111111" shows as "•••• 1111". The drawable is
         * left null here.
         */
        paymentDetailState.value = PaymentDetailState(
            info?.creditCardNickName ?: info?.creditCardBrandDisplay ?: provider.providerName?.type,
            info?.creditCardNumber?.takeLast(4)?.let { "•••• $it" },
            null,
            info?.paymentMethod,
        )
        /**
         * This is also false when there is no default provider, because paymentId is never null.
         */
        isDefaultPayment.value = status.defaultProvider?.id == paymentId
    }

    fun saveToDefaultPayment(paymentId: String) = call {
        // Skips the request when this method is already the default. Before any load the value is
        // null, so the request is sent.
        if (isDefaultPayment.value == true) return@call
        remote().setPrimaryPayment(SetPrimaryPaymentRequest(paymentId))
        isDefaultToggleSuccess.value = Event(Unit)
    }

    fun deletePayment(paymentId: String) = call {
        remote().deletePayment(paymentId)
        isDeletePaymentSuccess.value = Event(Unit)
    }

    /** Runs [block] with the selection locked; a failure shows its message. */
    private fun call(block: suspend () -> Unit) {
        viewModelScope.launch {
            isLockPaymentSelection.value = Event(true)
            // runCatching catches every Throwable from the block, so the unlock below still runs.
            // The message falls back to toString() when it is null.
            runCatching { block() }.onFailure { errorMessage.value = Event(it.message ?: it.toString()) }
            isLockPaymentSelection.value = Event(false)
        }
    }
}
