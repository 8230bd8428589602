/*
 * Hosts the messenger order screens in one navigation graph and turns view-model events into
 * screen changes, dialogs and launches of other activities. The intent's order id and landing mode
 * are read on create and on each SINGLE_TOP re-delivery, then passed to the view model's
 * findOrder. The observed streams then rebuild the graph with the detail or tracking screen as
 * start, open the cancel dialog and reasons list, or leave for home and the main activity.
 * previousOrderId lets a re-delivered intent tell a repeat of the current order from a new one.
 * The activity finishes when no order id arrives or the lookup returns null.
 */
package com.elmedex.fmc.messenger.feature.order

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import com.elmedex.fmc.R
import com.elmedex.fmc.messenger.common.data.MessengerFlow
import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainActivity
import com.elmedex.fmc.messenger.feature.order.detail.presentation.OrderDetailArgs
import com.elmedex.fmc.messenger.feature.order.tracking.presentation.OrderTrackingArgs
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonData
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.linecorp.linemanth.android.base.data.constant.Service
import com.elmedex.linemanshared.feature.messenger.data.model.CancellationReasonsResult.CancelOrderResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessengerOrderTrackingGraphActivity : BaseActivity() {

    /**
     * Order id held before the latest readIntentExtras call; it stays null until a second read.
     */
    private var previousOrderId: String? = null
    private var orderId: String? = null
    private var landingMode: LandingMode = LandingMode.AUTO

    private val viewModel by viewModel<MessengerOrderViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messenger_order_tracking_graph)
        readIntentExtras()
        observeViewModel()

        // The lookup runs after observeViewModel, so the activity is already observing whatever
        // the view model reports; a null id or a null lookup result leaves nothing to show.
        if (orderId == null || viewModel.findOrder(orderId.orEmpty(), landingMode) == null) {
            finish()
        }
    }

    /** The order screens' SINGLE_TOP intent (e.g. the detail's "Go to tracking") lands the order anew. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before readIntentExtras, which reads the activity's intent;
        // otherwise the old extras would be read again.
        setIntent(intent)
        readIntentExtras()
        orderId?.let { viewModel.findOrder(it, landingMode) }
    }

    private fun readIntentExtras() {
        // Saved before overwriting; when there are no extras, orderId is kept and both fields end
        // up equal.
        previousOrderId = orderId
        intent?.extras?.let { extras ->
            orderId = extras.getString(EXTRA_ORDER_ID)
            // A missing extra, or one that is not a LandingMode, falls back to AUTO.
            landingMode = intent?.getSerializableExtra(EXTRA_LANDING_MODE) as? LandingMode ?: LandingMode.AUTO
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            observe(orderScreenRequests, ::onOrderScreenRequested)
            observe(trackingRequests) { setOrderScreen(closeAllScreens = false) }
            observe(cancelOrderRequests, ::onCancelOrderRequested)
            observe(cancellationReasons, ::onCancellationReasonsReceived)
            // The home stack is started first, then the main activity on top of it, and this
            // activity finishes.
            observe(retryRequests) {
                onHomeRequested()
                startMainActivity(MessengerFlow.RETRY, it)
            }
            observe(reorderRequests) {
                onHomeRequested()
                startMainActivity(MessengerFlow.REORDER, it)
            }
            // The order could not be looked up: there is nothing to show.
            observeEvent(popbackStack) { finish() }
            observeEvent(chatRequests) { navigationController.openChat(this@MessengerOrderTrackingGraphActivity, it, null, null, null, Service.MESSENGER.value, null) }
        }
    }

    private fun onOrderScreenRequested(orderId: String) {
        val navController = findNavController(R.id.nav_host_fragment)
        // On the first create previousOrderId is null, so this is false for any id and the graph
        // is rebuilt at detail; a previous "A" with a requested "B" also rebuilds.
        val isSameOrder = previousOrderId == orderId
        // The same order on any other destination, such as detail already shown, falls through
        // with no change.
        if (navController.currentDestination == null || !isSameOrder) {
            setOrderScreen(closeAllScreens = true)
        } else if (navController.currentDestination?.id == R.id.component_orders_tracking_fragment) {
            // Same order already shown on the tracking screen: move on to its detail screen
            val args = OrderDetailArgs(this.orderId.orEmpty(), false)
            navController.navigate(R.id.component_orders_detail_fragment, args.toBundle())
        }
    }

    private fun setOrderScreen(closeAllScreens: Boolean) {
        val navController = findNavController(R.id.nav_host_fragment)
        // A fresh graph is inflated each time so its start destination can be set; setGraph then
        // replaces the back stack and drops screens shown before.
        val originalNavGraph = navController.navInflater.inflate(R.navigation.nav_graph_messenger_order_tracking)

        if (closeAllScreens) {
            originalNavGraph.setStartDestination(R.id.component_orders_detail_fragment)
            navController.setGraph(originalNavGraph, OrderDetailArgs(orderId.orEmpty(), false).toBundle())
        } else {
            originalNavGraph.setStartDestination(R.id.component_orders_tracking_fragment)
            // Both branches use the activity's current orderId, not the id carried by the request.
            navController.setGraph(originalNavGraph, OrderTrackingArgs(orderId.orEmpty()).toBundle())
        }
    }

    private fun onCancelOrderRequested(orderId: String) {
        // Not cancelable, so the dialog closes only through one of its two buttons, and each
        // button reports back to the view model.
        ElmedexDialog.Builder(this)
            .setTitle(getString(R.string.dialog_messenger_cancel_order_title))
            .setMessage(getString(R.string.dialog_messenger_cancel_order_description))
            .setPrimaryButton(getString(R.string.dialog_messenger_cancel_order_confirm)) {
                viewModel.cancelOrder(orderId)
            }
            .setSecondaryButton(getString(R.string.dialog_messenger_cancel_order_cancel)) {
                viewModel.dismissCancelOrder()
            }
            .setCancelable(false)
            .show(supportFragmentManager, null)
    }

    private fun onCancellationReasonsReceived(reasons: List<CancelOrderResult?>?) {
        // A null list shows nothing, null entries are dropped, and a picked reason with a null
        // code is ignored.
        reasons?.filterNotNull()?.let { nonNullReasons ->
            navigationController.showCancellationReasons(
                this,
                nonNullReasons.map { CancellationReasonData(it.code, it.title) },
                { _, reason ->
                    reason.code?.let { viewModel.onCancellationReasonSelected(it) }
                }
            )
        }
    }

    private fun onHomeRequested() {
        // Rebuilds the task as the home screen together with its parent stack.
        TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(navigationBuilder.openHomeStack())
            .startActivities()
    }

    private fun startMainActivity(flow: MessengerFlow?, restaurantId: String) {
        // A null flow passes a null flow name into the intent.
        startActivity(MessengerMainActivity.createIntent(this, flow?.nameValue, restaurantId))
        finish()
    }

    /**
     * Passed to findOrder together with the id; AUTO is used whenever none is given.
     */
    enum class LandingMode {
        DETAIL,
        TRACKING,
        AUTO
    }

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_LANDING_MODE = "EXTRA_LANDING_MODE"

        fun createIntent(
            context: Context,
            orderId: String,
            mode: LandingMode = LandingMode.AUTO
        ): Intent = Intent(context, MessengerOrderTrackingGraphActivity::class.java).apply {
            // With SINGLE_TOP, a launch while this activity is already on top goes to onNewIntent
            // instead of creating a second instance.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra(EXTRA_ORDER_ID, orderId)
            // Stored as a Serializable enum and read back with getSerializableExtra.
            putExtra(EXTRA_LANDING_MODE, mode)
        }
    }
}
