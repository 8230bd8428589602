/*
 * Renders and edits the quote held in MessengerQuoteRepository, which the booking form fills and
 * each successful backend change here replaces. Backend changes go through call, which runs the
 * request in viewModelScope, turns its result into a MessengerQuote with toQuote (storing it in
 * the repository) and re-renders it with show, while a failed request goes to showError. show
 * writes the plain LiveData fields, which hold the current screen, while the Event fields carry
 * dialogs, navigation and messages. Each action reads the stored quote afresh and does nothing
 * without a quote id, so once onConfirmOrder clears the quote these actions stop until a new one
 * is stored.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.messenger.common.domain.model.MessengerSummaryItems
import com.elmedex.fmc.messenger.feature.summary.data.MessengerCreateOrderErrorModel
import com.elmedex.fmc.messenger.feature.summary.data.MessengerCreateOrderErrorWithContentModel
import com.elmedex.fmc.messenger.feature.summary.data.MessengerDifferentRegionErrorModel
import com.elmedex.fmc.messenger.feature.summary.data.MessengerQuoteExpiredErrorModel
import com.elmedex.fmc.messenger.feature.summary.presentation.model.MessengerSummaryEvents
import com.elmedex.linemanshared.bff.uicomponent.data.remote.MessengerBffRemoteDataSource
import com.elmedex.linemanshared.common.base.BaseErrorResponseInfo
import com.elmedex.linemanshared.common.base.ButtonAction
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.feature.coupon.data.CouponStatus
import com.elmedex.linemanshared.feature.coupon.data.InvalidCouponErrorModel
import com.elmedex.linemanshared.feature.coupon.domain.model.CouponState
import com.elmedex.linemanshared.feature.coupon.presentation.model.CouponInputState
import com.elmedex.linemanshared.feature.coupon.presentation.model.CouponOptions
import com.elmedex.linemanshared.feature.coupon.presentation.model.CouponSheetState
import com.elmedex.linemanshared.feature.messenger.data.MessengerQuoteRepository
import com.elmedex.linemanshared.feature.messenger.model.MessengerQuote
import com.elmedex.linemanshared.feature.messenger.summary.data.MessengerQuoteRequest
import com.elmedex.linemanshared.feature.messenger.summary.model.PaymentSummary
import com.elmedex.linemanshared.feature.payment.data.PaymentRemoteDataSource
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentSelectionModel
import com.elmedex.linemanshared.feature.payment.presentation.select.title
import com.elmedex.linemanshared.feature.payment.presentation.select.registeredPayments
import com.google.gson.Gson
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import android.app.Application
import kotlinx.coroutines.launch
import messengerorder.OrderRequest
import messengerorder.PayByRequest
import quotepayment.ApplyCouponRequest
import quotepayment.PaymentRequest
import retrofit2.HttpException

/**
 * The courier summary: shows the quote being booked (stops, price lines, coupon, payment, who
 * pays, note, round trip), changes its coupon, payment and payer through the backend, and places
 * the order, whose id then opens its tracking.
 */
class MessengerSummaryPresenter(
    private val args: MessengerSummaryFragmentArgs,
    private val api: MessengerBffRemoteDataSource,
    private val quotes: MessengerQuoteRepository,
    private val app: Application,
    private val gson: Gson,
    private val paymentRemote: () -> PaymentRemoteDataSource,
) : ViewModel() {
    /**
     * Signaled when start finds no quote, when showError handles a failure and at the end of every
     * show.
     */
    val hideLoading = MutableLiveData<Unit>()
    val senderAddress = MutableLiveData<MessengerSummaryItems.Address>()
    val senderSharedMessage = MutableLiveData<MessengerSummaryItems.Card?>()
    val recipientAddress = MutableLiveData<MessengerSummaryItems.Address>()
    val recipientSharedMessage = MutableLiveData<MessengerSummaryItems.Card?>()
    val priceDetails = MutableLiveData<List<MessengerSummaryItems.PriceItem>?>()
    val coupon = MutableLiveData<CouponState?>()
    val payment = MutableLiveData<PaymentSummary>()
    val payBy = MutableLiveData<MessengerSummaryEvents.PayByState>()
    val noteToDriver = MutableLiveData<String>()
    val roundTrip = MutableLiveData<Boolean>()
    val applyListeners = MutableLiveData<Unit>()
    val differentRegionError = MutableLiveData<MessengerDifferentRegionErrorModel>()
    /** Shows the quote error page (no quote to book, or it could not be renewed). */
    val couponListeners = MutableLiveData<Unit>()

    val priceBreakdown = MutableLiveData<Event<MessengerSummaryEvents.PriceBreakdownState>>()
    val deliveryNavigation = MutableLiveData<Event<Unit>>()
    val couponInput = MutableLiveData<Event<CouponInputState>>()
    val couponStatus = MutableLiveData<Event<CouponStatus>>()
    val snackbarMessage = MutableLiveData<Event<String>>()
    val couponSheet = MutableLiveData<Event<CouponSheetState>>()
    val couponOptions = MutableLiveData<Event<CouponOptions>>()
    val errorDialog = MutableLiveData<Event<MessengerSummaryEvents.ErrorDialog>>()
    val quoteExpiredError = MutableLiveData<Event<MessengerQuoteExpiredErrorModel>>()
    val dialogMessage = MutableLiveData<Event<String>>()
    val invalidCoupon = MutableLiveData<Event<InvalidCouponErrorModel>>()
    val createOrderErrorWithContent = MutableLiveData<Event<MessengerCreateOrderErrorWithContentModel>>()
    val createOrderError = MutableLiveData<Event<MessengerCreateOrderErrorModel>>()
    val errorResponse = MutableLiveData<Event<BaseErrorResponseInfo>>()
    /** The id of the order just placed (its tracking opens). */
    val errorMessage = MutableLiveData<Event<String>>()
    val errorResponseAlt = MutableLiveData<Event<BaseErrorResponseInfo>>()
    val paymentSelection = MutableLiveData<Event<SelectPaymentDataModel>>()
    val showPaymentTooltip = MutableLiveData<Event<Unit>>()
    val hidePaymentTooltip = MutableLiveData<Event<Unit>>()
    val quoteErrorVisible = MutableLiveData<Event<Unit>>()

    private val service = Service.MESSENGER.value
    /**
     * A getter, not a copy: every read sees the quote last stored by toQuote or the booking form,
     * or null after an order is placed.
     */
    private val quote: MessengerQuote? get() = quotes.quote

    /**
     * Shows the quote being booked (the booking form left it in [MessengerQuoteRepository], also for
     * a retry or re-order of [orderId]); [isRetry] asks the backend for a fresh price first.
     */
    fun start(orderId: String?, isRetry: Boolean = false) {
        val current = quote
        // A quote without an id counts as no quote: the loading ends, the quote error page is
        // signaled and nothing is requested.
        if (current?.quoteId == null) {
            hideLoading.value = Unit
            couponListeners.value = Unit
            return
        }
        if (!isRetry) {
            show(current)
            return
        }
        // Renewing passes the quote id both as the first argument and inside
        // MessengerQuoteRequest; the renewed quote replaces the stored one through call.
        call({ api.renewQuoteMessenger(current.quoteId, MessengerQuoteRequest(quoteId = current.quoteId), service).data }) { show(it) }
    }

    /**
     * Renews the price of the stored quote; the quote error page's retry and the error dialog's
     * positive button below do the same.
     */
    fun retry() = start(args.orderId, true)

    fun onQuoteRetry() = retry()

    fun onErrorPositive() = retry()

    /** The error dialog's other button only closes it. */
    fun onErrorNegative() = Unit

    /** The breakdown's other button only closes it. */
    fun onPriceBreakdownClick() = Unit

    fun selectPayBy(option: MessengerQuote.PayByOption) {
        // Like every quote-changing action here, nothing is sent when no quote id is stored.
        val id = quote?.quoteId ?: return
        call({ api.updatePayByMessenger(id, PayByRequest(option.name), service).data }) { show(it) }
    }

    fun onCouponClick() {
        couponInput.value = Event(CouponInputState(text(R.string.food_messenger_summary_coupon),
            text(R.string.messenger_summary_coupon_message), text(R.string.food_messenger_summary_apply_coupon)))
    }

    fun onCouponEdit() {
        couponOptions.value = Event(CouponOptions(text(R.string.food_messenger_summary_coupon), quote?.couponCode.orEmpty(),
            text(R.string.messenger_summary_coupon_keep), text(R.string.messenger_summary_coupon_remove)))
    }

    fun onCouponRemove() = applyCoupon("")

    fun onCouponApplied(code: String?) {
        // Null or blank input only shows a message; otherwise surrounding spaces are trimmed, so "
        // SAVE10 " is applied as SAVE10.
        if (code.isNullOrBlank()) dialogMessage.value = Event(text(R.string.messenger_summary_coupon_empty)) else applyCoupon(code.trim())
    }

    /**
     * Puts [code] on the quote (empty takes the coupon off); an unknown code is said in the coupon
     * input. [force] marks the second try after an invalid coupon; the backend call is the same.
     */
    fun applyCoupon(code: String, force: Boolean = false) {
        val id = quote?.quoteId ?: return
        viewModelScope.launch {
            // Unlike call, a failure here does not reach showError: the dialog shows the backend's
            // error message, else the throwable's own message, else empty text.
            runCatching { api.applyCouponMessenger(id, ApplyCouponRequest(code), service).data }
                .onSuccess {
                    show(toQuote(it))
                    // Setting a LiveData value dispatches it at once to active observers, so those
                    // see Applied then Dismissed; an observer that becomes active later gets only
                    // Dismissed.
                    couponStatus.value = Event(CouponStatus.Applied)
                    couponStatus.value = Event(CouponStatus.Dismissed)
                }
                .onFailure { dialogMessage.value = Event(errorInfo(it)?.message ?: it.message.orEmpty()) }
        }
    }

    fun onPaymentClick() {
        paymentSelection.value = Event(SelectPaymentDataModel(PaymentSelectionModel.Screen.MESSENGER_SUMMARY, null, null, null, null))
    }

    fun onPaymentSelected(paymentId: String?, paymentType: PaymentMethodType) {
        val id = quote?.quoteId ?: return
        call({ api.updatePaymentMessenger(id, PaymentRequest(paymentId, paymentType.type), service).data }) { show(it) }
    }

    /** Places the order of the quote; its id opens the tracking. */
    fun onConfirmOrder() {
        val id = quote?.quoteId ?: return
        viewModelScope.launch {
            // The response is read as a JSON tree, so its declared type does not matter as long as
            // it has a string orderId field.
            runCatching { api.createOrderMessenger(OrderRequest(id), service).data }
                .onSuccess { data ->
                    val orderId = gson.toJsonTree(data).asJsonObject.get("orderId").asString
                    // Clearing the stored quote makes every later quote action here a no-op until
                    // the booking form stores a new quote.
                    quotes.quote = null
                    errorMessage.value = Event(orderId)
                }
                .onFailure { showError(it) }
        }
    }

    /** A create-order error dialog's button runs its action; [height] (the dialog content's) is not needed for that. */
    fun onCreateOrderReport(button: ButtonAction?, height: Int = 0) = onErrorAction(button?.action)

    fun onButtonActionErrorAlt(button: ButtonAction, info: BaseErrorResponseInfo) = onErrorAction(button.action)

    /** An error button's action: a new price, the payment selection, or ordering without the coupon. */
    fun onErrorAction(action: ButtonAction.Action?) {
        when (action) {
            ButtonAction.Action.REFRESH_QUOTE -> retry()
            ButtonAction.Action.OPEN_PAYMENT_SELECTION,
            ButtonAction.Action.OPEN_PAYMENT_SELECTION_ERROR_SELECTED_PAYMENT,
            ButtonAction.Action.OPEN_PAYMENT_SELECTION_ERROR_QUOTE_PAYMENT -> onPaymentClick()
            ButtonAction.Action.CREATE_ORDER_WITHOUT_COUPON -> orderWithoutCoupon()
            else -> Unit
        }
    }

    private fun orderWithoutCoupon() {
        val id = quote?.quoteId ?: return
        // The coupon is removed first and the result shown and stored, so onConfirmOrder then
        // reads the coupon-free quote; if the removal fails, showError handles it and no order is
        // placed.
        call({ api.applyCouponMessenger(id, ApplyCouponRequest(""), service).data }) { show(it); onConfirmOrder() }
    }

    /**
     * Shared path for quote-changing requests: the request runs in viewModelScope, a result is
     * converted and stored by toQuote and handed to onQuote, and a failed request goes to
     * showError.
     */
    private fun call(request: suspend () -> Any?, onQuote: (MessengerQuote) -> Unit) {
        viewModelScope.launch {
            runCatching { request() }
                .onSuccess { onQuote(toQuote(it)) }
                .onFailure { showError(it) }
        }
    }

    /**
     * Converts through a JSON tree, so any response object whose fields match MessengerQuote
     * works; storing the result here means every backend quote that is shown also becomes the one
     * the other actions read.
     */
    private fun toQuote(data: Any?): MessengerQuote =
        gson.fromJson(gson.toJsonTree(data), MessengerQuote::class.java).also { quotes.quote = it }

    /**
     * Only an HttpException carries an error body to parse; other throwables, a missing body or a
     * body that does not parse as BaseErrorResponseInfo give null. Reading the body with string()
     * consumes it.
     */
    private fun errorInfo(error: Throwable): BaseErrorResponseInfo? =
        (error as? HttpException)?.response()?.errorBody()?.string()?.let {
            runCatching { gson.fromJson(it, BaseErrorResponseInfo::class.java) }.getOrNull()
        }

    private fun showError(error: Throwable) {
        // The loading ends before any error is shown, whatever its kind.
        hideLoading.value = Unit
        val info = errorInfo(error)
        // The parsed code picks the display: no parsed info gives a snackbar with the throwable's
        // message (empty if it has none), QUOTE_EXPIRED and DIFFERENT_REGION get their own models
        // with a new-price or back button, and every other code hands the whole info to
        // errorResponse.
        when (info?.code) {
            null -> snackbarMessage.value = Event(error.message.orEmpty())
            "QUOTE_EXPIRED" -> quoteExpiredError.value =
                Event(MessengerQuoteExpiredErrorModel(info.title.orEmpty(), info.message.orEmpty(), text(R.string.messenger_summary_new_price)))
            "DIFFERENT_REGION" -> differentRegionError.value =
                MessengerDifferentRegionErrorModel(info.title.orEmpty(), info.message.orEmpty(), text(R.string.messenger_summary_back))
            else -> errorResponse.value = Event(info)
        }
    }

    /**
     * Overwrites every display field from the quote, so it can run again after each backend change
     * without leftovers from the previous quote.
     */
    private fun show(quote: MessengerQuote) {
        senderAddress.value = address(quote.sender)
        recipientAddress.value = address(quote.recipient)
        senderSharedMessage.value = null
        recipientSharedMessage.value = null
        // Example: lines Base 50.0 and Fee 10.0 with total 60.0 give three rows, the last being
        // the total with the distance text; a missing label is empty, and a missing amount, total
        // or distance counts as 0.0.
        priceDetails.value = quote.priceDetails.orEmpty().map {
            MessengerSummaryItems.PriceItem(it.label.orEmpty(), baht(it.amount ?: 0.0))
        } + MessengerSummaryItems.PriceItem(text(R.string.messenger_summary_total), baht(quote.total ?: 0.0),
            app.getString(R.string.messenger_summary_distance, quote.distanceKm ?: 0.0))
        // The coupon shows as SUCCESS only when the quote has a code; without one both the code
        // and the status are null.
        coupon.value = CouponState(quote.couponCode, quote.couponCode?.let { CouponState.Status.SUCCESS })
        // First the method text or the cash label is shown; when the quote names a payment id,
        // showPaymentName may later replace it with the registered method's title.
        payment.value = PaymentSummary(null, paymentTitle(quote.paymentMethod), null, false)
        quote.paymentId?.let(::showPaymentName)
        // The recipient icon is on only when payBy is RECIPIENT; any other value, null included,
        // turns the sender icon on.
        val byRecipient = quote.payBy == MessengerQuote.PayByOption.RECIPIENT
        payBy.value = MessengerSummaryEvents.PayByState(
            isPayByRecipient = !byRecipient,
            senderIcon = if (byRecipient) R.drawable.ic_messenger_pay_by_off else R.drawable.ic_messenger_pay_by_on,
            recipientIcon = if (byRecipient) R.drawable.ic_messenger_pay_by_on else R.drawable.ic_messenger_pay_by_off,
            senderLabel = text(R.string.messenger_summary_pay_by_sender),
            recipientLabel = text(R.string.messenger_summary_pay_by_recipient),
            isDisabled = false
        )
        noteToDriver.value = quote.memo.orEmpty()
        roundTrip.value = quote.roundTrip == true
        applyListeners.value = Unit
        hideLoading.value = Unit
    }

    private fun address(contact: com.elmedex.linemanshared.feature.messenger.main.MessengerMainDomainModel.Contact?) =
        MessengerSummaryItems.Address(contact?.addressName, contact?.addressDetail, null, contact?.name, contact?.phone)

    /**
     * A null method or the cash type shows the localized cash label; any other method is shown as
     * its raw text.
     */
    private fun paymentTitle(method: String?): String =
        if (method == null || method == PaymentMethodType.CASH.type) text(R.string.messenger_summary_payment_cash) else method

    /** A method the user registered (a card) is named as the food summary names it, once the user's methods are loaded. */
    private fun showPaymentName(paymentId: String) {
        viewModelScope.launch {
            // The payment source is created through the factory on each lookup; a failed fetch
            // counts as no match and leaves the shown title as it is.
            val info = runCatching { paymentRemote().registeredPayments() }.getOrNull().orEmpty().firstOrNull { it.paymentId == paymentId }
            // The id check drops a result that arrives after the quote's payment changed, so an
            // older lookup cannot overwrite a newer title.
            if (info != null && quote?.paymentId == paymentId) payment.value = PaymentSummary(null, info.title(app), null, false)
        }
    }

    private fun baht(amount: Double) = app.getString(R.string.messenger_summary_baht, amount)

    private fun text(id: Int) = app.getString(id)
}
