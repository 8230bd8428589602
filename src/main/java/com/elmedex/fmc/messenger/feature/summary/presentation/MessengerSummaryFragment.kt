/*
 * Shows the payment summary for a messenger order and sends the user's actions back to a
 * presenter. onCreateView inflates the layout and bindViews copies every subview the screen
 * touches into lateinit fields. onViewCreated then sets up the toolbar and price list, subscribes
 * to each presenter stream, and only after that calls presenter.start, so every handler is
 * registered before loading begins. Handlers registered with observe redraw one section of the
 * screen; handlers registered with observeEvent open dialogs, bottom sheets and snackbars, or
 * navigate away. Buttons in those dialogs and in the inline error panel report back through
 * presenter methods, and the panel's retry reloads through start with a second argument of true.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.elmedex.linemanshared.common.utils.StringUtils
import com.elmedex.base.presentation.extension.ImageBinding
import com.elmedex.base.presentation.extension.hide
import androidx.core.view.isVisible
import com.elmedex.base.presentation.extension.setCornerRadius
import com.elmedex.base.presentation.extension.show
import com.elmedex.fmc.R
import com.elmedex.fmc.databinding.FragmentMessengerSummaryBinding
import com.elmedex.fmc.databinding.OrderErrorContent
import com.elmedex.fmc.food.feature.common.event.CartResetEvent
import com.elmedex.fmc.messenger.common.domain.model.MessengerSummaryItems
import com.elmedex.fmc.messenger.feature.summary.data.MessengerCreateOrderErrorModel
import com.elmedex.fmc.messenger.feature.summary.data.MessengerCreateOrderErrorWithContentModel
import com.elmedex.fmc.messenger.feature.summary.data.MessengerDifferentRegionErrorModel
import com.elmedex.fmc.messenger.feature.summary.data.MessengerQuoteExpiredErrorModel
import com.elmedex.fmc.messenger.feature.summary.presentation.adapter.PriceBreakdownCycler
import com.elmedex.fmc.messenger.feature.summary.presentation.adapter.PriceDetailCycler
import com.elmedex.fmc.messenger.feature.summary.presentation.model.MessengerSummaryEvents
import com.elmedex.linemanshared.common.base.BaseErrorResponseInfo
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.dialog.CommonDialogFragment
import com.elmedex.linemanshared.common.view.linemandls.ElmedexApplyTextLayout
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.common.view.linemandls.dialog.DialogConfig.DialogStyle as DialogMode
import com.elmedex.linemanshared.common.view.scrollToView
import com.elmedex.linemanshared.common.view.snackbar.showSnackbar
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.extensions.observeResult
import com.elmedex.linemanshared.feature.coupon.data.CouponStatus
import com.elmedex.linemanshared.feature.coupon.data.InvalidCouponErrorModel
import com.elmedex.linemanshared.feature.coupon.domain.model.CouponState
import com.elmedex.linemanshared.feature.coupon.presentation.CouponDialogFragment
import com.elmedex.linemanshared.feature.coupon.presentation.model.CouponInputState
import com.elmedex.linemanshared.feature.coupon.presentation.model.CouponOptions
import com.elmedex.linemanshared.feature.coupon.presentation.model.CouponSheetState
import com.elmedex.linemanshared.feature.messenger.model.MessengerQuote
import com.elmedex.linemanshared.feature.messenger.summary.model.PaymentSummary
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.linemanshared.utils.ImageLoader2
import de.greenrobot.event.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Hands itself to PriceDetailCycler as that adapter's Callback, so rows in the price list can call
 * back into this fragment.
 */
class MessengerSummaryFragment : BaseFragment(), PriceDetailCycler.Callback {
    private lateinit var rootView: ConstraintLayout
    private lateinit var toolBar: ElmedexToolbar
    private lateinit var viewLoading: View
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var layoutContent: LinearLayout
    private lateinit var tvHeaderTitle: TextView
    private lateinit var rvSummaryDetail: RecyclerView
    private lateinit var applyTextCoupon: ElmedexApplyTextLayout
    private lateinit var rootViewPayment: LinearLayout
    private lateinit var imgPaymentLeftIcon: ImageView
    private lateinit var tvPaymentMiddleTitle: TextView
    private lateinit var imgPaymentRightIcon: ImageView
    private lateinit var imgPaymentChevronIcon: ImageView
    private lateinit var viewPaymentTooltip: ConstraintLayout
    private lateinit var paymentTooltipCard: MaterialCardView
    private lateinit var viewPayByMask: View
    private lateinit var btnPayBySender: LinearLayout
    private lateinit var imgPayBySender: ImageView
    private lateinit var tvPayBySender: TextView
    private lateinit var btnPayByRecipient: LinearLayout
    private lateinit var imgPayByRecipient: ImageView
    private lateinit var tvPayByRecipient: TextView
    private lateinit var tvSenderContactTitle: TextView
    private lateinit var imgSenderContactPin: ImageView
    private lateinit var tvSenderContactAddress: TextView
    private lateinit var tvSenderContactAddressName: TextView
    private lateinit var tvSenderContactAdditionalAddress: TextView
    private lateinit var tvSenderContactInfoName: TextView
    private lateinit var tvSenderContactInfoNumber: TextView
    private lateinit var layoutSenderContactSharedMessage: ConstraintLayout
    private lateinit var imgSenderContactShareUser: ImageView
    private lateinit var tvSenderContactShareUserTitle: TextView
    private lateinit var tvRecipientContactTitle: TextView
    private lateinit var imgRecipientContactPin: ImageView
    private lateinit var tvRecipientContactAddress: TextView
    private lateinit var tvRecipientContactAddressName: TextView
    private lateinit var tvRecipientContactAdditionalAddress: TextView
    private lateinit var tvRecipientContactInfoName: TextView
    private lateinit var tvRecipientContactInfoNumber: TextView
    private lateinit var layoutRecipientContactSharedMessage: ConstraintLayout
    private lateinit var imgRecipientContactShareUser: ImageView
    private lateinit var tvRecipientContactShareUserTitle: TextView
    private lateinit var rootViewNoteToDriver: LinearLayout
    private lateinit var tvNoteToDriver: TextView
    private lateinit var rootViewRoundTrip: LinearLayout
    private lateinit var btnConfirmOrder: ElmedexButton
    private lateinit var rootViewQuoteError: ConstraintLayout
    private lateinit var tvErrorViewTitle: TextView
    private lateinit var tvErrorViewSubTitle: TextView
    private lateinit var btnRetry: MaterialButton
    private lateinit var btnBack: MaterialButton
    /**
     * Overwritten by every showPayBy call, and read by the two pay-by click handlers at the moment
     * of the click rather than when they were attached, so they always see the latest state. It
     * keeps the initial true until the first PayByState arrives.
     */
    private var isPayByRecipient: Boolean = true
    /**
     * Keeps the last coupon-input dialog so handleCouponStatus can dismiss it or clear its result,
     * and showDialogMessage can show a snackbar inside it. It stays null until showCouponInput
     * first runs, and both users only call it through ?. so they do nothing while it is null.
     */
    private var commonDialogFragment: CommonDialogFragment? = null
    /**
     * Points at the most recent ElmedexDialog returned by show; each dialog method replaces it
     * with its own dialog.
     */
    private var elmedexDialog: ElmedexDialog? = null

    private val args: MessengerSummaryFragmentArgs by navArgs()
    /**
     * Koin builds the presenter lazily and passes the navigation args in as its parameter, so the
     * first access in setupObservers creates it, and args must be readable by then.
     */
    private val presenter: MessengerSummaryPresenter by viewModel { parametersOf(args) }

    private lateinit var binding: FragmentMessengerSummaryBinding

    private lateinit var priceDetailCycler: PriceDetailCycler
    private lateinit var priceBreakdownCycler: PriceBreakdownCycler

    /**
     * bindViews must run here, before onViewCreated, because every lateinit view field is read
     * from onViewCreated onward; touching one of them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessengerSummaryBinding.inflate(inflater)
        bindViews(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        setupObservers()

        // Runs last so that all the observers registered in setupObservers already exist when the
        // presenter starts loading the order.
        presenter.start(args.orderId)
    }

    private fun setupToolbar() {
        toolBar.title = getString(R.string.food_messenger_payment_summary_title)

        toolBar.setOnNavigationClickListener {
            // Back navigation closes the whole host activity instead of popping this fragment.
            activity?.finish()
        }

        toolBar.bindNestedScrollView(nestedScrollView)

        // The price list needs its LinearLayoutManager before the cycler is bound to it.
        rvSummaryDetail.layoutManager = LinearLayoutManager(context)

        priceDetailCycler = PriceDetailCycler(this)
        priceDetailCycler.bind(rvSummaryDetail)
    }

    private fun setupObservers() {
        // Registers the presenter with BaseFragment before any of its streams are observed.
        attachPresenter(presenter)

        observe(presenter.hideLoading) {
            viewLoading.hide()
        }

        observe(presenter.senderAddress) {
            showSenderAddress(it)
        }

        observe(presenter.senderSharedMessage) {
            showSummaryCard(
                card = it,
                layout = layoutSenderContactSharedMessage,
                imageView = imgSenderContactShareUser,
                textView = tvSenderContactShareUserTitle
            )
        }

        observe(presenter.recipientAddress) {
            showRecipientAddress(it)
        }

        observe(presenter.recipientSharedMessage) {
            showSummaryCard(
                card = it,
                layout = layoutRecipientContactSharedMessage,
                imageView = imgRecipientContactShareUser,
                textView = tvRecipientContactShareUserTitle
            )
        }

        observe(presenter.priceDetails) {
            showPriceDetails(it)
        }

        observe(presenter.coupon) {
            showCoupon(it)
        }

        observe(presenter.payment) {
            showPayment(it)
        }

        observe(presenter.payBy) {
            showPayBy(it)
        }

        observe(presenter.noteToDriver) {
            showNoteToDriver(it)
        }

        observe(presenter.roundTrip) {
            showRoundTrip(it)
        }

        // The emitted value is ignored; each emission shows the confirm button, reattaches its
        // listener and recomputes the content padding.
        observe(presenter.applyListeners) {
            setupConfirmButton()
        }

        observe(presenter.differentRegionError) {
            showDifferentRegionError(it)
        }

        // The value is ignored; each emission opens the inline error panel with its retry and back
        // buttons wired up.
        observe(presenter.couponListeners) {
            showQuoteErrorButtons()
        }

        observeEvent(presenter.priceBreakdown) {
            showPriceBreakdown(it)
        }

        observeEvent(presenter.deliveryNavigation) {
            // Navigates through the shared navigator using the "DELIVERY" key.
            navigator().navigate(context, "DELIVERY")
        }

        observeEvent(presenter.couponInput) {
            showCouponInput(it)
        }

        observeEvent(presenter.couponStatus) {
            handleCouponStatus(it)
        }

        observeEvent(presenter.snackbarMessage) {
            showMessage(it)
        }

        observeEvent(presenter.couponSheet) {
            showCouponSheet(it)
        }

        observeEvent(presenter.couponOptions) {
            showCouponOptions(it)
        }

        observeEvent(presenter.errorDialog) {
            showErrorDialog(it)
        }

        observeEvent(presenter.quoteExpiredError) {
            showQuoteExpiredError(it)
        }

        observeEvent(presenter.dialogMessage) {
            showDialogMessage(it)
        }

        observeEvent(presenter.invalidCoupon) {
            showInvalidCouponError(it)
        }

        observeEvent(presenter.createOrderErrorWithContent) {
            showCreateOrderErrorWithContent(it)
        }

        observeEvent(presenter.createOrderError) {
            showCreateOrderError(it)
        }

        observeEvent(presenter.errorResponse) {
            showErrorResponse(it)
        }

        // The String carried by this stream is passed to navigateToTracking as the tracking id.
        observeEvent(presenter.errorMessage) {
            navigateToTracking(it)
        }

        observeEvent(presenter.errorResponseAlt) {
            showErrorResponseAlt(it)
        }

        observeEvent(presenter.paymentSelection) {
            showPaymentSelection(it)
        }

        observeEvent(presenter.showPaymentTooltip) {
            viewPaymentTooltip.show()
        }

        observeEvent(presenter.hidePaymentTooltip) {
            viewPaymentTooltip.hide()
        }

        // Scrolls to the payment row that holds the tooltip, not to the tooltip view itself.
        observeEvent(presenter.quoteErrorVisible) {
            scrollToPaymentTooltip()
        }

        // Receives the PaymentInfo returned under "KEY_SELECT_PAYMENT" by the screen that
        // showPaymentSelection opens, and forwards its id and method type to the presenter.
        observeResult("KEY_SELECT_PAYMENT") { info: PaymentDomainModel.PaymentInfo ->
            presenter.onPaymentSelected(paymentId = info.paymentId, paymentType = info.paymentMethodType)
        }
    }

    /**
     * Retry requests raised by BaseFragment go straight to the presenter.
     */
    override fun onRetry() {
        presenter.retry()
    }

    /**
     * The sender and recipient blocks include the same layout, so identical child ids map onto two
     * different sets of fields. Swapping an assignment between the two blocks would render sender
     * data in the recipient card, or the reverse.
     */
    private fun bindViews(binding: FragmentMessengerSummaryBinding) {
        binding.apply {
            rootView = rootviewMessengerSummary
            toolBar = toolbarMessengerSummary
            viewLoading = viewMessengerSummaryLoading
            nestedScrollView = nestedscrollviewMessengerSummary
            layoutContent = layoutMessengerSummaryContent
            // Sender contact card: title, pin, address lines, name, phone and the shared-message
            // row.
            includeMessengerSummarySender.apply {
                tvSenderContactTitle = textviewMessengerSummaryContactTitle
                imgSenderContactPin = imgAddressBookItemIcon
                tvSenderContactAddressName = tvAddressBookDeliverTo
                tvSenderContactAddress = tvAddressBookAddress
                tvSenderContactAdditionalAddress = tvAddressBookNote
                tvSenderContactInfoName = tvAddressBookName
                tvSenderContactInfoNumber = tvAddressBookPhone
                layoutSenderContactSharedMessage = layoutMessengerSummarySharedMessage
                imgSenderContactShareUser = imgShareUserImage
                tvSenderContactShareUserTitle = tvShareUserName
            }
            // Recipient contact card, with the same child ids as the sender block.
            includeMessengerSummaryRecipient.apply {
                tvRecipientContactTitle = textviewMessengerSummaryContactTitle
                imgRecipientContactPin = imgAddressBookItemIcon
                tvRecipientContactAddressName = tvAddressBookDeliverTo
                tvRecipientContactAddress = tvAddressBookAddress
                tvRecipientContactAdditionalAddress = tvAddressBookNote
                tvRecipientContactInfoName = tvAddressBookName
                tvRecipientContactInfoNumber = tvAddressBookPhone
                layoutRecipientContactSharedMessage = layoutMessengerSummarySharedMessage
                imgRecipientContactShareUser = imgShareUserImage
                tvRecipientContactShareUserTitle = tvShareUserName
            }
            // Price section: the header title and the RecyclerView that PriceDetailCycler fills.
            includeMessengerSummarySummary.apply {
                tvHeaderTitle = textviewMessengerSummaryHeaderTitle
                rvSummaryDetail = recyclerviewMessengerSummaryHeaderSummaryDetail
            }
            applyTextCoupon = includeMessengerSummaryCoupon.applyTextCartSummaryHeaderCoupon
            // Payment row, plus the tooltip that the showPaymentTooltip and hidePaymentTooltip
            // events toggle.
            includeMessengerSummaryPayment.apply {
                rootViewPayment = layoutSummaryPayment
                imgPaymentLeftIcon = imageviewSummaryItemPaymentLeftIcon
                tvPaymentMiddleTitle = textviewSummaryHeaderPaymentMiddleText
                imgPaymentRightIcon = imageviewSummaryItemPaymentRightIcon
                imgPaymentChevronIcon = imageviewSummaryItemPaymentChevronRight
                viewPaymentTooltip = viewSummaryItemPaymentTooltip
                paymentTooltipCard = cardviewSummaryItemPaymentTooltip
            }
            // Pay-by selector: the two option buttons and the mask that covers them while
            // disabled.
            includeMessengerSummaryPayBy.apply {
                viewPayByMask = viewMessengerSummaryPayByMask
                btnPayBySender = layoutMessengerSummaryHeaderPayBySender
                imgPayBySender = imageviewMessengerSummaryHeaderPayBySender
                tvPayBySender = textviewMessengerSummaryHeaderPayBySender
                btnPayByRecipient = layoutMessengerSummaryHeaderPayByRecipient
                imgPayByRecipient = imageviewMessengerSummaryHeaderPayByRecipient
                tvPayByRecipient = textviewMessengerSummaryHeaderPayByRecipient
            }
            includeMessengerSummaryNoteToDriver.apply {
                rootViewNoteToDriver = rootviewMessengerSummaryNoteToDriver
                tvNoteToDriver = textviewMessengerSummaryNoteToDriverDetail
            }
            rootViewRoundTrip = includeMessengerSummaryRoundTrip.layoutMessengerOrderDetailRoundTrip
            btnConfirmOrder = buttonMessengerSummaryConfirmOrder
            // Inline error panel, used by both showDifferentRegionError and showQuoteErrorButtons.
            includeMessengerSummaryError.apply {
                rootViewQuoteError = rootviewMessengerSummaryError
                tvErrorViewTitle = textviewMessengerSummaryErrorTitle
                tvErrorViewSubTitle = textviewMessengerSummaryErrorSubTitle
                btnRetry = buttonMessengerSummaryErrorRetry
                btnBack = buttonMessengerSummaryErrorBack
            }
        }
    }

    /**
     * Makes the sender card visible and fills it from the address. An empty deliverTo hides that
     * line entirely instead of showing a blank one. An empty additionalNote falls back to the
     * no-building-name string, so that line is never blank.
     */
    private fun showSenderAddress(address: MessengerSummaryItems.Address) {
        binding.includeMessengerSummarySender.root.show()
        tvSenderContactTitle.text = getString(R.string.food_messenger_summary_sender_title)

        // The pin is a local drawable loaded through ImageLoader2, not a URL.
        ImageLoader2.load(requireContext(), R.drawable.ic_messenger_sender_pin)
            .into(imgSenderContactPin)

        /**
         * deliver to
         */
        if (StringUtils.isNotEmpty(address.deliverTo)) {
            tvSenderContactAddressName.text = address.deliverTo
            tvSenderContactAddressName.show()
        } else {
            tvSenderContactAddressName.hide()
        }

        /**
         * address
         */
        tvSenderContactAddress.text = address.address

        /**
         * building name/number
         */
        tvSenderContactAdditionalAddress.text =
            if (StringUtils.isNotEmpty(address.additionalNote)) {
                address.additionalNote
            } else {
                // Uses context?. here, unlike getString above, so while the fragment is detached
                // this evaluates to null instead of throwing.
                context?.getString(R.string.food_messenger_summary_no_building_name)
            }

        /**
         * sender name
         */
        tvSenderContactInfoName.text = address.name

        /**
         * sender phone
         */
        tvSenderContactInfoNumber.text = address.phone
    }

    /**
     * Mirror of showSenderAddress for the recipient card, with the recipient title and pin; the
     * same empty-value rules apply to deliverTo and additionalNote.
     */
    private fun showRecipientAddress(address: MessengerSummaryItems.Address) {
        binding.includeMessengerSummaryRecipient.root.show()
        tvRecipientContactTitle.text = getString(R.string.food_messenger_summary_recipient_title)

        ImageLoader2.load(requireContext(), R.drawable.ic_messenger_recipient_pin)
            .into(imgRecipientContactPin)

        /**
         * deliver to
         */
        if (StringUtils.isNotEmpty(address.deliverTo)) {
            tvRecipientContactAddressName.text = address.deliverTo
            tvRecipientContactAddressName.show()
        } else {
            tvRecipientContactAddressName.hide()
        }

        /**
         * address
         */
        tvRecipientContactAddress.text = address.address

        /**
         * building name/number
         */
        tvRecipientContactAdditionalAddress.text =
            if (StringUtils.isNotEmpty(address.additionalNote)) {
                address.additionalNote
            } else {
                context?.getString(R.string.food_messenger_summary_no_building_name)
            }

        /**
         * recipient name
         */
        tvRecipientContactInfoName.text = address.name

        /**
         * recipient phone
         */
        tvRecipientContactInfoNumber.text = address.phone
    }

    /**
     * Only the first entry of card.items is shown. A null card, null items or an empty list hides
     * the layout. For example, a card with items [A, B] shows only A's image and text.
     */
    private fun showSummaryCard(card: MessengerSummaryItems.Card?, layout: ConstraintLayout, imageView: ImageView, textView: TextView) {
        val sharedMessage = card?.items?.firstOrNull()
        if (sharedMessage == null) {
            layout.hide()
        } else {
            layout.show()
            // Loads imageUrl into the view with placeholder_share_user as the placeholder.
            ImageLoader2.load(imageView, sharedMessage.imageUrl)
                .build()
                .placeholder(R.drawable.placeholder_share_user)
                .into(imageView)
            textView.text = sharedMessage.text
        }
    }

    /**
     * The section and its title are shown even when items is null; in that case the cycler keeps
     * whatever rows it already holds.
     */
    private fun showPriceDetails(items : List<MessengerSummaryItems.PriceItem>?) {
        binding.includeMessengerSummarySummary.root.show()
        tvHeaderTitle.text = getString(R.string.food_messenger_summary_price_title)

        items?.let { priceDetailCycler.setItems(it) }
    }

    /**
     * Renders the coupon row in one of two modes. With no code, including a null coupon, it shows
     * the apply group and attaches listeners that call onCouponClick. With a code, it shows the
     * description group with that code and styles it by status. For example, code "ABC" with
     * status WARN shows the placeholder and attaches the edit listeners, while code "ABC" with any
     * other status changes no listeners and keeps the previous ones.
     */
    private fun showCoupon(coupon: CouponState?) {
        binding.includeMessengerSummaryCoupon.root.show()
        val status = coupon?.status
        // isNullOrEmpty on the safe-call chain is also true when coupon itself is null.
        if (coupon?.code.isNullOrEmpty()) {
            applyTextCoupon.showApplyGroup()

            applyTextCoupon.setTitle(applyTextCoupon.context.getString(R.string.food_messenger_summary_coupon))
            applyTextCoupon.setApply(applyTextCoupon.context.getString(R.string.food_messenger_summary_apply_coupon))

            setupApplyCouponListeners()
        } else {
            applyTextCoupon.showDescriptionGroup()

            applyTextCoupon.setTitle(applyTextCoupon.context.getString(R.string.food_messenger_summary_coupon))
            coupon?.code?.let { applyTextCoupon.setDescription(it) }
            // Each status picks one description styling; any other status, or a null one, leaves
            // the styling as it was.
            when (status) {
                CouponState.Status.SUCCESS -> applyTextCoupon.resetDescription()
                CouponState.Status.WARN -> applyTextCoupon.showDescriptionPlaceholder()
                CouponState.Status.REMOVE -> applyTextCoupon.hideDescriptionPlaceholder()
                else -> {}
            }

            // Only these three statuses rebind the click handlers to the edit flow.
            when (status) {
                CouponState.Status.SUCCESS,
                CouponState.Status.WARN,
                CouponState.Status.REMOVE -> setupCouponListeners()
                else -> {}
            }
        }
    }

    /**
     * Tapping the row, its title or its description all start the coupon flow through
     * onCouponClick; delete removes the coupon. Each setter replaces the handler attached before.
     */
    private fun setupApplyCouponListeners() {
        applyTextCoupon.setOnClickListener { presenter.onCouponClick() }
        applyTextCoupon.setTitleListener { presenter.onCouponClick() }
        applyTextCoupon.setDescriptionListener { presenter.onCouponClick() }
        applyTextCoupon.setDeleteListener { presenter.onCouponRemove() }
    }

    /**
     * Same four handlers as setupApplyCouponListeners, but the taps go to onCouponEdit, because a
     * code is already applied.
     */
    private fun setupCouponListeners() {
        applyTextCoupon.setOnClickListener { presenter.onCouponEdit() }
        applyTextCoupon.setTitleListener { presenter.onCouponEdit() }
        applyTextCoupon.setDescriptionListener { presenter.onCouponEdit() }
        applyTextCoupon.setDeleteListener { presenter.onCouponRemove() }
    }

    /**
     * Fills the payment row from the summary. When isDisabled is true the row is disabled and the
     * chevron hidden. The click listener is still attached, but a disabled view does not call its
     * click listener on touch, so onPaymentClick only fires while the row is enabled.
     */
    private fun showPayment(payment: PaymentSummary) {
        binding.includeMessengerSummaryPayment.root.show()
        ImageBinding.bind(imgPaymentLeftIcon, payment.leftIcon)
        tvPaymentMiddleTitle.text = payment.title
        ImageBinding.bind(imgPaymentRightIcon, payment.rightIcon)

        if (payment.isDisabled) {
            rootViewPayment.isEnabled = false
            imgPaymentChevronIcon.hide()
        } else {
            rootViewPayment.isEnabled = true
            imgPaymentChevronIcon.show()
        }

        rootViewPayment.setOnClickListener {
            presenter.onPaymentClick()
        }
    }

    /**
     * Draws both pay-by options from the state and records isPayByRecipient for the click handlers
     * below.
     */
    private fun showPayBy(state: MessengerSummaryEvents.PayByState) {
        binding.includeMessengerSummaryPayBy.root.show()

        isPayByRecipient = state.isPayByRecipient

        imgPayBySender.setImageResource(state.senderIcon)
        imgPayByRecipient.setImageResource(state.recipientIcon)

        tvPayBySender.text = state.senderLabel
        tvPayByRecipient.text = state.recipientLabel

        // When disabled, both buttons are disabled and the mask view is shown over them; otherwise
        // both are enabled and the mask is hidden.
        if (state.isDisabled) {
            btnPayBySender.isEnabled = false
            btnPayByRecipient.isEnabled = false
            viewPayByMask.show()
        } else {
            btnPayBySender.isEnabled = true
            btnPayByRecipient.isEnabled = true
            viewPayByMask.hide()
        }

        // Each handler checks isPayByRecipient at click time and only calls selectPayBy when the
        // check passes; otherwise the tap does nothing.
        btnPayBySender.setOnClickListener {
            if (!isPayByRecipient) {
                presenter.selectPayBy(MessengerQuote.PayByOption.SENDER)
            }
        }

        btnPayByRecipient.setOnClickListener {
            if (isPayByRecipient) {
                presenter.selectPayBy(MessengerQuote.PayByOption.RECIPIENT)
            }
        }
    }

    /**
     * The include is always made visible, but an empty note hides its inner container, so no empty
     * note box is shown.
     */
    private fun showNoteToDriver(note: String) {
        binding.includeMessengerSummaryNoteToDriver.root.show()
        if (note.isEmpty()) {
            rootViewNoteToDriver.hide()
        } else {
            rootViewNoteToDriver.show()
            tvNoteToDriver.text = note
        }
    }

    /**
     * Same pattern as the note: the include is shown, and the flag decides whether the round-trip
     * row inside it is visible.
     */
    private fun showRoundTrip(visible: Boolean) {
        binding.includeMessengerSummaryRoundTrip.root.show()
        if (visible) {
            rootViewRoundTrip.show()
        } else {
            rootViewRoundTrip.hide()
        }
    }

    /**
     * Shows the confirm button, sets its label and click action, and then sets layoutContent's
     * bottom padding to the button's height, keeping the other three paddings. For example, a
     * button 150 px tall gives a bottom padding of 150 px. The height is only reliable after a
     * layout pass, so the padding is applied now only when the button is laid out and has no
     * pending layout request.
     */
    private fun setupConfirmButton() {
        btnConfirmOrder.show()
        btnConfirmOrder.setLabel(getString(R.string.food_messenger_summary_confirm_label))
        btnConfirmOrder.setOnClickListener { presenter.onConfirmOrder() }

        /**
         * If the button has been already rendered
         */
        if (ViewCompat.isLaidOut(btnConfirmOrder) &&
            !btnConfirmOrder.isLayoutRequested) {
            layoutContent.setPadding(
                layoutContent.paddingLeft,
                layoutContent.paddingTop,
                layoutContent.paddingRight,
                btnConfirmOrder.height
            )
        } else {
            /**
             * button has not been rendered yet so we need to listen on layout change
             */
            btnConfirmOrder.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                // Fires on the button's next layout, when its height is final.
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before doing anything else, so the padding is set once per call
                    // instead of on every later layout change. Each setupConfirmButton call made
                    // before layout adds its own one-shot listener.
                    view.removeOnLayoutChangeListener(this)
                    layoutContent.setPadding(
                        layoutContent.paddingLeft,
                        layoutContent.paddingTop,
                        layoutContent.paddingRight,
                        btnConfirmOrder.height
                    )
                }
            })
        }
    }

    /**
     * Replaces the screen with the error panel, using the model's title, message and button label.
     * Retry finishes the activity instead of reloading, and the back button is hidden. Retry gets
     * a 20f bottom-right corner radius, which showQuoteErrorButtons sets back to 0f.
     */
    private fun showDifferentRegionError(model: MessengerDifferentRegionErrorModel) {
        toolBar.title = getString(R.string.food_messenger_quote_error_toolbar_title)

        rootViewQuoteError.show()

        tvErrorViewTitle.text = model.title
        tvErrorViewSubTitle.text = model.message
        btnRetry.text = model.positive
        btnRetry.setCornerRadius(
            bottomRight = 20f
        )
        btnBack.hide()

        btnRetry.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Shows the error panel with the error toolbar title but does not set the title or subtitle
     * text, so they keep whatever was written before. Retry hides the panel, shows the loader and
     * calls start again with true as its second argument; back finishes the activity.
     */
    private fun showQuoteErrorButtons() {
        toolBar.title = getString(R.string.food_messenger_quote_error_toolbar_title)

        rootViewQuoteError.show()

        btnRetry.setCornerRadius(
            bottomRight = 0f
        )

        btnRetry.setOnClickListener {
            rootViewQuoteError.hide()
            viewLoading.show()
            presenter.start(args.orderId, true)
        }

        btnBack.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Opens a bottom sheet built from price_breakdown_layout_dialog. The content callback creates
     * and binds a new PriceBreakdownCycler each time, so priceBreakdownCycler is only initialised
     * once that callback has run. Null items leave the list empty. The positive button has no
     * action of its own; the negative button calls onPriceBreakdownClick.
     */
    private fun showPriceBreakdown(state: MessengerSummaryEvents.PriceBreakdownState) {
        elmedexDialog = ElmedexDialog.Builder(requireContext(), DialogMode.BOTTOM_SHEET)
            .setTitle(state.title)
            .setContent(R.layout.price_breakdown_layout_dialog) { _, itemView ->
                val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerview_messenger_summary_price_breakdown)
                recyclerView.layoutManager = LinearLayoutManager(context)
                priceBreakdownCycler = PriceBreakdownCycler()
                priceBreakdownCycler.bind(recyclerView)
                state.items?.let { priceBreakdownCycler.setItems(it) }
            }
            .apply {
                setPositiveButton(state.positiveText)
                setNegativeButton(state.negativeText) {
                    presenter.onPriceBreakdownClick()
                }
            }
            .show(childFragmentManager, null)
    }

    /**
     * Shows the coupon input dialog and keeps it in commonDialogFragment for later status events.
     * The entered code is read from the result map under "MODAL_MESSENGER_COUPON"; if that key is
     * missing, null is passed to onCouponApplied.
     */
    private fun showCouponInput(state: CouponInputState) {
        commonDialogFragment = CommonDialogFragment.CommonDialogBuilder(state.title, state.message, state.positive)
            .setResultListener(object : CommonDialogFragment.ResultListener {
                override fun onResult(dialogFragment: CommonDialogFragment, data: Map<String, String>) {
                    presenter.onCouponApplied(data["MODAL_MESSENGER_COUPON"])
                }
            }).build()
        commonDialogFragment?.show(childFragmentManager, null)
    }

    /**
     * Dismissed closes the stored dialog, and Applied clears its "MODAL_MESSENGER_COUPON" result.
     * Any other status is ignored, and all of this does nothing when no dialog has been stored
     * yet.
     */
    private fun handleCouponStatus(status: CouponStatus) {
        if (status == CouponStatus.Dismissed) {
            commonDialogFragment?.dismiss()
        } else if (status == CouponStatus.Applied) {
            commonDialogFragment?.clearResult(*arrayOf("MODAL_MESSENGER_COUPON"))
        }
    }

    /**
     * Shows the message as a snackbar on the root view, passing the confirm button's inner button
     * along with it.
     */
    override fun showMessage(message: String?) {
        rootView.showSnackbar(message, btnConfirmOrder.button)
    }

    /**
     * When the coupon dialog's content view exists and is visible, the message appears inside that
     * dialog; otherwise it falls back to the screen-level snackbar in showMessage.
     */
    private fun showDialogMessage(message: String) {
        val contentView = commonDialogFragment?.contentView

        if (contentView == null || !contentView.isVisible) {
            showMessage(message)
        } else {
            contentView.showSnackbar(message)
        }
    }

    /**
     * Builds a new CouponDialogFragment for every event, tagged with CouponDialogFragment.TAG, and
     * has the sheet dismiss itself when its onDismiss callback fires.
     */
    private fun showCouponSheet(state: CouponSheetState) {
        CouponDialogFragment.newInstance(state).apply {
            onDismiss { dismiss() }
            show(childFragmentManager, CouponDialogFragment.TAG)
        }
    }

    /**
     * Confirmation dialog for the coupon options. The negative button only closes it; the positive
     * button calls applyCoupon with an empty string.
     */
    private fun showCouponOptions(options: CouponOptions) {
        elmedexDialog = ElmedexDialog.Builder(requireContext())
            .setTitle(options.title)
            .setMessage(options.message)
            .apply {
                setNegativeButton(options.negativeText)
                setPositiveButton(options.positiveText) {
                    presenter.applyCoupon("")
                }
            }
            .show(childFragmentManager, null)
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose a button. The positive action
     * calls applyCoupon with an empty string and true, and only does so while the fragment still
     * has an activity; the negative button does nothing beyond closing.
     */
    private fun showInvalidCouponError(model: InvalidCouponErrorModel) {
        elmedexDialog = ElmedexDialog.Builder(requireContext())
            .setTitle(model.title)
            .setMessage(model.message)
            .apply {
                setPositiveButton(model.positiveText) {
                    if (activity != null) {
                        presenter.applyCoupon("", true)
                    }
                }
                setNegativeButton(model.negativeText) {}
            }
            .setCancelable(false)
            .show(childFragmentManager, null)
    }

    /**
     * Uses a custom content view for the message and a key/value pair, replacing any null text
     * with "". Each button is added only when the model's button text is non-null. A click reports
     * that button model together with the content view's height at that moment. The dialog cannot
     * be cancelled.
     */
    private fun showCreateOrderErrorWithContent(model: MessengerCreateOrderErrorWithContentModel) {
        val contentViewBind = OrderErrorContent.inflate(layoutInflater, null, false)
        val errorDialog = ElmedexDialog.Builder(requireContext())
            .setTitle(model.title ?: "")
            .setContent(contentViewBind.root) { _, _ ->
                contentViewBind.apply {
                    tvMessage.text = model.message ?: ""
                    tvTotalPriceLabel.text = model.content?.key ?: ""
                    tvTotalPriceValue.text = model.content?.value ?: ""
                }
            }

        model.positive?.text?.let {
            errorDialog.setPositiveButton(it) {
                presenter.onCreateOrderReport(model.positive, contentViewBind.root.height)
            }
        }

        model.negative?.text?.let{
            errorDialog.setNegativeButton(it) {
                presenter.onCreateOrderReport(model.negative, contentViewBind.root.height)
            }
        }
        elmedexDialog = errorDialog.setCancelable(false)
            .show(childFragmentManager, null)
    }

    /**
     * Plain-message version of showCreateOrderErrorWithContent. Buttons appear only when their
     * text is non-null, clicks report only the button model, and the dialog cannot be cancelled.
     */
    private fun showCreateOrderError(model: MessengerCreateOrderErrorModel) {
        val errorDialog = ElmedexDialog.Builder(requireContext())
            .setTitle(model.title ?: "")
            .setMessage(model.message ?: "")

        model.positive?.text?.let {
            errorDialog.setPositiveButton(it) {
                presenter.onCreateOrderReport(model.positive)
            }
        }

        model.negative?.text?.let {
            errorDialog.setNegativeButton(it) {
                presenter.onCreateOrderReport(model.negative)
            }
        }
        elmedexDialog = errorDialog.setCancelable(false)
            .show(childFragmentManager, null)
    }

    /**
     * Both buttons are always added, labelled "" when their text is null. Each forwards its
     * action, which may be null, to onErrorAction. The dialog cannot be cancelled.
     */
    private fun showErrorResponse(info: BaseErrorResponseInfo) {
        elmedexDialog = ElmedexDialog.Builder(requireContext())
            .setTitle(info.title ?: "")
            .setMessage(info.message ?: "")
            .apply {
                setPositiveButton(info.positive?.text ?: "") {
                    presenter.onErrorAction(info.positive?.action)
                }
                setNegativeButton(info.negative?.text ?: "") {
                    presenter.onErrorAction(info.negative?.action)
                }
            }
            .setCancelable(false)
            .show(childFragmentManager, null)
    }

    /**
     * Unlike showErrorResponse, a button is only added when its model exists, and the click passes
     * the whole button and info to onButtonActionErrorAlt. No setCancelable call is made here.
     */
    private fun showErrorResponseAlt(info: BaseErrorResponseInfo) {
        elmedexDialog = ElmedexDialog.Builder(requireContext())
            .setTitle(info.title ?: "")
            .setMessage(info.message ?: "")
            .apply {
                info.positive?.let { button ->
                    setPositiveButton(button.text ?: "") {
                        presenter.onButtonActionErrorAlt(button, info)
                    }
                }
                info.negative?.let { button ->
                    setNegativeButton(button.text ?: "") {
                        presenter.onButtonActionErrorAlt(button, info)
                    }
                }
            }
            .show(childFragmentManager, null)
    }

    /**
     * Negative and positive buttons map to onErrorNegative and onErrorPositive respectively.
     */
    private fun showErrorDialog(state: MessengerSummaryEvents.ErrorDialog) {
        elmedexDialog = ElmedexDialog.Builder(requireContext())
            .setTitle(state.title)
            .setMessage(state.message)
            .apply {
                setNegativeButton(state.negative) {
                    presenter.onErrorNegative()
                }
                setPositiveButton(state.positive) {
                    presenter.onErrorPositive()
                }
            }
            .show(childFragmentManager, null)
    }

    /**
     * A single button that cannot be dismissed any other way; it asks the presenter to retry the
     * quote.
     */
    private fun showQuoteExpiredError(model: MessengerQuoteExpiredErrorModel) {
        elmedexDialog = ElmedexDialog.Builder(requireContext())
            .setTitle(model.title)
            .setMessage(model.message)
            .apply {
                setPositiveButton(model.positive) {
                    presenter.onQuoteRetry()
                }
            }
            .setCancelable(false)
            .show(childFragmentManager, null)
    }

    /**
     * Posts CartResetEvent on the default EventBus first, then navigates to "TRACKING" with the
     * id, and finally finishes this activity so the summary screen is closed.
     */
    private fun navigateToTracking(trackingId: String) {
        EventBus.getDefault().post(CartResetEvent())

        navigator().navigateWithArgument(activity, trackingId, "TRACKING")
        activity?.finish()
    }

    /**
     * Navigates with the generated direction, passing the model. The selection comes back through
     * the "KEY_SELECT_PAYMENT" result observed in setupObservers.
     */
    private fun showPaymentSelection(model: SelectPaymentDataModel) {
        val action = MessengerSummaryFragmentDirections.actionMessengerSummaryFragmentToSelectPaymentFragment(model)
        findNavController().navigate(action)
    }

    /**
     * Scrolls nestedScrollView to the payment row, passing 300 along with the target view.
     */
    private fun scrollToPaymentTooltip() {
        nestedScrollView.scrollToView(rootViewPayment, 300)
    }

    /**
     * Only calls super; the cached view fields and dialog references are left as they are.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
