package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.data.PrefsStore
import com.elmedex.linemanshared.feature.order.list.base.data.OrderType
import com.elmedex.linemanshared.feature.order.list.base.data.source.OrderListRemoteDataSource
import kotlinx.coroutines.launch
import orderlist.OrderUiModel

/**
 * The order search: the orders of the screen's and the chips' order types whose id, pickup or
 * destination holds the typed keyword.
 */
class OrderSearchViewModel(val context: Context, private val orderList: OrderListRemoteDataSource) : ViewModel() {
    val configStorage = ConfigStorage(context)
    val selectedOrderTypes = mutableSetOf<OrderType>()
    var orderTypes: List<OrderType> = OrderType.values().toList()
    var hasChangedFilter = false
    var keyword = ""
    val uiState = MutableLiveData<List<OrderUiModel>>()
    val uiEvent = MutableLiveData<Event<String>>()

    fun search(query: String) {
        keyword = query.trim()
        refresh()
    }

    fun refresh() {
        if (keyword.isEmpty()) {
            uiState.value = emptyList()
            return
        }
        // No chip and no type of the screen's: every service's orders (parcels and deliveries too).
        val types = selectedOrderTypes.ifEmpty { orderTypes.takeIf { it.size < OrderType.values().size }.orEmpty() }
            .joinToString(",") { it.value }.ifEmpty { null }
        viewModelScope.launch {
            try {
                uiState.value = orderList.getOrders(null, null, types, 1, SEARCH_LIMIT).orders.orEmpty()
                    .filter { order -> listOf(order.orderId, order.pickupName, order.destinationName).any { it?.contains(keyword, ignoreCase = true) == true } }
                    .map(OrderUiModel::from)
            } catch (e: Exception) {
                uiEvent.value = Event(e.message.orEmpty())
            }
        }
    }

    /** The app's stored switches, by number. */
    class ConfigStorage(private val context: Context) {
        fun getBoolean(key: Int, default: Boolean): Boolean? = PrefsStore.getBoolean(context, "config_$key", default)
    }

    companion object {
        /** The most recent orders the search looks through. */
        private const val SEARCH_LIMIT = 100

        fun toOrderType(value: String): OrderType? = OrderType.values().firstOrNull { it.value == value }
    }
}
