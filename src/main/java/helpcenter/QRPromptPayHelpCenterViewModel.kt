/*
 * Loads an order's help-centre topics into page and turns the user's payment check or switch to
 * cash into one-time outcome events. load posts Topics on success. On failure it reads the JSON
 * "code" field from an HTTP error body and posts NotAllowed when that equals the code of a default
 * NotAllowedHelpCenterErrorModel, else Error. checkPayment and changeToCash both run through act,
 * which posts any exception other than cancellation as UNABLE_TO_CHECK. Each call starts its own
 * coroutine in viewModelScope, so overlapping calls finish in no set order.
 */
package helpcenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.promptpay.common.data.QRPromptPayRepository
import com.elmedex.fmc.food.feature.food.promptpay.helpcenter.domain.model.NotAllowedHelpCenterErrorModel
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import promptpaymodel.QRPromptPayHelpCenter
import retrofit2.HttpException

/** The help centre of a QR PromptPay order: its topics, checking the payment, and paying in cash instead. */
class QRPromptPayHelpCenterViewModel(private val repository: QRPromptPayRepository) : ViewModel() {

    sealed class Page {
        data class Topics(val helpCenter: QRPromptPayHelpCenter) : Page()
        object NotAllowed : Page()
        object Error : Page()
    }

    enum class Outcome { PAID, PAYMENT_NOT_FOUND, UNABLE_TO_CHECK, CHANGED_TO_CASH, CANNOT_CHANGE_TO_CASH }

    private val _page = MutableLiveData<Page>()
    val page: LiveData<Page> = _page
    private val _outcome = MutableLiveData<Event<Outcome>>()
    val outcome: LiveData<Event<Outcome>> = _outcome

    fun load(orderId: String) {
        viewModelScope.launch {
            _page.value = try {
                Page.Topics(repository.getQRPromptPayHelpCenter(orderId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (errorCode(e) == NotAllowedHelpCenterErrorModel().code) Page.NotAllowed else Page.Error
            }
        }
    }

    fun checkPayment(orderId: String) = act {
        // Only the exact status "PAID" counts; any other value, including "paid" in lower case,
        // gives PAYMENT_NOT_FOUND.
        if (repository.verifyPaymentStatus(orderId).status == "PAID") Outcome.PAID else Outcome.PAYMENT_NOT_FOUND
    }

    fun changeToCash(orderId: String) = act {
        // The confirm call runs only after validation allowed the change; both a refusal and an
        // unsuccessful confirm give CANNOT_CHANGE_TO_CASH.
        when {
            !repository.validateChangeQRPromptPayToCash(orderId).allowed -> Outcome.CANNOT_CHANGE_TO_CASH
            repository.confirmChangeQRPromptPayToCash(orderId).success -> Outcome.CHANGED_TO_CASH
            else -> Outcome.CANNOT_CHANGE_TO_CASH
        }
    }

    /**
     * Wraps each result in a new Event so the outcome is handed out once even when observers
     * resubscribe.
     */
    private fun act(block: suspend () -> Outcome) {
        viewModelScope.launch {
            _outcome.value = Event(
                try {
                    block()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Outcome.UNABLE_TO_CHECK
                }
            )
        }
    }

    /**
     * Gives null for a non-HTTP error, a missing body, a body that is not a JSON object or one
     * without a string "code"; e.g. the body {"code":"X"} gives "X".
     */
    private fun errorCode(e: Exception): String? = (e as? HttpException)?.response()?.errorBody()?.string()?.let { body ->
        runCatching { JsonParser.parseString(body).asJsonObject.get("code").asString }.getOrNull()
    }
}
