package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bffresponse.OrdersListData
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.bff.uicomponent.data.remote.BffRemoteDataSource
import com.elmedex.linemanshared.data.PrefsStore
import com.elmedex.linemanshared.feature.order.list.base.data.OrderType
import kotlinx.coroutines.launch

/** The order search: the orders matching the typed keyword among the screen's and the chips' order types. */
class OrderSearchViewModel(val context: Context, private val bff: BffRemoteDataSource) : ViewModel() {
    val configStorage = ConfigStorage(context)
    val selectedOrderTypes = mutableSetOf<OrderType>()
    var orderTypes: List<OrderType> = OrderType.values().toList()
    var hasChangedFilter = false
    var keyword = ""
    val uiState = MutableLiveData<List<OrdersListData.Order>>()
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
        val types = selectedOrderTypes.ifEmpty { orderTypes }.joinToString(",") { it.value }
        viewModelScope.launch {
            try {
                uiState.value = bff.getOrdersList("", types, 1, keyword).data.orders.orEmpty()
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
        fun toOrderType(value: String): OrderType? = OrderType.values().firstOrNull { it.value == value }
    }
}
