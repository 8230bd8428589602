package com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.CartSummaryRemoteDataSource.CreateOrderRequest
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.SummaryNavigation
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel.OrderConfirmedUiModel
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialogModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The checkout's state: which page the graph starts at (from the cart), the cart's price lines,
 * and placing the order with the backend.
 */
class CartSummaryPresenter(
    private val cartRepository: FoodCartRepository,
    private val remoteDataSource: CartSummaryRemoteDataSource,
) : ViewModel(), BaseObservables {

    /** One price line of the summary: label and amount (quantity × unit price for a menu line). */
    data class PriceLine(val label: String, val amount: Double)

    private var param = CartSummaryActivity.Param()
    private var lastNavigation: SummaryNavigation? = null
    private var orderJob: Job? = null
    private val navigation = Channel<SummaryNavigation>(Channel.CONFLATED)
    private val dialogs = Channel<ElmedexDialogModel>(Channel.BUFFERED)
    private val confirmed = Channel<OrderConfirmedUiModel>(Channel.BUFFERED)
    override val loading = MutableStateFlow(false)
    override val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    fun bind(param: CartSummaryActivity.Param) {
        this.param = param
    }

    fun navigationEvents(): Flow<SummaryNavigation> = navigation.receiveAsFlow()

    fun dialogEvents(): Flow<ElmedexDialogModel> = dialogs.receiveAsFlow()

    fun orderConfirmedEvents(): Flow<OrderConfirmedUiModel> = confirmed.receiveAsFlow()

    /** Sends where the graph starts; [force] sends it again even when it has not changed. */
    fun refresh(force: Boolean) {
        val restaurantId = param.restaurantId ?: cartRepository.cartRestaurantId
        val next = if (cartRepository.getCartMenus().isEmpty()) SummaryNavigation.EmptyMenu(restaurantId)
        else SummaryNavigation.Summary(restaurantId)
        if (force || next != lastNavigation) {
            lastNavigation = next
            navigation.trySend(next)
        }
    }

    val restaurantName: String? get() = cartRepository.cartRestaurantName

    /** The menu lines of the cart, then subtotal. */
    fun priceLines(): List<PriceLine> {
        val menus = cartRepository.getCartMenus()
        return menus.map { PriceLine("${it.quantity} × ${it.displayName.orEmpty()}", it.totalPrice ?: 0.0) } +
            PriceLine("Subtotal", menus.sumOf { it.totalPrice ?: 0.0 })
    }

    fun placeOrder() {
        val restaurantId = cartRepository.cartRestaurantId ?: return
        if (orderJob?.isActive == true) return
        val items = cartRepository.getCartMenus().map { menu ->
            CreateOrderRequest.Item(menu.keyName.orEmpty(), menu.quantity, menu.options.map { option ->
                CreateOrderRequest.Option(option.keyName.orEmpty(), option.menuOptionValue.orEmpty().mapNotNull { it.keyName })
            })
        }
        orderJob = viewModelScope.launch {
            loading.value = true
            try {
                val order = remoteDataSource.createOrder(CreateOrderRequest(restaurantId, items)).order
                val id = order?.id
                if (id == null) {
                    dialogs.trySend(ElmedexDialogModel(null, "The order was not placed.", "OK"))
                } else {
                    cartRepository.clearCart()
                    confirmed.trySend(OrderConfirmedUiModel(id, null, null, restaurantId))
                }
            } catch (e: HttpException) {
                val error = e.response()?.errorBody()?.string().orEmpty()
                val reason = Regex("\"message\":\"([^\"]*)\"").find(error)?.groupValues?.get(1)
                val code = Regex("\"code\":\"([^\"]*)\"").find(error)?.groupValues?.get(1)
                // An unverified phone number has its own page in the checkout graph.
                if (code == SummaryNavigation.VerifyPhone.CODE) navigation.trySend(SummaryNavigation.VerifyPhone(code))
                else dialogs.trySend(ElmedexDialogModel("Cannot place the order", reason ?: e.message(), "OK"))
            } catch (e: java.io.IOException) {
                messages.tryEmit(e.message ?: "Network error")
            } finally {
                loading.value = false
            }
        }
    }

    /** The screen stopped: forgets the page sent last, so the next refresh sends it again. */
    fun pause() {
        lastNavigation = null
    }
}
