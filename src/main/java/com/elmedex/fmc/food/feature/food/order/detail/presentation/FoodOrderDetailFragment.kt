/*
 * Shows one food order's details as a list of typed rows, and passes user actions and view-model
 * output between the screen and its helpers. onCreateView inflates the binding. onViewCreated then
 * wires the RecyclerView through the cycler library, registers observers on
 * FoodOrderDetailViewModel and on the two activity-scoped view models, sets up order cancellation,
 * and finally hands the navigation args to the view model and starts loading. Row clicks and
 * callbacks go into the view model, and its states and events come back through observer objects
 * that are each built with this fragment. Phone dialing and order cancellation are forwarded to
 * phoneDialer and orderCancelView.
 */
package com.elmedex.fmc.food.feature.food.order.detail.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.base.BaseFragment
import com.google.android.material.button.MaterialButton
import androidx.lifecycle.viewModelScope
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.elmedex.linemanshared.data.model.api.order.KeyValueParamsResponse
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.fmc.databinding.FragmentFoodOrderDetailBinding
import com.elmedex.fmc.food.feature.food.order.detail.presentation.recycler.FoodOrderDetailRecycler
import com.elmedex.linemanshared.feature.cs.CustomerSupportChatLauncher
import com.elmedex.linemanshared.feature.order.cancel.presentation.OrderCancelableView
import com.elmedex.linemanshared.utils.PhoneDialFeature
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import items.FoodOrderDetailItem
import kotlinx.coroutines.launch
import ordercancel.OrderCancelableViewImpl
import orderdetail.BottomButtonObserver
import orderdetail.CallPhoneObserver
import orderdetail.CancelCompensationObserver
import orderdetail.CancelOrderObserver
import orderdetail.ClosePageCallback
import orderdetail.ClosePageObserver
import orderdetail.CopyOrderIdCallback
import orderdetail.CopyTextObserver
import orderdetail.CustomerSupportObserver
import orderdetail.PriceDetailsObserver
import orderdetail.DetailItemsObserver
import orderdetail.DismissTipSheetObserver
import orderdetail.FoodOrderDetailFragmentArgs
import orderdetail.FoodOrderDetailViewModel
import orderdetail.HelpChatObserver
import orderdetail.ItemLongClickedCallback
import orderdetail.LongClickedCallback
import orderdetail.NavigationEventObserver
import orderdetail.OpenChatObserver
import orderdetail.OpenDeepLinkObserver
import orderdetail.OpenGalleryCallback
import orderdetail.OpenGalleryObserver
import orderdetail.OpenMapCallback
import orderdetail.OpenMapObserver
import orderdetail.OpenReceiptObserver
import orderdetail.OpenWebViewObserver
import orderdetail.OrderStateObserver
import orderdetail.PhoneNumbersObserver
import orderdetail.RateOrderObserver
import orderdetail.ReorderObserver
import orderdetail.ShareOrderObserver
import orderdetail.ShowErrorObserver
import orderdetail.ShowSnackbarObserver
import orderdetail.ShowTipSheetObserver
import orderdetail.ShowToastObserver
import orderdetail.ShowTooltipObserver
import orderdetail.SubmitTipObserver
import orderdetail.TipErrorObserver
import orderdetail.TipLoadingObserver
import orderdetail.TipOptionsObserver
import orderdetail.TipSectionObserver
import orderdetail.TipSubmittedObserver
import orderdetail.ToolbarStateObserver
import orderdetail.TooltipObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import phone.PhoneDialDelegate
import rows.AddressRowCreator
import rows.AddressRowMatcher
import rows.DriverRowCreator
import rows.DriverRowMatcher
import rows.FooterRowCreator
import rows.FooterRowMatcher
import rows.HeaderRowCreator
import rows.HeaderRowMatcher
import rows.HelpRowCreator
import rows.HelpRowMatcher
import rows.ItemsRowCreator
import rows.ItemsRowMatcher
import rows.MerchantRowCreator
import rows.MerchantRowMatcher
import rows.NoteRowCreator
import rows.NoteRowMatcher
import rows.OrderDetailStableIdProvider
import rows.PaymentRowCreator
import rows.PaymentRowMatcher
import rows.SetDataUpdate
import rows.StatusRowCreator
import rows.StatusRowMatcher
import rows.SummaryRowCreator
import rows.SummaryRowMatcher
import rows.TipRowCreator
import rows.TipRowMatcher
import callsession.CallSession
import support.OrderDetailHelper
import tip.NavigationCore
import tip.TipBottomSheet
import tip.TipViewModel
import toolbar.ToolbarScrollListener

/**
 * Implements the click listener, phone-dial and cancel interfaces by forwarding to its own fields,
 * so callers can treat the fragment itself as the dialer and the cancel view.
 */
class FoodOrderDetailFragment : BaseFragment(), FoodOrderDetailRecycler.OnClickListener, PhoneDialFeature,
    OrderCancelableView {

    /**
     * Starts as null, and this class never assigns it, so any code that reads it must handle the
     * null case.
     */
    var tipDialog: TipBottomSheet? = null
    /**
     * The annotation renames only the JVM setter, to setLoadingFlag; Kotlin code still writes
     * isLoading = value, and the getter keeps its default name.
     */
    @set:JvmName("setLoadingFlag")
    var isLoading: Boolean = false

    /**
     * Assigned in onCreateView; reading it, or the view fields below, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFoodOrderDetailBinding

    /**
     * These views are copied out of binding at the start of onViewCreated, so they are usable only
     * after that point.
     */
    lateinit var rootLayout: ConstraintLayout
    lateinit var toolBar: ElmedexToolbar
    lateinit var recyclerView: RecyclerView
    lateinit var bottomButton: MaterialButton
    lateinit var tooltipBlockerOverlay: View

    /**
     * Set at the end of the adapter setup in onViewCreated, after all row specs and callbacks are
     * attached to the recycler object.
     */
    lateinit var cycler: FoodOrderDetailRecycler

    /**
     * Receives the three phone-dial overrides at the end of the class.
     */
    val phoneDialer = PhoneDialDelegate()
    /**
     * Created with the food order detail screen value; every cancel-related override in this class
     * forwards here.
     */
    val orderCancelView = OrderCancelableViewImpl(TSScreen.FOOD_ORDER_DETAIL)

    /**
     * Scoped to this fragment by Koin, unlike the two below, which come from the hosting activity
     * and are shared with anything else that asks that activity for them.
     */
    val viewModel: FoodOrderDetailViewModel by viewModel()

    val detailViewModel: TipViewModel by activityViewModel()
    val foodViewModel: NavigationCore by activityViewModel()
    /**
     * Read in onViewCreated, where it is handed to viewModel and its orderId is copied to
     * detailViewModel.
     */
    val args: FoodOrderDetailFragmentArgs by navArgs()

    val chatLauncher: CustomerSupportChatLauncher by inject()

    val service: CallSession by inject()

    /**
     * Built on first access only, not when the fragment is created.
     */
    val orderDetailHelper by lazy { OrderDetailHelper() }

    // Goes back in the navigation stack, or closes the activity when nothing is left to pop.
    val onCancelOrderSuccess: () -> Unit = {
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    /**
     * The String it receives is ignored; every such call just asks the view model for customer
     * support in a coroutine on the view model's scope.
     */
    val onCustomerSupportRequiredToCancelOrder: (String) -> Unit = {
        viewModel.viewModelScope.launch { viewModel.requestCustomerSupport() }
    }

    /**
     * Forwards to orderCancelView with the activity as data, the success callback as onDone and
     * the support callback as onError.
     */
    override fun initOrderCancel(
        context: Context, activity: BaseActivity, onCancelSuccess: (() -> Unit)?,
        onCustomerSupportRequiredToCancelOrder: ((String) -> Unit)?,
    ) {
        orderCancelView.initOrderCancel(
            context = context,
            data = activity,
            onDone = onCancelSuccess,
            onError = onCustomerSupportRequiredToCancelOrder
        )
    }

    /**
     * Fragment overload, forwarded positionally; onViewCreated calls this one with this fragment
     * and the two lambdas above.
     */
    override fun initOrderCancel(
        context: Context, fragment: BaseFragment, onCancelOrderSuccess: (() -> Unit)?,
        onCustomerSupportRequiredToCancelOrder: ((String) -> Unit)?,
    ) {
        orderCancelView.initOrderCancel(
            context,
            fragment,
            onCancelOrderSuccess,
            onCustomerSupportRequiredToCancelOrder
        )
    }

    /**
     * Passes every argument through unchanged, so nullable values stay null.
     */
    override fun loadCancelCompensation(
        orderId: String, imageUrl: String?, title: String?, description: String?,
        isDeliveryOrderNumberRequired: Boolean?, phoneNumbers: List<KeyValueParamsResponse.KeyValue>?,
    ) {
        orderCancelView.loadCancelCompensation(
            orderId,
            imageUrl,
            title,
            description,
            isDeliveryOrderNumberRequired,
            phoneNumbers
        )
    }

    /**
     * Any result other than RESULT_OK, including a cancelled one, leaves the data as it is;
     * RESULT_OK reloads through refresh whatever the requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    /**
     * Passes null as the first argument, so only the action URL reaches handleAction.
     */
    override fun onClickAction(actionUrl: String?) {
        viewModel.handleAction(null, actionUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container; the returned root becomes the fragment's view and the
        // source of every view field set in onViewCreated.
        binding = FragmentFoodOrderDetailBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs on every start, so returning to the screen calls viewModel.onStart again, not just on
     * the first open.
     */
    override fun onStart() {
        super.onStart()
        viewModel.viewModelScope.launch { viewModel.onStart() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootLayout = binding.constraintlayoutFoodOrderDetailRootView
        toolBar = binding.toolbarFoodOrderDetail
        recyclerView = binding.recyclerviewFoodOrderDetail
        bottomButton = binding.bottomButtonFoodOrderDetail
        tooltipBlockerOverlay = binding.viewOverlayTooltipBlocker

        // The listener is given the toolbar, so scrolling the list can change it.
        recyclerView.addOnScrollListener(ToolbarScrollListener(toolBar))

        val emptyItems = emptyList<FoodOrderDetailItem>()
        // Clears any adapter already on the view before Recycler.adopt installs its own.
        recyclerView.adapter = null
        val recycler = FoodOrderDetailRecycler
        // Each row spec pairs a matcher with a creator, and an item is drawn by the spec whose
        // matcher accepts it. The stable-id provider lets the list keep row identity across data
        // updates.
        recycler.cycler = Recycler.adopt(recyclerView) {
            stableId(OrderDetailStableIdProvider)
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(HeaderRowMatcher).apply {
                create(HeaderRowCreator(2))
            })
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(StatusRowMatcher).apply {
                create(StatusRowCreator(2))
            })
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(MerchantRowMatcher).apply {
                create(MerchantRowCreator(2))
            })
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(DriverRowMatcher).apply {
                create(DriverRowCreator(2))
            })
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(AddressRowMatcher).apply {
                create(AddressRowCreator(2))
            })
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(ItemsRowMatcher).apply {
                create(ItemsRowCreator(2))
            })
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(SummaryRowMatcher).apply {
                create(SummaryRowCreator(2))
            })
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(PaymentRowMatcher).apply {
                create(PaymentRowCreator(2))
            })
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(TipRowMatcher).apply {
                create(TipRowCreator(2))
            })
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(NoteRowMatcher).apply {
                create(NoteRowCreator(2))
            })
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(HelpRowMatcher).apply {
                create(HelpRowCreator(2))
            })
            row(StandardRowSpec<FoodOrderDetailItem, FoodOrderDetailItem, View>(FooterRowMatcher).apply {
                create(FooterRowCreator(2))
            })
        }
        // Starts with an empty data set, so the list has data before the first detailItems value
        // arrives.
        recycler.cycler.update(SetDataUpdate(emptyItems))
        // These callbacks are attached after adopt, and each one wraps this fragment, so row
        // actions reach its methods.
        recycler.onClickListener = this
        recycler.onItemLongClicked = ItemLongClickedCallback(this)
        recycler.openGallery = OpenGalleryCallback(this)
        recycler.openMap = OpenMapCallback(this)
        recycler.onLongClicked = LongClickedCallback(this)
        recycler.onClosePage = ClosePageCallback(this)
        recycler.onCopyOrderId = CopyOrderIdCallback(this)
        cycler = recycler

        // All observers are registered here, before init and refresh are started below, so they
        // are in place when loading begins.
        bindViewModel(viewModel)
        // OrderStateObserver is passed as is, without this fragment, unlike every other observer
        // here.
        observe(viewModel.orderState, OrderStateObserver)
        observe(viewModel.detailItems, DetailItemsObserver(this))
        observe(viewModel.toolbarState, ToolbarStateObserver(this))
        observe(viewModel.bottomButtonState, BottomButtonObserver(this))
        observe(viewModel.tooltipState, TooltipObserver(this))
        observe(viewModel.tipSectionState, TipSectionObserver(this))
        // The streams from here through priceDetailsEvent go through observeEvent rather than
        // observe, and each observer is built with this fragment.
        observeEvent(viewModel.openDeepLinkEvent, OpenDeepLinkObserver(this))
        observeEvent(viewModel.openWebViewEvent, OpenWebViewObserver(this))
        observeEvent(viewModel.openChatEvent, OpenChatObserver(this))
        observeEvent(viewModel.callPhoneEvent, CallPhoneObserver(this))
        observeEvent(viewModel.showErrorEvent, ShowErrorObserver(this))
        observeEvent(viewModel.showToastEvent, ShowToastObserver(this))
        observeEvent(viewModel.cancelOrderEvent, CancelOrderObserver(this))
        observeEvent(viewModel.cancelCompensationEvent, CancelCompensationObserver(this))
        observeEvent(viewModel.reorderEvent, ReorderObserver(this))
        observeEvent(viewModel.rateOrderEvent, RateOrderObserver(this))
        observeEvent(viewModel.openReceiptEvent, OpenReceiptObserver(this))
        observeEvent(viewModel.openMapEvent, OpenMapObserver(this))
        observeEvent(viewModel.openGalleryEvent, OpenGalleryObserver(this))
        observeEvent(viewModel.copyTextEvent, CopyTextObserver(this))
        observeEvent(viewModel.shareOrderEvent, ShareOrderObserver(this))
        observeEvent(viewModel.helpChatEvent, HelpChatObserver(this))
        observeEvent(viewModel.closePageEvent, ClosePageObserver(this))
        observeEvent(viewModel.showTooltipEvent, ShowTooltipObserver(this))
        observeEvent(viewModel.submitTipEvent, SubmitTipObserver(this))
        observeEvent(viewModel.showSnackbarEvent, ShowSnackbarObserver(this))
        observeEvent(viewModel.phoneNumbersEvent, PhoneNumbersObserver(this))
        observeEvent(viewModel.customerSupportEvent, CustomerSupportObserver(this))
        observeEvent(viewModel.priceDetailsEvent, PriceDetailsObserver(this))

        // These streams come from the activity-scoped view models, so their values may also be
        // produced by other screens that share the activity.
        observeEvent(detailViewModel.tipOptions, TipOptionsObserver(this))
        observeEvent(detailViewModel.tipSubmitted, TipSubmittedObserver(this))
        observeEvent(detailViewModel.tipError, TipErrorObserver(this))
        observeEvent(detailViewModel.tipLoading, TipLoadingObserver(this))
        observeEvent(detailViewModel.showTipSheet, ShowTipSheetObserver(this))
        observeEvent(detailViewModel.dismissTipSheet, DismissTipSheetObserver(this))
        observeEvent(foodViewModel.navigationEvent, NavigationEventObserver(this))

        // Skipped when the fragment has no context, which leaves cancellation uninitialised.
        context?.let { initOrderCancel(it, this, onCancelOrderSuccess, onCustomerSupportRequiredToCancelOrder) }

        // args is set first so that init and refresh, started right after, can read this order's
        // arguments; refresh is called without waiting for the launched init to finish.
        viewModel.args = args
        viewModel.viewModelScope.launch { viewModel.init() }
        viewModel.refresh()
        // Time the screen was opened, in epoch seconds.
        viewModel.startTimeSeconds = System.currentTimeMillis() / 1000

        // Points the shared TipViewModel at this order, screen and click source, and overwrites
        // whatever another screen set there before.
        detailViewModel.orderId = args.orderId
        detailViewModel.screen = TSScreen.FOOD_ORDER_DETAIL
        detailViewModel.clickSourceSubmitTip = TSClickSource.FOOD_ORDER_DETAIL
    }

    /**
     * Overload that takes all numbers in one nullable string together with a delimiter; both are
     * forwarded unchanged.
     */
    override fun startPhoneDialWithMultiplePhoneNumber(context: Context, phoneNumbers: String?, delimiter: String) {
        phoneDialer.startPhoneDialWithMultiplePhoneNumber(context, phoneNumbers, delimiter)
    }

    /**
     * Single-number overload; a null number is passed on to the delegate as is.
     */
    override fun startPhoneDialWithSinglePhoneNumber(context: Context, phoneNumber: String?) {
        phoneDialer.startPhoneDialWithSinglePhoneNumber(context, phoneNumber)
    }

    /**
     * List overload; an empty list reaches the delegate unchanged.
     */
    override fun startPhoneDialWithMultiplePhoneNumber(context: Context, phoneNumbers: List<String>) {
        phoneDialer.startPhoneDialWithMultiplePhoneNumber(context, phoneNumbers)
    }
}
