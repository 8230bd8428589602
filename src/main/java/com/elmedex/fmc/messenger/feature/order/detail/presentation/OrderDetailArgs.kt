package com.elmedex.fmc.messenger.feature.order.detail.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the courier order detail screen in nav_graph_messenger_order_tracking. */
class OrderDetailArgs(val mListOrderId: String, val isRunningOrder: Boolean) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("mListOrderId", mListOrderId)
        putBoolean("isRunningOrder", isRunningOrder)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OrderDetailArgs(
            requireNotNull(bundle.getString("mListOrderId")) { "mListOrderId is required" }, bundle.getBoolean("isRunningOrder"))
    }
}

/** The detail screen's arguments under the name the screen reads them by. */
typealias MessengerOrderDetailFragmentArgs = OrderDetailArgs
