package com.elmedex.linemanshared.feature.order.list.ongoing

import android.content.Intent
import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants
import com.elmedex.linemanshared.data.model.api.order.OrderData
import com.elmedex.linemanshared.feature.order.list.base.data.OrderType
import com.elmedex.linemanshared.feature.order.list.base.presentation.StatusOrderListFragment
import com.linecorp.linemanth.R

/** The signed-in user's orders that are not finished yet (not completed, canceled, rejected or expired); a tap opens its tracking. */
class OrderOnGoingFragment : StatusOrderListFragment() {
    override val emptyText = R.string.no_ongoing_orders

    override fun shows(status: String?) = when (DeliveryConstants.getOrderStatusAsInt(status)) {
        DeliveryConstants.ORDER_STATUS_COMPLETED, DeliveryConstants.ORDER_STATUS_CANCELED,
        DeliveryConstants.ORDER_STATUS_REJECTED, DeliveryConstants.ORDER_STATUS_EXPIRED -> false
        else -> true
    }

    /** An unfinished order opens its tracking screen. */
    override fun onOrderOpen(order: OrderData) {
        startActivity(Intent().setClassName(requireContext(), "net.zalralia.elmedex.activities.OrderTrackingSingleActivity")
            .putExtra("intent_order_id", order.orderId))
    }

    companion object {
        fun newInstance() = OrderOnGoingFragment()

        /** The list of the order picker: a tap picks one of the orders of [types]. */
        fun newInstance(types: Array<OrderType>?) = OrderOnGoingFragment().apply { arguments = StatusOrderListFragment.pickArguments(types) }
    }
}
