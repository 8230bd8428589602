/*
 * Drives the food order update dialogs for one activity at a time. startFeatureOrderUpdatedDialog
 * must run first: it stores the activity, gets the dialog view model, connects each dialog and
 * snackbar stream to an observer, and registers a local broadcast receiver. The check and show
 * entry points record the order id, dialog code and service type, then forward to the view model,
 * which emits into those observed streams. trackingOrderId, set when the tracking page starts,
 * limits which dialog codes can appear. stopFeatureOrderUpdatedDialog clears the view model and
 * unregisters the receiver.
 */
package com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog

import android.content.IntentFilter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.order.ongoing.BaseOrderStatusResponse
import com.linecorp.linemanth.android.base.data.model.voip.DriverContactUiModel
import com.elmedex.linemanshared.feature.food.orderupdate.FoodOrderUpdatedDialogCompositionFeature
import com.elmedex.linemanshared.utils.PhoneDialFeature

import phone.PhoneDialDelegate as PhoneDialer

import java.util.HashMap

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

import dialogmanager.DialogManager

import orderupdate.CancelOrderDialogObserver
import orderupdate.CashFailLessThan100DialogObserver
import orderupdate.ConfirmCallClickListener
import orderupdate.DifferentMethodDialogObserver
import orderupdate.EPaymentFailPaymentDialogObserver
import orderupdate.FailPaymentSameMethodTryAgainDialogObserver
import orderupdate.OrderUpdateDialogObserver
import orderupdate.OrderUpdatedReceiver
import orderupdate.PaymentFailToCashDialogObserver
import orderupdate.QrEWalletFailPaymentDialogObserver
import orderupdate.SnackbarV3EventObserver
import orderupdate.TipDialogObserver
import orderupdate.TwinTripDialogObserver

import feature.FeatureDependency

import callsession.CallSession

import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog as LineManDialog

import com.elmedex.linemanshared.common.base.BaseActivity

import com.elmedex.linemanshared.extensions.observe as observeActivityData

class OngoingUpdatedDialogCompositionFeatureImpl(
    val featureDependency: FeatureDependency,
    val resourceProvider: CallSession,
) : FoodOrderUpdatedDialogCompositionFeature, PhoneDialFeature by PhoneDialer() {
    /**
     * These hold the last requested order and dialog code; they are overwritten on every check,
     * even one that returns early.
     */
    var orderId: String? = null
    var dialogCode: String? = null

    /**
     * These lateinit fields are set by startFeatureOrderUpdatedDialog; reading them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activity: BaseActivity
    lateinit var fragmentManager: FragmentManager
    lateinit var broadcastReceiver: OrderUpdatedReceiver
    lateinit var dialog: LineManDialog
    /**
     * Stays null until setOnClickCancelOrderPositiveDialog provides a callback.
     */
    var onCancelPositiveClick: ((String) -> Unit)? = null

    /**
     * While this is null, dismissAllDialog does nothing.
     */
    var dialogManager: DialogManager? = null
    val dialogCache = HashMap<String, LineManDialog>()
    /**
     * Stays null until the feature is started; until then, each check entry point does nothing.
     */
    var viewModel: OngoingUpdatedDialogViewModel? = null

    /**
     * Starts as the FOOD constant's name and is replaced by the value of the service passed to
     * each check.
     */
    var serviceType = Service.FOOD.name

    // keep track of order id that is in tracking screen
    var trackingOrderId: String? = null

    var activityRef: BaseActivity? = null

    override fun checkForFoodUpdateDialog(
        orderId: String,
        dialogCode: String,
        serviceType: Service,
        forced: Boolean
    ) {
        if (orderId == null || dialogCode == null) return
        this.orderId = orderId
        this.dialogCode = dialogCode
        this.serviceType = serviceType.value
        // The listed codes pass for any order; any other code passes only for the tracked order.
        // For example, with trackingOrderId "A", an unlisted code for order "B" returns here,
        // while the same code for "A" continues.
        when (dialogCode) {
            "QR_PROMPTPAY_DELIVERY_FEE_CHANGED_SUCCESS_WITHOUT_NEW_QR",
            "EPAYMENT_FOOD_FEE_CHANGED_SUCCESS",
            "EPAYMENT_DELIVERY_FEE_CHANGED_SUCCESS",
            "QR_PROMPTPAY_PAYMENT_SUCCESS",
            "QR_PROMPTPAY_PAID_WRONG_AMOUNT",
            "EPAYMENT_DELIVERY_FEE_CHANGED_TO_CASH",
            "CASH_DELIVERY_FEE_CHANGED",
            "RMS_CHANGE_ITEM",
            "CONFIRM_PRICE",
            "QR_PROMPTPAY_FOOD_FEE_CHANGED_SUCCESS_WITH_NEW_QR",
            "CANCEL_BY_RESTAURANT",
            "RLP_RESOLVE_FOOD_FEE",
            "QR_PROMPTPAY_FOOD_FEE_CHANGED_SUCCESS_WITHOUT_NEW_QR",
            "QR_PROMPTPAY_DELIVERY_FEE_CHANGED_SUCCESS_WITH_NEW_QR",
            "CANCEL_BY_DRIVER" -> Unit
            // Any other dialog only shows for the order open in the tracking screen
            else -> if (trackingOrderId != orderId) return
        }
        // Launched in the view model's scope, so the coroutine is cancelled when that view model
        // is cleared; forced is passed through unchanged.
        viewModel?.let { dialogViewModel ->
            dialogViewModel.viewModelScope.launch {
                dialogViewModel.checkFoodUpdateEventlistener(serviceType, orderId, dialogCode, forced)
            }
        }
    }

    override fun checkForFoodUpdateDialogFromGetOrderStatusDomainModel(
        getOrderStatusDomainModel: BaseOrderStatusResponse,
        driverContactUiModel: DriverContactUiModel?,
        deliveryAddressUiModel: String?,
        serviceDescription: String,
        serviceType: Service
    ) {
        if (getOrderStatusDomainModel == null || serviceDescription == null) return
        this.serviceType = serviceType.value
        this.orderId = getOrderStatusDomainModel.orderId
        // The driver contact and address are put on the view model before showOrderUpdateDialog
        // runs, so that call can use them; forced is always false here.
        viewModel?.let {
            it.driverContactUiModel = driverContactUiModel
            it.customerLocationAddress = deliveryAddressUiModel
            it.showOrderUpdateDialog(getOrderStatusDomainModel, serviceDescription, false, serviceType)
        }
    }

    override fun dismissAllDialog() {
        dialogManager?.dismissAll()
    }

    /** An update event of an order (entryPoint is its dialog code): shown even when it was shown before. */
    override fun showOrderUpdatedDialog(orderId: String?, entryPoint: String?) {
        if (orderId == null || entryPoint == null) return
        checkForFoodUpdateDialog(orderId, entryPoint, Service.FOOD, true)
    }

    override fun onFoodOrderTrackingPageStart(trackingOrderId: String?) {
        // Passing null clears tracking; since order ids reaching the gate are never null, only the
        // listed codes can then show.
        this.trackingOrderId = trackingOrderId
    }

    override fun setOnClickCancelOrderPositiveDialog(onClick: ((String) -> Unit)?) {
        onCancelPositiveClick = onClick
    }

    override fun startFeatureOrderUpdatedDialog(activity: BaseActivity) {
        this.activity = activity
        activityRef = activity
        fragmentManager = activity.supportFragmentManager
        // The view model is scoped to this activity, so a later start with another activity gets
        // that activity's instance.
        val dialogViewModel = activity.getViewModel<OngoingUpdatedDialogViewModel>()
        viewModel = dialogViewModel
        activity.subscribeToBaseObservables(dialogViewModel)
        // Each observer is bound to the activity's lifecycle and gets this object, so it can reach
        // the activity, the fragment manager and the callbacks.
        activity.observeActivityData(
            dialogViewModel.failPaymentSameMethodTryAgainDialog,
            FailPaymentSameMethodTryAgainDialogObserver(this)
        )
        activity.observeActivityData(dialogViewModel.differentMethodDialog, DifferentMethodDialogObserver(this))
        activity.observeActivityData(dialogViewModel.qrEWalletFailPaymentDialog, QrEWalletFailPaymentDialogObserver(this))
        activity.observeActivityData(dialogViewModel.ePaymentFailPaymentDialog, EPaymentFailPaymentDialogObserver(this))
        activity.observeActivityData(dialogViewModel.paymentFailToCashDialog, PaymentFailToCashDialogObserver(this))
        activity.observeActivityData(dialogViewModel.cashFailLessThan100Dialog, CashFailLessThan100DialogObserver(this))
        activity.observeActivityData(dialogViewModel.showSnackbarV3Event, SnackbarV3EventObserver(this))
        activity.observeActivityData(dialogViewModel.cancelOrderDialog, CancelOrderDialogObserver(this))
        activity.observeActivityData(dialogViewModel.doesntQualifyForTwinTripDialog, TwinTripDialogObserver(this))
        activity.observeActivityData(dialogViewModel.driverCancelOrderDialog, DriverCancelOrderDialogObserver(this))
        activity.observeActivityData(dialogViewModel.changePaymentMethodDialog, ChangePaymentMethodDialogObserver(this))
        activity.observeActivityData(dialogViewModel.orderUpdateDialog, OrderUpdateDialogObserver(this))
        activity.observeActivityData(dialogViewModel.tipDialog, TipDialogObserver(this))
        // A receiver left by an earlier start is unregistered first, so at most one is registered
        // at a time.
        if (this::broadcastReceiver.isInitialized) LocalBroadcastManager.getInstance(activity).unregisterReceiver(broadcastReceiver)
        broadcastReceiver = OrderUpdatedReceiver(this)
        // Broadcasts with this action reach OrderUpdatedReceiver, which holds this object.
        LocalBroadcastManager.getInstance(activity).registerReceiver(
            broadcastReceiver,
            IntentFilter("INTENT_FILTER_CHECK_FOOD_UPDATE_DIALOG")
        )
    }

    /**
     * Builds the call confirmation dialog; the positive button passes the phone number list to
     * ConfirmCallClickListener.
     */
    fun showCallConfirmDialog(phoneNumberList: List<String>) {
        val dialogBuilder = LineManDialog.Builder(context = activity).apply {
            setTitle(activity.getString(R.string.call_confirm_dialog_title))
            setMessage(activity.getString(R.string.call_confirm_dialog_body))
            setNegativeButton(activity.getString(R.string.call_confirm_dialog_negative))
            setPositiveButton(
                activity.getString(R.string.call_confirm_dialog_positive),
                onClick = ConfirmCallClickListener(
                    this@OngoingUpdatedDialogCompositionFeatureImpl,
                    phoneNumberList,
                ),
            )
            // Not cancelable, so the user must press one of the two buttons.
            setCancelable(false)
        }
        // The dialog is shown with a null tag, so each call adds a new fragment.
        dialogBuilder.build().show(activity.supportFragmentManager, null)
    }

    override fun stopFeatureOrderUpdatedDialog(baseActivity: BaseActivity) {
        // onCleared is called directly on the view model, and the receiver is unregistered through
        // the activity stored at start, not through the one passed in.
        viewModel?.onCleared()
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(broadcastReceiver)
    }
}
