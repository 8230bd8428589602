package com.elmedex.linemanshared.feature.order.list.history

import com.elmedex.linemanshared.feature.order.list.base.data.OrderType
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants
import com.elmedex.linemanshared.feature.order.list.base.presentation.StatusOrderListFragment
import com.linecorp.linemanth.R

/** The signed-in user's completed orders. */
class OrderHistoryFragment : StatusOrderListFragment() {
    override val emptyText = R.string.no_completed_orders

    override fun shows(status: String?) = DeliveryConstants.getOrderStatusAsInt(status) == DeliveryConstants.ORDER_STATUS_COMPLETED

    companion object {
        fun newInstance() = OrderHistoryFragment()

        /** The list of the order picker: a tap picks one of the orders of [types]. */
        fun newInstance(types: Array<OrderType>?) = OrderHistoryFragment().apply { arguments = StatusOrderListFragment.pickArguments(types) }
    }
}
