package com.elmedex.linemanshared.feature.rlp.register

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.extensions.observe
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

    /** The screen that shows this view model's RLP dialogs; set by the screen when it starts. */
    private var host: Fragment? = null

    /** Where the RLP login asked for with loginToRlp was started from. */
    var loginSource: RlpRegisterAnalytics.Params.Source? = null
        private set

    fun setSystemBarsBehaviorHackHandler(fragment: Fragment) {
        host = fragment
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (host === fragment) host = null
            }
        })
    }

    /** Shows each RLP error (see handleError) as a dialog on the host screen. */
    fun observeRlpErrorDialog() {
        val fragment = host ?: return
        fun show(title: String, message: String, positive: String) {
            ElmedexDialog.Builder(fragment.requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton(positive).show(fragment.childFragmentManager, null)
        }
        fragment.observe(contactOperationError) { show(it.title, it.message, it.positive) }
        fragment.observe(transactionError) { show(it.title, it.message, it.positive) }
        fragment.observe(balanceNotEnoughError) { show(it.title, it.message, it.positive) }
    }

    /** Runs [onLoggedIn] on the host screen each time an RLP login succeeds. */
    fun observeRlpLoginBottomSheet(onLoggedIn: () -> Unit) {
        host?.observe(registrationSuccess) { if (it) { registrationSuccess.value = false; onLoggedIn() } }
    }

    /** Asks for the RLP login from [source]; RLP answers through the app's deeplink (see dismissRlpErrorDialog). */
    fun loginToRlp(source: RlpRegisterAnalytics.Params.Source) {
        loginSource = source
        registerRequest.value = null
    }

    /** The RLP login answered with [deeplink]: the error dialogs go and the login result is recorded. */
    fun dismissRlpErrorDialog(deeplink: String, source: RlpRegisterAnalytics.Params.Source) {
        loginSource = source
        host?.childFragmentManager?.fragments?.filterIsInstance<androidx.fragment.app.DialogFragment>()?.forEach { it.dismissAllowingStateLoss() }
        val success = Uri.parse(deeplink).getQueryParameter("result") == "success"
        registrationSuccess.value = success
        registrationResult.value = success
    }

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
