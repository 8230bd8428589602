/*
 * Loads an order's QR PromptPay info and publishes it, its payment status and failures through
 * LiveData, which the screen observes. A successful load starts a polling loop only while the
 * status is WAITING; regenerate swaps in a new QR code, resets the status to WAITING and restarts
 * polling. Every status, whether from the load or from a poll, goes through onStatus. onStatus
 * drops repeats and fires orderComplete once the status turns PAID. At most one polling job runs
 * at a time, because each start cancels the one before it.
 */
package wz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.promptpay.common.data.QRPromptPayRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import qrpromptpaymodel.QRPromptPayInfo

/**
 * An order's QR PromptPay payment: loads the QR, then asks the backend every [POLL_INTERVAL_MS]
 * where the payment stands until it is paid or the QR expires.
 */
class FoodQRPromptPayInfoViewModel(private val repository: QRPromptPayRepository) : ViewModel() {

    private val _info = MutableLiveData<QRPromptPayInfo>()
    val info: LiveData<QRPromptPayInfo> = _info
    private val _status = MutableLiveData<String>()
    val status: LiveData<String> = _status
    /**
     * Set true when load or regenerate fails, and false after a successful load; failed polls
     * never touch it.
     */
    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error
    private val _orderComplete = MutableLiveData<Event<Unit>>()
    val orderComplete: LiveData<Event<Unit>> = _orderComplete

    /**
     * The current polling loop, cancelled by startPolling before a new one is launched.
     */
    private var polling: Job? = null
    /** The bank app the user opened last, sent so the backend lists it first. */
    var recentApp: String = ""

    fun load(orderId: String, installedBankApps: List<String>) {
        viewModelScope.launch {
            try {
                // The installed apps are sent as one comma-joined string, e.g. ["a", "b"] becomes
                // "a,b" and an empty list becomes "".
                val info = repository.getQRPromptPayInfo(orderId, installedBankApps.joinToString(","), recentApp)
                _info.value = info
                _error.value = false
                onStatus(info.status)
                // Any other first status, such as EXPIRED or PAID, leaves polling off, so an
                // expired QR waits for regenerate.
                if (info.status == WAITING) startPolling(orderId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _error.value = true
            }
        }
    }

    /** A new QR replaces an expired one (or one that could not be made), and the polling starts again. */
    fun regenerate(orderId: String) {
        viewModelScope.launch {
            try {
                val code = repository.generateQRCode(orderId)
                // The rest of the loaded info is kept; before any successful load the value stays
                // null.
                _info.value = _info.value?.copy(qrCode = code, status = WAITING)
                onStatus(WAITING)
                startPolling(orderId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _error.value = true
            }
        }
    }

    private fun startPolling(orderId: String) {
        polling?.cancel()
        polling = viewModelScope.launch {
            while (isActive) {
                // The delay comes first, so the first check happens 5 s after start, not at once.
                delay(POLL_INTERVAL_MS)
                val status = try {
                    repository.getQRPromptPayStatus(orderId).status
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failed request is skipped, and the loop tries again after the next delay.
                    continue
                }
                onStatus(status)
                // PAID, EXPIRED or any other non-waiting status ends polling after onStatus has
                // published it.
                if (status != WAITING) break
            }
        }
    }

    private fun onStatus(status: String?) {
        // Repeats are ignored, so ten WAITING polls publish once and PAID fires orderComplete only
        // once.
        if (status == null || status == _status.value) return
        _status.value = status
        if (status == PAID) _orderComplete.value = Event(Unit)
    }

    companion object {
        const val WAITING = "WAITING_FOR_PAYMENT"
        const val PAID = "PAID"
        const val EXPIRED = "EXPIRED"
        const val POLL_INTERVAL_MS = 5_000L
    }
}
