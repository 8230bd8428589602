/*
 * Tracks one group order, set by fetchCurrentGroupOrderingStatus (group id and restaurant id), and
 * turns the backend's answers into LiveData for the screen. loadStatus is the one place that reads
 * the status; it is used by the first load, by the polling loop every ten seconds and before a
 * menu change, and it switches the screen to its error state when the group order becomes EXPIRED
 * or PAUSED. fetchSummary renders the members' rows and totals through showSummary.
 * proceedToPayment checks the group order out and fills the host's cart from the fresh summary.
 * Every failed call goes through showError.
 */
package summary

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.groupordering.common.data.GroupOrderingRepository
import com.elmedex.linemanshared.common.base.BaseErrorResponseInfo
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.core.error.ButtonAction
import com.linecorp.linemanth.android.base.data.model.core.error.PopupDetailErrorModel
import groupordercart.GroupOrderCheckoutBody
import grouporder.GroupOrderSummary
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.sendEvent
import retrofit2.HttpException
import summaryitem.SummaryItemUiModel

/**
 * The group order cart summary: the group order's status (followed while the screen is shown), every
 * member's menus priced by the backend, the total, and the host's actions (remove a member, proceed
 * to payment: the group's menus go into the host's cart, which the food summary prices and orders).
 */
class GroupOrderSummaryViewModel(
    private val repository: GroupOrderingRepository,
    private val context: Context,
    private val cartRepository: FoodCartRepository,
) : ViewModel() {

    /** ACTIVE takes menus, LOCKED is checked out, PAUSED and EXPIRED take no changes. */
    enum class Status { ACTIVE, LOCKED, PAUSED, EXPIRED }

    /**
     * Set only by fetchCurrentGroupOrderingStatus; while it is null, loadStatus, fetchSummary and
     * removeParticipant return without calling the backend.
     */
    private var groupId: String? = null
    var restaurantId: String? = null
        private set
    /**
     * Kept from fetchGroupOrderDetail and used as the cart's restaurant name in proceedToPayment;
     * it stays null if the detail was never fetched.
     */
    private var restaurantName: String? = null
    var statusPollingJob: Job? = null

    /**
     * The last loaded status; loadStatus compares the new status against it to detect a change,
     * and showSummary and the payment button read it.
     */
    val groupOrderStatus = MutableLiveData<Status>()
    val mutableSummaryItems = MutableLiveData<List<SummaryItemUiModel>?>()
    val summaryItems: LiveData<List<SummaryItemUiModel>?> = mutableSummaryItems
    val toolbarTitle = MutableLiveData<String>()
    val isSummaryVisible = MutableLiveData<Boolean>()
    /**
     * The Event-wrapped fields carry one-off signals, posted through sendEvent.
     */
    val showPopupDetailErrorDialog = MutableLiveData<Event<PopupDetailErrorModel>>()
    val totalPrice = MutableLiveData<Event<String>>()
    val fullPrice = MutableLiveData<Event<String>>()
    val isProceedToPaymentEnabled = MutableLiveData<Event<Boolean>>()
    val isBottomLayoutVisible = MutableLiveData<Event<Boolean>>()
    val bottomError = MutableLiveData<Event<String?>>()
    val mutableAddMenuEvent = MutableLiveData<Event<String>>()
    val addMenuEvent: LiveData<Event<String>> = mutableAddMenuEvent
    val isErrorVisible = MutableLiveData<Event<Boolean>>()
    val snackbarMessage = MutableLiveData<Event<String?>>()
    val errorButtonAction = MutableLiveData<Event<ButtonAction>>()
    val closeScreen = MutableLiveData<Event<Unit>>()
    val openFoodSummary = MutableLiveData<Event<Unit>>()
    val isReloadButtonVisible = MutableLiveData<Event<Boolean>>()

    /** The toolbar names the group order's restaurant and its code. */
    suspend fun fetchGroupOrderDetail(groupId: String, orderId: String?) {
        // A local copy that falls back to the repository's restaurant id; the restaurantId
        // property itself is not changed here.
        val restaurantId = restaurantId ?: repository.getGroupOrderingRestaurantId()
        runCatching { repository.getGroupOrderingByRestaurantId(groupId, restaurantId) }
            .onSuccess {
                restaurantName = it.restaurantName
                toolbarTitle.value = context.getString(R.string.group_order_title, it.restaurantName.orEmpty(), it.code.orEmpty())
            }
            .onFailure { showError(it) }
    }

    /** Loads the group order's status; an open group order then loads its summary. */
    fun fetchCurrentGroupOrderingStatus(groupId: String, orderId: String?, resId: String, branchId: String?) {
        this.groupId = groupId
        restaurantId = resId
        // Only an ACTIVE or LOCKED group order loads its summary; PAUSED, EXPIRED or a failed
        // status load (null) leaves the summary unloaded.
        viewModelScope.launch { loadStatus()?.let { if (it == Status.ACTIVE || it == Status.LOCKED) fetchSummary() } }
    }

    /** Follows the group order's status while the screen is shown. */
    suspend fun pollGroupOrderStatus(orderId: String?) {
        while (true) {
            // The delay comes first, so the first poll runs ten seconds after the call. The loop
            // only ends when the calling coroutine is cancelled.
            delay(POLLING_INTERVAL_MS)
            loadStatus()
        }
    }

    private suspend fun loadStatus(): Status? {
        val groupId = groupId ?: return null
        val restaurantId = restaurantId ?: return null
        val answer = runCatching { repository.getGroupOrderingByRestaurantId(groupId, restaurantId) }
            .onFailure {
                // runCatching also catches cancellation. Rethrowing it lets a cancelled poll stop
                // instead of showing an error.
                if (it is CancellationException) throw it
                showError(it)
            }.getOrNull() ?: return null
        // An unknown or missing status string counts as ACTIVE; for example "LOCKED" maps to
        // LOCKED and any other name maps to ACTIVE.
        val status = Status.values().firstOrNull { it.name == answer.status } ?: Status.ACTIVE
        // On the first load the stored value is null, so any status counts as changed. After that,
        // the error state is shown once per transition: a group order still PAUSED on the next
        // poll shows no second snackbar.
        val changed = status != groupOrderStatus.value
        groupOrderStatus.value = status
        if (changed && (status == Status.EXPIRED || status == Status.PAUSED)) {
            isSummaryVisible.value = false
            sendEvent(false, isBottomLayoutVisible)
            sendEvent(true, isErrorVisible)
            // The reload button is shown for PAUSED and hidden for EXPIRED.
            sendEvent(status == Status.PAUSED, isReloadButtonVisible)
            val message = if (status == Status.EXPIRED) R.string.group_order_expired else R.string.group_order_paused
            sendEvent(context.getString(message), snackbarMessage)
        }
        return status
    }

    fun fetchSummary() {
        val groupId = groupId ?: return
        val restaurantId = restaurantId ?: return
        viewModelScope.launch {
            runCatching { repository.getGroupOrderSummary(groupId, restaurantId) }
                .onSuccess { showSummary(it) }
                .onFailure {
                    isSummaryVisible.value = false
                    sendEvent(true, isErrorVisible)
                    sendEvent(true, isReloadButtonVisible)
                    showError(it)
                }
        }
    }

    private fun showSummary(summary: GroupOrderSummary) {
        // A summary that arrives after the group order became EXPIRED or PAUSED is dropped, so it
        // cannot replace the error state.
        if (groupOrderStatus.value == Status.EXPIRED || groupOrderStatus.value == Status.PAUSED) return
        // Each member's expanded flag is carried over by cartId across reloads; a member not seen
        // before starts expanded.
        val expanded = mutableSummaryItems.value.orEmpty().filterIsInstance<SummaryItemUiModel.Participant>()
            .associate { it.cartId to it.isExpanded }
        mutableSummaryItems.value = summary.participants.map {
            val isExpanded = expanded[it.cartId] ?: true
            SummaryItemUiModel.Participant(it.cartId, it.name, it.isHost, price(it.subtotal), it.menus,
                isExpanded, if (isExpanded) R.drawable.ic_collapse else R.drawable.ic_expand)
        } + SummaryItemUiModel.AddMenu
        sendEvent(price(summary.total), totalPrice)
        // The full price is shown only when it is above the total; for example, a full price of
        // 250 against a total of 200 shows 250, while equal prices send an empty string.
        sendEvent(if (summary.fullPrice > summary.total) price(summary.fullPrice) else "", fullPrice)
        // A LOCKED group order still shows its summary, but proceeding needs both a positive total
        // and ACTIVE.
        sendEvent(summary.total > 0 && groupOrderStatus.value == Status.ACTIVE, isProceedToPaymentEnabled)
        sendEvent(true, isBottomLayoutVisible)
        sendEvent(false, isErrorVisible)
        isSummaryVisible.value = true
    }

    /** Menus are changed on the restaurant's menu, while the group order still takes changes. */
    suspend fun openMenuOption(menu: FoodMenuItemDomainModel) {
        val restaurantId = restaurantId ?: return
        // The status is reloaded first, so the decision rests on a fresh answer. A failed load
        // returns null, shows the backend error and also shows the no-changes message.
        if (loadStatus() == Status.ACTIVE) {
            sendEvent(restaurantId, mutableAddMenuEvent)
        } else {
            sendEvent(context.getString(R.string.group_order_no_changes), bottomError)
        }
    }

    fun removeParticipant(uiModel: SummaryItemUiModel.Participant) {
        val groupId = groupId ?: return
        viewModelScope.launch {
            runCatching { repository.removeParticipant(groupId, uiModel.cartId) }
                .onSuccess {
                    sendEvent(context.getString(R.string.group_order_participant_removed, uiModel.name), snackbarMessage)
                    // The summary is reloaded so the removed member's rows and the totals
                    // disappear.
                    fetchSummary()
                }
                .onFailure { showError(it) }
        }
    }

    /**
     * The host checks out the group order: it is locked, every member's menus of the locked group
     * order become the host's cart, and the food summary opens to pay for it.
     */
    fun proceedToPayment(groupId: String) {
        val restaurantId = restaurantId ?: return
        viewModelScope.launch {
            runCatching {
                // If checkout throws, the summary is not fetched and the cart is left as it was; a
                // failure of either call goes to showError.
                repository.groupOrderCheckout(groupId, GroupOrderCheckoutBody())
                repository.getGroupOrderSummary(groupId, restaurantId)
            }.onSuccess { summary ->
                cartRepository.clearCart()
                cartRepository.createCart(restaurantId, restaurantId, restaurantName, null)
                summary.participants.flatMap { it.menus }.forEach { cartRepository.insertMenu(it) }
                sendEvent(Unit, openFoodSummary)
            }.onFailure { showError(it) }
        }
    }

    fun onButtonAction(action: ButtonAction, orderId: String?, branchId: String?) {
        when (action.action) {
            ButtonAction.Action.CLOSE_PAGE -> sendEvent(Unit, closeScreen)
            // Only these two actions are handled; any other action does nothing.
            ButtonAction.Action.CLOSE_AND_REFRESH -> fetchSummary()
            else -> Unit
        }
    }

    /**
     * The backend's answer to a failed call: a popup when it has a title, its action when it has
     * one, else its message under the summary.
     */
    private fun showError(error: Throwable) {
        // Only an HttpException has a body. Any other error gets a null body and falls through to
        // the generic message.
        val body = (error as? HttpException)?.response()?.errorBody()?.string()
        val json = body?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
        val info = json?.let { Gson().fromJson(it, BaseErrorResponseInfo::class.java) }
        // A "positive" field that cannot be read as a ButtonAction gives null, so the message case
        // applies instead.
        val action = json?.get("positive")?.let { runCatching { Gson().fromJson(it, ButtonAction::class.java) }.getOrNull() }
        when {
            // A title takes precedence over a "positive" action, and an action over the plain
            // message.
            info?.title != null -> sendEvent(PopupDetailErrorModel(info), showPopupDetailErrorDialog)
            action != null -> sendEvent(action, errorButtonAction)
            else -> sendEvent(info?.message ?: context.getString(R.string.group_order_error), bottomError)
        }
    }

    /**
     * The amount is formatted by the price string resource, which receives the Double as its
     * argument.
     */
    private fun price(value: Double) = context.getString(R.string.group_order_price, value)

    companion object {
        const val POLLING_INTERVAL_MS = 10_000L
    }
}
