package com.elmedex.fmc.messenger.feature.order.tracking.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.linecorp.linemanth.R

/** Where the courier tracking screen goes in nav_graph_messenger_order_tracking. */
object MessengerOrderTrackingFragmentDirections {
    /** A page of the order's flow, opened by its address ([route]). */
    fun toRoute(route: String, hideBackButton: Boolean): NavDirections = object : NavDirections {
        override fun getActionId(): Int = R.id.to_route
        override fun getArguments(): Bundle = Bundle().apply {
            putString("url", route)
            putBoolean("hideBackButton", hideBackButton)
        }
    }
}
