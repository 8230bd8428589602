package com.elmedex.fmc.messenger.feature.order.detail.presentation

import android.os.Bundle

/** Arguments of the courier order detail screen in nav_graph_messenger_order_tracking. */
class OrderDetailArgs(val mListOrderId: String, val isRunningOrder: Boolean) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("mListOrderId", mListOrderId)
        putBoolean("isRunningOrder", isRunningOrder)
    }
}
