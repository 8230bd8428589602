package com.elmedex.linemanshared.feature.order.list.ongoing

import com.elmedex.linemanshared.data.model.api.constants.DeliveryConstants
import com.elmedex.linemanshared.feature.order.list.base.presentation.StatusOrderListFragment
import com.linecorp.linemanth.R

/** The signed-in user's orders that are not finished yet (not completed, canceled, rejected or expired). */
class OrderOnGoingFragment : StatusOrderListFragment() {
    override val emptyText = R.string.p5_no_ongoing_orders

    override fun shows(status: String?) = when (DeliveryConstants.getOrderStatusAsInt(status)) {
        DeliveryConstants.ORDER_STATUS_COMPLETED, DeliveryConstants.ORDER_STATUS_CANCELED,
        DeliveryConstants.ORDER_STATUS_REJECTED, DeliveryConstants.ORDER_STATUS_EXPIRED -> false
        else -> true
    }

    companion object {
        fun newInstance() = OrderOnGoingFragment()
    }
}
