/*
 * Loads one courier order's detail from the backend and splits it into one LiveData per screen
 * section, each null where the order lacks that section. getOrderDetail must run first: render
 * stores the order, and the cancel, chat, tracking and price breakdown calls read that stored
 * order, doing nothing or falling back to support when none has loaded. The payment name is set
 * twice: first from the order, then from the user's registered method whose paymentId matches, if
 * there is one. Button taps come back through handleContactAction and the other public calls,
 * which answer with one-shot Event values for the screen.
 */
package com.elmedex.fmc.messenger.feature.order.detail.presentation

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.R
import com.elmedex.fmc.messenger.common.domain.model.MessengerSummaryItems.PriceItem
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity.LandingMode
import com.elmedex.fmc.messenger.feature.order.MessengerOrderViewModel
import com.elmedex.fmc.messenger.feature.order.detail.presentation.model.AddressModel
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
import com.elmedex.linemanshared.bff.uicomponent.data.model.MenuItemModel
import com.elmedex.linemanshared.bff.uicomponent.data.remote.MessengerBffRemoteDataSource
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.cs.CsUiModel
import com.elmedex.linemanshared.feature.payment.data.PaymentRemoteDataSource
import com.elmedex.linemanshared.feature.payment.presentation.select.title
import com.elmedex.linemanshared.feature.payment.presentation.select.registeredPayments
import com.elmedex.linemanshared.feature.order.data.model.OrderActionType
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import kotlinx.coroutines.launch
import orderdetail.OrderDetail

/**
 * The courier order detail screen: loads the order from the backend and hands each section to the
 * screen; decides what its buttons lead to (cancel, support, chat, re-order, price breakdown).
 */
class MessengerOrderDetailViewModel(
    private val api: MessengerBffRemoteDataSource,
    private val app: Application,
    private val paymentRemote: () -> PaymentRemoteDataSource,
) : ViewModel() {

    /**
     * Set once per getOrderDetail, after the order was rendered or its failure was reported.
     */
    val hideLoading = MutableLiveData<Unit>()
    val page = MutableLiveData<PageModel?>()
    val orderNo = MutableLiveData<OrderNoModel?>()
    val orderStatus = MutableLiveData<OrderStatusModel?>()
    val orderInfo = MutableLiveData<OrderInfoModel?>()
    val addresses = MutableLiveData<AddressesModel?>()
    val noteToDriver = MutableLiveData<NoteToDriverModel?>()
    val roundTrip = MutableLiveData<RoundTripModel?>()
    val payBy = MutableLiveData<PayByModel?>()
    val payment = MutableLiveData<PaymentModel?>()
    val priceSummary = MutableLiveData<PriceSummaryModel?>()
    val cancelButton = MutableLiveData<CancelButtonModel?>()

    /**
     * Carries the support tel: link, or null when no order with a support phone has loaded.
     */
    val retryDialog = MutableLiveData<Event<String?>>()
    val showContactUsChat = MutableLiveData<Event<Unit>>()
    val contactUs = MutableLiveData<Event<CsUiModel>>()
    /**
     * The out-of-hours notice, with the order id in its message.
     */
    val showContactChatCSDialog = MutableLiveData<Event<CsUiModel>>()
    val gotoChatWithCS = MutableLiveData<Event<String>>()
    /** The support line to call (a tel: link). */
    val showCancelDialog = MutableLiveData<Event<String?>>()
    val showBottomSheet = MutableLiveData<Event<BottomSheetModel>>()
    val openDeliveryContact = MutableLiveData<Event<Unit>>()
    /**
     * Asks the screen to choose a cancel reason; only sent for a loaded order that no driver has
     * picked up.
     */
    val showCancelDialogReason = MutableLiveData<Event<Unit>>()
    /**
     * The order still runs, so its chat is reached from the tracking screen and not from the
     * support chat.
     */
    val showReturnToChat = MutableLiveData<Event<Unit>>()
    /** Order id and the landing mode (LandingMode name) of its tracking screen. */
    val goToMessengerOrderTracking = MutableLiveData<Event<Pair<String, String>>>()

    /**
     * The last order rendered; it stays null after a failed load, so the calls that read it fall
     * back or do nothing.
     */
    private var order: OrderDetail? = null
    /** The order asked for, also when its detail could not be loaded (its support chat still opens). */
    private var requestedOrderId: String? = null

    /**
     * Screen text from a string resource, formatted with the given args.
     */
    private fun text(id: Int, vararg args: Any?) = TextComponent(app.getString(id, *args))
    private fun button(id: Int, action: OrderActionType) = ButtonComponent(app.getString(id)).apply { this.action = action }
    /**
     * Two decimals, with null as zero: 120.5 gives 120.50, and null gives 0.00.
     */
    private fun price(amount: Double?) = String.format("%.2f", amount ?: 0.0)
    /**
     * False until an order has loaded, since a null status is in no set.
     */
    private val running get() = order?.status in RUNNING
    /**
     * Null when no order has loaded or the order has no support phone; otherwise tel: followed by
     * the number.
     */
    private val supportLink get() = order?.supportPhone?.let { "tel:$it" }

    fun getOrderDetail(orderId: String) {
        requestedOrderId = orderId
        viewModelScope.launch {
            // A failure is reported through contactUs with the error message and a chat button;
            // the sections keep their earlier values, because render is not called.
            runCatching { api.getOrderDetailMessenger(orderId, Service.MESSENGER.value).data }
                .onSuccess { render(it) }
                .onFailure { contactUs.value = Event(CsUiModel(app.getString(R.string.alert), it.message, app.getString(R.string.messenger_order_detail_chat))) }
            // Runs after either outcome, so the loader also closes on failure.
            hideLoading.value = Unit
        }
    }

    private fun render(detail: OrderDetail) {
        // Stored before any section is built, so later taps read this order.
        order = detail
        page.value = PageModel(app.getString(R.string.messenger_order_detail_title),
            MenuItemModel(app.getString(R.string.messenger_order_detail_help), OrderActionType.CONTACT_US_CHAT))
        orderNo.value = OrderNoModel(text(R.string.messenger_order_detail_order_no), TextComponent(detail.orderId))
        // No status text means no status section.
        orderStatus.value = detail.statusText?.let { OrderStatusModel(TextComponent(it), TextComponent(detail.message)) }
        // Only a DELIVERED order gets a review button.
        val review = if (detail.status == "DELIVERED") button(R.string.messenger_order_detail_rate, OrderActionType.RATE_ORDER) else null
        orderInfo.value = OrderInfoModel(text(R.string.messenger_order_detail_type), text(R.string.messenger_order_detail_price, price(detail.total)), review)
        // Pick-up comes before drop-off; a missing sender or recipient drops its row.
        addresses.value = AddressesModel(listOfNotNull(
            detail.sender?.let { AddressModel(app.getString(R.string.messenger_order_detail_pick_up), it.name, it.addressName) },
            detail.recipient?.let { AddressModel(app.getString(R.string.messenger_order_detail_drop_off), it.name, it.addressName) },
        ))
        // A blank or absent memo hides the note.
        noteToDriver.value = detail.memo?.takeIf { it.isNotBlank() }?.let { NoteToDriverModel(text(R.string.messenger_summary_note_to_driver), TextComponent(it)) }
        // roundTrip may be null, which counts as not a round trip.
        roundTrip.value = if (detail.roundTrip == true) RoundTripModel(text(R.string.messenger_order_detail_round_trip)) else null
        // When RECIPIENT pays, the recipient text shows; any other value shows the sender text.
        payBy.value = detail.payBy?.let {
            PayByModel(text(R.string.messenger_order_detail_pay_by),
                text(if (it == "RECIPIENT") R.string.messenger_order_detail_pay_by_recipient else R.string.messenger_order_detail_pay_by_sender))
        }
        // Cash is named as the booking summary names it (MessengerSummaryPresenter.paymentTitle).
        payment.value = PaymentModel(text(R.string.messenger_order_detail_payment), null,
            TextComponent(detail.paymentMethod.takeIf { it != PaymentMethodType.CASH.type } ?: app.getString(R.string.messenger_summary_payment_cash)))
        // Runs after the plain payment name above is set, and may replace it later with a name
        // from the user's registered methods.
        detail.paymentId?.let(::showPaymentName)
        // A single total line; showPriceBreakdown builds the full list.
        priceSummary.value = PriceSummaryModel(listOf(PriceItem(app.getString(R.string.messenger_order_detail_total), price(detail.total),
            app.getString(R.string.messenger_order_detail_breakdown))))
        // SEARCHING_DRIVER and DRIVER_ASSIGNED can still be cancelled, PICKED_UP gets the support
        // chat, and any other status, such as DELIVERED or CANCELLED, gets a re-order button.
        cancelButton.value = CancelButtonModel(when (detail.status) {
            "SEARCHING_DRIVER", "DRIVER_ASSIGNED" -> button(R.string.messenger_order_detail_cancel, OrderActionType.CANCEL)
            "PICKED_UP" -> button(R.string.messenger_order_detail_chat, OrderActionType.CHAT_WITH_CS)
            else -> button(R.string.messenger_order_detail_reorder, OrderActionType.RE_ORDER)
        })
    }

    /** A method the user registered (a card) is named as the food summary names it, once the user's methods are loaded. */
    private fun showPaymentName(paymentId: String) {
        viewModelScope.launch {
            // A failed read of the registered methods, or no method with this paymentId, leaves
            // the payment text that render set.
            val info = runCatching { paymentRemote().registeredPayments() }.getOrNull().orEmpty().firstOrNull { it.paymentId == paymentId } ?: return@launch
            // title(app) names the method; the logo stays null.
            payment.value = PaymentModel(text(R.string.messenger_order_detail_payment), null, TextComponent(info.title(app)))
        }
    }

    /** Contact us opens its chat dialog; call the rider opens the delivery contact; out of hours says when support answers. */
    fun handleContactAction(action: ComponentAction?, orderId: String) {
        // Compared by value; a null action or any other value does nothing.
        when (action?.value) {
            OrderActionType.CONTACT_US_CHAT.value -> showContactUsChat.value = Event(Unit)
            OrderActionType.CALL_RIDER.value -> openDeliveryContact.value = Event(Unit)
            OrderActionType.OFF_WORKING_HOUR.value -> showContactChatCSDialog.value = Event(CsUiModel(
                app.getString(R.string.contact_us_chat_title), app.getString(R.string.messenger_order_detail_off_hours, orderId), app.getString(R.string.contact_us_chat_secondary_button)))
        }
    }

    /** An order no driver has picked up yet is cancelled with a reason; later only support can cancel it. */
    fun cancelOrder(orderId: String) {
        // The loaded order's id must match and its status must be SEARCHING_DRIVER or
        // DRIVER_ASSIGNED; a PICKED_UP order, or one not loaded, gets the support dialog with
        // supportLink, which may be null.
        if (order?.orderId == orderId && order?.status in CANCELABLE) showCancelDialogReason.value = Event(Unit)
        else showCancelDialog.value = Event(supportLink)
    }

    /** While the order runs, its chat is on the tracking screen; otherwise the support chat opens. */
    fun gotoChatWithCs(orderId: String) {
        // Uses the loaded order; with none loaded, running is false and the support chat opens.
        if (running) showReturnToChat.value = Event(Unit) else gotoChatWithCS.value = Event(orderId)
    }

    fun callSupport(orderId: String) {
        // Sends supportLink, which is null until an order with a support phone has loaded.
        retryDialog.value = Event(supportLink)
    }

    fun popbackStackToOrderTracking(activity: FragmentActivity) {
        // Only works once an order has loaded; the mode is LandingMode.TRACKING by name, which
        // goToOrderTracking turns back into the enum with LandingMode.valueOf.
        order?.orderId?.let { goToMessengerOrderTracking.value = Event(it to LandingMode.TRACKING.name) }
    }

    /** The cancel reasons are chosen on the order screens' host. */
    fun popbackStackToOrderDetail(activity: FragmentActivity) {
        // Nothing happens until an order has loaded.
        val orderId = order?.orderId ?: return
        // ViewModelProvider(activity) gives the activity-scoped host model that its screens share;
        // navigateTo with CANCEL_ORDER sets its cancelOrderRequests.
        ViewModelProvider(activity)[MessengerOrderViewModel::class.java].navigateTo(
            MessengerOrderViewModel.OrderRoute(com.elmedex.linemanshared.feature.order.tracking.action.ViewOrderAction.CANCEL_ORDER, orderId))
    }

    /** Contact us: the support chat about the order opens. */
    fun callUs(activity: FragmentActivity) {
        // Uses the id asked for rather than the loaded order, so it also works after a failed
        // load; nothing happens before getOrderDetail.
        requestedOrderId?.let { gotoChatWithCS.value = Event(it) }
    }

    fun onCsPrimaryButtonClick(csUiModel: CsUiModel) {
        // Same as callUs: opens the support chat for the id asked for.
        requestedOrderId?.let { gotoChatWithCS.value = Event(it) }
    }

    /** Help from the price breakdown: the contact-us dialog. */
    fun onBottomSheetNegativeClick() {
        // Opens the same contact-us dialog as the page's help menu, whose action is
        // CONTACT_US_CHAT.
        showContactUsChat.value = Event(Unit)
    }

    /** The price lines of the order, with its total, in a sheet. */
    fun showPriceBreakdown() {
        // Nothing happens before an order has loaded.
        val detail = order ?: return
        // Each price detail keeps its order, a missing label becomes empty text, and the total is
        // appended last: details of 50.0 and 10.0 with a total of 60.0 give rows 50.00, 10.00 and
        // 60.00.
        val lines = detail.priceDetails.orEmpty().map { PriceItem(it.label.orEmpty(), price(it.amount)) } +
            PriceItem(app.getString(R.string.messenger_order_detail_total), price(detail.total))
        showBottomSheet.value = Event(BottomSheetModel(app.getString(R.string.messenger_order_detail_breakdown), lines,
            app.getString(R.string.messenger_order_detail_close), app.getString(R.string.messenger_order_detail_help)))
    }

    private companion object {
        /**
         * Mirrors the host's RUNNING set; CANCELABLE is RUNNING without PICKED_UP, which matches
         * the cancel button in render.
         */
        val RUNNING = setOf("SEARCHING_DRIVER", "DRIVER_ASSIGNED", "PICKED_UP")
        val CANCELABLE = setOf("SEARCHING_DRIVER", "DRIVER_ASSIGNED")
    }
}
