package summary

import com.elmedex.linemanshared.data.error.backendMessage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource.CreateOrderRequest
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel.OrderConfirmedUiModel
import com.elmedex.fmc.food.feature.food.summary.data.repository.FoodSummaryRepository
import com.elmedex.fmc.food.feature.food.summary.presentation.RlpRegisterRetryCallback
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTargetType
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingKey
import com.linecorp.linemanth.android.analytics.tracking.data.TrackingValue
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackingUseCase
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.feature.addressbook.data.AddressBookData
import com.elmedex.linemanshared.feature.addressbook.data.UserAddressResponse
import com.linecorp.linemanth.android.base.data.model.analytics.SharedTSParams
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.elmedex.linemanshared.bff.uicomponent.data.remote.BffRemoteDataSource
import com.elmedex.linemanshared.common.base.ButtonAction
import cartmapper.FoodCartRepositoryDataMapper
import com.google.gson.Gson
import orderusecase.GetOrderDetailUseCase
import com.google.gson.JsonParser
import com.elmedex.linemanshared.feature.payment.data.PaymentRemoteDataSource
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel.PaymentInfo
import com.elmedex.linemanshared.feature.payment.presentation.select.registeredPayments
import deliverymode.DeliveryModeInfo
import highdemand.HighDemandUiModel
import deliverytype.DeliveryType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import summaryuimodel.FoodSummaryUiModel
import java.io.IOException

/**
 * The food order summary: quotes the cart at the backend (lines, delivery fee to the chosen
 * address, total), shows it as rows, and places the order with the chosen address and payment.
 */
class FoodSummaryViewModel(
    private val cartRepository: FoodCartRepository,
    private val foodSummaryRepository: FoodSummaryRepository,
    private val trackingUseCase: TrackingUseCase<TrackEvent>,
    private val bffRemoteDataSource: BffRemoteDataSource,
    deliveryInfo: FoodDeliveryInfoRepositoryImpl,
    private val paymentRemote: () -> PaymentRemoteDataSource,
) : ViewModel() {

    /** The order-now button: usable once quoted, with the cart's count and the quoted total. */
    data class OrderNowButtonState(val isEnabled: Boolean, val itemCount: Int, val total: Double?)

    /** Where the summary sends the user next. */
    sealed class Destination {
        object AddressBook : Destination()
        object CouponBook : Destination()
        object SelectPayment : Destination()
        data class Restaurant(val restaurantId: String?) : Destination()
        data class OrderConfirmed(val order: OrderConfirmedUiModel) : Destination()
        /** The backend refused the order: the user's phone number is not verified ([errorCode]). */
        data class VerifyPhone(val errorCode: String) : Destination()
        object Back : Destination()
    }

    /** An error dialog: title and message. */
    data class ErrorDialog(val title: String?, val message: String)

    /** The summary's state and its one-off events. */
    inner class SharedDelegate {
        internal var args = FoodSummaryFragmentArgs()
        val toolbar = MutableStateFlow<String?>(null)
        val content = MutableStateFlow<List<FoodSummaryUiModel>>(emptyList())
        val orderNowButton = MutableStateFlow(OrderNowButtonState(false, 0, null))
        internal val invalidCashPayment = Channel<String>(Channel.BUFFERED)
        val showInvalidCashPaymentDialog = invalidCashPayment.receiveAsFlow()
        internal val emptyState = Channel<String>(Channel.BUFFERED)
        val showEmptyState = emptyState.receiveAsFlow()
        internal val hideEmpty = Channel<Unit>(Channel.BUFFERED)
        val hideEmptyState = hideEmpty.receiveAsFlow()
        internal val deepLink = Channel<String>(Channel.BUFFERED)
        val navigateToDeepLink = deepLink.receiveAsFlow()
        internal val emptyMenu = Channel<String?>(Channel.BUFFERED)
        val navigateToEmptyMenu = emptyMenu.receiveAsFlow()
        internal val dialogLoading = Channel<Boolean>(Channel.BUFFERED)
        val showDialogLoading = dialogLoading.receiveAsFlow()
        internal val toast = Channel<String>(Channel.BUFFERED)
        val showToastMessage = toast.receiveAsFlow()
        internal val baseError = Channel<ErrorDialog>(Channel.BUFFERED)
        val handleBaseError = baseError.receiveAsFlow()
        internal val fraud = Channel<String>(Channel.BUFFERED)
        val navigateToFraudErrorFullPage = fraud.receiveAsFlow()
        internal val connectLP = Channel<Unit>(Channel.BUFFERED)
        val redirectToConnectLP = connectLP.receiveAsFlow()
        /** Shared: every feature area watches it for its own destinations. */
        internal val destinations = MutableSharedFlow<Destination>(extraBufferCapacity = 16)
        val navigate: SharedFlow<Destination> = destinations

        fun isRetry() = args.mode is com.linecorp.linemanth.android.base.presentation.food.summary.FoodCartSummaryMode.Retry
        fun getIsReorderFromArgs() = args.mode is com.linecorp.linemanth.android.base.presentation.food.summary.FoodCartSummaryMode.Reorder
        fun getIsRetryFromArgs() = isRetry()
        fun getArgsGroupOrderingId(): String? = args.groupOrderingId
        fun getArgsRestaurantId(): String? = args.restaurantId ?: cartRepository.cartRestaurantId
    }

    /** The quote the summary shows, and the job that asks for it. */
    inner class QuoteDelegate {
        internal var quote: CartSummaryRemoteDataSource.QuoteResponse.Quote? = null
        internal var job: Job? = null
        /** The cart lines the quote was made for. */
        internal var quotedCart: List<Pair<String?, Int>> = emptyList()

        fun getCurrentQuote() = quote
        fun isCreateOrUpdateQuoteJobCompleted() = job?.isCompleted != false
    }

    /** The delivery-mode choices, shown on request. */
    inner class DeliveryOptionDelegate {
        internal val options = Channel<List<DeliveryModeInfo.Option>>(Channel.BUFFERED)
        val showDeliveryOptionsDialog = options.receiveAsFlow()
    }

    val sharedDelegate = SharedDelegate()
    val quoteDelegate = QuoteDelegate()
    val deliveryOptionDelegate = DeliveryOptionDelegate()

    /** Where the order goes: the delivery address kept for the next order (a retried order's, the food home's) until the user picks one. */
    private var address: AddressBookData? = deliveryInfo.getDeliveryAddress()
        ?.let { AddressBookData(it.address.orEmpty(), it.lat, it.lng, null, null, null, null, null, null, null, null) }
    private var deliveryType = DeliveryType.DELIVERY
    private var paymentMethodId: String? = null
    private var couponCode: String? = null
    /** The methods the user registered (lm-payment user-info), as last loaded. */
    private var registeredPayments: List<PaymentInfo> = emptyList()
    private var orderJob: Job? = null
    private val contactless = MutableStateFlow(false)
    val isContactless: StateFlow<Boolean> = contactless

    fun initArgs(args: FoodSummaryFragmentArgs) {
        // The summary's first args (a return to the summary gives the same again): a held order is loaded then only.
        val heldOrderId = args.orderId?.takeIf { it != sharedDelegate.args.orderId }
        sharedDelegate.args = args
        if (paymentMethodId == null) paymentMethodId = args.paymentMethodId
        // A retried order is paid as it was to be (the reorder link kept its payment in the cart): with its card, else by its method's type.
        if (paymentMethodId == null && sharedDelegate.isRetry()) paymentMethodId = cartRepository.getCartPaymentIntention()?.let { it.paymentId ?: it.type }
        // A link asked for self pick-up (preferDelivery=selfPickup): this summary opens with it, once.
        if (foodSummaryRepository.autoSelectSelfPickupFromDeeplink) {
            foodSummaryRepository.autoSelectSelfPickupFromDeeplink = false
            deliveryType = DeliveryType.SELF_PICKUP
        }
        loadPayments()
        heldOrderId?.let { loadHeldOrder(it) }
    }

    /** A held order's items, being put in the cart; until then the cart is not quoted, and an empty cart is no empty summary. */
    private var heldOrder: Job? = null

    /** A held order (the held-order link's order id) opens with its items in the cart, in place of what the cart held, and its delivery address. */
    private fun loadHeldOrder(orderId: String) {
        heldOrder = viewModelScope.launch {
            GetOrderDetailUseCase()(GetOrderDetailUseCase.Params(orderId)).onSuccess { order ->
                cartRepository.clearCart()
                cartRepository.createCart(order.restaurantId, order.restaurantId, null, null)
                FoodCartRepositoryDataMapper().toCartItems(order.items, true).forEach(cartRepository::insertMenu)
                // Its coupon goes on the quote, as the coupon book's does (onCouponApplied).
                order.coupon?.code?.let { couponCode = it }
                // Its first address, when it has its point, as a retried order's link keeps it (FoodReorderDeepLinkCommand.syncDeliveryAddress).
                order.addresses?.firstOrNull()?.let { to ->
                    val lat = to.latLng?.lat
                    val lng = to.latLng?.lng
                    if (lat != null && lng != null) address = AddressBookData(to.address.orEmpty(), lat, lng, null, to.province, to.note, null, to.title, to.contactName, to.contactPhone, null)
                }
            }
            heldOrder = null
            createOrUpdateQuote(true)
        }
    }

    /** Loads the user's registered methods, then [then]; a failed load keeps the ones loaded before. */
    private fun loadPayments(then: () -> Unit = {}) {
        viewModelScope.launch {
            runCatching { paymentRemote().registeredPayments() }.onSuccess { payments ->
                registeredPayments = payments
                render()
            }
            then()
        }
    }

    /** The ways this order can be paid: cash, mobile banking and the user's registered methods. */
    fun paymentChoices(): List<PaymentInfo> = paymentChoices(registeredPayments)

    private fun paymentOf(id: String) = paymentChoices().firstOrNull { it.paymentId == id }

    private fun cartLines() = cartRepository.getCartMenus().map { it.keyName to it.quantity }

    private fun request(): CreateOrderRequest? {
        val restaurantId = cartRepository.cartRestaurantId ?: return null
        val items = cartRepository.getCartMenus().map { menu ->
            CreateOrderRequest.Item(menu.keyName.orEmpty(), menu.quantity, menu.options.map { option ->
                CreateOrderRequest.Option(option.keyName.orEmpty(), option.menuOptionValue.orEmpty().mapNotNull { it.keyName })
            })
        }
        val address = address.takeIf { deliveryType == DeliveryType.DELIVERY }
        return CreateOrderRequest(restaurantId, items, address?.lat, address?.lng, address?.address, paymentMethodId ?: CASH, couponCode)
    }

    /** Quotes the cart ([force]: even when a quote of this cart is shown); an empty cart opens the empty-menu page. */
    fun createOrUpdateQuote(force: Boolean) {
        if (heldOrder != null) return
        if (!force && quoteDelegate.quote != null && quoteDelegate.quotedCart == cartLines()) return
        val request = request()
        if (request == null || request.items.isEmpty()) {
            sharedDelegate.emptyMenu.trySend(cartRepository.cartRestaurantId)
            return
        }
        quoteDelegate.job?.cancel()
        quoteDelegate.job = viewModelScope.launch {
            sharedDelegate.dialogLoading.trySend(true)
            try {
                val quote = foodSummaryRepository.createQuote(request)
                quoteDelegate.quote = quote
                quoteDelegate.quotedCart = cartLines()
                sharedDelegate.hideEmpty.trySend(Unit)
                render()
            } catch (e: HttpException) {
                quoteDelegate.quote = null
                render()
                sharedDelegate.emptyState.trySend(errorMessage(e))
            } catch (e: IOException) {
                quoteDelegate.quote = null
                render()
                sharedDelegate.emptyState.trySend(e.message ?: "Network error")
            } finally {
                sharedDelegate.dialogLoading.trySend(false)
            }
        }
    }

    fun updateQuote(callback: RlpRegisterRetryCallback?) {
        createOrUpdateQuote(true)
        val job = quoteDelegate.job ?: return
        callback?.let { job.invokeOnCompletion { _ -> viewModelScope.launch { callback() } } }
    }

    private fun errorMessage(e: HttpException) = e.backendMessage() ?: e.message()

    private fun render() {
        val quote = quoteDelegate.quote
        val menus = cartRepository.getCartMenus()
        sharedDelegate.toolbar.value = quote?.restaurantName ?: cartRepository.cartRestaurantName
        val rows = mutableListOf<FoodSummaryUiModel>(FoodSummaryUiModel.DeliveryMode(deliveryType))
        if (deliveryType == DeliveryType.DELIVERY) rows += FoodSummaryUiModel.DeliveryAddress(address?.address, address?.name)
        menus.forEachIndexed { index, menu ->
            val line = quote?.items?.getOrNull(index)
            rows += FoodSummaryUiModel.MenuItem(index.toString(), menu.displayName.orEmpty(), menu.quantity,
                (line?.unitPrice ?: 0.0) * (line?.quantity ?: menu.quantity))
        }
        rows += FoodSummaryUiModel.AddMenu
        rows += FoodSummaryUiModel.Coupon(couponCode)
        rows += FoodSummaryUiModel.Payment(paymentMethodId ?: CASH, paymentOf(paymentMethodId ?: CASH))
        if (quote != null) {
            rows += FoodSummaryUiModel.PriceLine(FOOD, quote.subtotal ?: 0.0, false)
            if (deliveryType == DeliveryType.DELIVERY) rows += FoodSummaryUiModel.PriceLine(DELIVERY_FEE, quote.deliveryFee ?: 0.0, false)
            quote.discount?.takeIf { it > 0 }?.let { rows += FoodSummaryUiModel.PriceLine(COUPON, -it, false) }
            rows += FoodSummaryUiModel.PriceLine(TOTAL, total(quote), true)
        }
        sharedDelegate.content.value = rows
        sharedDelegate.orderNowButton.value = OrderNowButtonState(quote != null && orderJob?.isActive != true, menus.sumOf { it.quantity }, quote?.let { total(it) })
    }

    /** Self pick-up pays no delivery fee. */
    private fun total(quote: CartSummaryRemoteDataSource.QuoteResponse.Quote) =
        (quote.total ?: 0.0) - if (deliveryType == DeliveryType.DELIVERY) 0.0 else quote.deliveryFee ?: 0.0

    /** Places the quoted order; the cart is emptied once the backend took it. */
    fun onClickConfirmOrder() {
        if (quoteDelegate.quote == null || orderJob?.isActive == true) return
        if (deliveryType == DeliveryType.DELIVERY && address == null) {
            sharedDelegate.toast.trySend(CHOOSE_ADDRESS)
            sharedDelegate.destinations.tryEmit(Destination.AddressBook)
            return
        }
        val request = request() ?: return
        orderJob = viewModelScope.launch {
            sharedDelegate.dialogLoading.trySend(true)
            render()
            try {
                val order = foodSummaryRepository.createOrder(request).order
                val id = order?.id
                if (id == null) {
                    sharedDelegate.baseError.trySend(ErrorDialog(null, NOT_PLACED))
                } else {
                    cartRepository.clearCart()
                    sharedDelegate.destinations.tryEmit(Destination.OrderConfirmed(OrderConfirmedUiModel(id, order.redirectPaymentUrl, order.paymentProvider, request.restaurantId)))
                }
            } catch (e: HttpException) {
                val error = runCatching { JsonParser.parseString(e.response()?.errorBody()?.string()).asJsonObject }.getOrNull()
                val code = error?.get("code")?.asString
                // An unverified phone number has its own page in the checkout graph.
                if (code == PHONE_NOT_VERIFIED) sharedDelegate.destinations.tryEmit(Destination.VerifyPhone(code))
                else sharedDelegate.baseError.trySend(ErrorDialog(CANNOT_PLACE, error?.get("message")?.asString ?: e.message()))
            } catch (e: IOException) {
                sharedDelegate.toast.trySend(e.message ?: "Network error")
            } finally {
                sharedDelegate.dialogLoading.trySend(false)
                orderJob = null
                render()
            }
        }
    }

    private fun useAddress(address: AddressBookData) {
        this.address = address
        createOrUpdateQuote(true)
    }

    fun onBackFromAddressBookSelection(addressBookData: AddressBookData) = useAddress(addressBookData)

    fun onBackFromEditDeliveryInfo(userAddressResponse: UserAddressResponse) {
        val current = address ?: return
        useAddress(current.copy(name = userAddressResponse.name ?: current.name, addressMemo = userAddressResponse.addressMemo ?: current.addressMemo))
    }

    fun onBackFromAddressBookMap(geoAddress: GeoAddress) = useAddress(AddressBookData(geoAddress.address.orEmpty(), geoAddress.latitude, geoAddress.longitude,
        geoAddress.placeId, geoAddress.region, geoAddress.addressMemo, null, null, null, null, null))

    /** The card payment was verified: the order stands. */
    fun onProceed3dSecureSuccess(orderId: String?) {
        val id = orderId ?: return
        sharedDelegate.destinations.tryEmit(Destination.OrderConfirmed(OrderConfirmedUiModel(id, null, null, cartRepository.cartRestaurantId)))
    }

    fun onShowDialogCreditCard3dSecureFailed() {
        sharedDelegate.baseError.trySend(ErrorDialog(CANNOT_PLACE, CARD_NOT_VERIFIED))
    }

    fun onProceed3dSecureCancelled() {
        sharedDelegate.toast.trySend(CARD_NOT_VERIFIED)
    }

    fun handleCartErrorResponse(baseErrorModel: BaseErrorModel) {
        sharedDelegate.baseError.trySend(ErrorDialog(CANNOT_PLACE, baseErrorModel.code ?: NOT_PLACED))
        createOrUpdateQuote(true)
    }

    /** Quote again when something the quote rests on may have changed while the summary was away. */
    fun checkCouponIsChange() = createOrUpdateQuote(false)
    fun checkMenuItemIsChange() = createOrUpdateQuote(false)
    fun checkGovernmentCampaignIsChange() = createOrUpdateQuote(false)
    fun checkGroupOrderingIsChange() = createOrUpdateQuote(false)
    fun handleGovernmentCampaignDeepLink() = createOrUpdateQuote(true)
    fun reloadPaymentMethod(isForce: Boolean) = createOrUpdateQuote(isForce)
    fun onConnectToRlpSuccess() = createOrUpdateQuote(true)

    /** A retried or reordered summary opens with the cart made from the old order: quote it. */
    fun checkDuplicateOrder() = createOrUpdateQuote(false)

    fun refreshRestaurantDetail(restaurantId: String) {
        if (restaurantId == cartRepository.cartRestaurantId) createOrUpdateQuote(true)
    }

    /** AppsFlyer has no sender here (see trackingModule), so its view event is dropped. */
    fun trackViewAF() {}

    /** The summary was viewed: its restaurant and item count go to the tracking services. */
    fun trackViewFoodSummary() {
        val event = TrackEvent(TrackingValue.EventType("view_food_summary"), TsEventSender.TS_SERVICES, mapOf(
            TrackingKey("restaurantId") to TrackingValue.Custom(sharedDelegate.getArgsRestaurantId().orEmpty()),
            TrackingKey("itemCount") to TrackingValue.Custom(cartRepository.totalCount),
        ), emptyMap(), false)
        viewModelScope.launch { trackingUseCase(event) }
    }
    private val highDemand = Channel<HighDemandUiModel>(Channel.CONFLATED)
    /** The backend's mobile-banking high-demand notice, shown as a sheet. */
    val showMobileBankingHighDemand = highDemand.receiveAsFlow()

    /** Asks the backend whether mobile banking is in high demand where the order goes; a notice without a title means no. */
    fun getMobileBankingHighDemand() {
        viewModelScope.launch {
            val info = try { bffRemoteDataSource.getFoodHighDemand(address?.lat, address?.lng) } catch (e: HttpException) { return@launch } catch (e: IOException) { return@launch }
            val title = info.title ?: return@launch
            val extra = info.parsePayload(Gson(), HighDemandPayload::class.java)
            highDemand.trySend(HighDemandUiModel(extra?.banner ?: HighDemandUiModel.Banner("", "16:9"), title, info.message.orEmpty(),
                extra?.remark ?: HighDemandUiModel.Remark("", null), info.positive, info.negative))
        }
    }

    /** The high-demand notice's banner and remark. */
    private class HighDemandPayload(val banner: HighDemandUiModel.Banner?, val remark: HighDemandUiModel.Remark?)

    /** A high-demand action: one that opens the payment selection lets the user pick another way to pay. */
    fun onHighDemandAction(action: ButtonAction) {
        if (action.action == ButtonAction.Action.OPEN_PAYMENT_SELECTION) onClickSelectPaymentSection()
    }
    fun getPromotePayment() {}

    /** A payment chosen from a link (paymentMethodId=…) is used for the order. */
    fun checkSelectPaymentFromDeepLinkIfNeed(deepLink: String?) {
        val id = deepLink?.let { android.net.Uri.parse(it).getQueryParameter("paymentMethodId") } ?: return
        onPaymentSelected(id)
    }

    fun onPaymentSelected(paymentMethodId: String) {
        this.paymentMethodId = paymentMethodId
        render()
    }

    fun onClickRemoveCoupon() {
        couponCode = null
        createOrUpdateQuote(true)
    }

    /** The coupon book put [code] on the quote: it goes on every quote and the order from now on. */
    fun onCouponApplied(code: String) {
        couponCode = code
        createOrUpdateQuote(true)
    }

    fun onClickApplyCoupon() {
        sharedDelegate.destinations.tryEmit(Destination.CouponBook)
    }

    fun onClickCouponDetail() = onClickApplyCoupon()

    /** Drops the swiped or tapped menu line ([adapterPosition] in the rows), or the whole cart. */
    fun onClickDeleteMenuItem(adapterPosition: Int, clickTargetAction: SharedTSParams.DeleteActionType, isRemoveAllCart: Boolean) {
        if (isRemoveAllCart) {
            cartRepository.clearCart()
        } else {
            val line = sharedDelegate.content.value.getOrNull(adapterPosition) as? FoodSummaryUiModel.MenuItem ?: return
            cartRepository.updateQuantity(line.generateMenuItemId.toInt(), 0)
        }
        createOrUpdateQuote(true)
    }

    fun onClickEditMenuItem(generateMenuItemId: String) = onClickAddMoreMenuItem()

    fun onClickAddMoreMenuItem() {
        sharedDelegate.destinations.tryEmit(Destination.Restaurant(sharedDelegate.getArgsRestaurantId()))
    }

    fun onClickEditContactInfo() = onClickEditAddress()
    fun onClickDeliveryInfo() = onClickEditAddress()
    fun onClickAddressBookOverlay() = onClickEditAddress()

    fun onClickEditAddress() {
        sharedDelegate.destinations.tryEmit(Destination.AddressBook)
    }

    fun onClickTotalPriceDetail() {
        val quote = quoteDelegate.quote ?: return
        sharedDelegate.toast.trySend("$TOTAL ${"%.2f".format(java.util.Locale.US, total(quote))}")
    }

    /** The choice opens once the user's registered methods are loaded again. */
    fun onClickSelectPaymentSection() = loadPayments {
        sharedDelegate.destinations.tryEmit(Destination.SelectPayment)
    }

    fun onClickSelfPickUp(oldDeliveryType: DeliveryType) = changeDeliveryType(DeliveryType.SELF_PICKUP)
    fun onClickDelivery(oldDeliveryType: DeliveryType) = changeDeliveryType(DeliveryType.DELIVERY)

    private fun changeDeliveryType(type: DeliveryType) {
        if (deliveryType == type) return
        deliveryType = type
        createOrUpdateQuote(true)
    }

    fun onClickEditGroupMenuItem() = onClickAddMoreMenuItem()
    fun onToggleExpandGroupMenuItem(uiModel: FoodSummaryUiModel.GroupMenuItem) {}

    fun onClickContactless() {
        contactless.value = !contactless.value
    }

    fun onClickIntroBanner() {}
    fun onClickEco() {}
    fun onClickSuggestedMenuItem(index: Int) = onClickAddMoreMenuItem()
    fun onClickLinePointTopBannerUseNow() {}
    fun onClickLinePointTopBannerClose() {}
    fun onClickMobileBankingCreditBalanceNotice() = onClickSelectPaymentSection()
    fun onClickMobileBankingElmedexCreditNotice(tooltip: FoodSummaryUiModel.MobileBankingNotice.Tooltip) {
        tooltip.message?.let { sharedDelegate.toast.trySend(it) }
    }
    fun onClickMobileBankingSuggestionNotice() = onClickSelectPaymentSection()
    fun onClickQRPromptPaySuggestion() = onClickSelectPaymentSection()
    fun onClickMultiplePickupDisplayToast(name: String, clickSection: TSClickTarget, clickTarget: TSClickTarget, orderNumber: Int?) {
        sharedDelegate.toast.trySend(name)
    }
    fun onClickMultiplePickupDisplayBottomSheet(name: String, clickSection: TSClickTarget, clickTarget: TSClickTarget, orderNumber: Int?) {}
    fun onClickClaimMultiplePickup(clickTargetName: String, clickTargetType: TSClickTargetType, isAdded: Boolean) {}
    fun onClickMultiplePickupDisplayHowToOrder(clickSection: TSClickTarget, showExample: Boolean) {}

    fun onClickDeliveryMode(leadTimeMin: String, leadTimeMax: String) = changeDeliveryType(DeliveryType.DELIVERY)

    fun onClickDeliveryModeInfo(deliveryOptions: List<DeliveryModeInfo.Option>) {
        deliveryOptionDelegate.options.trySend(deliveryOptions)
    }

    fun onDismissDeliveryOptionTooltips() {}
    fun onClickUseAllLinePoint() {}
    fun onClickChangeToRlpPayment() {}
    fun onClickClearLinePoint() {}
    fun onClickChangeLinePointAmount() {}
    fun onClickLinePointMoreInfo() {}
    fun onClickConnectToRlpPayment() {
        sharedDelegate.connectLP.trySend(Unit)
    }

    companion object {
        const val CASH = "CASH"
        /** Mobile banking's wire name, by which the backend gives it back (PaymentMethodType.MOBILE_BANKING). */
        const val MOBILE_BANKING = "ELMEDEX_WALLET"
        const val PHONE_NOT_VERIFIED = "PHONE_NOT_VERIFIED"
        const val COUPON = "Coupon"
        const val FOOD = "Food"
        const val DELIVERY_FEE = "Delivery fee"
        const val TOTAL = "Total"
        const val CHOOSE_ADDRESS = "Choose where to deliver the order."
        const val NOT_PLACED = "The order was not placed."
        const val CANNOT_PLACE = "Cannot place the order"
        const val CARD_NOT_VERIFIED = "The card was not verified."

        /** The ways a food order can be paid: cash, mobile banking and the user's [registered] methods. */
        fun paymentChoices(registered: List<PaymentInfo>): List<PaymentInfo> = listOf(PaymentInfo.Cash(CASH), PaymentInfo.MobileBanking(MOBILE_BANKING)) + registered
    }
}
