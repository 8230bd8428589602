/*
 * Loads the wallet's top-up options, then turns the first three amounts into the page state. The
 * loaded WalletUserInfo is kept so that a confirmed amount can be checked against its minimum and
 * maximum before the top-up request is sent. Validation errors go out as LiveData signals. Request
 * failures reach messages through launchLoading, and a successful response's message becomes a
 * one-time Event. onConfirmTopUpClicked does nothing until loadTopUpOptions has stored the user
 * info.
 */
package com.elmedex.fmc.food.feature.food.wallet.topup.viewmodel

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.food.wallet.common.data.WalletRemoteDataSource
import com.elmedex.fmc.food.feature.food.wallet.common.data.model.TopUpRequest
import com.elmedex.fmc.food.feature.food.wallet.common.data.model.WalletUserInfo
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.launchLoading
import com.elmedex.linemanshared.common.base.BaseObservables
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Top-up of the wallet: an amount chosen or typed, checked against the bounds, then sent. */
class WalletTopUpViewModel(
    application: Application,
    private val remoteDataSource: WalletRemoteDataSource,
) : AndroidViewModel(application), BaseObservables {

    /**
     * Turned on and off by launchLoading around each request.
     */
    override val loading = MutableStateFlow(false)
    /**
     * One buffered slot holds a failure message while its collector is busy; with no collector the
     * message is dropped.
     */
    override val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val _topUpState = MutableLiveData<WalletTopUpState>()
    val topUpState: LiveData<WalletTopUpState> = _topUpState
    /**
     * Set only when a chosen option differs from the field's current text.
     */
    private val _selectedAmount = MutableLiveData<Int>()
    val selectedAmount: LiveData<Int> = _selectedAmount
    private val _minimumAmountError = MutableLiveData<Unit>()
    val minimumAmountError: LiveData<Unit> = _minimumAmountError
    /**
     * Carries the whole user info, so the view can show both bounds in the error.
     */
    private val _amountLimitError = MutableLiveData<WalletUserInfo>()
    val amountLimitError: LiveData<WalletUserInfo> = _amountLimitError
    /**
     * Wrapped in Event so each success message is consumed once, even though LiveData redelivers
     * its last value.
     */
    private val _messageEvent = MutableLiveData<Event<String>>()
    val messageEvent: LiveData<Event<String>> = _messageEvent

    /**
     * Stays null until loadTopUpOptions succeeds, and is replaced on each reload.
     */
    private var userInfo: WalletUserInfo? = null

    fun loadTopUpOptions() = request {
        val info = remoteDataSource.getWalletUserInfo()
        userInfo = info
        // Labels each amount with the baht sign, for example 100 becomes ฿100.
        val options = info.amountOptions.map { WalletTopUpState.AmountOption(it, "฿$it") }
        // Fewer than three options posts no state, so option taps do nothing; options after the
        // third are ignored.
        if (options.size >= 3) {
            val icon = ContextCompat.getDrawable(getApplication(), R.drawable.wallet_payment_method)
            // Assigning value directly works because viewModelScope runs this block on the main
            // thread.
            _topUpState.value = WalletTopUpState(icon, options[0], options[1], options[2])
        }
    }

    /** The n-th amount choice (1 to 3) fills the amount field. */
    fun onAmountOptionClicked(position: Int, currentText: String) {
        // Positions 1 to 3 map to indices 0 to 2. Position 0 or 4 makes getOrNull return null, and
        // the method returns.
        val option = _topUpState.value?.let { listOf(it.firstAmountOption, it.secondAmountOption, it.thirdAmountOption) }
            ?.getOrNull(position - 1) ?: return
        // Skipped when the field already shows that amount: with text "100", tapping the 100
        // option changes nothing.
        if (currentText != option.amount.toString()) _selectedAmount.value = option.amount
    }

    /**
     * Lets the view raise the same minimum-amount error as a confirm with zero.
     */
    fun onZeroAmountEntered() {
        _minimumAmountError.value = Unit
    }

    fun onConfirmTopUpClicked(text: String) {
        val info = userInfo ?: return
        // Non-numeric text such as "1,000" or an empty string becomes null and is treated as below
        // the minimum.
        val amount = text.toIntOrNull()
        // Example with bounds 100 to 5000: "0" raises the minimum error, "50" and "6000" raise the
        // limit error, and "300" sends the request.
        when {
            amount == null || amount < 1 -> _minimumAmountError.value = Unit
            amount < info.minimumAmount || amount > info.maximumAmount -> _amountLimitError.value = info
            else -> request {
                val response = remoteDataSource.createWalletTopup(TopUpRequest(amount))
                // A null message produces no event, so a silent success shows nothing.
                response.message?.let { _messageEvent.value = Event(it) }
            }
        }
    }

    /**
     * Every request shares the loading and messages flows, so the page shows one busy state for
     * both the options load and the top-up.
     */
    private fun request(block: suspend () -> Unit) = viewModelScope.launchLoading(loading, messages, block)
}
