package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.error

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.feature.cs.CsUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The verified-phone error page: confirming offers a call to customer support ([csPhoneNumber]);
 * without a number the page says so in a dialog ([noNumberMessage]).
 */
class ErrorVerifiedPhoneNumberViewModel(
    private val csPhoneNumber: String,
    private val noNumberMessage: CsUiModel,
) : ViewModel() {

    private val phoneNumber = Channel<String>(Channel.CONFLATED)
    private val uiModel = Channel<CsUiModel?>(Channel.CONFLATED)

    /** A "tel:" link to the support number, once per confirm. */
    val phoneNumberFlow: Flow<String> = phoneNumber.receiveAsFlow()
    val uiModelFlow: Flow<CsUiModel?> = uiModel.receiveAsFlow()

    fun onConfirmClick(activity: Activity) {
        if (activity.isFinishing) return
        if (csPhoneNumber.isBlank()) uiModel.trySend(noNumberMessage) else phoneNumber.trySend("tel:$csPhoneNumber")
    }
}
