package com.elmedex.linemanshared.feature.rlp.register

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.data.error.EPaymentErrorModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** RLP registration state of a screen: the error dialog to show, the registration asked for and its result. */
class RlpRegisterViewModel : ViewModel(), BaseObservables {
    override val loading = MutableStateFlow(false)
    override val messages = MutableSharedFlow<String>()

    val contactOperationError = MutableLiveData<RlpContactOperationErrorModel>()
    val transactionError = MutableLiveData<RlpTransactionErrorAndRlpChangePaymentMethodErrorModel>()
    val balanceNotEnoughError = MutableLiveData<RlpBalanceNotEnoughErrorModel>()
    val registerRequest = MutableLiveData<String?>()
    val registrationSuccess = MutableLiveData<Boolean>()
    val registrationResult = MutableLiveData<Boolean>()

    /** Routes an RLP error to the dialog of its kind; other errors show nothing. */
    fun handleError(rlpErrorModel: EPaymentErrorModel.RlpErrorModel?) {
        when (rlpErrorModel) {
            is RlpContactOperationErrorModel -> contactOperationError.value = rlpErrorModel
            is RlpTransactionErrorAndRlpChangePaymentMethodErrorModel -> transactionError.value = rlpErrorModel
            is RlpBalanceNotEnoughErrorModel -> balanceNotEnoughError.value = rlpErrorModel
            else -> {}
        }
    }
}

/** Asks for the RLP registration with the code; the RLP provider answers through the app's deeplink. */
internal fun registerRlp(
    screen: RlpRegisterConstants.RlpRegisterScreens.RlpRegisterScreen,
    viewModel: RlpRegisterViewModel,
    registrationCode: String?,
) {
    viewModel.registerRequest.value = registrationCode
}

/** Reads the RLP provider's answer from a deeplink: `result=success` or any other result. */
internal fun processRlpDeeplink(
    screen: RlpRegisterConstants.RlpRegisterScreens.RlpRegisterScreen,
    viewModel: RlpRegisterViewModel,
    deeplink: String?,
) {
    val result = deeplink?.let { Uri.parse(it).getQueryParameter("result") } ?: return
    val success = result == "success"
    viewModel.registrationSuccess.value = success
    viewModel.registrationResult.value = success
}
