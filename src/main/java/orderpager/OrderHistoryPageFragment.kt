/*
 * Subclasses fix a tab's status and its backend states. The page listens to the activity-scoped
 * list view model for reload triggers and fetches the first page from the remote data source. It
 * then reports the count through the activity-scoped order view model and hands the rows to the
 * base list fragment. A failed fetch goes to the shared error state, and the list is left as it
 * was.
 */
package orderpager

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.feature.main.page.order.presentation.OrderListFragment
import com.elmedex.linemanshared.feature.main.page.order.presentation.OrderListViewModel
import com.elmedex.linemanshared.feature.order.list.base.data.source.OrderListRemoteDataSource
import com.elmedex.linemanshared.feature.order.list.base.presentation.OrderListSection
import com.linecorp.linemanth.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import orderlist.OrderUiModel
import orderviewmodel.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * One status tab of the order history: the orders of [status] ([backendStatus], the backend's
 * states, comma-separated) for the selected service chips, reloaded when the history starts, when
 * the tab is switched to and when the chips change.
 */
abstract class OrderHistoryPageFragment(private val status: OrderListSection.Status, private val backendStatus: String) : OrderListFragment() {
    private val orderList: OrderListRemoteDataSource by inject()
    private val orderListVm: OrderListViewModel by activityViewModel()
    private val orderVm: OrderViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A change of list items reloads every page, while the switch-tab and filter events reload
        // only the page whose status they carry.
        orderListVm.listItem.observe(viewLifecycleOwner) { load() }
        orderListVm.switchTabEvent.observe(viewLifecycleOwner) { if (it.content == status) load() }
        orderListVm.updateDataFilterEvent.observe(viewLifecycleOwner) { if (it.content == status) load() }
    }

    private fun load() {
        // The selected service chips, joined with commas. No chips sends null, which applies no
        // type filter.
        val types = orderListVm.filter.items.joinToString(",").ifEmpty { null }
        viewLifecycleOwner.lifecycleScope.launch {
            val orders = try {
                // Always page 1 with PAGE_SIZE rows; a null order list counts as empty.
                orderList.getOrders(backendStatus, null, types, 1, PAGE_SIZE).orders.orEmpty()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the view's scope is not reported as a load error.
                throw e
            } catch (e: Exception) {
                orderVm.errorState.value = e.message ?: getString(R.string.orderlist_load_error)
                return@launch
            }
            // Reports this tab's position and its order count, e.g. (1 to 20) for the second
            // status with a full page.
            orderVm.listState.value = Event(status.ordinal to orders.size)
            showOrders(orders.map(OrderUiModel::from))
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
