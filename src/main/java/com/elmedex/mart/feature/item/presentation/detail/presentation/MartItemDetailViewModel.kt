/*
 * Holds the shown item in a StateFlow, and show and showCart rebuild the cart button from it on
 * each change. loadItem shows the caller's item at once, then swaps in a copy refreshed from the
 * store, fetched on the IO dispatcher. updateQuantity and onCartClick act on whatever item is held
 * at that moment. One-shot events go through buffered channels. setMode must come before loadItem,
 * because the starting quantity and the button read the mode.
 */
package com.elmedex.mart.feature.item.presentation.detail.presentation

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.common.utils.DecimalMode
import com.elmedex.linemanshared.common.utils.toPriceText
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.mart.presentation.MartItemUiModel
import com.elmedex.mart.feature.item.presentation.detail.presentation.MartItemDetailActivity.Mode
import com.elmedex.mart.shared.view.CartService
import com.elmedex.mart.shared.view.MartCartButtonUiModel
import com.google.gson.annotations.SerializedName
import com.linecorp.linemanth.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * One mart item's page: the item as the caller gave it, refreshed from the store (price, stock,
 * order limit, description); the quantity kept within the stock and the per-order limit; the cart
 * button puts the item with its quantity and note into the signed-in user's cart (in EDIT mode it
 * sets them, and quantity 0 takes the item out) and gives the item back to the caller.
 */
class MartItemDetailViewModel(
    private val context: Context,
    private val cartService: CartService,
    private val dispatchers: CoroutineDispatcherProvider,
) : ViewModel(), BaseObservables {

    class Result(val resultCode: Int, val itemDetail: MartItemUiModel?)

    internal class ItemResponse(
        @SerializedName("price") val price: Double?,
        @SerializedName("fullPrice") val fullPrice: Double?,
        @SerializedName("description") val description: String?,
        @SerializedName("stockQuantity") val stockQuantity: Int?,
        @SerializedName("quantityLimitPerOrder") val quantityLimitPerOrder: Int?,
    )

    internal interface Service {
        @GET("mart/v1/stores/{storeId}/items/{itemId}")
        fun item(@Path("storeId") storeId: String, @Path("itemId") itemId: String): Call<ItemResponse>
    }

    private var mode = Mode.CREATE
    private val item = MutableStateFlow<MartItemUiModel?>(null)
    private val cart = MutableStateFlow<MartCartButtonUiModel?>(null)
    private val results = Channel<Result>(Channel.BUFFERED)
    private val showLoading = Channel<Unit>(Channel.BUFFERED)
    private val hideLoading = Channel<Unit>(Channel.BUFFERED)
    private val showLogin = Channel<Unit>(Channel.BUFFERED)
    private val message = Channel<String>(Channel.BUFFERED)
    private val pageLoading = MutableStateFlow<Boolean?>(null)
    private val backDialog = MutableStateFlow<Boolean?>(null)

    override val loading: StateFlow<Boolean> = MutableStateFlow(false)
    override val messages: Flow<String> = emptyFlow()

    fun itemFlow(): Flow<MartItemUiModel> = item.filterNotNull()
    fun resultFlow(): Flow<Result> = results.receiveAsFlow()
    fun cartFlow(): Flow<MartCartButtonUiModel> = cart.filterNotNull()
    fun showLoadingFlow(): Flow<Unit?> = showLoading.receiveAsFlow()
    fun hideLoadingFlow(): Flow<Unit?> = hideLoading.receiveAsFlow()
    fun showLoginFlow(): Flow<Unit?> = showLogin.receiveAsFlow()
    fun messageFlow(): Flow<String?> = message.receiveAsFlow()
    fun loadingFlow(): Flow<Boolean?> = pageLoading
    fun backDialogFlow(): Flow<Boolean?> = backDialog

    fun setMode(mode: Mode) {
        this.mode = mode
    }

    /** No item leaves nothing to show: the back dialog. A new item starts at one. */
    fun loadItem(itemUiModel: MartItemUiModel?) {
        if (itemUiModel == null) {
            backDialog.value = true
            return
        }
        // In CREATE mode, an in-stock item with a quantity below one starts at 1. In EDIT mode a 0
        // stays 0, so the button offers removal. The quantity is set on the caller's own object.
        if (mode == Mode.CREATE && itemUiModel.qty < 1 && !itemUiModel.isOutOfStock) itemUiModel.qty = 1
        show(itemUiModel)
        // With no store id there is nothing to refresh from. The caller's item stays shown and the
        // page spinner is never raised.
        val storeId = itemUiModel.store.id ?: return
        pageLoading.value = true
        viewModelScope.launch {
            val response = withContext(dispatchers.io()) {
                runCatching { ApiClient.getInstance().retrofit().create(Service::class.java).item(storeId, itemUiModel.itemId).execute() }.getOrNull()
            }
            val fresh = response?.takeIf { it.isSuccessful }?.body()
            when {
                fresh != null -> {
                    val stock = fresh.stockQuantity
                    val outOfStock = stock == 0
                    val refreshed = itemUiModel.copy(
                        price = fresh.price ?: itemUiModel.price,
                        fullPrice = fresh.fullPrice ?: itemUiModel.fullPrice,
                        desc = fresh.description ?: itemUiModel.desc,
                        quantityLimitPerOrder = fresh.quantityLimitPerOrder,
                        stockQuantity = stock,
                        isOutOfStock = outOfStock,
                        qty = if (outOfStock) 0 else itemUiModel.qty.coerceAtMost(maxQuantity(fresh.quantityLimitPerOrder, stock)),
                    )
                    show(refreshed)
                }
                // A 404 shows the back dialog. Any other failure, including a thrown call, keeps
                // the caller's item and posts the load error.
                response?.code() == 404 -> backDialog.value = true
                else -> message.trySend(context.getString(R.string.mart_item_load_error))
            }
            pageLoading.value = false
        }
    }

    /** The stepper moved to [quantity]; above the stock or the per-order limit it goes back to that. */
    fun updateQuantity(isDecrease: Boolean, quantity: Int) {
        val current = item.value ?: return
        val max = maxQuantity(current.quantityLimitPerOrder, current.stockQuantity)
        // Decreases are never checked against the cap. Example: limit 2 and stock 8 give a cap of
        // 2, so a step to 3 shows a message and resets the quantity to 2 through a fresh copy.
        if (!isDecrease && quantity > max) {
            message.trySend(context.getString(R.string.mart_item_quantity_limit, max))
            show(current.copy(qty = max))
            return
        }
        // The quantity is set on the held object itself, so itemFlow emits nothing here; only the
        // cart button is recomputed.
        current.qty = quantity
        showCart(current)
    }

    fun onCartClick(view: View, note: CharSequence?) {
        val current = item.value ?: return
        // Taps are ignored while the button is disabled (out of stock, or CREATE at quantity 0) or
        // before any button model exists.
        if (cart.value?.enabled != true) return
        if (!cartService.isLoggedIn()) {
            showLogin.trySend(Unit)
            return
        }
        val memo = note?.toString().orEmpty()
        showLoading.trySend(Unit)
        // The tapped view stays disabled while the request runs, so repeated taps cannot resend
        // the change. It is re-enabled whatever the outcome.
        view.isEnabled = false
        viewModelScope.launch {
            // The request uses the item captured at the tap, so stepper changes made while it runs
            // are neither sent nor returned.
            val outcome = withContext(dispatchers.io()) { cartService.setItem(current.store.id, current.itemId, current.qty, memo) }
            hideLoading.trySend(Unit)
            view.isEnabled = true
            if (outcome.error != null) {
                message.trySend(outcome.error)
            } else {
                // The result carries the note as sent and the line total (price × quantity), which
                // is null when the item has no price.
                val detail = current.copy(memo = memo, totalPrice = lineTotal(current))
                results.trySend(Result(Activity.RESULT_OK, detail))
            }
        }
    }

    private fun show(value: MartItemUiModel) {
        item.value = value
        showCart(value)
    }

    private fun showCart(value: MartItemUiModel) {
        val label = when {
            mode == Mode.CREATE -> R.string.mart_item_add_to_cart
            value.qty == 0 -> R.string.mart_item_remove_from_cart
            else -> R.string.mart_item_update_cart
        }
        cart.value = MartCartButtonUiModel(
            label = context.getString(label),
            total = if (value.qty > 0) lineTotal(value)?.toPriceText(context, DecimalMode.ANY_OR_DECIMAL_2_PLACES) else null,
            enabled = !value.isOutOfStock && (value.qty > 0 || mode == Mode.EDIT),
        )
    }

    private fun lineTotal(value: MartItemUiModel): Double? = value.price?.times(value.qty)

    /**
     * Takes the smaller of the limit and the stock, ignoring whichever is null. With both null
     * there is no cap; for example, limit 5 and stock 3 give 3.
     */
    private fun maxQuantity(limit: Int?, stock: Int?): Int = listOfNotNull(limit, stock).minOrNull() ?: Int.MAX_VALUE
}
