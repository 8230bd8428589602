package com.elmedex.linemanshared.feature.order.list.cancel

import com.elmedex.linemanshared.feature.order.list.base.data.OrderType
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants
import com.elmedex.linemanshared.feature.order.list.base.presentation.StatusOrderListFragment
import com.linecorp.linemanth.R

/** The signed-in user's orders that ended without delivery: canceled, rejected or expired. */
class OrderCancelFragment : StatusOrderListFragment() {
    override val emptyText = R.string.no_canceled_orders

    override fun shows(status: String?) = when (DeliveryConstants.getOrderStatusAsInt(status)) {
        DeliveryConstants.ORDER_STATUS_CANCELED, DeliveryConstants.ORDER_STATUS_REJECTED,
        DeliveryConstants.ORDER_STATUS_EXPIRED -> true
        else -> false
    }

    companion object {
        fun newInstance() = OrderCancelFragment()

        /** The list of the order picker: a tap picks one of the orders of [types]. */
        fun newInstance(types: Array<OrderType>?) = OrderCancelFragment().apply { arguments = StatusOrderListFragment.pickArguments(types) }
    }
}
