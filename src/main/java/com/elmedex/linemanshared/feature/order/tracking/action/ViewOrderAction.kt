package com.elmedex.linemanshared.feature.order.tracking.action

import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction

/** What a button of an order's tracking screen does; [value] is the backend's action name. */
enum class ViewOrderAction(override val value: String) : ComponentAction {
    VIEW_ORDER_DETAIL("VIEW_ORDER_DETAIL"),
    CANCEL_ORDER("CANCEL_ORDER"),
    RETRY_ORDER("RETRY_ORDER"),
    CALL_DRIVER("CALL_DRIVER"),
}
