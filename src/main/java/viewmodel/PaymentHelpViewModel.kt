package viewmodel

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import net.zalralia.elmedex.view.taxi.common.loader.TxStatusLoader

/**
 * The taxi payment help screen: the booking it is about, and the calls it offers: the taxi call
 * center (its number comes with the user's taxi status) or the support line for reporting an issue.
 */
class PaymentHelpViewModel(private val supportPhoneNumber: String) : ViewModel() {

    private val _orderNumber = MutableLiveData<String>()
    val orderNumber: LiveData<String> = _orderNumber

    private val _startCallIntent = MutableLiveData<Event<Intent>>()
    val startCallIntent: LiveData<Event<Intent>> = _startCallIntent

    var bookingId: String? = null
        set(value) {
            field = value
            _orderNumber.value = value.orEmpty()
        }

    fun onClickCallCenter() {
        val loader = TxStatusLoader()
        loader.listener = { loader.status?.callCenterPhoneNo?.takeIf { it.isNotBlank() }?.let(::call) }
        loader.load()
    }

    fun onClickReportElmedex() = call(supportPhoneNumber)

    private fun call(number: String) {
        _startCallIntent.value = Event(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
