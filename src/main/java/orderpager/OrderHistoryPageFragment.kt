package orderpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.bff.uicomponent.data.remote.BffRemoteDataSource
import com.elmedex.linemanshared.feature.main.page.order.presentation.OrderListViewModel
import com.elmedex.linemanshared.feature.order.list.base.presentation.OrderListSection
import com.linecorp.linemanth.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import orderviewmodel.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * One status tab of the order history: the orders of [status] for the selected service chips,
 * reloaded when the history starts, when the tab is switched to and when the chips change.
 */
abstract class OrderHistoryPageFragment(private val status: OrderListSection.Status, private val backendStatus: String) : Fragment() {
    private val bff: BffRemoteDataSource by inject()
    private val orderListVm: OrderListViewModel by activityViewModel()
    private val orderVm: OrderViewModel by activityViewModel()
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        orderListVm.listItem.observe(viewLifecycleOwner) { load() }
        orderListVm.switchTabEvent.observe(viewLifecycleOwner) { if (it.content == status) load() }
        orderListVm.updateDataFilterEvent.observe(viewLifecycleOwner) { if (it.content == status) load() }
    }

    private fun load() {
        val types = orderListVm.filter.items.joinToString(",")
        viewLifecycleOwner.lifecycleScope.launch {
            val orders = try {
                bff.getOrdersList(backendStatus, types, 1).data.orders.orEmpty()
            } catch (e: Exception) {
                orderVm.errorState.value = e.message ?: getString(R.string.orderlist_load_error)
                return@launch
            }
            orderVm.listState.value = Event(status.ordinal to orders.size)
            list.removeAllViews()
            if (orders.isEmpty()) {
                list.addView(TextView(requireContext()).apply { text = getString(R.string.orderlist_empty) })
            }
            orders.forEach { order ->
                list.addView(TextView(requireContext()).apply { text = "${order.title.orEmpty()} · ${order.orderId}" })
            }
        }
    }
}
