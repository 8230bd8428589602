/*
 * Turns RLP registration errors from RlpRegisterViewModel into dialogs, and routes each dialog's
 * button result into a registration retry, a call-center dial or a deeplink. A host first calls
 * startFeature, which binds the activity, the fragment manager and the ViewModel. Then
 * observeRlpErrorPopup or observeRlpRegistration registers the observers, and handleRlpError,
 * handleRlpDeeplink or requestRlpRegister drive the ViewModel. The screen, totalPrice,
 * requestCode, registrationCode and the listeners are stored on this object between calls, and
 * observer and fragment-result callbacks read them later. A retry goes to errorPopupListener when
 * one is set; otherwise it goes straight back to registerRlp.
 */
package com.elmedex.linemanshared.feature.rlp.register

import android.view.View

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LifecycleObserver

import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.base.BaseFragment

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.data.error.EPaymentErrorModel
import com.elmedex.linemanshared.feature.rlp.dialog.RlpBalanceNotEnoughDialog
import com.elmedex.linemanshared.feature.rlp.dialog.RlpContactOperationDialog
import com.elmedex.linemanshared.feature.rlp.dialog.RlpTransactionErrorDialog
import com.elmedex.linemanshared.feature.rlp.register.RlpRegisterConstants.RlpRegisterScreens.RlpRegisterScreen
import com.elmedex.linemanshared.utils.PhoneDialFeature

import errordialog.ErrorDialogFragment

import com.elmedex.linemanshared.extensions.observe as observeViewState

import com.elmedex.linemanshared.common.utils.DecimalMode
import com.elmedex.linemanshared.common.utils.PriceFormatter

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

import phone.PhoneDialDelegate

/**
 * Phone dialing comes through delegation to PhoneDialDelegate, which supplies the
 * startPhoneDialWithSinglePhoneNumber call used by the contact-operation dialog.
 */
class RlpErrorDialogCompositionFeatureImpl :
    RlpErrorDialogCompositionFeature,
    PhoneDialFeature by PhoneDialDelegate(),
    LifecycleObserver {

    private var baseFragment: BaseFragment? = null
    /**
     * Stays REQUEST_UNDEFINED (-1) until requestRlpRegister stores a code, and the retry and
     * success callbacks pass whatever value is here, so they report -1 if no registration was
     * requested through this object.
     */
    private var requestCode = RlpErrorDialogCompositionFeature.REQUEST_UNDEFINED
    /**
     * These lateinit fields are set only by startFeature, so calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Set by handleRlpDeeplink, handleRlpError and requestRlpRegister. The dialog callbacks and
     * submitRegistration read it, so one of those must run before a dialog result arrives.
     */
    private lateinit var screen: RlpRegisterScreen
    private var registrationCode: String? = null
    private lateinit var lifecycleOwner: FragmentActivity
    private lateinit var viewModel: RlpRegisterViewModel
    private lateinit var fragmentManager: FragmentManager
    private var currentDialog: AppCompatDialogFragment? = null
    /**
     * Starts at 0f and is overwritten by handleRlpError, possibly with null. Only the
     * balance-not-enough dialog reads it.
     */
    private var totalPrice: Float? = 0f

    /**
     * When non-null, this takes priority over both a direct retry and registrationListener.
     */
    private var errorPopupListener: ((requestCode: Int) -> Unit)? = null
    private var registrationListener: ((requestCode: Int) -> Unit)? = null

    private var errorDialogFragment: ErrorDialogFragment? = null

    /**
     * Remember which activity and ViewModel already carry the error observers, so
     * observeErrorDialogs registers them only once for each pair.
     */
    private var observedErrorOwner: FragmentActivity? = null
    private var observedErrorViewModel: RlpRegisterViewModel? = null

    /**
     * Retry path shared by the contact and transaction dialogs. It hands control to the host's
     * popup listener with the stored request code, or else re-runs registerRlp with the last
     * screen and registrationCode in the ViewModel's scope, which is cancelled when the ViewModel
     * is cleared.
     */
    private fun submitRegistration() {
        if (errorPopupListener != null) {
            errorPopupListener?.invoke(requestCode)
        } else {
            viewModel.viewModelScope.launch {
                registerRlp(screen, viewModel, registrationCode)
            }
        }
    }

    /**
     * True only while the last shown RLP dialog has a visible Dialog and a created view, so a
     * dismissed or not-yet-created dialog gives false.
     */
    private fun isRlpDialogShowing(): Boolean {
        return (
            currentDialog?.dialog?.isShowing == true && currentDialog?.view != null
        )
    }

    /**
     * Also requires the fragment not to be marked dismissed, so a dialog in the middle of closing
     * is not counted.
     */
    private fun isErrorDialogShowing(): Boolean {
        return (
            errorDialogFragment?.dialog?.isShowing == true && errorDialogFragment?.view != null &&
                errorDialogFragment?.isDismissed == false
        )
    }

    private fun observeErrorDialogs() {
        // Both observeRlpErrorPopup and observeRlpRegistration call this method. The identity
        // check stops a second call from stacking duplicate observers and duplicate dialogs, while
        // a new activity or ViewModel from another startFeature call gets fresh observers.
        if (observedErrorOwner === activity && observedErrorViewModel === viewModel) return
        observedErrorOwner = activity
        observedErrorViewModel = viewModel
        activity.observeViewState(viewModel.contactOperationError) { errorModel ->
            RlpContactOperationDialog().apply {
                // On order tracking the positive action opens a deeplink instead of dialing.
                arguments = bundleOf(
                    "ARG_UI_MODEL" to RlpContactOperationDialog.UiModel(
                        title = errorModel.title,
                        description = errorModel.message,
                        primaryText = errorModel.positive,
                        secondaryText = errorModel.negative,
                        secondaryCancelByClick = true,
                    ),
                    "REQUEST_CODE" to 23456,
                )
                // Recorded before show so that isShowingDialog and view track the newest dialog;
                // only one dialog is remembered at a time.
                currentDialog = this
                show(this@RlpErrorDialogCompositionFeatureImpl.fragmentManager, null)
                // FragmentManager keeps one listener per result key, so registering on each error
                // replaces the old listener instead of adding another, and the listener is removed
                // when lifecycleOwner is destroyed.
                this@RlpErrorDialogCompositionFeatureImpl.fragmentManager.setFragmentResultListener(
                    "RlpContactOperationDialog",
                    lifecycleOwner,
                ) { _, result ->
                    val requestCode = if (result.getBoolean("IS_PRIMARY_CLICK")) DialogPositionButton.RIGHT.requestCode else DialogPositionButton.LEFT.requestCode
                    val positiveListener: (requestCode: Int) -> Unit = {
                        if (screen == RlpRegisterScreen.ORDER_TRACKING) {
                            // On order tracking this re-enters handleRlpDeeplink, which stores
                            // screen again and launches processRlpDeeplink.
                            handleRlpDeeplink(
                                deeplink = RlpDeeplink.CONTACT_CALL_CENTER,
                                screen = screen,
                            )
                        } else {
                            val phone = errorModel.callCenterPhone.orEmpty()
                            startPhoneDialWithSinglePhoneNumber(this@RlpErrorDialogCompositionFeatureImpl.activity, phone)
                        }
                    }
                    // The secondary button retries registration.
                    val negativeListener: (requestCode: Int) -> Unit = {
                        submitRegistration()
                    }

                    when (requestCode) {
                        DialogPositionButton.RIGHT.requestCode -> {
                            positiveListener.invoke(requestCode)
                        }

                        DialogPositionButton.LEFT.requestCode -> {
                            negativeListener.invoke(requestCode)
                        }
                    }
                }
            }
        }
        activity.observeViewState(viewModel.transactionError) { errorModel ->
            RlpTransactionErrorDialog().apply {
                arguments = bundleOf(
                    "ARG_UI_MODEL" to RlpTransactionErrorDialog.UiModel(
                        title = errorModel.title,
                        description = errorModel.message,
                        primaryText = errorModel.positive,
                    ),
                    "REQUEST_CODE" to 34567,
                )
                currentDialog = this
                show(this@RlpErrorDialogCompositionFeatureImpl.fragmentManager, null)
                this@RlpErrorDialogCompositionFeatureImpl.fragmentManager.setFragmentResultListener(
                    "RlpTransactionErrorDialog",
                    lifecycleOwner,
                ) { _, _ ->
                    when (screen) {
                        // Only these four screens retry registration after the transaction error
                        // is acknowledged; on any other screen the dialog simply closes.
                        RlpRegisterScreen.ORDER_TRACKING,
                        RlpRegisterScreen.HOME_PAGE_RLP_CARD,
                        RlpRegisterScreen.HOME_PAGE_BANNER,
                        RlpRegisterScreen.AD_SERVER,
                        -> {
                            submitRegistration()
                        }

                        else -> {}
                    }
                }
            }
        }
        activity.observeViewState(viewModel.balanceNotEnoughError) { errorModel ->
            RlpBalanceNotEnoughDialog().apply {
                // The fee line shows totalPrice as stored by the latest handleRlpError call,
                // formatted by PriceFormatter to two decimal places.
                arguments = bundleOf(
                    "ARG_UI_MODEL" to RlpBalanceNotEnoughDialog.UiModel(
                        title = errorModel.title,
                        description = errorModel.message,
                        feeTitle = this@RlpErrorDialogCompositionFeatureImpl.activity
                            .getString(R.string.popup_insufficient_balance_total_price),
                        feePrice = PriceFormatter.format(
                            totalPrice,
                            this@RlpErrorDialogCompositionFeatureImpl.activity,
                            DecimalMode.DECIMAL_2_PLACES,
                        ),
                        primaryText = errorModel.positive,
                    ),
                    "REQUEST_CODE" to 12345,
                )
                currentDialog = this
                show(this@RlpErrorDialogCompositionFeatureImpl.fragmentManager, null)
                this@RlpErrorDialogCompositionFeatureImpl.fragmentManager.setFragmentResultListener(
                    "RlpBalanceNotEnoughDialog",
                    lifecycleOwner,
                ) { _, _ ->
                }
            }
        }
    }

    /*
    * RlpErrorDialogCompositionFeature
    * */

    override val view: View?
        get() {
            // Prefers the RLP dialog's view over the error dialog's view, and returns null when
            // neither is showing, so callers must handle null.
            return when {
                isRlpDialogShowing() -> {
                    currentDialog?.view
                }

                isErrorDialogShowing() -> {
                    errorDialogFragment?.view
                }

                else -> {
                    null
                }
            }
        }

    override fun handleRlpDeeplink(
        deeplink: String?,
        screen: RlpRegisterScreen,
    ) {
        // Stored so that later dialog callbacks use the screen this deeplink came from.
        this.screen = screen
        viewModel.viewModelScope.launch {
            processRlpDeeplink(
                screen = screen,
                viewModel = viewModel,
                deeplink = deeplink,
            )
        }
    }

    override fun handleRlpError(
        rlpErrorModel: EPaymentErrorModel.RlpErrorModel?,
        totalPrice: Float?,
        screen: RlpRegisterScreen,
    ) {
        // screen and totalPrice are stored before handleError because the dialogs built from the
        // ViewModel's error streams read both values when they are shown.
        this.screen = screen
        this.totalPrice = totalPrice
        viewModel.handleError(rlpErrorModel)
    }

    override fun isShowingDialog(): Boolean {
        return isRlpDialogShowing() || isErrorDialogShowing()
    }

    override fun observeRlpErrorPopup(errorPopupListener: ((requestCode: Int) -> Unit)?) {
        // Passing null clears the listener, so retries go back to calling registerRlp directly.
        this.errorPopupListener = errorPopupListener
        observeErrorDialogs()
    }

    override fun observeRlpRegistration(
        onRegisterSuccess: (requestCode: Int) -> Unit,
        registrationCode: String?,
    ) {
        registrationListener = onRegisterSuccess
        this.registrationCode = registrationCode
        (activity as? BaseActivity)?.subscribeToBaseObservables(viewModel)
        with(activity) {
            observeViewState(viewModel.registrationSuccess) { }
            observeViewState(viewModel.registerRequest) { }
            // On a successful result the popup listener is notified if it is set, otherwise the
            // registration listener, each with the stored requestCode. A false result notifies
            // neither.
            observeViewState(viewModel.registrationResult) { isSuccess ->
                if (isSuccess) {
                    when {
                        errorPopupListener != null -> {
                            errorPopupListener?.invoke(requestCode)
                        }

                        registrationListener != null -> {
                            registrationListener?.invoke(requestCode)
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
        }
        observeErrorDialogs()
    }

    override fun requestRlpRegister(screen: RlpRegisterScreen, requestCode: Int) {
        this.screen = screen
        // Stored so that the success callback and any dialog-driven retry report this code.
        this.requestCode = requestCode
        viewModel.viewModelScope.launch {
            // Uses the registrationCode saved by observeRlpRegistration, which is null if that
            // method was never called.
            registerRlp(screen, viewModel, registrationCode)
        }
    }

    override fun startFeature(baseFragment: BaseFragment) {
        this.baseFragment = baseFragment
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // overload must run after attachment.
        this.activity = baseFragment.requireActivity()
        this.lifecycleOwner = activity
        this.fragmentManager = activity.supportFragmentManager
        // The ViewModel comes from Koin scoped to the fragment, while the observers and dialogs
        // still use the host activity and its fragment manager.
        this.viewModel = baseFragment.getViewModel<RlpRegisterViewModel>()
    }

    override fun startFeature(activity: BaseActivity) {
        this.activity = activity
        this.lifecycleOwner = activity
        this.fragmentManager = activity.supportFragmentManager
        // Here the ViewModel is scoped to the activity itself.
        this.viewModel = activity.getViewModel<RlpRegisterViewModel>()
    }
}
