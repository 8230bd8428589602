package net.zalralia.elmedex.view.taxi.ongoing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.data.PrefsStore
import com.elmedex.linemanshared.feature.cs.CsUiModel
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import net.zalralia.elmedex.view.taxi.common.loader.TxStatusLoader

/**
 * The trip screen's call-center entry: reads the taxi status for the call center's number. With a
 * number the screen offers the call (kept as "callCenterPhoneNo"); without one it offers the chat
 * about the trip; when the status can't be had it says so and offers the police instead.
 */
class TaxiOngoingViewModel(
    private val context: Context,
    private val navigationController: NavigationController,
) : ViewModel() {

    private val callCenter = MutableLiveData<Event<Unit>>()
    private val chat = MutableLiveData<Event<Unit>>()
    private val cs = MutableLiveData<Event<CsUiModel>>()

    val callCenterFlow: LiveData<Event<Unit>> = callCenter
    val chatFlow: LiveData<Event<Unit>> = chat
    val csFlow: LiveData<Event<CsUiModel>> = cs

    fun onCallCenterClick() {
        val loader = TxStatusLoader()
        loader.listener = {
            val phone = loader.status?.callCenterPhoneNo
            when {
                loader.hasError() -> cs.value = Event(CsUiModel(context.getString(R.string.tx_ongoing_cs_unavailable_title), loader.errorMessage,
                    context.getString(R.string.tx_ongoing_cs_call_police), context.getString(R.string.tx_dlg_close)))
                !phone.isNullOrEmpty() -> {
                    PrefsStore.putString(context, "callCenterPhoneNo", phone)
                    callCenter.value = Event(Unit)
                }
                else -> chat.value = Event(Unit)
            }
        }
        loader.load()
    }

    /** Opens the support chat about the trip. */
    fun openChat(activity: Activity, tripId: String) {
        navigationController.openChat(activity, tripId, null, null, null, "TAXI", null)
    }
}
