package com.linecorp.linemanth.android.base.data.model.order.ongoing

/** What every ongoing-order status answer carries: the order it is about. */
open class BaseOrderStatusResponse(open val orderId: String? = null)
