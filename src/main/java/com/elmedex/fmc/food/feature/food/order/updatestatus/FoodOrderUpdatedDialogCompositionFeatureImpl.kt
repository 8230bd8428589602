/*
 * Receives order-update signals from callers and from an in-process broadcast, passes them to a
 * view model taken from the host activity, and turns that view model's event streams into dialogs
 * and a status controller. onCreate must run before anything else: it binds the activity, fragment
 * manager and view model, then subscribes to events and registers the receiver, and onDestroy
 * clears the view model and unregisters the receiver. The id and type of the latest update are
 * kept in fields and read later for dialog keys, the status controller and tracking navigation.
 * Shown dialogs are held in fields so a newer one replaces an older one and dismissDialogs can
 * close them.
 */
package com.elmedex.fmc.food.feature.food.order.updatestatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elmedex.base.presentation.extensions.dismissSafely
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.fmc.food.feature.food.order.updatestatus.presentation.status.OrderStatusController
import com.elmedex.linemanshared.bff.uicomponent.data.response.OrderStatusData
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.android.base.data.constant.Service
import com.elmedex.linemanshared.common.view.linemandls.dialog.DialogConfig
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.feature.food.dialog.FoodOrderUpdateDialogFeature
import com.elmedex.linemanshared.feature.order.update.presentation.mapper.TakeActionMapper
import com.elmedex.linemanshared.feature.order.update.presentation.model.FeeChangedUiModel
import com.elmedex.linemanshared.feature.order.update.presentation.model.FoodOrderUiModel
import com.elmedex.linemanshared.utils.EventTracker
import com.elmedex.linemanshared.utils.LinkHandler
import com.elmedex.linemanshared.utils.strikeThrough
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FoodOrderUpdatedDialogCompositionFeatureImpl(private val takeActionMapper: TakeActionMapper) : FoodOrderUpdateDialogFeature, LinkHandler {
    private lateinit var activity: BaseActivity
    private lateinit var fragmentManager: FragmentManager
    private var lifecycleOwner: LifecycleOwner? = null

    private var viewModel: FoodOrderUpdatedViewModel? = null
    private var statusController: OrderStatusController? = null

    private lateinit var broadcastReceiver: BroadcastReceiver

    /**
     * Hold the latest update; both onOrderUpdated and updateOrderStatus write these, and they are
     * read later when a dialog button is clicked or a status event arrives, not when the update
     * came in.
     */
    private var orderId: String? = null
    private var orderType: String? = null
    /**
     * Set from outside; an update for this id is forwarded even when the mapper rejects its type.
     */
    private var currentOrderId: String? = null

    override fun setCurrentOrderId(orderId: String?) {
        currentOrderId = orderId
    }

    override fun onCreate(activity: BaseActivity) {
        bindActivity(activity)
        observeViewModel()
        registerReceiver()
    }

    override fun onDestroy(baseActivity: BaseActivity) {
        viewModel?.onCleared()
        unregisterReceiver()
    }

    override fun onOrderUpdated(orderId: String?, orderType: String?, serviceType: Service) {
        // A null id or type drops the update and leaves the stored fields unchanged.
        if (orderId == null || orderType == null) {
            return
        }
        this.orderId = orderId
        this.orderType = orderType
        // Example: with currentOrderId "A1", an update for "A1" whose type the mapper rejects is
        // still forwarded. For "B2" it is not, yet orderId and orderType are still overwritten
        // above.
        if (takeActionMapper.canTakeAction(orderType) || currentOrderId == orderId) {
            viewModel?.updateOrder(orderId, orderType, serviceType)
        }
    }

    override fun updateOrderStatus(data: OrderStatusData?, orderType: String?) {
        if (data == null || orderType == null) {
            return
        }
        // Only the id comes from the status data, so later dialog keys pair this id with the type
        // from the previous update.
        orderId = data.orderId
        viewModel?.updateStatus(data, orderType)
    }

    override fun dismissDialogs() {
        dialog.dismissSafely()
        feeChangedDialog.dismissSafely()
        // Map entries are dismissed but stay in the map; the next dialog under the same key
        // dismisses the old entry again before replacing it.
        dialogs.values.forEach { it.dismissSafely() }
        statusController?.stop()
    }

    private fun initStatusController() {
        if (viewModel == null || orderId == null) {
            return
        }
        // A new controller is built only when none exists or the current one reports inactive, so
        // repeated status events do not start duplicates. The null checks above make the two !!
        // casts hold.
        if (statusController == null || statusController?.isActive() == false) {
            statusController = OrderStatusController(activity, viewModel!!, orderId!!).apply {
                start()
            }
        }
    }

    fun showFeeChangedDialog(uiModel: FeeChangedUiModel) {
        ElmedexDialog.Builder(activity)
            .title(uiModel.title)
            .message(uiModel.message)
            .negativeButton(uiModel.negativeText) {}
            .positiveButton(uiModel.positiveText) {
                // Reads orderId at click time, so an update that arrives while the dialog is open
                // changes which order is opened.
                orderId?.let {
                    activity.navigationController.startFoodOrderTracking(
                        activity,
                        it,
                        startedByLink = true,
                        initialScreen = FoodOrderTrackingGraphActivity.Screen.DETAIL.name
                    )
                }
            }
            .cancelable(false).also { builder ->
                feeChangedDialog?.dismissSafely()
                // The previous fee dialog is dismissed first, so this field tracks at most one
                // shown fee dialog.
                feeChangedDialog = builder.show(fragmentManager, null)
            }
    }

    private fun showDialog(
        uiModel: FoodOrderUiModel,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) {
        ElmedexDialog.Builder(activity, DialogConfig.DialogStyle.BOTTOM_SHEET)
            .title(uiModel.title)
            .customView(R.layout.layout_delivery_fee_changed) { _, view -> view.bindFeeChangedView(uiModel) }
            .negativeButton(uiModel.negativeText) {
                onCancel?.invoke()
            }
            .positiveButton(uiModel.positiveText) {
                onConfirm?.invoke()
            }
            .cancelable(false)
            .also { builder ->
                // One dialog per order and action; a newer one replaces the shown one
                val dialogKey = "${orderId}_${orderType}"
                // Example: orderId "A1" and orderType "X" give the key "A1_X". A dialog for the
                // same pair is closed before the new one is stored.
                dialogs[dialogKey]?.dismissSafely()
                dialogs[dialogKey] = builder.show(fragmentManager, null)
            }
    }

    private fun registerReceiver() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The action extra is read as the order type and the order-type extra as the
                // service, matching the parameter order of onOrderUpdated.
                if (intent?.action == "INTENT_FILTER_CHECK_FOOD_UPDATE_DIALOG") {
                    val orderType = intent.getStringExtra("ARG_FOOD_UPDATE_DIALOG_ACTION")
                    val orderId = intent.getStringExtra("ARG_FOOD_UPDATE_DIALOG_ORDER_ID")
                    val service = intent.getStringExtra("ARG_FOOD_UPDATE_DIALOG_ORDER_TYPE")
                    onOrderUpdated(orderId, orderType, service.parseServiceType())
                }
            }
        }
        // Uses LocalBroadcastManager, so only broadcasts sent through it in this process arrive.
        // unregisterReceiver must use the same receiver instance.
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(broadcastReceiver, IntentFilter("INTENT_FILTER_CHECK_FOOD_UPDATE_DIALOG"))
    }

    // Anything other than "mart" is treated as a food order
    private fun String?.parseServiceType() = when (this) {
        "mart" -> Service.MART
        else -> Service.FOOD
    }

    private fun bindActivity(activity: BaseActivity) {
        this.activity = activity
        this.lifecycleOwner = activity as LifecycleOwner
        fragmentManager = activity.supportFragmentManager
        // The view model is resolved through Koin against this activity, so it is shared with
        // other users of the same activity.
        viewModel = activity.getViewModel<FoodOrderUpdatedViewModel>()
    }

    private fun unregisterReceiver() {
        // Depends on registerReceiver having run; otherwise the lateinit receiver throws when
        // read.
        LocalBroadcastManager.getInstance(activity)
            .unregisterReceiver(broadcastReceiver)
    }

    /**
     * Keyed by "orderId_orderType", so each pair has at most one tracked dialog.
     */
    private val dialogs = HashMap<String, ElmedexDialog>()
    private var feeChangedDialog: ElmedexDialog? = null
    private var dialog: ElmedexDialog? = null

    private fun View.bindFeeChangedView(uiModel: FoodOrderUiModel) {
        findViewById<TextView>(R.id.textview_fee_changed_message).text = uiModel.feeMessage
        findViewById<TextView>(R.id.textview_fee_changed_title).text = uiModel.feeTitle
        findViewById<TextView>(R.id.textview_fee_changed_now).text = uiModel.feeNow
        findViewById<TextView>(R.id.textview_fee_changed_previous).apply {
            text = uiModel.feePrevious
            // The previous fee is struck through so it reads as replaced by the current fee.
            strikeThrough(this)
        }
    }

    private fun observeViewModel() {
        this.viewModel?.let { viewModel ->
            activity.subscribeToBaseObservables(viewModel)
            // Status events only start the controller; their payload is ignored.
            activity.observe(viewModel.statusEvents) { initStatusController() }
            activity.observe(viewModel.feeChangedEvents) { uiModel -> showFeeChangedDialog(uiModel) }
            // Confirming does nothing beyond closing. Cancelling opens a second dialog whose
            // positive button tracks the order ids. That second dialog is not stored, so
            // dismissDialogs does not close it.
            activity.observe(viewModel.callConfirmEvents) { uiModel ->
                showDialog(
                    uiModel = uiModel,
                    onCancel = {
                        ElmedexDialog.Builder(activity)
                            .title(activity.getString(R.string.call_confirm_dialog_title))
                            .message(activity.getString(R.string.call_confirm_dialog_body))
                            .negativeButton(activity.getString(R.string.call_confirm_dialog_negative))
                            .positiveButton(activity.getString(R.string.call_confirm_dialog_positive)) {
                                trackOrders(activity, uiModel.orderIds)
                            }.cancelable(false).also { builder ->
                                builder.show(activity.supportFragmentManager, null)
                            }
                    },
                )
            }
        }
    }

    private val eventTracker = EventTracker()

    /**
     * Link handling is delegated to the shared EventTracker instance.
     */
    override fun handleLink(context: Context?, url: String?, delimiter: String) {
        eventTracker.handleLink(context, url, delimiter)
    }

    fun trackOrders(context: Context?, orderIds: List<String>?) {
        eventTracker.trackOrders(context, orderIds)
    }
}
