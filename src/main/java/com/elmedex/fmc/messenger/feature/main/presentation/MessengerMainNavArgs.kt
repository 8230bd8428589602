package com.elmedex.fmc.messenger.feature.main.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Start arguments of nav_graph_messenger: the flow (retry/reorder, or none) and the order it repeats. */
data class MessengerMainNavArgs(val flow: String? = null, val orderId: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("flow", flow)
        putString("orderId", orderId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessengerMainNavArgs =
            MessengerMainNavArgs(bundle.getString("flow"), bundle.getString("orderId"))
    }
}
