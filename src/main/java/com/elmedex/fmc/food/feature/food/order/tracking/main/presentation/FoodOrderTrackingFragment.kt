/*
 * Drives the food order tracking screen: it binds the tracking layout, subscribes to the tracking
 * view model's state and one-shot events, and turns user actions and bus events into view-model
 * calls. The views are captured in onViewCreated, and onActivityCreated then wires each view-model
 * stream to its own observer class, passing this fragment in so the observer can reach these
 * members. onStart loads the order and starts the loyalty registration feature, and onStop halts
 * polling. handleComponentAction maps a UI component's action string to a view-model event or a
 * direct call. Bus events may reload the order or hand it to the activity's order-updated dialog.
 */
package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.elmedex.linemanshared.common.base.BaseFragment

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.button.MaterialButton
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.extension.dp
import com.google.gson.Gson
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.linecorp.linemanth.android.base.data.model.deeplink.ClickSourceDeeplinkData
import com.elmedex.linemanshared.data.model.api.order.KeyValueParamsResponse
import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryActivity.Param.LandingMode as CartSummaryLandingMode
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.data.model.api.order.BankType
import com.elmedex.linemanshared.databinding.FragmentOrderTrackingBinding
import com.elmedex.fmc.food.feature.food.order.common.reorder.presentation.FoodReorderable
import com.elmedex.linemanshared.feature.order.cancel.presentation.OrderCancelableView
import com.elmedex.linemanshared.feature.order.tracking.OrderTrackingBinder
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingContactView
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingInfoView
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingOverlayView
import com.elmedex.linemanshared.feature.order.updatestatus.presentation.uimodel.FeeChangeDialogUiModel
import com.elmedex.linemanshared.feature.rlp.register.RlpRegisterConstants
import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogCompositionFeature
import com.elmedex.linemanshared.feature.tracking.map.OrderTrackingCallBack
import com.elmedex.linemanshared.utils.PhoneDialFeature
import com.elmedex.linemanshared.utils.ViewImpressionHelper

import com.elmedex.linemanshared.common.base.BaseActivity as CoreActivity
import com.elmedex.linemanshared.common.base.BaseFragment as CoreFragment

import de.greenrobot.event.EventBus

import di.DependencyHolder

import com.elmedex.base.presentation.event.Event

import com.elmedex.linemanshared.extensions.observe as observeData
import com.elmedex.linemanshared.extensions.observeEvent

import kotlinx.coroutines.launch

import event.MobilePaymentCompletedEvent

import livedata.sendEvent

import map.OrderTrackingMapFragment

import ordercancel.OrderCancelableViewImpl

import orderstatus.OrderStatusChangedEvent

import orderupdate.OrderUpdatedEvent

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import payload.CallPhonesPayload
import payload.DeeplinkPayload

import rlp.RlpDeeplinkEvent

import tracking.AdsBannerObserver
import tracking.CallEventObserver
import tracking.CancelOrderObserver
import tracking.ClickSourceDeeplinkObserver
import tracking.DialogEventObserver
import tracking.DirectionMapObserver
import tracking.DriverInfoObserver
import tracking.EtaPromptObserver
import tracking.FeeChangeDialogObserver
import tracking.FoodOrderTrackingFragmentArgs
import tracking.FoodOrderTrackingVm
import tracking.HelpAndHowItWorksObserver
import tracking.InAppStoryObserver
import tracking.LiveTrackingEtaObserver
import tracking.LoadingObserver
import tracking.OrderCancelErrorObserver
import tracking.OrderCancelObserver
import tracking.OrderDetailObserver
import tracking.OrderHintObserver
import tracking.OrderInfoObserver
import tracking.OrderRatingObserver
import tracking.OrderStatusTextObserver
import tracking.OrderUiStateObserver
import tracking.PartnerAddressObserver
import tracking.PaymentEventObserver
import tracking.PostSubmitRatingObserver
import tracking.RefreshOrderObserver
import tracking.RetryOrderObserver
import tracking.SelectPaymentResultHandler
import tracking.SilenceModeObserver
import tracking.TrackingLayoutChangeListener
import tracking.UiOrderObserver
import tracking.ViewOrderDetailObserver

import trackingmap.OrderTrackingMapViewModel

import phone.PhoneDialDelegate
import util.openDeeplink

/**
 * Serves as the host for order cancellation, phone dialing and map callbacks, and passes the first
 * two to the delegates below so that the interfaces can be implemented here without holding that
 * logic.
 */
class FoodOrderTrackingFragment : BaseFragment(),
    OrderCancelableView,
    PhoneDialFeature,
    OrderTrackingCallBack {

    private var dependencyHolder: DependencyHolder? = null

    /**
     * Binders
     */
    internal val orderTrackingBinder: OrderTrackingBinder = OrderTrackingBinder

    /**
     * VM
     */
    internal val orderTrackingViewModel: FoodOrderTrackingVm by viewModel()

    /**
     * Cancellation delegate bound to the food tracking screen value; both initOrderCancel
     * overloads and loadCancelCompensation pass straight through to it.
     */
    private val orderCancelDelegate = OrderCancelableViewImpl(TSScreen.FOOD_ORDER_TRACKING)
    /**
     * Passes every argument through unchanged, so nulls reach the delegate as they are.
     */
    override fun loadCancelCompensation(
        orderId: String,
        cancelReasonId: String?,
        cancelledEntryByType: String?,
        cancelReason: String?,
        isCancelByMerchant: Boolean?,
        cancelForm: List<KeyValueParamsResponse.KeyValue>?
    ) {
        orderCancelDelegate.loadCancelCompensation(orderId, cancelReasonId, cancelledEntryByType, cancelReason, isCancelByMerchant, cancelForm)
    }
    /**
     * Overload taking an activity host; the fragment-typed overload further down is the one chosen
     * at the call in onActivityCreated, because that call passes this fragment.
     */
    override fun initOrderCancel(
        context: Context,
        activity: CoreActivity,
        onCancelSuccess: (() -> Unit)?,
        onCustomerSupportRequiredToCancelOrder: ((orderNumber: String) -> Unit)?,
    ) {
        orderCancelDelegate.initOrderCancel(
            context,
            activity,
            onCancelSuccess,
            onCustomerSupportRequiredToCancelOrder
        )
    }
    /**
     * Passed as the customer-support-required callback, so the order number it receives is dropped
     * and nothing happens here in that case.
     */
    private val noOpStringCallback: (String) -> Unit = { }
    /**
     * Passed as the cancel-success callback; it does nothing until an order with an id has been
     * loaded.
     */
    private val refreshOrderAction: () -> Unit = {
        val vm = orderTrackingViewModel
        vm.orderStatus?.orderId?.let { orderId ->
            vm.orderPoller.stop()
            // Polling is stopped first so the old poll doesn't run alongside the fresh load;
            // loadOrder decides what runs after that.
            vm.loadOrder(orderId)
        }
    }

    /**
     * Map
     */
    internal val mapConfig: OrderTrackingMapViewModel by activityViewModel()

    /**
     * Navigation arguments; orderId from here is the order this screen tracks and is compared
     * against incoming bus events.
     */
    internal val orderArgs: FoodOrderTrackingFragmentArgs by navArgs()

    /**
     * Dialing is delegated here; the three start-dial overrides near the end only forward to it.
     */
    internal val phoneDialDelegate = PhoneDialDelegate()

    /**
     * Loyalty registration feature: started in onStart, and handed deeplinks from new intents and
     * from the bus.
     */
    private val rlpRegisterFeature: RlpErrorDialogCompositionFeature by inject()
    private val gson: Gson by inject()

    /**
     * Set in onCreateView; these views are assigned in onViewCreated, so they must not be read
     * before that point.
     */
    internal lateinit var binding: FragmentOrderTrackingBinding
    internal lateinit var toolBar: ElmedexToolbar
    internal lateinit var orderInfoView: OrderTrackingInfoView
    internal lateinit var contactView: OrderTrackingContactView
    internal lateinit var overlayView: OrderTrackingOverlayView
    internal lateinit var ratingView: ElmedexOrderRatingView
    internal lateinit var actionButton: MaterialButton
    /**
     * Stays null when Play services are unavailable, so each use goes through a safe call.
     */
    internal var mapFragment: OrderTrackingMapFragment? = null
    internal lateinit var imgCurrentLocation: ImageView

    /**
     * Stored in the activity-scoped map view model, so the value outlives this fragment's view and
     * is passed back into the map fragment the next time onViewCreated builds it.
     */
    override fun updateTempLocation(tempLocation: Triple<Double, Double, Float>) {
        mapConfig.tempLocation = tempLocation
    }

    /**
     * Same activity-scoped storage as tempLocation, read back when the map fragment is created.
     */
    override fun updateTempMarkerSize(tempMarkerSize: Int) {
        mapConfig.tempMarkerSize = tempMarkerSize
    }

    /**
     * Inflates without a parent; the returned root becomes the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderTrackingBinding.inflate(inflater)
        return binding.root
    }

    private val viewImpressionHelper: ViewImpressionHelper by inject()

    /**
     * Runs after onViewCreated, so ratingView and the other lateinit views are already assigned
     * when they are used here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers the onEventMainThread methods with the bus; the matching unregister happens in
        // onDestroyView.
        EventBus.getDefault().register(this@FoodOrderTrackingFragment)

        // The rating view must be initialized first, because its view model is read right after.
        ratingView.initialize(this@FoodOrderTrackingFragment)

        val ratingViewModel = ratingView.viewModel
        // Base view-model observation is applied to the rating view model as well as the tracking
        // one.
        observeBaseViewModel(ratingViewModel)
        observeEvent(this, ratingViewModel.postSubmitRatingEvent, PostSubmitRatingObserver(this))

        val vm = orderTrackingViewModel
        observeBaseViewModel(vm)
        // Each state stream and each event stream gets its own observer class that is given this
        // fragment, so the UI reactions live in those classes and not here.
        observeData(this, vm.orderUiState, OrderUiStateObserver(this))
        observeData(this, vm.uiOrder, UiOrderObserver(this))
        observeData(this, vm.showLiveTrackingEta, LiveTrackingEtaObserver(this))
        observeData(this, vm.showOrderDriverInfo, DriverInfoObserver(this))
        observeData(this, vm.showOrderHint, OrderHintObserver(this))
        observeData(this, vm.displayUiOrderStatus, OrderStatusTextObserver(this))
        observeData(this, vm.orderDetail, OrderDetailObserver(this))
        observeData(this, vm.showOrderInfo, OrderInfoObserver(this))
        observeData(this, vm.isOrderTrackingSilenceMode, SilenceModeObserver(this))
        observeEvent(this, vm.feeChangeDialogEvent, FeeChangeDialogObserver(this))
        observeEvent(this, vm.setOrderCancelEvent, OrderCancelObserver(this))
        observeEvent(this, vm.orderCancelError, OrderCancelErrorObserver(this))
        observeEvent(this, vm.viewOrderDetailEvent, ViewOrderDetailObserver(this))
        observeEvent(this, vm.directionMapEvent, DirectionMapObserver(this))
        observeEvent(this, vm.retryOrderEvent, RetryOrderObserver(this))
        observeEvent(this, vm.showLoading, LoadingObserver(this))
        observeEvent(this, vm.clickSourceDeeplinkEvent, ClickSourceDeeplinkObserver(this))
        observeEvent(this, vm.callEvent, CallEventObserver(this))
        observeEvent(this, vm.adsBannerEvent, AdsBannerObserver(this))
        observeEvent(this, vm.dialogEvent, DialogEventObserver(this))
        observeEvent(this, vm.cancelOrderEvent, CancelOrderObserver(this))
        observeEvent(this, vm.showEtaPromptEvent, EtaPromptObserver(this))
        observeEvent(this, vm.showOrderRatingEvent, OrderRatingObserver(this))
        observeEvent(this, vm.showHelpAndHowItWorksEvent, HelpAndHowItWorksObserver(this))
        observeEvent(this, vm.refreshOrderEvent, RefreshOrderObserver(this))
        observeEvent(this, vm.showInAppStoryEvent, InAppStoryObserver(this))
        observeEvent(this, vm.partnerFullAddressEvent, PartnerAddressObserver(this))
        observeEvent(this, vm.paymentEvent, PaymentEventObserver(this))

        // Layout changes in the content container are handled by a listener that receives both the
        // binding and this fragment.
        binding.layoutOrderTrackingContent.addOnLayoutChangeListener(TrackingLayoutChangeListener(binding, this))

        // Listens for a result that another destination writes under KEY_SELECT_PAYMENT in this
        // entry's saved state; if there is no current back stack entry, nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Any?>("KEY_SELECT_PAYMENT")
                .observe(viewLifecycleOwner, SelectPaymentResultHandler(this))
        }

        // Cancellation setup is skipped while the fragment is detached; because this is a
        // fragment, the fragment-typed overload is the one resolved.
        context?.let {
            initOrderCancel(it, this, refreshOrderAction, noOpStringCallback)
        }

        // The ads banner load runs in viewModelScope, so it lasts as long as the view model rather
        // than the view.
        val trackingViewModel = orderTrackingViewModel
        trackingViewModel.viewModelScope.launch { trackingViewModel.loadAdsBanner() }
    }

    /**
     * Fills the fee-change layout passed in, using the four text views looked up by id, with the
     * previous fee shown struck through.
     */
    internal fun bindFeeChangeDialog(view: View, model: FeeChangeDialogUiModel) {
        view.findViewById<TextView>(R.id.textview_fee_changed_message).apply {
            text = model.message
        }
        view.findViewById<TextView>(R.id.textview_fee_changed_title).apply {
            text = model.feeTitle
        }
        view.findViewById<TextView>(R.id.textview_fee_changed_now).apply {
            text = model.feeNow
        }
        view.findViewById<TextView>(R.id.textview_fee_changed_previous).apply {
            text = model.feePrevious
            // ORs in the strike-through flag, so any paint flags already set on the view are kept.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Handles the action attached to a UI component on the tracking screen, picked by its action value.
     */
    internal fun handleComponentAction(component: BaseUiComponent?) {
        // A null component, action or value leaves this null, which matches no branch, so nothing
        // happens.
        val actionValue = component?.action?.value

        // Unknown action strings also fall through the when with no effect.
        when (actionValue) {
            "VIEW_ORDER_DETAIL" -> {
                val vm = orderTrackingViewModel
                // The event is set with setValue on the caller's thread and needs an order id;
                // without a loaded order, neither the event nor the callback fires.
                vm.orderStatus?.orderId?.let { orderId ->
                    vm._viewOrderDetailEvent.value = Event(orderId)
                    vm.viewModelScope.launch { vm.onViewOrderDetailRequested() }
                }
            }
            "CANCEL_ORDER" -> {
                val vm = orderTrackingViewModel
                vm.orderStatus?.orderId?.let { orderId ->
                    vm._cancelOrderEvent.value = Event(orderId)
                    vm.viewModelScope.launch { vm.onCancelOrderRequested() }
                }
            }
            "RETRY_ORDER" -> {
                val vm = orderTrackingViewModel
                // The reorder request reuses the loaded order's id and restaurant, opens the cart
                // in retry mode and passes the order id with three false flags.
                vm.orderStatus?.let { order ->
                    val reorderRequest = FoodReorderable.Params(
                        order.orderId,
                        order.restaurantId,
                        CartSummaryLandingMode.RETRY,
                        FoodReorderable.ReOrderMode.WithOrderId(order.orderId, false, false, false)
                    )
                    // The view-model callback is launched before the retry event is set; when it
                    // actually runs depends on viewModelScope's dispatcher.
                    vm.viewModelScope.launch { vm.onRetryOrderRequested(order.orderId) }
                    vm._retryOrderEvent.value = Event(reorderRequest)
                }
            }
            "GET_DIRECTION" -> {
                val vm = orderTrackingViewModel
                // Only sends a direction event when the loaded order carries a direction URL.
                vm.orderStatus?.directionUrl?.let { sendEvent(it, vm._directionMapEvent) }
            }
            "CALL_PHONES" -> {
                // A missing or unparsable payload becomes an empty list, and the dialer is still
                // called with it.
                val phoneNumbers = component?.getPayload(gson, CallPhonesPayload::class.java)?.phoneNumbers ?: emptyList()
                startPhoneDialWithMultiplePhoneNumber(requireContext(), phoneNumbers)
            }
            "DEEPLINK" -> {
                // Opens the deeplink only when the payload has one and the fragment still has a
                // context.
                val deeplink = component?.getPayload(gson, DeeplinkPayload::class.java)?.deeplink
                if (deeplink != null) {
                    context?.let { openDeeplink(it, deeplink) }
                }
            }
            "PAY_WITH_MOBILE_PAYMENT" -> {
                // The payment form event is built from two sources: the nav arguments first, then
                // the loaded order.
                val vm = orderTrackingViewModel
                val args = orderArgs
                val paymentUrl = args.paymentUrl
                // The provider from the arguments wins; otherwise it is derived from the order's
                // payment id, which may be null when no order is loaded.
                val paymentProvider = args.paymentProvider ?: BankType.getPaymentProviderFromId(vm.orderStatus?.paymentId)
                val requestPaymentFormEvent = vm._paymentEvent
                // A blank argument URL counts as absent: with paymentUrl "" the code falls back to
                // paymentRedirectUrl, and when that is null as well, no event is posted.
                if (!paymentUrl.isNullOrBlank()) {
                    requestPaymentFormEvent.postValue(Event(Pair(paymentUrl, paymentProvider)))
                } else {
                    vm.orderStatus?.paymentRedirectUrl?.let { checkoutUrl ->
                        requestPaymentFormEvent.postValue(Event(Pair(checkoutUrl, paymentProvider)))
                    }
                }
            }
            "DISMISS_ADS_BANNER" -> {
                // Dismissal goes through the view model in its own scope; the fragment does not
                // hide the banner itself.
                val vm = orderTrackingViewModel
                vm.viewModelScope.launch { vm.dismissAdsBanner() }
            }
        }
    }


    /**
     * Reloads the order on every start, which pairs with onStop halting the poller.
     */
    override fun onStart() {
        super.onStart()
        orderTrackingViewModel.loadOrder(orderArgs.orderId)

        (activity as? CoreActivity)?.let {
            // Tells the host activity's dialog feature that tracking for this order has started;
            // nothing is called when the host is not that activity type.
            it.foodOrderUpdatedDialogCompositionFeature.onFoodOrderTrackingPageStart(orderArgs.orderId)
        }

        rlpRegisterFeature.run {
            startFeature(this@FoodOrderTrackingFragment)
            observeRlpErrorPopup(null)
            // When a registration result arrives, the loyalty status is refreshed for this order;
            // the result value itself is ignored.
            observeRlpRegistration(
                { _ ->
                    val vm = orderTrackingViewModel
                    vm.viewModelScope.launch { vm.refreshRlpStatus(null) }
                },
                orderArgs.orderId,
            )
        }

        val vm = orderTrackingViewModel
        val orderId = orderArgs.orderId
        val trackingSource = orderArgs.trackingSource
        // Passes the order id and tracking source from the arguments; the name suggests the view
        // model guards against repeats, but this fragment calls it on every start.
        vm.viewModelScope.launch { vm.loadTrackingOnce(orderId, trackingSource) }
    }

    /**
     * Cleanup comes before super, while the views are still in place.
     */
    override fun onStop() {
        // Stops polling while hidden; onStart calls loadOrder again.
        orderTrackingViewModel.orderPoller.stop()
        overlayView.release()
        super.onStop()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this@FoodOrderTrackingFragment)
        super.onDestroyView()
    }

    /**
     * The views must be captured here, before onActivityCreated reads them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolBar = toolbarOrderTracking
            orderInfoView = ordertrackinginfoviewFoodOrderTracking
            contactView = ordertrackingcontactviewFoodOrderTracking
            overlayView = ordertrackingoverlayviewOrderTracking
            ratingView = linemanorderratingviewOrderTrackingRating
            actionButton = buttonOrderTrackingActionButton
            imgCurrentLocation = imageviewOrderTrackingCurrentLocation
        }

        // The back arrow finishes the whole activity, not just this fragment.
        toolBar.setOnNavigationClickListener {
            requireActivity().finish()
        }

        // One handler serves both clickable views and tells them apart by identity.
        actionButton.setOnClickListener(::actionClickHandler)
        imgCurrentLocation.setOnClickListener(::actionClickHandler)

        val context = requireContext()
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val availabilityCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // The map is added only on a SUCCESS result; with any other code the map container is left
        // empty and mapFragment stays null.
        if (availabilityCode == ConnectionResult.SUCCESS) {
            mapFragment = OrderTrackingMapFragment.newInstance(
                callback = this,
                tempMarkerSize = mapConfig.tempMarkerSize,
                tempLocation = mapConfig.tempLocation,
                markerPadding = 80.dp,
            )
            val transaction = childFragmentManager.beginTransaction()
            // replace rather than add, so a fragment already in the container is swapped out when
            // this runs again.
            transaction.replace(R.id.framelayout_order_tracking_map, mapFragment!!, null)
            transaction.commit()
        }
    }

    /**
     * click handler to check the button type and manage the event
     */
    private fun actionClickHandler(view: View) {
        // The action button only requests a refresh, and only when a loaded order has an id.
        if (view == actionButton) {
            val vmInstance = orderTrackingViewModel
            if (vmInstance.orderStatus?.orderId != null) {
                vmInstance._refreshOrderEvent.value = Event(Unit)
            }
        }

        // Does nothing when no map fragment was created.
        if (view == imgCurrentLocation) { mapFragment?.moveToCurrentLocation() }
    }

    /**
     * An intent without a data string is ignored; otherwise it is handled as a loyalty deeplink
     * for the order tracking screen.
     */
    override fun handleNewIntent(intent: Intent?) {
        intent?.dataString?.let { data ->
            rlpRegisterFeature.handleRlpDeeplink(
                data,
                RlpRegisterConstants.RlpRegisterScreens.RlpRegisterScreen.ORDER_TRACKING,
            )
        }
    }

    /**
     * Dispatched on the main thread by the bus because of the method's name prefix.
     */
    fun onEventMainThread(event: OrderUpdatedEvent) {
        // An update from the fee-resolution entry point for this same order only reloads, with no
        // dialog; any other update, even one for another order, goes to the activity's dialog.
        if (event.entryPoint == "RLP_RESOLVE_FOOD_FEE" && event.orderId == orderArgs.orderId) {
            orderTrackingViewModel.loadOrder(orderArgs.orderId)
            return
        }

        (activity as? CoreActivity)?.let {
            it.foodOrderUpdatedDialogCompositionFeature.showOrderUpdatedDialog(
                event.orderId,
                event.entryPoint,
            )
        }
    }

    /**
     * A null uri is ignored; otherwise its string form goes through the same loyalty deeplink
     * handling as handleNewIntent.
     */
    fun onEventMainThread(event: RlpDeeplinkEvent) {
        event.uri?.toString()?.let { uri ->
            rlpRegisterFeature.handleRlpDeeplink(
                uri,
                RlpRegisterConstants.RlpRegisterScreens.RlpRegisterScreen.ORDER_TRACKING,
            )
        }
    }

    /**
     * The event's contents are not read, so every such event reloads the order this screen tracks.
     */
    fun onEventMainThread(event: MobilePaymentCompletedEvent) {
        // A payment finished in another app: show the order as the backend now has it.
        orderTrackingViewModel.loadOrder(orderArgs.orderId)
    }

    /**
     * Events for other orders are ignored.
     */
    fun onEventMainThread(event: OrderStatusChangedEvent) {
        val orderId = event.orderId
        if (orderId == orderArgs.orderId) {
            orderTrackingViewModel.loadOrder(orderId)
        }
    }

    /**
     * Frees the overlay's resources under memory pressure, as onStop does.
     */
    override fun onLowMemory() {
        overlayView.release()
        super.onLowMemory()
    }

    /**
     * Forwards to the dial delegate; how the string is split by the delimiter is left to the
     * delegate.
     */
    override fun startPhoneDialWithMultiplePhoneNumber(
        context: Context,
        phoneNumbers: String?,
        delimiter: String
    ) {
        phoneDialDelegate.startPhoneDialWithMultiplePhoneNumber(
            context,
            phoneNumbers,
            delimiter
        )
    }

    /**
     * The list form used by the CALL_PHONES action; an empty list is forwarded as it is.
     */
    override fun startPhoneDialWithMultiplePhoneNumber(
        context: Context,
        phoneNumbers: List<String>
    ) {
        phoneDialDelegate.startPhoneDialWithMultiplePhoneNumber(
            context,
            phoneNumbers
        )
    }

    /**
     * Forwards a possibly null number unchanged to the delegate.
     */
    override fun startPhoneDialWithSinglePhoneNumber(
        context: Context,
        phoneNumber: String?
    ) {
        phoneDialDelegate.startPhoneDialWithSinglePhoneNumber(
            context,
            phoneNumber
        )
    }

    /**
     * The overload picked from onActivityCreated, with refreshOrderAction as the success callback
     * and noOpStringCallback for the customer-support case.
     */
    override fun initOrderCancel(
        context: Context,
        fragment: CoreFragment,
        onCancelOrderSuccess: (() -> Unit)?,
        onCustomerSupportRequiredToCancelOrder: ((orderNumber: String) -> Unit)?,
    ) {
        orderCancelDelegate.initOrderCancel(
            context,
            fragment,
            onCancelOrderSuccess,
            onCustomerSupportRequiredToCancelOrder
        )
    }
}
