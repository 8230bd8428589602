package com.elmedex.fmc.messenger.feature.order.tracking.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the courier order tracking screen in nav_graph_messenger_order_tracking. */
class OrderTrackingArgs(val orderId: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("orderId", orderId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OrderTrackingArgs(requireNotNull(bundle.getString("orderId")) { "orderId is required" })
    }
}

/** The tracking screen's arguments under the name the screen reads them by. */
typealias MessengerOrderTrackingFragmentArgs = OrderTrackingArgs
