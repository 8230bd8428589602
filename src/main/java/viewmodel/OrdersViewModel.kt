package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bffresponse.OrdersListData
import com.elmedex.linemanshared.bff.uicomponent.data.remote.BffRemoteDataSource
import kotlinx.coroutines.launch

/** The orders screen: the user's latest completed order, offered for a quick reorder. */
class OrdersViewModel(private val bff: BffRemoteDataSource) : ViewModel() {
    val quickReorder = MutableLiveData<OrdersListData.Order?>()

    fun getQuickReorder() {
        viewModelScope.launch {
            quickReorder.value = runCatching { bff.getOrdersList("completed", "", 1).data.orders?.firstOrNull() }.getOrNull()
        }
    }
}
