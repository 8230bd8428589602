package com.elmedex.linemanshared.feature.order.list.base.presentation

/** A section of the order history: the orders of one status tab. */
class OrderListSection {

    enum class Status {
        ON_GOING, COMPLETED, UNCOMPLETED
    }
}
