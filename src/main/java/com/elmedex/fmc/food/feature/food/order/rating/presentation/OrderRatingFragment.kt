/*
 * Runs the screen where a user rates an order and can tip the rider, with all state held in
 * activity-scoped view models. Navigation arguments are copied into the rating and tip view
 * models. The rating view model's scope then starts loading the rating and the rider tip. Changes
 * and one-shot events flow back through observer and listener objects, each of which is handed
 * this fragment. A payment method picked in another activity returns through onActivityResult into
 * the tip view model. Back press and close leave through navigateBack, which picks its exit from
 * the raw type argument.
 */
package com.elmedex.fmc.food.feature.food.order.rating.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmedex.linemanshared.common.base.BaseFragment
import clickext.setOnSafeClickListener
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.fmc.databinding.FragmentOrderRatingBinding
import com.elmedex.linemanshared.common.textinputlist.TextInputListDialogFragment
import com.elmedex.linemanshared.common.view.bottomsheet.complete.BottomSheetDialogCompleteUiModel
import com.elmedex.linemanshared.databinding.LayoutConfirmRiderTipBinding
import com.elmedex.linemanshared.utils.PhoneDialFeature
import completesheet.CompleteBottomSheetDialogFragment
import completesheet.ReviewViewModel
import imageext.loadImage
import kotlinx.coroutines.launch
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import ordertype.OrderType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import phone.PhoneDialDelegate
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import org.koin.android.ext.android.inject
import pricedetail.PriceDetailAdapter
import pricedetail.PriceItemBinder
import pricedetail.PriceItemType
import pricedetail.ServiceFeeItemBinder
import pricedetail.ServiceFeeItemType
import rating.CallDriverClickListener
import rating.CallDriverEventObserver
import rating.CloseEventObserver
import rating.CommentActionClickListener
import rating.CommentDialogEventObserver
import rating.CommentRatingClickListener
import rating.CommentUiModelObserver
import rating.CompleteDialogObserver
import rating.ConfirmButtonEventObserver
import rating.ConfirmButtonListener
import rating.ConfirmClickListener
import rating.DriverUiModelObserver
import rating.LoadingStateObserver
import rating.NotSelectPaymentErrorListener
import rating.OrderDetailEventObserver
import rating.PaymentMethodsEventObserver
import rating.PaymentSelectionEventObserver
import rating.PriceDetailsObserver
import rating.RateClickListener
import rating.RatingArgs
import rating.RatingErrorEventObserver
import rating.RatingTipEventObserver
import rating.RatingUiModelObserver
import rating.RatingViewModel
import rating.ReasonClickListener
import rating.ReasonEventObserver
import rating.ReasonResultObserver
import rating.RetryClickListener
import rating.RiderTipConfirmEventObserver
import rating.RiderTipUiModelListener
import rating.ScreenStateObserver
import rating.SelectPaymentClickListener
import rating.SelectPaymentEventObserver
import rating.SubmitRatingEventObserver
import rating.SubmitRatingResultEventObserver
import rating.TipAmountEventObserver
import rating.TipConfirmDialogEventObserver
import rating.TipErrorEventObserver
import rating.TipFailedEventObserver
import rating.TipLoadingEventObserver
import rating.TipNoteEventObserver
import rating.TipSuccessEventObserver
import rating.TipUiModelObserver
import rating.TipValidationEventObserver
import rating.ToastEventObserver
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import ridertip.RatingTipViewModel
import ridertip.ReasonViewModel
import ridertip.TipResultDialogFragment
import ridertip.TipViewModel
import ridertipconfirm.RiderTipConfirmUiModel
import toolbarmenu.MenuTextClickListener
import toolbarnav.NavigationClickListener
import typedadapter.ItemDefinition
import typedadapter.TypedAdapter

class OrderRatingFragment : BaseFragment(), PhoneDialFeature by PhoneDialDelegate() {
    /**
     * Non-null only between onCreateView and onDestroyView; it is assigned in the former and
     * cleared in the latter.
     */
    var _binding: FragmentOrderRatingBinding? = null
    /**
     * Throws NullPointerException if read outside that window, for example from a callback that
     * fires after onDestroyView.
     */
    val binding: FragmentOrderRatingBinding
        get() = _binding!!

    var inputListDialog: TextInputListDialogFragment? = null
    var restaurantType: RestaurantType? = null

    /**
     * Supplies type, serviceType, orderId and isTipEnabled, which are read in onCreate,
     * onViewCreated and navigateBack.
     */
    val args: RatingArgs by navArgs()

    /**
     * These view models are scoped to the activity, so other fragments in it share them and their
     * state outlives this fragment's view.
     */
    val ratingViewModel by activityViewModel<RatingViewModel>()
    val tipViewModel by activityViewModel<TipViewModel>()

    val reviewViewModel by activityViewModel<ReviewViewModel>()
    val reasonViewModel by activityViewModel<ReasonViewModel>()
    val ratingTipViewModel by activityViewModel<RatingTipViewModel>()

    val priceDetailAdapter = PriceDetailAdapter()

    private val navigationBuilder: NavigationBuilder by inject()

    /**
     * Stays UNKNOWN until onViewCreated sets it from args.type, so trackingScreen read before then
     * yields FOOD_ORDER_TRACKING.
     */
    var orderType = OrderType.UNKNOWN

    /**
     * Only FOOD_ORDER_DETAIL gets its own screen; every other type, mart types included, reports
     * FOOD_ORDER_TRACKING, e.g. "MART_ORDER_DETAIL" gives FOOD_ORDER_TRACKING.
     */
    val trackingScreen: TSScreen
        get() = when (orderType) {
            OrderType.FOOD_ORDER_DETAIL -> TSScreen.FOOD_ORDER_DETAIL
            else -> TSScreen.FOOD_ORDER_TRACKING
        }

    /**
     * Fills the confirm layout found under the given view. The subtitle depends on whether the tip
     * view reports rating with tip. Payment icons, name and text appearance are set only when a
     * payment is selected; otherwise those views keep what they already showed.
     */
    fun bindRiderTipConfirm(uiModel: RiderTipConfirmUiModel, view: View) {
        val confirmBinding = LayoutConfirmRiderTipBinding.bind(view.findViewById<View>(R.id.layout_confirm_rider_tip))
        if (binding.viewOrderSelectedTip.isRatingWithTip()) {
            confirmBinding.tvRiderTipConfirmSubtitle.text = getString(R.string.order_rating_confirm_rating_tip_subtitle)
        } else {
            confirmBinding.tvRiderTipConfirmSubtitle.text = getString(R.string.tip_rider_confirm_subtitle)
        }
        confirmBinding.tvRiderTipConfirmTitle.text = uiModel.title
        val selectedPayment = uiModel.selectedPayment
        if (selectedPayment != null) {
            confirmBinding.imvRiderTipConfirmSelectPaymentLeft.loadImage(selectedPayment.leftIcon)
            confirmBinding.imvRiderTipConfirmSelectPaymentRight.loadImage(selectedPayment.rightIcon)
            val paymentName = selectedPayment.name
            val tvSelectPayment = confirmBinding.tvRiderTipConfirmSelectPayment
            tvSelectPayment.text = paymentName
            tvSelectPayment.setTextAppearance(selectedPayment.textAppearance)
        }
    }

    /**
     * Builds a success or failure sheet model with texts resolved through the view model's
     * resultDialogResources context, not this fragment's. It shows the sheet in the child fragment
     * manager without a tag. Only the success case is tracked, with the last flag false.
     */
    fun showRatingResultDialog(isSuccess: Boolean) {
        val resultDialogResources = ratingViewModel.resultDialogResources
        val uiModel = if (isSuccess) {
            val context = resultDialogResources.context
            BottomSheetDialogCompleteUiModel(
                R.drawable.ic_moon_rating_success,
                context.getString(R.string.order_rating_dialog_success_title),
                context.getString(R.string.order_rating_dialog_success_desc),
                BottomSheetDialogCompleteUiModel.Status.SUCCESS,
                null,
                null,
                null
            )
        } else {
            val context = resultDialogResources.context
            BottomSheetDialogCompleteUiModel(
                R.drawable.ic_moon_rating_failed,
                context.getString(R.string.order_rating_dialog_failed_title),
                context.getString(R.string.order_rating_dialog_failed_desc),
                BottomSheetDialogCompleteUiModel.Status.FAILED,
                null,
                null,
                null
            )
        }
        val dialog = CompleteBottomSheetDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("ARGS_UI_MODEL", uiModel)
        dialog.arguments = bundle
        // Showing through childFragmentManager ties the sheet to this fragment's lifecycle rather
        // than the activity's.
        dialog.show(childFragmentManager, null)
        if (isSuccess) {
            val viewModel = ratingViewModel
            val screen = trackingScreen
            val description = uiModel.description
            viewModel.trackResultDialog(screen, uiModel.title, description, false)
        }
    }

    /**
     * The rating outcome is only passed to the dialog. Tracking always uses the fixed tip success
     * title and subtitle with the last flag true, even when isRatingSuccess is false.
     */
    fun showTipResultDialog(isRatingSuccess: Boolean) {
        val dialog = TipResultDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("ARGS_IS_RATING_SUCCESS", isRatingSuccess)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, null)
        val viewModel = ratingViewModel
        val title = getString(R.string.rating_tip_success_title)
        val subtitle = getString(R.string.tip_rider_success_subtitle)
        viewModel.trackResultDialog(trackingScreen, title, subtitle, true)
    }

    fun navigateBack() {
        // Reads args.type directly instead of the orderType field, so the right exit is taken even
        // if back is pressed before onViewCreated has run.
        when (orderTypeOf(args.type)) {
            OrderType.FOOD_ORDER_DETAIL -> {
                // The detail flow returns RESULT_OK to the calling activity and closes; any other
                // type, UNKNOWN included, goes home instead.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            else -> {
                val activity = activity
                // When the fragment is detached there is no activity, and nothing happens.
                if (activity != null) {
                    val intent = navigationBuilder.buildHomeIntent()
                    // Assigning flags replaces any flags buildHomeIntent set. CLEAR_TOP removes
                    // activities stacked above an existing home instance in the task.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Matches exact, case-sensitive strings; anything else, the empty string included, becomes
     * UNKNOWN.
     */
    private fun orderTypeOf(type: String): OrderType = when (type) {
        "MART_ORDER_TRACKING" -> OrderType.MART_ORDER_TRACKING
        "FOOD_ORDER_TRACKING" -> OrderType.FOOD_ORDER_TRACKING
        "FOOD_ORDER_DETAIL" -> OrderType.FOOD_ORDER_DETAIL
        "MART_ORDER_DETAIL" -> OrderType.MART_ORDER_DETAIL
        else -> OrderType.UNKNOWN
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any OK result carrying an "EXTRA_PAYMENT_INFO" parcelable
        // updates the tip payment. Canceled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val paymentInfo = data.getParcelableExtra<PaymentDomainModel.PaymentInfo>("EXTRA_PAYMENT_INFO")
            if (paymentInfo != null) {
                val viewModel = tipViewModel
                // Both the raw payment info and its mapped UI model are stored, so later tip calls
                // and the UI see the same selection.
                viewModel.selectedPaymentInfo = paymentInfo
                viewModel.selectedPaymentUiModel.value = viewModel.paymentUiMapper.map(paymentInfo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from creation. Because it is registered with this fragment as lifecycle owner,
        // it only intercepts back while the fragment is started and is removed when the fragment
        // is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        val viewModel = ratingViewModel
        val serviceType = args.serviceType
        // serviceType and config are set here, before any view exists, so they are already in
        // place when onViewCreated launches the loads.
        viewModel.serviceType = serviceType
        viewModel.config = viewModel.getConfigUseCase.execute(Unit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root is not attached here and its layout params are
        // not taken from container.
        return FragmentOrderRatingBinding.inflate(inflater).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view tree from being held while the fragment
        // itself lives on, e.g. on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set first: the toolbar menu, trackingScreen and clickSource below all depend on
        // it.
        orderType = orderTypeOf(args.type)

        val toolbar = binding.toolbarOrderRating
        toolbar.setupNavigationAttribute(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black_25dp))
        toolbar.setOnNavigationClickListener(NavigationClickListener(this))
        // The details text menu appears only outside the order detail flow, though its click
        // listener is attached in every case.
        if (orderType != OrderType.FOOD_ORDER_DETAIL) {
            toolbar.setPrimaryTextMenu(TextComponent(getString(R.string.btn_details)))
        }
        toolbar.setOnMenuTextClickListener(MenuTextClickListener(this))

        val ratingView = binding.viewOrderSelectedRating
        ratingView.setOnRateClickedListener(RateClickListener(this))
        ratingView.setOnReasonClickedListener(ReasonClickListener(this))

        binding.btnOrderRatingRetry.setOnSafeClickListener(RetryClickListener(this))
        binding.btnBottomConfirmRating.setOnSafeClickListener(ConfirmClickListener(this))
        binding.btnCallToDriver.setOnSafeClickListener(CallDriverClickListener(this))
        binding.btnCommentRating.setOnSafeClickListener(CommentRatingClickListener(this))
        binding.btnCommentAction.setOnSafeClickListener(CommentActionClickListener(this))

        val tipView = binding.viewOrderSelectedTip
        tipView.setOnSelectPaymentClickedListener(SelectPaymentClickListener(this))
        tipView.setOnUpdateRiderTipUiModelListener(RiderTipUiModelListener(this))
        // Unlike the other listeners, this one also receives the tip view itself.
        tipView.setOnShowNotSelectPaymentErrorListener(NotSelectPaymentErrorListener(tipView, this))
        tipView.setOnUpdateConfirmButton(ConfirmButtonListener(this))

        val rcvPriceDetail = binding.rcvOrderRatingPriceDetail
        // The layout manager must be assigned here, before the require check below; reversing the
        // order throws IllegalArgumentException.
        rcvPriceDetail.layoutManager = LinearLayoutManager(rcvPriceDetail.context)

        val priceDetailRecyclerView = binding.rcvOrderRatingPriceDetail
        require(priceDetailRecyclerView.layoutManager != null) { "RecyclerView needs a layoutManager assigned." }
        // Registers two item kinds, price rows and service fee rows, then builds the typed adapter
        // against the recycler view and keeps it in priceDetailAdapter.
        val adapterBuilder = TypedAdapter.AdapterBuilder<Any>()
        val priceItemDefinition = ItemDefinition(PriceItemType)
        priceItemDefinition.binder = PriceItemBinder(2)
        adapterBuilder.add(priceItemDefinition)
        val serviceFeeItemDefinition = ItemDefinition(ServiceFeeItemType)
        serviceFeeItemDefinition.binder = ServiceFeeItemBinder(2)
        adapterBuilder.add(serviceFeeItemDefinition)
        priceDetailAdapter.adapter = adapterBuilder.build(priceDetailRecyclerView)

        val ratingViewModel = ratingViewModel
        // Every observer is built with this fragment and registered on each onViewCreated, so a
        // recreated view gets a fresh set of observers.
        observeBaseViewModel(ratingViewModel)
        observe(ratingViewModel.ratingUiModel, RatingUiModelObserver(this))
        observe(ratingViewModel.driverUiModel, DriverUiModelObserver(this))
        observe(ratingViewModel.priceDetails, PriceDetailsObserver(this))
        observe(ratingViewModel.commentUiModel, CommentUiModelObserver(this))
        observe(ratingViewModel.loadingState, LoadingStateObserver(this))
        observe(ratingViewModel.screenState, ScreenStateObserver(this))
        observeEvent(ratingViewModel.submitRatingEvent, SubmitRatingEventObserver(this))
        observeEvent(ratingViewModel.submitRatingResultEvent, SubmitRatingResultEventObserver(this))
        observeEvent(ratingViewModel.callDriverEvent, CallDriverEventObserver(this))
        observeEvent(ratingViewModel.commentDialogEvent, CommentDialogEventObserver(this))
        observeEvent(ratingViewModel.reasonEvent, ReasonEventObserver(this))
        observeEvent(ratingViewModel.riderTipConfirmEvent, RiderTipConfirmEventObserver(this))
        observeEvent(ratingViewModel.orderDetailEvent, OrderDetailEventObserver(this))
        observeEvent(ratingViewModel.toastEvent, ToastEventObserver(this))
        observeEvent(ratingViewModel.closeEvent, CloseEventObserver(this))
        observeEvent(ratingViewModel.selectPaymentEvent, SelectPaymentEventObserver(this))
        observeEvent(ratingViewModel.ratingErrorEvent, RatingErrorEventObserver(this))
        observeEvent(ratingViewModel.confirmButtonEvent, ConfirmButtonEventObserver(this))

        val tipViewModel = tipViewModel
        observeBaseViewModel(tipViewModel)
        observe(tipViewModel.tipUiModel, TipUiModelObserver(this))
        observeEvent(tipViewModel.tipAmountEvent, TipAmountEventObserver(this))
        observeEvent(tipViewModel.paymentMethodsEvent, PaymentMethodsEventObserver(this))
        observeEvent(tipViewModel.tipConfirmDialogEvent, TipConfirmDialogEventObserver(this))
        observeEvent(tipViewModel.tipSuccessEvent, TipSuccessEventObserver(this))
        observeEvent(tipViewModel.tipFailedEvent, TipFailedEventObserver(this))
        observeEvent(tipViewModel.paymentSelectionEvent, PaymentSelectionEventObserver(this))
        observeEvent(tipViewModel.tipLoadingEvent, TipLoadingEventObserver(this))
        observeEvent(tipViewModel.tipErrorEvent, TipErrorEventObserver(this))
        observeEvent(tipViewModel.tipNoteEvent, TipNoteEventObserver(this))
        observeEvent(tipViewModel.tipValidationEvent, TipValidationEventObserver(this))

        // Results from the complete sheet, reason picker and rating-tip flow arrive through their
        // own activity-scoped view models rather than the rating view model.
        observe(reviewViewModel.dismissState, CompleteDialogObserver(this))
        observeEvent(reasonViewModel.reasonResultEvent, ReasonResultObserver(this))
        observeEvent(ratingTipViewModel.ratingTipEvent, RatingTipEventObserver(this))

        // Mapped the same way as trackingScreen: only FOOD_ORDER_DETAIL differs, and every other
        // type uses FOOD_ORDER_TRACKING.
        val clickSource = when (orderType) {
            OrderType.FOOD_ORDER_DETAIL -> TSClickSource.FOOD_ORDER_DETAIL
            else -> TSClickSource.FOOD_ORDER_TRACKING
        }

        val submitViewModel = this.ratingViewModel
        val orderId = args.orderId
        val isTipEnabled = args.isTipEnabled
        submitViewModel.orderId = orderId
        submitViewModel.isTipEnabled = isTipEnabled
        // Launched in viewModelScope, so the loads run on after the view is destroyed and start
        // again on every onViewCreated. The rating and rider-tip loads run as separate coroutines
        // with no ordering between them.
        submitViewModel.viewModelScope.launch { submitViewModel.loadOrderRating() }
        val tipOrderId = args.orderId
        submitViewModel.viewModelScope.launch { submitViewModel.loadRiderTip(tipOrderId) }
        // Set after both launches. viewModelScope uses an immediate main dispatcher, so each load
        // runs synchronously up to its first suspension before this value is assigned.
        submitViewModel.clickSourceSubmitRating = clickSource
        val startTimeSeconds = System.currentTimeMillis() / 1000

        val paymentViewModel = this.tipViewModel
        // The tip view model always reports the RATE_ORDER screen, whatever trackingScreen is,
        // while sharing the same order id and click source as the rating view model.
        paymentViewModel.orderId = args.orderId
        paymentViewModel.screen = TSScreen.RATE_ORDER
        paymentViewModel.clickSource = clickSource
    }
}
