package com.elmedex.linemanshared.feature.main.page.order.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.feature.order.list.base.presentation.OrderListSection

/**
 * The order history's service filter, shared by its tabs (scoped to the activity): the order
 * types the user selected, the chips as each tab last showed them, and the events that make the
 * tab lists reload.
 */
class OrderListViewModel : ViewModel() {

    class Filter {
        /** The selected order types (keys of [ORDER_TYPES]' values); none selected means all. */
        val items: MutableSet<String> = linkedSetOf()
    }

    val filter = Filter()

    /** True from the tab's start until the user first taps a chip. */
    var isFirstLoad = false

    /** The chips each tab index last showed. */
    val itemsByTab: MutableMap<Int, List<FilterData.OrderFilter>> = mutableMapOf()

    val currentItems: List<FilterData.OrderFilter>
        get() = ORDER_TYPES.map { (name, type) -> FilterData.OrderFilter(name, type in filter.items) }

    val listItem = MutableLiveData<Event<Unit>>()
    val updateDataFilterEvent = MutableLiveData<Event<OrderListSection.Status>>()
    val switchTabEvent = MutableLiveData<Event<OrderListSection.Status>>()

    companion object {
        /** Chip name to the order type the backend filters by. */
        private val ORDER_TYPES = linkedMapOf(
            "Food" to "food",
            "Mart" to "mart",
            "Messenger" to "messenger",
            "Taxi" to "taxi",
        )

        /** The order type a chip stands for, or null for a chip of no known type. */
        fun toFilter(item: FilterData.OrderFilter): String? = ORDER_TYPES[item.name]
    }
}
