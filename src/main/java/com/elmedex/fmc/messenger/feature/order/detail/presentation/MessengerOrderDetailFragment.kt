/*
 * Shows the detail screen for one messenger order. On creation it inflates a view binding, caches
 * the child views into fields, subscribes to the screen's view model flows and one-shot events,
 * then asks that view model to load the order by the id from the navigation arguments. Each state
 * flow drives one render method that fills, shows or hides one section, and events open dialogs, a
 * price bottom sheet, navigation or the rating overlay. Button taps go through handleAction, which
 * maps an action's value to a call on the screen view model, the activity-shared order view model
 * or the rating view.
 */
package com.elmedex.fmc.messenger.feature.order.detail.presentation

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.elmedex.fmc.R
import com.elmedex.fmc.databinding.MessengerOrderDetailBinding
import com.elmedex.fmc.messenger.feature.order.MessengerOrderViewModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.adapter.AddressCycler
import com.elmedex.fmc.messenger.feature.order.detail.presentation.adapter.PriceBreakdownCycler
import com.elmedex.fmc.messenger.feature.order.detail.presentation.adapter.PriceDetailCycler
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.AddressesModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.BottomSheetModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.CancelButtonModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.NoteToDriverModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.OrderInfoModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.OrderNoModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.OrderStatusModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.PageModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.PayByModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.PaymentModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.PriceSummaryModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.RoundTripModel
import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction as ActionModel
import com.elmedex.linemanshared.bff.uicomponent.ext.setElmedexButtonText
import imageext.loadImage as setElmedexImage
import com.elmedex.linemanshared.bff.uicomponent.binder.setTextComponent as setElmedexText
import com.elmedex.linemanshared.common.base.BaseFragment
import com.linecorp.linemanth.android.base.data.constant.Service
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog.Builder
import com.elmedex.linemanshared.common.view.linemandls.dialog.DialogConfig as ElmedexDialogConfig
import com.elmedex.base.presentation.extension.show as showContent
import click.setOnTimedClickListener as bindClick
import com.elmedex.linemanshared.extensions.observe as flowCollect
import com.elmedex.linemanshared.extensions.observe as flowObserve
import com.elmedex.linemanshared.extensions.observeEvent as flowOnEvent
import com.elmedex.linemanshared.feature.cs.CsUiModel
import com.elmedex.linemanshared.feature.order.data.model.OrderActionType
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView
import com.elmedex.linemanshared.utils.BitmapUtils
import com.elmedex.linemanshared.utils.EventTracker
import com.elmedex.linemanshared.utils.LinkHandler

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.ByteArrayOutputStream

/**
 * Implements PriceDetailCycler.Listener so a tap in the price summary list reaches
 * onPriceInfoClick, and LinkHandler, whose handleLink is passed on to chatHelper.
 */
class MessengerOrderDetailFragment : BaseFragment(), PriceDetailCycler.Listener, LinkHandler {

    /**
     * Navigation arguments: mListOrderId is the order id used for every load and action, and
     * isRunningOrder chooses which re-order path handleAction takes.
     */
    private val detailViewModel by navArgs<MessengerOrderDetailFragmentArgs>()
    /**
     * Screen-scoped view model obtained through Koin; all order data and most events for this
     * screen come from it.
     */
    private val presenter: MessengerOrderDetailViewModel by viewModel()
    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the hosting activity and
     * outlives this fragment's view; it receives the tab, re-order and chat calls.
     */
    private val orderViewModel: MessengerOrderViewModel by sharedViewModel()

    /**
     * Only used by handleLink, which forwards link handling to it.
     */
    private val chatHelper = EventTracker()
    /**
     * All lateinit view fields are assigned in bindViews during onCreateView; touching one before
     * that throws UninitializedPropertyAccessException. rootView is also what showRatingDialog
     * captures as a bitmap.
     */
    private lateinit var rootView: ConstraintLayout
    private lateinit var toolBar: ElmedexToolbar
    private lateinit var viewLoading: View
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var layoutContent: LinearLayout

    private lateinit var tvOrderNoLabel: TextView
    private lateinit var tvOrderNoValue: TextView
    private lateinit var rootViewOrderStatus: LinearLayout
    private lateinit var tvOrderStatusTitle: TextView
    private lateinit var tvOrderStatusMessage: TextView

    private lateinit var tvOrderType: TextView
    private lateinit var tvDateTime: TextView
    private lateinit var btnRating: LinearLayout
    private lateinit var tvRating: TextView
    private lateinit var imgRating: ImageView

    private lateinit var rvOrderAddresses: RecyclerView
    /**
     * Replaced with a new adapter each time the addresses flow emits a non-null model.
     */
    private lateinit var addressCycler: AddressCycler
    private lateinit var rootViewNoteToDriver: LinearLayout
    private lateinit var tvNoteToDriverTitle: TextView
    private lateinit var tvNoteToDriverDetail: TextView

    private lateinit var rootViewRoundTrip: LinearLayout
    private lateinit var tvRoundTrip: TextView

    private lateinit var tvOrderSummaryTitle: TextView
    private lateinit var rvOrderSummary: RecyclerView
    /**
     * Replaced with a new adapter, with this fragment as listener, each time a non-null price
     * summary is emitted.
     */
    private lateinit var priceDetailCycler: PriceDetailCycler
    private lateinit var rootViewPayment: LinearLayout
    private lateinit var tvPaymentTitle: TextView
    private lateinit var imgPaymentLogo: ImageView
    private lateinit var tvPaymentDescription: TextView
    private lateinit var rootViewPayBy: LinearLayout
    private lateinit var tvPayByTitle: TextView
    private lateinit var tvPayByDesc: TextView
    private lateinit var viewLastDivider: View
    private lateinit var btnReOrder: ElmedexButton
    private lateinit var btnCancel: TextView

    /**
     * Rebuilt every time a bottom sheet header is rendered in renderBottomSheet.
     */
    private lateinit var priceBreakdownCycler: PriceBreakdownCycler
    private lateinit var ratingView: ElmedexOrderRatingView

    /**
     * The last shown price breakdown sheet, kept so renderBottomSheetDefault can close it; null
     * when none is tracked. It lives on the fragment, not the view, so it survives a view being
     * recreated.
     */
    private var bottomSheetDialog: ElmedexDialog? = null

    /**
     * bindViews runs before the root is returned, so every view field is set before onViewCreated
     * starts rendering.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        MessengerOrderDetailBinding.inflate(inflater).run {
            bindViews(this)
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared view model is told the detail tab is showing before any observer or load is
        // started.
        orderViewModel.setTab(MessengerOrderViewModel.OrderTab.DETAIL)
        // Observers are attached before the load below is started, so the first results find their
        // collectors in place.
        bindObservers()
        // The rating view gets the same order id that the detail load uses.
        ratingView.setOrderId(detailViewModel.mListOrderId)
        presenter.getOrderDetail(detailViewModel.mListOrderId)
        // Passing true closes any price sheet still tracked from an earlier view of this fragment.
        renderBottomSheetDefault(true)
    }

    /**
     * Each of the three view models is passed to attachPresenter before its flows are observed.
     * State flows map one to one onto render methods; event flows map onto dialogs, navigation or
     * calls on other view models.
     */
    private fun bindObservers() {
        presenter.run {
            attachPresenter(this)

            // When loading ends, the loading view is hidden and the scrolling content is shown in
            // its place.
            flowCollect(hideLoading) {
                viewLoading.hide()
                nestedScrollView.showContent()
            }

            // A null page still runs renderToolbar, which then sets a null title and menu.
            flowObserve(page) { renderToolbar(it) }

            flowObserve(orderNo) { renderOrderNo(it) }

            flowObserve(orderStatus) { renderOrderStatus(it) }

            flowObserve(orderInfo) { renderOrderInfo(it) }

            flowObserve(addresses) { renderAddresses(it) }

            flowObserve(noteToDriver) { renderNoteToDriver(it) }

            flowObserve(roundTrip) { renderRoundTrip(it) }

            flowObserve(payBy) { renderPayBy(it) }

            flowObserve(payment) { renderPayment(it) }

            flowObserve(priceSummary) { renderPriceSummary(it) }

            flowObserve(cancelButton) { renderCancelButton(it) }

            // The retry dialog is handed the support line carried by the event.
            flowOnEvent(retryDialog) { showRetryDialog(it) }

            // Event with no payload; the dialog text comes entirely from string resources.
            flowOnEvent(showContactUsChat) { showContactUsChatDialog() }

            // The CS dialog's text and buttons come from the event's CsUiModel rather than from
            // resources.
            flowOnEvent(contactUs) { renderCsDialog(it) }

            flowOnEvent(showContactChatCSDialog) { showCsDialog(it) }

            // Chat with customer service is opened by the activity-shared view model, which
            // receives the event's payload.
            flowOnEvent(gotoChatWithCS) { orderViewModel.gotoChatWithCS(it) }

            flowOnEvent(showCancelDialog) { showCancelCsDialog(it) }

            flowOnEvent(showBottomSheet) { renderBottomSheet(it) }

            // context may be null here if the fragment is detached; it is passed on as is, along
            // with the "DELIVERY" literal.
            flowOnEvent(openDeliveryContact) { elmedexNavController().openContact(context, "DELIVERY") }

            flowOnEvent(showCancelDialogReason) { showCancelReasonDialog() }

            flowOnEvent(showReturnToChat) { showReturnToChatDialog() }

            // The event carries a pair, destructured and passed with Service.MESSENGER to
            // goToOrderTracking.
            flowOnEvent(goToMessengerOrderTracking) { (first, second) ->
                elmedexNavController().goToOrderTracking(requireActivity(), Service.MESSENGER, first, second)
            }
        }

        orderViewModel.run {
            attachPresenter(this)

            // The shared view model's popbackStack event uses the same back logic as the toolbar
            // and back key.
            flowOnEvent(popbackStack) { navigateBack() }
        }

        // The rating view is initialized with this fragment and its own view model is observed;
        // after a rating is submitted the overlay is hidden and the order is reloaded so the
        // review button shows the new state.
        ratingView.run {
            initialize(this@MessengerOrderDetailFragment)
            viewModel.run {
                attachPresenter(this)
                flowOnEvent(postSubmitRatingEvent) { resetRatingAndReload() }
            }
        }
    }

    /**
     * Listeners are set again on every emission. A menu tap sends the menu's action to
     * handleAction, so a null page or action falls through its when and does nothing.
     */
    private fun renderToolbar(page: PageModel?) {
        toolBar.apply {
            setTitle(page?.title)
            setOnNavigationClickListener { navigateBack() }
            setPrimaryTextMenu(page?.menu)
            setOnMenuTextClickListener {
                handleAction(page?.menu?.action)
            }
            bindScrollView(nestedScrollView)
        }
    }

    private fun renderOrderNo(orderNo: OrderNoModel?) {
        // A null model returns early and keeps whatever text was shown before.
        orderNo ?: return

        tvOrderNoLabel.setElmedexText(orderNo.title)
        tvOrderNoValue.setElmedexText(orderNo.orderNo)
    }

    private fun renderOrderStatus(orderStatus: OrderStatusModel?) {
        // Non-null shows the section and fills it; null hides the whole status block. The note,
        // round trip and pay-by sections follow the same pattern.
        orderStatus?.run {
            rootViewOrderStatus.show()
            tvOrderStatusTitle.setElmedexText(title)
            tvOrderStatusMessage.setElmedexText(message)
        } ?: kotlin.run { rootViewOrderStatus.hide() }
    }

    /**
     * A null model leaves every field, including the rating button, unchanged. With a review, the
     * button is shown; a RATE_ORDER action adds the icon and binds a tap to handleAction, while
     * any other value, null included, shows the text with no icon and clears the click listener.
     * Without a review the button is hidden.
     */
    private fun renderOrderInfo(orderInfo: OrderInfoModel?) {
        orderInfo?.run {
            tvOrderType.setElmedexText(title)
            tvDateTime.setElmedexText(expectedTime)
            review?.let {
                btnRating.show()
                if (it.action?.value == OrderActionType.RATE_ORDER.value) {
                    tvRating.setElmedexButtonText(it)
                    imgRating.show()

                    it.action?.let { action ->
                        btnRating.bindClick { _, _ -> handleAction(action) }
                    }
                }else{
                    tvRating.setElmedexButtonText(it)
                    imgRating.hide()
                    btnRating.setOnClickListener(null)
                }
            } ?: kotlin.run { btnRating.hide() }
        }
    }

    /**
     * A new layout manager and adapter are created on each emission instead of updating the old
     * ones; if the model's list is null the new adapter stays empty.
     */
    private fun renderAddresses(addresses: AddressesModel?) {
        addresses ?: return

        rvOrderAddresses.layoutManager = LinearLayoutManager(context)
        addressCycler = AddressCycler().also { it.attachTo(rvOrderAddresses) }
        addresses.addresses?.let { addressCycler.addAddressList(it) }
    }

    private fun renderNoteToDriver(noteToDriver: NoteToDriverModel?) {
        noteToDriver?.run {
            rootViewNoteToDriver.show()
            tvNoteToDriverTitle.setElmedexText(title)
            tvNoteToDriverDetail.setElmedexText(detail)
        } ?: kotlin.run { rootViewNoteToDriver.hide() }
    }

    private fun renderRoundTrip(roundTrip: RoundTripModel?) {
        roundTrip?.run {
            rootViewRoundTrip.show()
            tvRoundTrip.setElmedexText(title)
        } ?: kotlin.run { rootViewRoundTrip.hide() }
    }

    private fun renderPayBy(payBy: PayByModel?) {
        payBy?.run {
            rootViewPayBy.show()
            tvPayByTitle.setElmedexText(title)
            tvPayByDesc.setElmedexText(desc)
        } ?: kotlin.run { rootViewPayBy.hide() }
    }

    /**
     * A null model leaves the payment section as it was; a non-null one shows it and loads the
     * logo from its URL.
     */
    private fun renderPayment(payment: PaymentModel?) {
        payment?.run {
            rootViewPayment.show()
            tvPaymentTitle.setElmedexText(title)
            imgPaymentLogo.setElmedexImage(logoUrl)
            tvPaymentDescription.setElmedexText(description)
        }
    }

    /**
     * The title comes from a string resource, not the model. The adapter gets this fragment as
     * listener, so its price info tap reaches onPriceInfoClick.
     */
    private fun renderPriceSummary(priceSummary: PriceSummaryModel?) {
        priceSummary?.let {
            tvOrderSummaryTitle.text = getString(R.string.row_order_summary_title)
            rvOrderSummary.layoutManager = LinearLayoutManager(context)
            priceDetailCycler = PriceDetailCycler(this).also { cycler -> cycler.attachTo(rvOrderSummary) }
            it.priceDetail?.let { list -> priceDetailCycler.addPriceDetailList(list) }
        }
    }

    /**
     * One bottom slot is shared by a text button and a re-order button. Five action values
     * (CANCEL, CHAT_WITH_CS, OFF_WORKING_HOUR, CALL_RIDER, CALL_SUPPORT) show the text button;
     * RE_ORDER shows the re-order button; any other value, a null action or a null model hides
     * both and the divider. For example, CALL_RIDER shows the text button with the model's label,
     * and a tap reaches handleAction, which calls handleContactAction.
     */
    private fun renderCancelButton(cancelButton: CancelButtonModel?) {
        if(cancelButton != null){
            // Null when the model has no button or no action, which leads to the else branch.
            val buttonAction = cancelButton.cancelButton?.action?.value
            when {
                buttonAction == OrderActionType.CANCEL.value
                || buttonAction == OrderActionType.CHAT_WITH_CS.value
                || buttonAction == OrderActionType.OFF_WORKING_HOUR.value
                || buttonAction == OrderActionType.CALL_RIDER.value
                || buttonAction == OrderActionType.CALL_SUPPORT.value -> {
                    viewLastDivider.show()
                    btnCancel.show()
                    btnCancel.setElmedexButtonText(cancelButton.cancelButton)
                    btnCancel.bindClick { _, _ -> handleAction(cancelButton.cancelButton?.action) }
                    btnReOrder.hide()
                }
                buttonAction == OrderActionType.RE_ORDER.value -> {
                    btnCancel.hide()
                    viewLastDivider.show()
                    btnReOrder.show()
                    btnReOrder.setLabel(cancelButton.cancelButton?.text)
                    // The content needs bottom padding as tall as the re-order button once it is laid out
                    if (ViewCompat.isLaidOut(btnReOrder) && !btnReOrder.isLayoutRequested) {
                        // Already laid out, so the button's height is known and the padding can be
                        // set at once.
                        layoutContent.setPadding(layoutContent.paddingLeft, layoutContent.paddingTop,
                            layoutContent.paddingRight, btnReOrder.height)
                    } else {
                        // Not laid out yet, so the padding waits for the next layout pass, when
                        // the height is real.
                        btnReOrder.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                // Removing itself first means the padding is set once per emission
                                // and listeners do not pile up across emissions.
                                view.removeOnLayoutChangeListener(this)
                                layoutContent.setPadding(layoutContent.paddingLeft, layoutContent.paddingTop,
                                    layoutContent.paddingRight, btnReOrder.height)
                            }
                        })
                    }
                    btnReOrder.bindClick { _, _ -> handleAction(cancelButton.cancelButton?.action) }
                }
                else -> {
                    viewLastDivider.hide()
                    btnReOrder.hide()
                    btnCancel.hide()
                }
            }
        }else {
            viewLastDivider.hide()
            btnReOrder.hide()
            btnCancel.hide()
        }
    }

    /**
     * Values not listed here, null included, do nothing. Contact-type actions pass the action
     * itself along with the order id, and RE_ORDER picks the running-list or history-list path
     * from the isRunningOrder argument.
     */
    private fun handleAction(action: ActionModel?) {
        when (action?.value) {
            OrderActionType.CONTACT_US_CHAT.value,
            OrderActionType.CALL_RIDER.value,
            OrderActionType.OFF_WORKING_HOUR.value -> presenter.handleContactAction(action, detailViewModel.mListOrderId)
            OrderActionType.CANCEL.value -> presenter.cancelOrder(detailViewModel.mListOrderId)
            OrderActionType.CHAT_WITH_CS.value -> presenter.gotoChatWithCs(detailViewModel.mListOrderId)
            OrderActionType.CALL_SUPPORT.value -> presenter.callSupport(detailViewModel.mListOrderId)
            OrderActionType.RATE_ORDER.value -> showRatingDialog()
            OrderActionType.RE_ORDER.value -> if(detailViewModel.isRunningOrder) orderViewModel.reOrderFromRunningList() else orderViewModel.reOrderFromHistoryList()
        }
    }

    /**
     * The primary button asks the presenter to pop back to order tracking using the current
     * activity; the secondary button is given no callback.
     */
    private fun showReturnToChatDialog() {
        Builder(requireContext())
            .title(getString(R.string.cancel_order_return_to_chat_title))
            .description(getString(R.string.cancel_order_return_to_chat_body))
            .topButtonPrimary(getString(R.string.cancel_order_return_to_chat_primary_button)) {
                val fragmentActivity = requireActivity()
                presenter.popbackStackToOrderTracking(fragmentActivity)
            }
            .bottomButtonSecondary(getString(R.string.cancel_order_return_to_chat_secondary_button))
            .show(childFragmentManager, null)
    }

    /**
     * Same shape as the return-to-chat dialog, but the primary button pops back to the order
     * detail instead.
     */
    private fun showCancelReasonDialog() {
        Builder(requireContext())
            .title(getString(R.string.cancel_order_chat_with_reason_title))
            .description(getString(R.string.cancel_order_chat_with_reason_body))
            .topButtonPrimary(getString(R.string.cancel_order_chat_with_reason_primary_button)) {
                val fragmentActivity = requireActivity()
                presenter.popbackStackToOrderDetail(fragmentActivity)
            }
            .bottomButtonSecondary(getString(R.string.cancel_order_chat_with_reason_secondary_button))
            .show(childFragmentManager, null)
    }

    /**
     * Nothing is shown while detached; the activity is checked again at tap time, so a tap after
     * detaching makes no call.
     */
    private fun showContactUsChatDialog() {
        context?.let {
            Builder(it)
                .title(getString(R.string.contact_us_chat_title))
                .description(getString(R.string.contact_us_chat_body))
                .topButtonPrimary(getString(R.string.contact_us_chat_primary_button)) {
                    activity?.let { fragmentActivity ->
                        presenter.callUs(fragmentActivity)
                    }
                }
                .bottomButtonSecondary(getString(R.string.contact_us_chat_secondary_button))
                .show(childFragmentManager, null)
        }
    }

    /**
     * The early return on a null context stops requireContext from throwing. Each button is added
     * only when its title is non-null, and a primary tap hands the whole model back to the
     * presenter.
     */
    private fun renderCsDialog(csUiModel: CsUiModel) {
        getContext() ?: return
        val dialogBuilder = Builder(requireContext())
        dialogBuilder.title(csUiModel.title)
        dialogBuilder.description(csUiModel.description)
        csUiModel.primaryButtonTitle?.let { title ->
            dialogBuilder.topButtonPrimary(title) {
                presenter.onCsPrimaryButtonClick(csUiModel)
            }
        }
        csUiModel.secondaryButtonTitle?.let {
            dialogBuilder.bottomButtonSecondary(it)
        }
        dialogBuilder.show(this.childFragmentManager, null)
    }

    /**
     * Like renderCsDialog, but the primary button gets no callback and no secondary button is
     * added.
     */
    private fun showCsDialog(csUiModel: CsUiModel) {
        getContext() ?: return
        val dialogBuilder = Builder(requireContext())
        dialogBuilder.title(csUiModel.title)
        dialogBuilder.description(csUiModel.description)
        csUiModel.primaryButtonTitle?.let {
            dialogBuilder.topButtonPrimary(it)
        }
        dialogBuilder.show(this.childFragmentManager, null)
    }

    /**
     * Uses the platform AlertDialog rather than the shared Builder. Labels are read through
     * activity and may be null if the fragment is detached. handleLink is called with two
     * arguments, so the delimiter comes from the LinkHandler interface's default.
     */
    private fun showRetryDialog(phoneNumber: String?) {
        context?.let {
            AlertDialog.Builder(it)
                    .setCancelable(true)
                    .setTitle(activity?.getString(R.string.alert))
                    .setPositiveButton(activity?.getString(R.string.call),
                            DialogInterface.OnClickListener { _, _ ->
                                handleLink(context, phoneNumber)
                            })
                    .setNegativeButton(activity?.getString(R.string.cancel), null)
                    .create()
                    .show()
        }
    }

    /**
     * A two-step flow: the primary button opens the retry dialog with the same number, and taps
     * outside the dialog do not close it.
     */
    private fun showCancelCsDialog(phoneNumber: String?) {
        context?.let{
            Builder(it)
                .title(getString(R.string.dialog_messenger_cancel_cs_title))
                .description(getString(R.string.dialog_messenger_cancel_cs_subtitle))
                .topButtonPrimary(getString(R.string.dialog_messenger_cancel_cs_call)) {
                    showRetryDialog(phoneNumber)
                }
                .bottomButtonSecondary(getString(R.string.dialog_messenger_cancel_cs_no))
                .setOutSideCancelable(false)
                .show(childFragmentManager, null)
        }
    }

    /**
     * Builds a bottom sheet whose header is optional and whose custom header layout holds a price
     * breakdown list, with a new adapter each time it is drawn. The positive button gets no
     * callback; the negative one notifies the presenter. The shown dialog is stored so
     * renderBottomSheetDefault can close it. requireContext throws if the fragment is detached.
     */
    private fun renderBottomSheet(bottomSheetModel: BottomSheetModel) {
        Builder(requireContext(), ElmedexDialogConfig.DialogStyle.BOTTOM_SHEET)
            .apply {
                bottomSheetModel.header?.also { bottomSheetHeader(it) }
                renderHeader(R.layout.messenger_order_amount_layout) { _, itemView ->
                    itemView.findViewById<RecyclerView>(R.id.recyclerview_messenger_order_detail_price_breakdown).run {
                        layoutManager = LinearLayoutManager(this@MessengerOrderDetailFragment.context)
                        priceBreakdownCycler = PriceBreakdownCycler().also { it.attachTo(this) }
                        bottomSheetModel.priceBreakdownList?.let { priceBreakdownCycler.addPriceDetailList(it) }
                    }
                }
                topButtonPrimary(bottomSheetModel.positive)
                bottomButtonSecondary(bottomSheetModel.negative) { presenter.onBottomSheetNegativeClick() }
            }
            .also { bottomSheetDialog = it.show(childFragmentManager, null) }
    }

    /** With [dismiss], a price breakdown sheet left from before is closed. */
    private fun renderBottomSheetDefault(dismiss: Boolean) {
        if (dismiss) bottomSheetDialog?.dismissSafely()
        // The reference is cleared even when dismiss is false, so the sheet is then forgotten
        // without being closed.
        bottomSheetDialog = null
    }

    /**
     * Captures the whole screen as a bitmap, encodes it as PNG (a lossless format, so the quality
     * value has no effect), decodes the bytes into a new bitmap and passes it as a drawable,
     * together with ratingView, to ElmedexOrderRatingView.start.
     */
    private fun showRatingDialog() {
        // The root view contains all other views
        val rootBitmap = BitmapUtils.getInstance().generateBitmap(rootView)
        //Convert Bitmap to BitmapDrawable
        val byteArrayOutputStream = ByteArrayOutputStream()
        rootBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        ElmedexOrderRatingView.start(ratingView, BitmapDrawable(resources, bitmap))
    }

    /**
     * Calls the view's own hide step first, then hides the view itself.
     */
    private fun hideRatingView() {
        ratingView.hideRatingView()
        ratingView.hide()
    }

    /**
     * Runs after a rating is submitted: the overlay closes and the same order id is loaded again.
     */
    private fun resetRatingAndReload(){
        hideRatingView()
        presenter.getOrderDetail(detailViewModel.mListOrderId)
    }

    /**
     * Called from the price summary adapter. The sheet itself is only drawn by renderBottomSheet,
     * from the showBottomSheet event.
     */
    override fun onPriceInfoClick() {
        presenter.showPriceBreakdown()
    }

    private fun navigateBack() {
        // navigateUp returns false when there is no destination to go up to; the activity is then
        // finished so back still leaves the screen.
        if (!findNavController().navigateUp()) {
            activity?.finish()
        }
    }

    /**
     * With the rating overlay showing, back closes only the overlay; otherwise it navigates back
     * as usual.
     */
    override fun onBackPressed() {
        if (ratingView.isVisible) hideRatingView()
        else navigateBack()
    }

    /**
     * Copies views from the binding, and from its included layouts in the with blocks, into the
     * lateinit fields; it must run before any render or click code touches them.
     */
    private fun bindViews(binding: MessengerOrderDetailBinding) {
        with(binding) {
            rootView = constraintlayoutMessengerOrderDetailRootView
            toolBar = toolbarMessengerOrderDetail
            viewLoading = viewMessengerOrderDetailLoading
            nestedScrollView = nestedscrollviewMessengerOrderDetail
            layoutContent = layoutMessengerOrderDetailContent

            with(includeOrderNo) {
                tvOrderNoLabel = textviewMessengerOrderDetailOrderLabel
                tvOrderNoValue = textviewMessengerOrderDetailOrderValue
                rootViewOrderStatus = layoutMessengerDetailOrderStatus
                tvOrderStatusTitle = textviewMessengerOrderDetailStatusTitle
                tvOrderStatusMessage = textviewMessengerOrderDetailStatusMessage
            }

            with(includeOrderInfo) {
                tvOrderType = textviewMessengerOrderDetailOrderType
                tvDateTime = textviewMessengerOrderDetailDateTime
                btnRating = buttonMessengerOrderDetailRating
                tvRating = textviewMessengerOrderDetailRating
                imgRating = imageviewMessengerOrderDetailRating
            }

            rvOrderAddresses = recyclerviewMessengerOrderDetailAddresses

            with(includeNoteToDriver) {
                rootViewNoteToDriver = rootviewMessengerSummaryNoteToDriver
                tvNoteToDriverTitle = textviewMessengerSummaryNoteToDriverTitle
                tvNoteToDriverDetail = textviewMessengerSummaryNoteToDriverDetail
            }

            with(includeRoundTrip) {
                rootViewRoundTrip = layoutMessengerOrderDetailRoundTrip
                tvRoundTrip = textviewMessengerOrderDetailRoundTrip
            }

            with(includeOrderSummary) {
                tvOrderSummaryTitle = textviewMessengerOrderDetailOrderSummary
                rvOrderSummary = recyclerviewMessengerOrderDetailOrderSummary
            }

            with(includePayment) {
                rootViewPayment = layoutMessengerOrderDetailPayment
                tvPaymentTitle = textviewMessengerOrderDetailPaymentTitle
                imgPaymentLogo = imageviewMessengerOrderDetailPaymentLogo
                tvPaymentDescription = textviewMessengerOrderDetailPaymentDescription
            }

            with(includePayBy) {
                rootViewPayBy = layoutMessengerOrderDetailPayBy
                tvPayByTitle = textviewMessengerOrderDetailOrderPayByTitle
                tvPayByDesc = textviewMessengerOrderDetailOrderPayByDesc
            }

            viewLastDivider = viewMessengerOrderDetailLastDivider
            btnReOrder = buttonMessengerOrderDetailReOrder
            btnCancel = buttonMessengerOrderDetailCancel
            ratingView = linemanorderratingviewMessengerOrderDetail
        }
    }

    /**
     * Forwards all three arguments to chatHelper unchanged.
     */
    override fun handleLink(context: Context?, url: String?, delimiter: String) {
        chatHelper.handleLink(context, url, delimiter)
    }
}
