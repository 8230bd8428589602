/*
 * The tip flow runs through one-shot LiveData events. openTipSheet asks the screen to show the
 * sheet, then sends the preset amounts. submitTip posts the chosen amount to the tip endpoint and
 * reports success, failure and loading as separate events. NavigationCore wraps a destination id
 * and its Bundle into a single event.
 */
package tip

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import kotlinx.coroutines.launch
import livedata.sendEvent
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class TipRequest(val amount: Double, val screen: String?, val clickSource: String?)

interface RiderTipApi {
    @POST("/lm-food/api/v1/user/order/{orderId}/tip")
    suspend fun tip(@Path("orderId") orderId: String, @Body request: TipRequest): com.google.gson.JsonObject
}

/** Tipping the rider of a delivered order: the amounts offered, the sheet, and sending the tip. */
class TipViewModel(private val api: RiderTipApi) : ViewModel() {
    /**
     * submitTip does nothing while this is null, so it must be set before a tip can be sent.
     */
    var orderId: String? = null
    var screen: TSScreen? = null
    var clickSourceSubmitTip: TSClickSource? = null

    val tipOptions = MutableLiveData<Event<List<Double>>>()
    val tipSubmitted = MutableLiveData<Event<Double>>()
    val tipError = MutableLiveData<Event<String>>()
    val tipLoading = MutableLiveData<Event<Boolean>>()
    val showTipSheet = MutableLiveData<Event<Unit>>()
    val dismissTipSheet = MutableLiveData<Event<Unit>>()

    fun openTipSheet() {
        sendEvent(Unit, showTipSheet)
        sendEvent(TIP_AMOUNTS, tipOptions)
    }

    fun submitTip(amount: Double) {
        val order = orderId ?: return
        sendEvent(true, tipLoading)
        viewModelScope.launch {
            try {
                api.tip(order, TipRequest(amount, screen?.default, clickSourceSubmitTip?.default))
                sendEvent(Unit, dismissTipSheet)
                sendEvent(amount, tipSubmitted)
            } catch (e: Exception) {
                // When the exception has no message, the order id is sent as the error text.
                sendEvent(e.message ?: order, tipError)
            } finally {
                // Loading is cleared after both success and failure. On success this comes after
                // the dismiss and submitted events.
                sendEvent(false, tipLoading)
            }
        }
    }

    companion object {
        /**
         * The amounts the sheet offers, in the order it lists their buttons.
         */
        val TIP_AMOUNTS = listOf(10.0, 20.0, 50.0)
    }
}

/** Moves between the screens of the order's activity: a destination and its arguments. */
class NavigationCore : ViewModel() {
    val navigationEvent = MutableLiveData<Event<Pair<Int, Bundle>>>()

    fun navigate(destinationId: Int, args: Bundle) = sendEvent(destinationId to args, navigationEvent)
}
