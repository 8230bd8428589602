package com.elmedex.fmc.messenger.feature.order.tracking.presentation

import android.os.Bundle

/** Arguments of the courier order tracking screen in nav_graph_messenger_order_tracking. */
class OrderTrackingArgs(val orderId: String) {
    fun toBundle(): Bundle = Bundle().apply { putString("orderId", orderId) }
}
